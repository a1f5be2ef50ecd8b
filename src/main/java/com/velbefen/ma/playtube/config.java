/*
 * Runs the screen where the user types a channel code to follow. onCreate sets an empty layout and
 * polls BA.handler every 5 ms until it has a width; only then does afterFirstLayout create the
 * activity's BA, run the process globals through main, create this screen's view wrappers and
 * raise activity_create and then activity_resume. The static mostCurrent points at the showing
 * instance and is cleared on pause, and the static event subs below dereference it. _button4_click
 * hands the code to main and home through static fields and closes the screen.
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

public class config extends Activity implements B4AActivity{
	public static config mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
public static boolean _isunik = false;
public static String _code_chaine = "";
public static anywheresoftware.b4a.objects.collections.List _list_chan = null;
public static anywheresoftware.b4a.objects.collections.List _showflag = null;
public static anywheresoftware.b4a.objects.collections.List _list_ch_tmb = null;
public com.velbefen.ma.playtube.main _main = null;
public com.velbefen.ma.playtube.home _home = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFirst is static, so only the first instance in the process creates processBA and reads
        // this class's subs; a later instance finishes the one kept in previousOne, which onPause
        // keeps when the activity paused without finishing.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.config");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (config).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Stays null until afterFirstLayout stores a weak reference to the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is static and reset here, so the WaitForLayout posted for this instance does
		// its work even if an earlier instance had set it.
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
			// A width of 0 means the view has not been measured yet; the runnable reposts itself
			// every 5 ms until it has been.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params before any view is
			// loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.config");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Order matters: process globals first, then _globals creates the view wrappers that
        // _activity_create uses, and only then is activity_create raised with the isFirst value
        // from before this create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (config) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, activity_resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (config) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return config.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout has run; nothing
        // was created, so no pause event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (config) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
        	// mostCurrent is set before the posted message runs and ResumeMessage checks it again,
        	// so a pause that comes first means no resume event.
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
            BA.LogInfo("** Activity (config) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;

public static void initializeProcessGlobals() {
             try {
                // Goes through reflection on <package>.main, so whichever component starts first
                // runs the shared initialisation; any failure is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
       }
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("config",mostCurrent.activityBA);
// panel2 starts hidden; button1 shows it and button5 hides it again.
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _button1_click() throws Exception{
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button4_click() throws Exception{
 // follow the channel whose id was typed: home synchronises it
_code_chaine = mostCurrent._edittext1.getText();
// true marks a channel typed in here; main._cus_itemclick sets it back to false.
_isunik = anywheresoftware.b4a.keywords.Common.True;
// _chanel_name is static, so writing it through _main reaches main's shared field whatever _main
// holds, even null; getObject on _home below is static in the same way.
mostCurrent._main._chanel_name = _code_chaine;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._home.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _button5_click() throws Exception{
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Runs from main.initializeProcessGlobals; each of the three lists is created and initialised
// empty.
_isunik = anywheresoftware.b4a.keywords.Common.False;
_code_chaine = "";
_list_chan = new anywheresoftware.b4a.objects.collections.List();
_list_chan.Initialize();
_showflag = new anywheresoftware.b4a.objects.collections.List();
_showflag.Initialize();
_list_ch_tmb = new anywheresoftware.b4a.objects.collections.List();
_list_ch_tmb.Initialize();
return "";
}
}
