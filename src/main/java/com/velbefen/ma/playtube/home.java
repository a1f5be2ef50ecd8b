/*
 * Shows one channel's feed as a scrollable list and runs the background sync of that feed, on top
 * of the B4A activity lifecycle. onCreate waits for the first layout pass, then raises the
 * process-wide "globals" and "activity_create" events. These reach _globals and _activity_create
 * through processBA, which also delivers timer ticks and view events to the static _xxx handlers.
 * _activity_create either fills the list from the cached feed file or starts the load_data service
 * and polls its shared flags every second in _first_load_tick until it can show the list or must
 * report an error. All handlers share state through static fields and through mostCurrent, which
 * points at the live instance.
 */
package com.velbefen.ma.playtube;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mopublibfull.MoPubLibFull;

public class home extends Activity implements B4AActivity{
	/**
	 * Instance that currently receives events; set in onCreate and onResume, cleared in onPause,
	 * and checked by the delayed runnables so that stale instances do nothing.
	 */
	public static home mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out view, so later polls for the same
	 * instance stop.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process; it decides
	 * whether processBA must be built and whether a previous instance must be finished.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Guards the interstitial preload so it happens once per process, not on every create.
 */
public static boolean _first_inter2 = false;
/**
 * One-shot 2000 ms timer; _inter_tick disables it on its first tick.
 */
public static anywheresoftware.b4a.objects.Timer _inter = null;
/**
 * Link and list index of the last tapped item, stored as strings by _cus_itemclick before
 * details_info is started.
 */
public static String _cliked_item = "";
public static String _position_item = "";
/**
 * Maps item index to the ImageView of that row; _load_pic looks a row up here by _start_item to
 * set its thumbnail.
 */
public static anywheresoftware.b4a.objects.collections.Map _update_map = null;
/**
 * 1000 ms poll of the load_data service flags, handled by _first_load_tick.
 */
public static anywheresoftware.b4a.objects.Timer _first_load = null;
/**
 * Counts _first_load ticks since the last shown list; more than 60 once init_finish is set ends in
 * the error box.
 */
public static int _timeout = 0;
/**
 * Settings map persisted to parametres.dat in the default external folder; "default_item" holds
 * the current channel name.
 */
public static anywheresoftware.b4a.objects.collections.Map _param = null;
/**
 * 240 ms spinner timer; each tick starts a 250 ms half-turn of _load1, so consecutive turns
 * overlap slightly and look continuous.
 */
public static anywheresoftware.b4a.objects.Timer _anim = null;
/**
 * Index of the next row whose thumbnail _cus_additems will load; reset to 0 whenever the list is
 * rebuilt.
 */
public static int _start_item = 0;
public static anywheresoftware.b4a.phone.Phone _phone1 = null;
public static anywheresoftware.b4a.objects.collections.List _list_nam = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_sc = null;
/**
 * Month abbreviation to number (Jan=1 … Dec=12), used to read the month out of a publication date
 * string.
 */
public static anywheresoftware.b4a.objects.collections.Map _month_map = null;
public static int _index_chanel = 0;
public static String _news = "";
public static boolean _is_runing = false;
/**
 * Per-row age text such as "3 Jours" or "5 Heures", indexed by the row's position in the feed
 * array.
 */
public static String[] _my_pubdate = null;
public static String[] _mise = null;
/**
 * Feed items shown in the list; replaced by the array read from the channel cache file.
 */
public static com.velbefen.ma.playtube.load_data._rss_item[] _old_feedm = null;
/**
 * True once the "alter" layout has been loaded into this activity, so repeated ticks don't load it
 * again.
 */
public static boolean _alter = false;
/**
 * Start angle of the next spinner half-turn; cycles 180, 360 and back to 0.
 */
public static int _n_prog = 0;
public com.velbefen.ma.playtube.main _main = null;
public com.velbefen.ma.playtube.config _config = null;
public com.velbefen.ma.playtube.details_info _details_info = null;
public com.velbefen.ma.playtube.inapp_web _inapp_web = null;
public com.velbefen.ma.playtube.inapp_video _inapp_video = null;
public com.velbefen.ma.playtube.load_data _load_data = null;
public com.velbefen.ma.playtube.imagedownloader _imagedownloader = null;
public com.velbefen.ma.playtube.thumbnail _thumbnail = null;
public com.velbefen.ma.playtube.down_thumb _down_thumb = null;
public com.velbefen.ma.playtube.hlp _hlp = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.home");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (home).");
				p.finish();
			}
		}
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Clears the previous activity's BA until afterFirstLayout installs the new one, so events
        // raised meanwhile have no activity target.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size until Android measures it, so creation continues from
        // WaitForLayout instead of here.
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the root layout has a non-zero width, then pins the measured
	 * size into the layout params and continues with afterFirstLayout.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity may have paused before the layout pass; then there is no instance to
			// continue with.
			if (mostCurrent == null)
				return;
            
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
	/**
	 * Builds the activity's own BA and wrapper, runs the process and activity globals, raises
	 * activity_create and then activity_resume by hand, because onResume ran before activityBA
	 * existed.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.home");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that activity_create is about to load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode is a debugging runtime; the extra events hand the new objects over to it
        // before the normal create events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velbefen.ma.playtube.home", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);			
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals and _activity_create use timers, maps and
        // arrays.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (home) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may itself finish or replace this activity; resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection to rebuild the
        // menu from items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
            final MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is the show-if-room action flag; reflection keeps the call
				        // working below API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Raises "<eventname>_click" on processBA with the item's title as the sender.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
    	this.eventName = eventName;
    }
    public boolean onMenuItemClick(MenuItem item) {
        processBA.raiseEvent(item.getTitle(), eventName + "_click");
        return true;
    }
}
    public static Class<?> getObject() {
		return home.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
    			android.os.Build.VERSION.SDK_INT >= 18) {
    	    	HandleKeyDelayed hk = new HandleKeyDelayed();
    	    	hk.kc = keyCode;
    	    	BA.handler.post(hk);
    	    	return true;
    		}
    		else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
    		}
    	}
		
        return super.onKeyDown(keyCode, event);            
	}
    /**
     * Raises activity_keypress; a null or true result consumes the key, and a false result for the
     * back key finishes the activity itself, because the key was already consumed in onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res.booleanValue())
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res.booleanValue())
                return true;
                    
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must no longer be finished by the next onCreate.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}

    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs, so a pause in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (home) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go through processBA, which passes them to whichever B4A object started the
		// request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the "globals" event, which resolves to _globals and creates this instance's view
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public MoPubLibFull _adview2 = null;
public anywheresoftware.b4a.objects.StringUtils _sut = null;
public com.velbefen.ma.playtube.customlistview _cus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public com.velbefen.ma.playtube.slidemenu _sm = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _load0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _load1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _mn_logo = null;
public anywheresoftware.b4a.objects.LabelWrapper _mn_title = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_back = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prog = null;
public anywheresoftware.b4a.objects.AnimationWrapper _rotate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshow = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _fake_mn = null;
public anywheresoftware.b4a.objects.LabelWrapper _baground = null;
public anywheresoftware.b4a.objects.ButtonWrapper _synchro = null;

/**
 * Calls main.initializeProcessGlobals by reflection using the package name; any failure is
 * rethrown unchecked, so create aborts instead of running with uninitialised statics.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Loads the "2" and "smenu" layouts, optionally sets up ads, fills the month table and timers, and
 * loads saved settings. It then takes one of two paths: show the cached feed, or start a sync and
 * let _first_load_tick finish the screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ff = null;
String _logo = "";
mostCurrent._activity.LoadLayout("2",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("smenu",mostCurrent.activityBA);
// A zero _type_ads in main skips all ad setup; otherwise a 50dip banner spans the full width at
// the top and an interstitial is requested.
if (mostCurrent._main._type_ads!=0) { 
mostCurrent._adview2.AddToMopub_StartApp(mostCurrent.activityBA,"YOUR_STARTAPP_DEV_ID","YOUR_STARTAPP_APP_ID");
mostCurrent._adview2.InitializeMopub_Banner(mostCurrent.activityBA,"banner","YOUR_MOPUB_BANNER_AD_UNIT_ID");
mostCurrent._adview2.InitializeMopub_Interstitial(mostCurrent.activityBA,"interstitial","YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
// The ad view is detached from any earlier parent before AddView, as one view can't have two
// parents.
mostCurrent._adview2.RemoveView();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview2.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview2.LoadMopub_Banner();
if (anywheresoftware.b4a.keywords.Common.Not(_first_inter2)) { 
mostCurrent._adview2.PreloadMopub_Interstitial();
_first_inter2 = anywheresoftware.b4a.keywords.Common.True;
 };
 };
_month_map.Initialize();
_month_map.Put((Object)("Jan"),(Object)(1));
_month_map.Put((Object)("Feb"),(Object)(2));
_month_map.Put((Object)("Mar"),(Object)(3));
_month_map.Put((Object)("Apr"),(Object)(4));
_month_map.Put((Object)("May"),(Object)(5));
_month_map.Put((Object)("Jun"),(Object)(6));
_month_map.Put((Object)("Jul"),(Object)(7));
_month_map.Put((Object)("Aug"),(Object)(8));
_month_map.Put((Object)("Sep"),(Object)(9));
_month_map.Put((Object)("Oct"),(Object)(10));
_month_map.Put((Object)("Nov"),(Object)(11));
_month_map.Put((Object)("Dec"),(Object)(12));
_update_map.Initialize();
_param.Initialize();
_first_load.Initialize(processBA,"first_load",(long) (1000));
_anim.Initialize(processBA,"anim",(long) (240));
// Saved settings replace the empty map only when the file exists; on a fresh install _param stays
// empty.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametres.dat")) { 
_param = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametres.dat");
 };
 // show the cached feed of the channel directly
if (mostCurrent._config._isunik==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._myplaylist==anywheresoftware.b4a.keywords.Common.False) { 
_inter.Initialize(processBA,"inter",(long) (2000));
_inter.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_param.Put((Object)("default_item"),(Object)(mostCurrent._main._chanel_name));
// The chosen channel is saved as "default_item" before the list is drawn, so it survives a
// restart.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametres.dat",_param);
mostCurrent._load_data._first_one /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cus._initialize(mostCurrent.activityBA,getObject(),"cus");
// The list starts 50dip down, under the 0–50dip banner, and is 100dip shorter than the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cus._asview().getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
mostCurrent._cus._defaulttextbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_ff = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// The cache lives in a folder named after the channel, as xml_<channel>.dat; this path assumes the
// file was written by an earlier sync.
_ff.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+mostCurrent._main._chanel_name+"/","xml_"+mostCurrent._main._chanel_name+".dat",anywheresoftware.b4a.keywords.Common.False);
try {
// The whole item array is one serialized object at the file start; the finally block closes the
// file even if reading fails.
_old_feedm = (com.velbefen.ma.playtube.load_data._rss_item[])(_ff.ReadObject(_ff.CurrentPosition));
} finally {
_ff.Close();
}
// A pending manual sync leaves the list empty here; _first_load_tick draws it once the sync
// finishes.
if (mostCurrent._config._isunik==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._myplaylist==anywheresoftware.b4a.keywords.Common.False && mostCurrent._load_data._manu_synch==anywheresoftware.b4a.keywords.Common.False) { 
_cus_listview2(_old_feedm);
 };
mostCurrent._btn_back.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._synchro.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _chanel_position is a numeric string, parsed as a double and truncated, e.g. "3" selects the
// fourth author name; underscores in it then become spaces.
mostCurrent._mn_title.setText(mostCurrent._main._old_list_authors.Get((int) (Double.parseDouble(mostCurrent._main._chanel_position))));
_logo = mostCurrent._main._chanel_name+".jpg";
mostCurrent._mn_title.setText(mostCurrent._mn_title.getText().replace("_"," "));
_is_runing = anywheresoftware.b4a.keywords.Common.True;
// Ends the cached path so the sync steps below don't run.
if (true) return "";
 };
 // otherwise synchronise the feed through the load_data service
mostCurrent._load_data._first_one /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btn_back.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Keeps the device awake during the sync; the lock is released when the list is shown or the user
// closes the activity.
mostCurrent._details_info._ph_wake /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_param.Put((Object)("default_item"),(Object)(mostCurrent._main._chanel_name));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametres.dat",_param);
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)("load_data"));
// Sync progress is checked only by polling; _first_load_tick reads the flags the service sets.
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_is_runing = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Acts only when the user closed the activity: it drops the wake lock, marks the screen as not
 * running and saves settings. A pause for rotation or another app keeps them.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._details_info._ph_wake /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .ReleaseKeepAlive();
_is_runing = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametres.dat",_param);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Example: _n_prog 0 → 180, turning 180→360; next tick 360, turning 360→540, then reset to 0 for
 * the next 180.
 */
