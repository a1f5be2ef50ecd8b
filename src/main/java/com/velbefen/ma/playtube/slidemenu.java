/*
 * Builds a slide-in side menu: a list view inside a panel, plus a transparent full-screen back
 * panel that sits behind the menu while it is shown. _initialize must run first, because it
 * creates the BA context, styles the list, builds the two 200 ms translate animations and adds
 * both panels to the parent activity. The add methods fill the list, and _show and _hide move the
 * panels and start an animation. A touch released on the back panel or a list click closes the
 * menu, and a click also forwards the item's value to the owning module's "<eventname>_Click" sub.
 */
package com.velbefen.ma.playtube;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class slidemenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map of this class's sub methods, loaded from the first instance and then shared by
     * every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context only when none exists yet; every call that does not return early ends
     * by raising class_globals, which re-creates all the view and animation fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.velbefen.ma.playtube.slidemenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // In shell mode the CREATE event is raised and the method returns before class_globals
            // runs.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.velbefen.ma.playtube.slidemenu", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Data record for one menu entry; Initialize resets all fields to empty values.
 */
public static class _actionitem{
public boolean IsInitialized;
public String Text;
public String Text2;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Image;
public Object Value;
public void Initialize() {
IsInitialized = true;
Text = "";
Text2 = "";
Image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
Value = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One shared record: each add call re-initializes it, so it only ever holds the most recently
 * added entry, while the list view keeps each row's own value.
 */
public com.velbefen.ma.playtube.slidemenu._actionitem _item = null;
public anywheresoftware.b4a.objects.PanelWrapper _mslidepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbackpanel = null;
public Object _mmodule = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.ListViewWrapper _mlistview = null;
public anywheresoftware.b4a.objects.AnimationWrapper _minanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _moutanimation = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.velbefen.ma.playtube.main _main = null;
public com.velbefen.ma.playtube.config _config = null;
public com.velbefen.ma.playtube.home _home = null;
public com.velbefen.ma.playtube.details_info _details_info = null;
public com.velbefen.ma.playtube.inapp_web _inapp_web = null;
public com.velbefen.ma.playtube.inapp_video _inapp_video = null;
public com.velbefen.ma.playtube.load_data _load_data = null;
public com.velbefen.ma.playtube.imagedownloader _imagedownloader = null;
public com.velbefen.ma.playtube.thumbnail _thumbnail = null;
public com.velbefen.ma.playtube.down_thumb _down_thumb = null;
public com.velbefen.ma.playtube.hlp _hlp = null;

/**
 * The value given here is what the list view hands back to _mlistview_itemclick and then on to the
 * caller's _Click sub.
 */
public String  _additem(String _title,String _subtitle,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image,Object _value) throws Exception{
_item.Initialize();
_item.Text /*String*/  = _title;
_item.Text2 /*String*/  = _subtitle;
_item.Image /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/  = _image;
_item.Value /*Object*/  = _value;
// Items without an initialized image are added with no bitmap
if (__c.Not(_image.IsInitialized())) { 
_mlistview.AddTwoLinesAndBitmap2(_title,_subtitle,(android.graphics.Bitmap)(__c.Null),(Object)(_value));
} else {
_mlistview.AddTwoLinesAndBitmap2(_title,_subtitle,(android.graphics.Bitmap)(_image.getObject()),(Object)(_value));
}
return "";
}
public String  _additem2(String _title) throws Exception{
_item.Initialize();
_item.Text /*String*/  = _title;
// Every single-line entry carries the fixed value 100, so any of them reports 100 to the _Click
// handler.
_mlistview.AddSingleLine2(_title,(Object)(100));
// Color and size are set on the shared single-line layout, so they apply to all single-line rows,
// including those already added.
_mlistview.getSingleLineLayout().Label.setTextColor(__c.Colors.Cyan);
_mlistview.getSingleLineLayout().Label.setTextSize((float) (14));
return "";
}
public String  _class_globals() throws Exception{
_item = new com.velbefen.ma.playtube.slidemenu._actionitem();
_mslidepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mbackpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_meventname = "";
_mlistview = new anywheresoftware.b4a.objects.ListViewWrapper();
_minanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_moutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
public String  _hide() throws Exception{
if (_isvisible()) { 
// Move both panels off screen to the left before sliding out
_mbackpanel.setLeft((int) (-_mbackpanel.getWidth()));
_mslidepanel.setLeft((int) (-_mslidepanel.getWidth()));
_moutanimation.Start((android.view.View)(_mslidepanel.getObject()));
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _module,String _eventname,int _top,int _width) throws Exception{
innerInitialize(_ba);
_mmodule = _module;
_meventname = _eventname;
_mslidepanel.Initialize(ba,"mSlidePanel");
_mlistview.Initialize(ba,"mListView");
_mlistview.getTwoLinesAndBitmap().SecondLabel.setVisible(__c.True);
_mlistview.getTwoLinesAndBitmap().SecondLabel.setTextColor(__c.Colors.Yellow);
_mlistview.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
_mlistview.getTwoLinesAndBitmap().SecondLabel.setGravity(__c.Gravity.RIGHT);
// Right-aligned subtitle width is 80% of the screen width less 80 dip; for example, 400 px wide at
// density 1 gives 320 - 80 = 240 px.
_mlistview.getTwoLinesAndBitmap().SecondLabel.setWidth(__c.PerXToCurrent((float) (80),ba)-__c.DipToCurrent((int) (80)));
_mlistview.getTwoLinesAndBitmap().setItemHeight(__c.DipToCurrent((int) (50)));
_mlistview.getTwoLinesAndBitmap().Label.setGravity(__c.Gravity.CENTER_VERTICAL);
// The title label spans the full 50 dip row height, so its vertical centering centers it within
// the row.
_mlistview.getTwoLinesAndBitmap().Label.setHeight(_mlistview.getTwoLinesAndBitmap().getItemHeight());
_mlistview.getTwoLinesAndBitmap().Label.setTop((int) (0));
_mlistview.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
_mlistview.getTwoLinesAndBitmap().ImageView.SetLayout(__c.DipToCurrent((int) (13)),__c.DipToCurrent((int) (17)),__c.DipToCurrent((int) (24)),__c.DipToCurrent((int) (16)));
_mlistview.setColor(__c.Colors.Black);
// Slide-in starts one panel width to the left and ends at the panel's own position; its empty
// event name ties it to no end event.
_minanimation.InitializeTranslate(ba,"",(float) (-_width),(float) (0),(float) (0),(float) (0));
_minanimation.setDuration((long) (200));
// The "Out" prefix makes the end of this animation raise Out_AnimationEnd, handled by
// _out_animationend. _hide has already moved the panel to -width, so a +width start offset draws
// it at x = 0 and it ends at -width (width 300: drawn at 0, ends at -300).
_moutanimation.InitializeTranslate(ba,"Out",(float) (_width),(float) (0),(float) (0),(float) (0));
_moutanimation.setDuration((long) (200));
// The menu fills the screen below _top; with _top 50 on an 800 px tall screen it is 750 px high.
_parent.AddView((android.view.View)(_mslidepanel.getObject()),(int) (0),_top,_width,(int) (__c.PerYToCurrent((float) (100),ba)-_top));
_mbackpanel.Initialize(ba,"mBackPanel");
_mbackpanel.setColor(__c.Colors.Transparent);
// Transparent full-screen panel placed off screen; catches touches outside the menu while shown
_parent.AddView((android.view.View)(_mbackpanel.getObject()),(int) (-__c.PerXToCurrent((float) (100),ba)),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The list fills the slide panel and uses the size AddView just gave it.
_mslidepanel.AddView((android.view.View)(_mlistview.getObject()),(int) (0),(int) (0),_mslidepanel.getWidth(),_mslidepanel.getHeight());
// Starts hidden; _isvisible reads this flag.
_mslidepanel.setVisible(__c.False);
return "";
}
public boolean  _isvisible() throws Exception{
// Visibility only turns false in _out_animationend, so during the 200 ms slide-out this still
// returns true.
return _mslidepanel.getVisible();
}
public String  _mbackpanel_touch(int _action,float _x,float _y) throws Exception{
// The menu closes when the finger is lifted, not on the first touch.
if (_action==android.view.MotionEvent.ACTION_UP) { 
_hide();};
return "";
}
/**
 * The menu is hidden before the event is forwarded; SubExists lets a module without the handler
 * ignore clicks without an error.
 */
public String  _mlistview_itemclick(int _itemindex,Object _value) throws Exception{
_hide();
if (__c.SubExists(ba,_mmodule,_meventname+"_Click")) { 
__c.CallSubNew2(ba,_mmodule,_meventname+"_Click",_value);
 };
return "";
}
public String  _out_animationend() throws Exception{
_mslidepanel.setVisible(__c.False);
return "";
}
public String  _show() throws Exception{
// The back panel is raised first and the slide panel second, so the list sits above the
// touch-catching layer.
if (_isvisible()==__c.False) { 
_mbackpanel.BringToFront();
_mslidepanel.BringToFront();
_mbackpanel.setLeft((int) (0));
_mslidepanel.setLeft((int) (0));
_mslidepanel.setVisible(__c.True);
_minanimation.Start((android.view.View)(_mslidepanel.getObject()));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
