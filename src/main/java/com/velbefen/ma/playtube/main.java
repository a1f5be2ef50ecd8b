/*
 * Lists the followed channels and opens one in home when it is tapped. The lifecycle code waits on
 * BA.handler until the layout has been measured, then creates the activity BA, runs
 * initializeProcessGlobals and the view globals, and raises activity_create and activity_resume.
 * initializeProcessGlobals runs the process globals of the eight modules it lists once per
 * process; config, details_info and both services call it through reflection. _activity_resume
 * rebuilds the whole list from files in the default external directory each time the screen comes
 * back, and the click handlers pass the chosen channel to config and home through static fields.
 */
package com.velbefen.ma.playtube;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set before the module globals run, so initializeProcessGlobals does its work at most once
     * per process, even if it throws.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
public static int _type_ads = 0;
public static String _def_lng = "";
public static String _chanel_name = "";
public static String _chanel_position = "";
public static boolean _myplaylist = false;
public static String _hom_synch = "";
public static anywheresoftware.b4a.objects.collections.List _old_list_chan = null;
public static anywheresoftware.b4a.objects.collections.List _old_list_authors = null;
public static anywheresoftware.b4a.objects.collections.Map _param = null;
public com.velbefen.ma.playtube.config _config = null;
public com.velbefen.ma.playtube.home _home = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance creates processBA; a later one finishes the earlier instance
        // kept by onPause in previousOne.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.main");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout posted next does its work; it sets the flag again once the
		// layout has a width.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Reposts every 5 ms while the width is still 0, that is until the layout has been
			// measured.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Returns early once any component has run it, so here it only has effect when main starts
        // first in the process.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create gets the isFirst value from before this create; isFirst is cleared right
        // after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Null when pause arrives before afterFirstLayout; no events are raised then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is kept so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The posted ResumeMessage raises activity_resume only if this instance is still
        	// mostCurrent when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.velbefen.ma.playtube.customlistview _cus = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _new_mis = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;

public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        // Fixed order, main first; a failure in one module stops the rest and is rethrown
		        // unchecked.
		        main._process_globals();
config._process_globals();
home._process_globals();
details_info._process_globals();
load_data._process_globals();
imagedownloader._process_globals();
thumbnail._process_globals();
down_thumb._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// Event name cus with main's class as callback routes row taps to _cus_itemclick.
mostCurrent._cus._initialize(mostCurrent.activityBA,getObject(),"cus");
// The list fills the full width (100%x) from the top down to panel1's top.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cus._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel1.getTop());
// Set after _initialize, since _initialize raises class_globals, which resets this field.
mostCurrent._cus._defaulttextbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
int _i = 0;
String _code = "";
anywheresoftware.b4a.objects.PanelWrapper _p = null;
 // the followed channels, their names and their counts of new videos
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"list_chaines.dat")) { 
_old_list_chan = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"list_chaines.dat");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"list_authors.dat")) { 
_old_list_authors = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"list_authors.dat");};
// When parametres.dat is missing _param stays an empty initialised map, so every channel shows 0
// new videos; the two lists keep their earlier contents when their files are missing.
_param.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametres.dat")) { 
_param = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametres.dat");};
// The list is cleared and rebuilt on every resume, so it matches the files as they are now.
mostCurrent._cus._clear();
{
final int step9 = 1;
final int limit9 = (int) (_old_list_chan.getSize()-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_code = BA.ObjectToString(_old_list_chan.Get(_i));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.LoadLayout("list_ch",mostCurrent.activityBA);
// Authors are matched to channels by position; with fewer authors than channels the extra rows
// show the channel code, and underscores in a name become spaces, so my_channel shows as my
// channel.
if (_i<_old_list_authors.getSize()) { 
mostCurrent._label2.setText((Object)(BA.ObjectToString(_old_list_authors.Get(_i)).replace("_"," ")));
 }else {
mostCurrent._label2.setText((Object)(_code));
 };
// Example: code abc shows the value under key new_abc, or 0 when absent, and its image is
// <external>/abc/abc.jpg, the file down_thumb writes; ic_empty.png from the assets is used when
// that file is missing.
mostCurrent._new_mis.setText(_param.GetDefault((Object)("new_"+_code),(Object)("0")));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+_code+"/",_code+".jpg")) { 
mostCurrent._imageview1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+_code+"/",_code+".jpg").getObject()));
 }else {
mostCurrent._imageview1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_empty.png").getObject()));
 };
// Row height is label4's top plus its height, its bottom edge; the value stored for the row is its
// index i, which _cus_itemclick gets back as _index.
mostCurrent._cus._add(_p,mostCurrent._label4.getTop()+mostCurrent._label4.getHeight(),(Object)(_i));
 }
};
return "";
}
public static String  _add_click() throws Exception{
// Opens config, where a channel code can be typed.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._config.getObject()));
return "";
}
public static String  _cus_itemclick(int _index,Object _value) throws Exception{
 // open the channel's cached feed in home
_chanel_name = BA.ObjectToString(_old_list_chan.Get(_index));
// Holds the row index as text, e.g. "2" for the third row.
_chanel_position = BA.NumberToString(_index);
// config's fields are static, so they are set whatever _config holds; _isunik is false here,
// unlike config._button4_click, which sets it to true.
mostCurrent._config._code_chaine = _chanel_name;
mostCurrent._config._isunik = anywheresoftware.b4a.keywords.Common.False;
_myplaylist = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._home.getObject()));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._cus = new com.velbefen.ma.playtube.customlistview();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._new_mis = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_type_ads = (int) (1);
// Language code of the device's default locale, for example en.
_def_lng = java.util.Locale.getDefault().getLanguage();
_chanel_name = "";
_chanel_position = "";
_myplaylist = anywheresoftware.b4a.keywords.Common.False;
_hom_synch = "Synchronisation...";
_old_list_chan = new anywheresoftware.b4a.objects.collections.List();
_old_list_chan.Initialize();
_old_list_authors = new anywheresoftware.b4a.objects.collections.List();
_old_list_authors.Initialize();
// Created but not initialised here; _activity_resume initialises it before reading parametres.dat.
_param = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
}