public static String  _anim_tick() throws Exception{
_n_prog = (int) (_n_prog+180);
mostCurrent._rotate.InitializeRotateCenter(mostCurrent.activityBA,"",_n_prog,_n_prog+180,(android.view.View)(mostCurrent._load1.getObject()));
mostCurrent._rotate.setDuration((long) (250));
mostCurrent._rotate.Start((android.view.View)(mostCurrent._load1.getObject()));
if (_n_prog==360) { 
_n_prog = (int) (0);
 };
return "";
}
public static String  _btn_back_click() throws Exception{
// Clearing first_one before finishing tells load_data that this screen no longer waits for a first
// load.
mostCurrent._load_data._first_one /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
}
/**
 * Counts entries whose title is non-null over the whole array, e.g. 12 when only the first 12 of
 * 5000 preallocated items got titles.
 */
public static int  _countelements(com.velbefen.ma.playtube.load_data._rss_item[] _data0) throws Exception{
int _i = 0;
int _cpt = 0;
_i = 0;
_cpt = 0;
_cpt = (int) (0);
{
final int step4 = 1;
// With an empty array the limit is -1 and the loop body never runs, so the count is 0.
final int limit4 = (int) (_data0.length-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
if (_data0[_i].titre2 /*String*/ !=null) { 
_cpt = (int) (_cpt+1);};
 }
};
if (true) return _cpt;
return 0;
}
/**
 * Called by the list as rows come into view, and three times after a rebuild. Each call loads one
 * thumbnail at _start_item and advances it, stopping once _start_item exceeds the item count plus
 * one.
 */
