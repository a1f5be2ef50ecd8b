/*
 * Saves the thumbnails listed in load_data._list_bmp in batches of ten. _next_order copies the
 * next ten entries into _mini_order and passes them to _download, which starts one httpjob per
 * link and records it in _xongoingtasks; each _jobdone removes its link and, when the map is
 * empty, asks _next_order for the following batch. Once an index past the end of the list has been
 * reached, the next call sets load_data._init_finish instead. The service scaffolding matches the
 * other services: the first instance creates processBA and runs the shared process globals.
 */
package com.velbefen.ma.playtube;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

public class imagedownloader extends  android.app.Service {
    static imagedownloader mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return imagedownloader.class;
	}

	@Override
	public void onCreate() {
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.imagedownloader");
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
						.invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		processBA.setActivityPaused(false);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velbefen.ma.playtube.imagedownloader", processBA, _service);
		}
		BA.LogInfo("** Service (imagedownloader) Create **");
		processBA.raiseEvent(null, "service_create");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleStart(intent);
		// 2 is START_NOT_STICKY, as in down_thumb.
		return 2;
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (imagedownloader) Start **");
		Method startSub = processBA.htSubs.get("service_start");
		if (startSub != null) {
			if (startSub.getParameterTypes().length > 0) {
				IntentWrapper iw = new IntentWrapper();
				if (intent != null) {
					if (intent.hasExtra("b4a_internal_intent"))
						iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
					else
						iw.setObject(intent);
				}
				processBA.raiseEvent(null, "service_start", iw);
			} else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		BA.LogInfo("** Service (imagedownloader) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}

public static boolean _fin_listbmp = false;
public static int _start_order = 0;
public static anywheresoftware.b4a.objects.collections.Map _mini_order = null;
public static anywheresoftware.b4a.objects.collections.Map _xongoingtasks = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public load_data _load_data = null;
public static String  _download(anywheresoftware.b4a.objects.collections.Map _links) throws Exception{
int _i = 0;
String _link = "";
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
{
final int step3 = 1;
final int limit3 = (int) (_links.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3)) ) {
_link = BA.ObjectToString(_links.GetKeyAt(_i));
// Only the keys are used here; each value is stored as an empty string.
_xongoingtasks.Put((Object)(_link),(Object)(""));
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,_link,getObject());
_j._download(_link);
 }
};
// An empty batch starts no job, so the next batch is asked for at once; without this the chain of
// batches would stop.
if (_xongoingtasks.getSize()==0) { 
_next_order();};
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_xongoingtasks.Remove((Object)(_job._jobname));
if (_job._success) { 
 // saved as bmp<position>.jpg in the channel's folder, both found by the link in load_data._all_feed
{
// Every feed entry whose key_link equals the job name is written, so one download can fill several
// files; the scan covers as many entries of _all_feed as _list_bmp has.
final int step4 = 1;
final int limit4 = (int) (mostCurrent._load_data._list_bmp.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
if ((mostCurrent._load_data._all_feed[_i].key_link).equals(_job._jobname)) { 
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+mostCurrent._load_data._all_feed[_i].rep_name,"bmp"+mostCurrent._load_data._all_feed[_i].position+".jpg",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_job._getinputstream().getObject(),_out.getObject());
_out.Close();
 };
 }
};
 };
_job._release();
// The last job of a batch to finish starts the next batch.
if (_xongoingtasks.getSize()==0) { 
_next_order();};
return "";
}
public static String  _next_order() throws Exception{
int _u = 0;
 // a batch is saved: hand on the next ten links, or tell home that all images are there
if (_fin_listbmp==anywheresoftware.b4a.keywords.Common.False) { 
// Example with 23 entries: batches take 0-9 and 10-19, the third takes 20-22 and sets _fin_listbmp
// at index 23, and the call after it sets _init_finish. With exactly 20, the third call takes
// nothing, sets the flag and sends an empty map, which runs _next_order again at once.
_mini_order.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (9);
_u = (int) (0) ;
for (;(step3 > 0 && _u <= limit3) || (step3 < 0 && _u >= limit3) ;_u = ((int)(0 + _u + step3)) ) {
if (_start_order+_u<=mostCurrent._load_data._list_bmp.getSize()-1) { 
_mini_order.Put(mostCurrent._load_data._list_bmp.GetKeyAt((int) (_start_order+_u)),mostCurrent._load_data._list_bmp.GetValueAt((int) (_start_order+_u)));
 }else {
_fin_listbmp = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
// Moves on by 10 even for a short last batch; once the flag is set this value is no longer read.
_start_order = (int) (_start_order+10);
_download(_mini_order);
 }else {
mostCurrent._load_data._init_finish = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _process_globals() throws Exception{
_fin_listbmp = anywheresoftware.b4a.keywords.Common.False;
_start_order = (int) (0);
_mini_order = new anywheresoftware.b4a.objects.collections.Map();
_xongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_xongoingtasks.Initialize();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
