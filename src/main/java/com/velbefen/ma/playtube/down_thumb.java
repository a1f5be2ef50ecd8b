/*
 * Downloads the image of each channel and stores it where main's channel list looks for it.
 * _download takes a map of link to channel code, remembers each pair in _xtasks under the link and
 * starts one httpjob per link, named after it and given this service's class; _jobdone looks the
 * channel up by the job name, removes the entry and saves the job's stream on success. The service
 * scaffolding creates processBA and runs the shared process globals only for the first instance in
 * the process.
 */
package com.velbefen.ma.playtube;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

public class down_thumb extends  android.app.Service {
    static down_thumb mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return down_thumb.class;
	}

	@Override
	public void onCreate() {
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.down_thumb");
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
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velbefen.ma.playtube.down_thumb", processBA, _service);
		}
		BA.LogInfo("** Service (down_thumb) Create **");
		processBA.raiseEvent(null, "service_create");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleStart(intent);
		// 2 is Service.START_NOT_STICKY: the system does not restart the service after killing it
		// unless start requests are still pending.
		return 2;
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (down_thumb) Start **");
		Method startSub = processBA.htSubs.get("service_start");
		if (startSub != null) {
			// A service_start that takes a parameter gets the start intent, unwrapped from the
			// b4a_internal_intent extra when present; a null intent leaves the wrapper empty.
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
		BA.LogInfo("** Service (down_thumb) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}

public static anywheresoftware.b4a.objects.collections.Map _xtasks = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _download(anywheresoftware.b4a.objects.collections.Map _links) throws Exception{
int _i = 0;
String _link = "";
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
{
final int step3 = 1;
final int limit3 = (int) (_links.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3)) ) {
// Each key is a link and each value its channel code; the link is also the job name _jobdone uses
// to find the channel.
_link = BA.ObjectToString(_links.GetKeyAt(_i));
_xtasks.Put((Object)(_link),_links.GetValueAt(_i));
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,_link,getObject());
_j._download(_link);
 }
};
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _chanel = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_chanel = BA.ObjectToString(_xtasks.Get((Object)(_job._jobname)));
_xtasks.Remove((Object)(_job._jobname));
if (_job._success) { 
 // the channel's image, shown in main's list
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Example: channel abc is written to <external>/abc/abc.jpg, replacing any earlier file;
// main._activity_resume loads that same path.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+_chanel,_chanel+".jpg",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_job._getinputstream().getObject(),_out.getObject());
_out.Close();
 };
// Released on failure too, after the task entry is gone.
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
_xtasks = new anywheresoftware.b4a.objects.collections.Map();
_xtasks.Initialize();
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