public static String  _cus_additems(int _visibleindex,int _visiblecount) throws Exception{
int _elements = 0;
_elements = _countelements(_old_feedm);
if (_start_item<=_elements+1) { 
_load_pic();
_start_item = (int) (_start_item+1);
 };
return "";
}
/**
 * _value is the row's link2, given to _cus._add when the row was built.
 */
public static String  _cus_itemclick(int _index,Object _value) throws Exception{
_cliked_item = BA.ObjectToString(_value);
_position_item = BA.NumberToString(_index);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._details_info.getObject()));
return "";
}
/**
 * Rebuilds the list from a feed array. It resets the scroll position and the thumbnail counter,
 * then builds one row per counted item whose title is not "0". Each row gets three labels, a
 * computed age and an ImageView recorded for later thumbnail loading.
 */
public static String  _cus_listview2(com.velbefen.ma.playtube.load_data._rss_item[] _data0) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _text_height = 0;
anywheresoftware.b4a.objects.collections.Map _images_map = null;
int _elements = 0;
String _month_name = "";
String _date = "";
String _hour = "";
String _temps = "";
String _minute = "";
String _age_unit = "";
int _ii = 0;
int _month = 0;
int _j = 0;
int _h = 0;
_i = 0;
_text_height = 0;
mostCurrent._cus._clear();
mostCurrent._cus._jumptoitem((int) (0));
mostCurrent._cus._position_prec /*int*/ = (int) (0);
_start_item = (int) (0);
mostCurrent._cus._raz /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
_images_map = new anywheresoftware.b4a.objects.collections.Map();
_images_map.Initialize();
// Only the first _elements slots are visited, which assumes titled items sit at the front of the
// array.
_elements = _countelements(_data0);
{
final int step13 = 1;
final int limit13 = (int) (_elements-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
if ((_data0[_i].titre2 /*String*/ ).equals("0") == false) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// Loading the "feed" layout into the new panel rebinds _label1–_label4 and _imageview1 to that
// panel's views, so the lines below style this row only.
_p.LoadLayout("feed",mostCurrent.activityBA);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.setText((Object)(_data0[_i].titre2 /*String*/ ));
mostCurrent._label2.setText((Object)(_data0[_i].description2 /*String*/ ));
mostCurrent._label3.setText((Object)(_data0[_i].pubDate2 /*String*/ ));
// The "ar" language aligns text to the right; every other language aligns left.
if ((mostCurrent._main._def_lng /*String*/ ).equals("ar") == false) { 
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._label2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._label3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
 }else {
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._label2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._label3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
 };
// An item without a description repeats its title in the second label.
if ((mostCurrent._label2.getText()).equals("")) { 
mostCurrent._label2.setText((Object)(_data0[_i].titre2 /*String*/ ));};
_text_height = 0;
// The title label grows to fit its wrapped text but never below 30dip; the next labels are stacked
// under it, and the row's height is the bottom label's top plus 5dip.
_text_height = (int) (mostCurrent._sut.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._label1.getObject()),(java.lang.CharSequence)(mostCurrent._label1.getText())));
mostCurrent._label1.setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_text_height)));
mostCurrent._label2.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._label2.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+mostCurrent._label1.getHeight());
mostCurrent._label3.setTop(mostCurrent._label2.getTop()+mostCurrent._label2.getHeight());
mostCurrent._label4.setTop(mostCurrent._label3.getTop()+mostCurrent._label3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_month_name = "";
_date = "";
_hour = "";
_temps = "";
_minute = "";
_age_unit = "";
 // pieces of the publication date: month name, date, hours and minutes
_month_name = mostCurrent._label3.getText().substring((int) (8),(int) (11));
_date = mostCurrent._label3.getText().substring((int) (5),(int) (16));
_hour = mostCurrent._label3.getText().substring((int) (17),(int) (19));
_minute = mostCurrent._label3.getText().substring((int) (20),(int) (22));
_ii = (int) (BA.ObjectToNumber(_month_map.Get((Object)(_month_name))));
_month = (int) (0);
_j = (int) (0);
_h = (int) (0);
// Despite its name, _month first holds the day from characters 5–6, and _j becomes today's day
// minus that day.
_month = (int) (Double.parseDouble(mostCurrent._label3.getText().substring((int) (5),(int) (7))));
_h = (int) (Double.parseDouble(mostCurrent._label3.getText().substring((int) (17),(int) (19))));
 // age of the item: difference in days, months and hours to now
_j = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-_month);
// Month difference wraps across the year: now 1 and item 12 gives -11, then 1.
_month = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-_ii);
if (_month<0) { 
_month = (int) (_month+12);};
_h = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-_h);
// Same month: day 0 shows hours; day 1 shows "1j" unless the hour difference is negative, e.g. -5
// gives 19h; more days show "J". Another month counts 30 days per month, e.g. _j 2 and one month
// give 32J.
if (_month==0) { 
if (_j==0) { 
_age_unit = "h";
_temps = BA.NumberToString(_h);
 }else if(_j==1) { 
if (_h>=0) { 
_age_unit = "j";
_temps = BA.NumberToString(_j);
 }else {
_age_unit = "h";
_temps = BA.NumberToString((24+_h));
 };
 }else {
_age_unit = "J";
_temps = BA.NumberToString(_j);
 };
 }else {
_age_unit = "J";
_temps = BA.NumberToString((_j+_month*30));
 };
