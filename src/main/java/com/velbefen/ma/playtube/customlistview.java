/*
 * Keeps a growing stack of rows inside a scroll view: _add wraps each caller panel in a row panel
 * placed below the last one and appends its value and row at the same index of _items and _panels.
 * Taps and scrolling become calls on the callback module, with the sub name built from _eventname.
 * _initialize must run before any other member, because it creates the BA and initialises the
 * scroll view and both lists.
 */
package com.velbefen.ma.playtube;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A vertical list of panels in a scroll view. A tap on a row raises <eventname>_ItemClick(index,
 * value) on the owning module; each row that scrolls into view raises
 * <eventname>_AddItems(visibleIndex, visibleCount).
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * htSubs is static, so the methods of this class are read once and shared by every instance;
     * class_globals is raised on every call and resets all fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.velbefen.ma.playtube.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _panels = null;
public Object _callback = null;
public String _eventname = "";
public int _defaulttextbackgroundcolor = 0;
public int _position_prec = 0;
public boolean _raz = false;

public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _top = 0;
 // a new list: rows come into view again from the first one
if (_raz) { 
_raz = __c.False;
_position_prec = (int) (0);
 };
// The inner panel's height is the bottom of the last row, so rows stack: three rows of height 100
// get tops 0, 100 and 200 and leave the height at 300.
_top = _sv.getPanel().getHeight();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Event prefix panel routes a tap on the row to _panel_click.
_p.Initialize(ba,"panel");
_p.setColor(_defaulttextbackgroundcolor);
_p.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_sv.getWidth(),_itemheight);
_sv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,_sv.getWidth(),_itemheight);
_sv.getPanel().setHeight((int) (_top+_itemheight));
_items.Add(_value);
_panels.Add((Object)(_p.getObject()));
return "";
}
public anywheresoftware.b4a.objects.ScrollViewWrapper  _asview() throws Exception{
return _sv;
}
public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_panels = new anywheresoftware.b4a.objects.collections.List();
_callback = new Object();
_eventname = "";
_defaulttextbackgroundcolor = __c.Colors.White;
_position_prec = (int) (0);
_raz = __c.False;
return "";
}
public String  _clear() throws Exception{
_items.Clear();
_panels.Clear();
_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
// Event prefix sv sends scroll changes to _sv_scrollchanged.
_sv.Initialize2(ba,(int) (0),"sv");
_items.Initialize();
_panels.Initialize();
_callback = _vcallback;
_eventname = _veventname;
return "";
}
public String  _jumptoitem(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
if (_index<_panels.getSize()) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((anywheresoftware.b4a.BALayout)(_panels.Get(_index)));
_sv.setScrollPosition(_p.getTop());
 }else {
_sv.setScrollPosition((int) (0));
 };
return "";
}
public String  _panel_click() throws Exception{
int _index = 0;
// Sender is the tapped row panel; rows and values were appended together, so its index in _panels
// is also its value's index in _items.
_index = _panels.IndexOf(__c.Sender(ba));
__c.CallSubNew3(ba,_callback,_eventname+"_ItemClick",(Object)(_index),_items.Get(_index));
return "";
}
public String  _sv_scrollchanged(int _position) throws Exception{
int _last = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
 // the last row whose top is above the bottom of the visible part
_last = (int) (-1);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Example: rows 100 high, view 250 high, position 120: the bottom is 370, tops 0 to 300 lie above
// it and 400 does not, so _last ends at 3.
while (_last+1<_panels.getSize()) {
_p.setObject((anywheresoftware.b4a.BALayout)(_panels.Get((int) (_last+1))));
if (_p.getTop()>=_position+_sv.getHeight()) { 
if (true) break;};
_last = (int) (_last+1);
}
// From _position_prec 0 that raises AddItems(1, 3), (2, 2) and (3, 1); the counter never goes
// back, so scrolling up raises nothing, and an empty list, where _last stays -1, raises nothing.
while (_position_prec<_last) {
_position_prec = (int) (_position_prec+1);
__c.CallSubNew3(ba,_callback,_eventname+"_AddItems",(Object)(_position_prec),(Object)(_last-_position_prec+1));
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the call and answers SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
