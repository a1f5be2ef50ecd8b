/*
 * Shows the title, date, description and image of one feed item chosen in home. The lifecycle code
 * sets an empty layout, waits on BA.handler until it has been measured, then creates the activity
 * BA, runs the shared process globals and the view wrappers, and raises activity_create followed
 * by activity_resume. _activity_create finds the item by comparing each link in home._old_feedm
 * with home._cliked_item and fills the views from the first match. Its image comes from the
 * channel folder under the default external directory, named after the item's index, with an asset
 * used when that file is absent.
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

public class details_info extends Activity implements B4AActivity{
	public static details_info mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _ph_wake = null;
public com.velbefen.ma.playtube.main _main = null;
public com.velbefen.ma.playtube.home _home = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA and sets the device scale; later
        // ones finish the instance saved by onPause in previousOne.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.details_info");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (details_info).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Null until afterFirstLayout stores the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    // The first check runs 5 ms later; WaitForLayout keeps reposting itself until the layout
	    // width is no longer 0.
	    BA.handler.postDelayed(wl, 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params before any view is loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.details_info");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Globals must exist before activity_create: _globals makes the label and image wrappers
        // that _activity_create fills.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (details_info) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so activity_create receives true only once per process.
		isFirst = false;
		// If another instance became current during activity_create, this one does not raise
		// activity_resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (details_info) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return details_info.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Pause can come before the layout wait has finished; then _activity is null and no pause
        // event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (details_info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes a pending ResumeMessage for this instance do nothing.
        mostCurrent = null;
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
        	// Resume is raised from a posted message, so it runs after onResume returns and only
        	// if this instance is still current then.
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
            BA.LogInfo("** Activity (details_info) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
       }
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
String _s = "";
mostCurrent._activity.LoadLayout("details",mostCurrent.activityBA);
 // the tapped item, found by its link in the list that home shows
{
final int step3 = 1;
// home._countelements gives the item count; with 0 items the limit is -1 and the loop body never
// runs, leaving the layout's own texts.
final int limit3 = (int) (mostCurrent._home._countelements(mostCurrent._home._old_feedm)-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if ((mostCurrent._home._old_feedm[_i].link2).equals(mostCurrent._home._cliked_item)) { 
mostCurrent._label1.setText((Object)(mostCurrent._home._old_feedm[_i].titre2));
mostCurrent._label3.setText((Object)(mostCurrent._home._old_feedm[_i].pubDate2));
mostCurrent._label5.setText((Object)(mostCurrent._home._old_feedm[_i].description2));
// The file name uses the loop index: a match at index 4 reads bmp4.jpg from
// <external>/<main._chanel_name>/.
_s = "bmp"+BA.NumberToString(_i)+".jpg";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+mostCurrent._main._chanel_name+"/",_s)) { 
mostCurrent._imageview1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+mostCurrent._main._chanel_name+"/",_s).getObject()));
 }else {
mostCurrent._imageview1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_empty.png").getObject()));
 };
// Stops at the first item whose link matches.
if (true) break;
 };
 }
};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Creates the wake-state object once per process.
_ph_wake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
}