// Result looks like the date part, two spaces, HH:MM, two spaces and the age in brackets.
mostCurrent._label3.setText((Object)(_date+" "+" "+_hour+":"+_minute+" "+" "+"("+_temps+_age_unit+")"));
if ((_age_unit).equals("h")) { 
_my_pubdate[_i] = _temps+" Heures";
 }else {
_my_pubdate[_i] = _temps+" Jours";
 };
// The row height ends 5dip under the fourth label, and the item's link is stored as the row value
// for clicks.
mostCurrent._cus._add(_p,mostCurrent._label4.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(Object)(_data0[_i].link2 /*String*/ ));
// Keyed by the feed index, so skipped "0" rows leave gaps that _load_pic treats as no image view.
_images_map.Put((Object)(_i),(Object)(mostCurrent._imageview1.getObject()));
 };
 }
};
// The previous list's image views are dropped before this list's are copied in, so thumbnails
// never go to removed rows.
_update_map.Clear();
{
final int step45 = 1;
final int limit45 = (int) (_images_map.getSize()-1);
for (_ii = (int) (0) ; (step45 > 0 && _ii <= limit45) || (step45 < 0 && _ii >= limit45); _ii = ((int)(0 + _ii + step45)) ) {
_update_map.Put(_images_map.GetKeyAt(_ii),_images_map.GetValueAt(_ii));
 }
};
{
final int step47 = 1;
final int limit47 = (int) (2);
// Loads the thumbnails for indexes 0, 1 and 2 so the first rows don't wait for a scroll.
for (_ii = (int) (0) ; (step47 > 0 && _ii <= limit47) || (step47 < 0 && _ii >= limit47); _ii = ((int)(0 + _ii + step47)) ) {
_cus_additems((int) (0),(int) (0));
 }
};
return "";
}
/**
 * Polls the load_data service each second. While it is busy, the spinner and sync title are shown.
 * Once it is done it shows the list, finishes for a playlist run, or ends with an error box after
 * a data error or too many ticks.
 */
public static String  _first_load_tick() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ff = null;
if (mostCurrent._load_data._init_finish /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
if (_alter==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.LoadLayout("alter",mostCurrent.activityBA);
_alter = anywheresoftware.b4a.keywords.Common.True;
 };
// The "alter" layout must be loaded first, as it presumably binds _load1, _synchro, _mn_logo and
// _btnshow used here.
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._synchro.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mn_title.setText(mostCurrent._main._hom_synch);
mostCurrent._mn_logo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnshow.setVisible(anywheresoftware.b4a.keywords.Common.False);
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (_alter==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.LoadLayout("alter",mostCurrent.activityBA);
_alter = anywheresoftware.b4a.keywords.Common.True;
 };
 // show the list once the downloaded data is complete, or after a manual synchronisation
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+mostCurrent._main._chanel_name+"/","bmp5.jpg")==anywheresoftware.b4a.keywords.Common.True && mostCurrent._load_data._data_error /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) || (mostCurrent._load_data._init_finish /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True && mostCurrent._load_data._must_update /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False && mostCurrent._load_data._manu_synch /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._load_data._manu_synch /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._config._isunik /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._synchro.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._details_info._ph_wake /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .ReleaseKeepAlive();
_timeout = (int) (0);
mostCurrent._mn_logo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._synchro.setVisible(anywheresoftware.b4a.keywords.Common.True);
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The poll stops before the list is built, so the next tick cannot rebuild it again.
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._load_data._init_finish /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
// A playlist sync only refreshes data; this screen closes instead of showing the list.
if (mostCurrent._main._myplaylist==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._myplaylist = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 }else {
mostCurrent._cus._initialize(mostCurrent.activityBA,getObject(),"cus");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cus._asview().getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
mostCurrent._cus._defaulttextbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._activity.setTitle((Object)(mostCurrent._main._chanel_name));
_ff = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_ff.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+mostCurrent._main._chanel_name+"/","xml_"+mostCurrent._main._chanel_name+".dat",anywheresoftware.b4a.keywords.Common.False);
try {
_old_feedm = (com.velbefen.ma.playtube.load_data._rss_item[])(_ff.ReadObject(_ff.CurrentPosition));
} finally {
_ff.Close();
}
mostCurrent._mn_title.setText(mostCurrent._main._old_list_authors.Get((int) (Double.parseDouble(mostCurrent._main._chanel_position))));
mostCurrent._mn_title.setText(mostCurrent._mn_title.getText().replace("_"," "));
_cus_listview2(_old_feedm);
 };
 };
 };
// With init_finish set, 61 ticks (about a minute) without reaching the show branch count as
// failure, as does any data error; both flags are cleared before the box so the service starts
// clean next time.
if ((mostCurrent._load_data._init_finish /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True && _timeout>60) || mostCurrent._load_data._data_error /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._load_data._init_finish /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._load_data._data_error /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Msgbox("Data Error, Try again!!","OUUPS!",mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
_timeout = (int) (_timeout+1);
 };
// The service finished and no update is needed, so polling stops even if the list was not redrawn.
if (mostCurrent._load_data._init_finish /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True && mostCurrent._load_data._must_update /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._load_data._init_finish /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Runs once per activity instance through the "globals" event; it gives each instance fresh view
 * wrappers and resets _alter and _n_prog, so the new instance reloads "alter" and restarts the
 * spinner angle.
 */
public static String  _globals() throws Exception{
mostCurrent._adview2 = new MoPubLibFull();
mostCurrent._sut = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._cus = new com.velbefen.ma.playtube.customlistview();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sm = new com.velbefen.ma.playtube.slidemenu();
mostCurrent._load0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._load1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_alter = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mn_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mn_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_back = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._prog = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_n_prog = (int) (0);
mostCurrent._rotate = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._btnshow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._fake_mn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._baground = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._synchro = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _inter_tick() throws Exception{
_inter.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the interstitial as soon as it has loaded, so it appears right after the preload requested
 * in _activity_create.
 */
public static String  _interstitial_mopub_interstitial_loaded() throws Exception{
mostCurrent._adview2.ShowMopub_Interstitial();
anywheresoftware.b4a.keywords.Common.LogColor("Interstitial Loaded",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
/**
 * Thumbnails are named bmp<index>.jpg in the channel folder; a missing file falls back to
 * ic_empty.png from the assets. The bitmap is set only when _update_map has a view for that index.
 */
public static String  _load_pic() throws Exception{
String _s = "";
anywheresoftware.b4a.objects.ImageViewWrapper _imv3 = null;
_s = "bmp"+BA.NumberToString(_start_item)+".jpg";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+mostCurrent._main._chanel_name+"/",_s)) { 
_bmp_sc = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+mostCurrent._main._chanel_name+"/",_s);
 }else {
_bmp_sc = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_empty.png");
 };
if (_update_map.Get((Object)(_start_item))!= null) { 
_imv3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imv3.setObject((android.widget.ImageView)(_update_map.Get((Object)(_start_item))));
_imv3.SetBackgroundImage((android.graphics.Bitmap)(_bmp_sc.getObject()));
 };
return "";
}
public static String  _mwadi_adloaded() throws Exception{
return "";
}
/**
 * Runs once per process through main. It preallocates the arrays (20 age strings, 150 entries in
 * _mise, 5000 feed items) and creates each feed item, so _countelements can read titre2 in every
 * slot before any cache is loaded.
 */
public static String  _process_globals() throws Exception{
_first_inter2 = false;
_inter = new anywheresoftware.b4a.objects.Timer();
_cliked_item = "";
_position_item = "";
_update_map = new anywheresoftware.b4a.objects.collections.Map();
_first_load = new anywheresoftware.b4a.objects.Timer();
_timeout = (int) (0);
_param = new anywheresoftware.b4a.objects.collections.Map();
_anim = new anywheresoftware.b4a.objects.Timer();
_start_item = (int) (0);
_phone1 = new anywheresoftware.b4a.phone.Phone();
_list_nam = new anywheresoftware.b4a.objects.collections.List();
_bmp_sc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_month_map = new anywheresoftware.b4a.objects.collections.Map();
_index_chanel = (int) (0);
_news = "";
_is_runing = false;
_my_pubdate = new String[(int) (20)];
java.util.Arrays.fill(_my_pubdate,"");
_mise = new String[(int) (150)];
java.util.Arrays.fill(_mise,"");
_old_feedm = new com.velbefen.ma.playtube.load_data._rss_item[(int) (5000)];
{
int d0 = _old_feedm.length;
for (int i0 = 0;i0 < d0;i0++) {
_old_feedm[i0] = new com.velbefen.ma.playtube.load_data._rss_item();
}
}
;
return "";
}
/**
 * Starts a manual sync. The service flags are cleared and manu_synch is set before the service
 * starts, so the next poll does not act on a previous run's result. The list is emptied until
 * _first_load_tick rebuilds it.
 */
public static String  _synchro_click() throws Exception{
mostCurrent._btn_back.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._load_data._first_one /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._load_data._data_error /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._load_data._init_finish /*boolean*/ = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._load_data._manu_synch /*boolean*/ = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)("load_data"));
mostCurrent._cus._clear();
return "";
}
}
