/*
 * Background service that downloads one XML feed per channel, pulls a thumbnail link out of each
 * feed and passes a map from link to channel code to down_thumb. _service_start builds the feed
 * URLs and _xml_map, and _download_rsstmb starts one HTTP job per URL. _jobdone saves each feed
 * under that channel's folder and sets _dwn_rss_finished once no job is pending. Three 1 s timers
 * then poll shared static flags in turn: tm_rss runs _pars_rss, tm_pars runs _parser_xml, and
 * tm_xmlprs calls down_thumb's Download. A failed download stops the rss timer and the service.
 */
package com.velbefen.ma.playtube;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class thumbnail extends  android.app.Service {
	/**
	 * Receiver that starts this service and passes any received intent along as the
	 * "b4a_internal_intent" extra.
	 */
	public static class thumbnail_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, thumbnail.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static thumbnail mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return thumbnail.class;
	}
	@Override
	public void onCreate() {
        // The process-wide BA is created once; later creations of the service only rebind it to
        // the new instance.
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.thumbnail");
			
			try {
				// Process globals are initialized through main's static initializeProcessGlobals,
				// looked up by reflection; any failure is rethrown unchecked and stops the service
				// creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
			
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velbefen.ma.playtube.thumbnail", processBA, _service);
		}
        
		BA.LogInfo("** Service (thumbnail) Create **");
		processBA.raiseEvent(null, "service_create");
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	handleStart(intent);
        // START_NOT_STICKY: if the system kills the service it is not restarted until another
        // start request arrives.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (thumbnail) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is only wrapped when service_start takes a parameter; a null intent
    		// leaves the wrapper uninitialized.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				// Unwrap the original intent when forwarded by thumbnail_BR
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			
                processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
                processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        // The destroy event is raised while processBA.service still points at this instance, and
        // only then are the references cleared.
        BA.LogInfo("** Service (thumbnail) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Maps each feed URL to its link value as passed to _download_rsstmb.
 */
public static anywheresoftware.b4a.objects.collections.Map _xtasks = null;
public static anywheresoftware.b4a.objects.SaxParser _parser = null;
/**
 * Feed URLs by index; entry i pairs with the i-th channel put into _xml_map, and there are 150
 * slots in all.
 */
public static String[] _xml = null;
/**
 * Map from thumbnail link to channel code, handed to down_thumb's Download.
 */
public static anywheresoftware.b4a.objects.collections.Map _list_bmp = null;
public static String _thumb_feed = "";
public static anywheresoftware.b4a.objects.collections.List _list_nam2 = null;
/**
 * Map from feed URL to channel code; the code names both the storage folder and the feed file.
 */
public static anywheresoftware.b4a.objects.collections.Map _xml_map = null;
/**
 * URLs whose download job has started but not finished; an empty map means all feeds are saved.
 */
public static anywheresoftware.b4a.objects.collections.Map _xongoingtasks = null;
public static anywheresoftware.b4a.objects.Timer _tm_rss = null;
public static anywheresoftware.b4a.objects.Timer _tm_xmlprs = null;
public static anywheresoftware.b4a.objects.Timer _tm_pars = null;
public static boolean _dwn_rss_finished = false;
public static boolean _parse_finish = false;
public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in_xml = null;
public static boolean _must_update2 = false;
public static anywheresoftware.b4a.objects.collections.Map _xcache = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.velbefen.ma.playtube.main _main = null;
public com.velbefen.ma.playtube.config _config = null;
public com.velbefen.ma.playtube.home _home = null;
public com.velbefen.ma.playtube.details_info _details_info = null;
public com.velbefen.ma.playtube.inapp_web _inapp_web = null;
public com.velbefen.ma.playtube.inapp_video _inapp_video = null;
public com.velbefen.ma.playtube.load_data _load_data = null;
public com.velbefen.ma.playtube.imagedownloader _imagedownloader = null;
public com.velbefen.ma.playtube.down_thumb _down_thumb = null;
public com.velbefen.ma.playtube.hlp _hlp = null;
/**
 * Each map key is a feed URL that is also used as the job name, so _jobdone can find the channel
 * code through _xml_map.
 */
public static String  _download_rsstmb(anywheresoftware.b4a.objects.collections.Map _xlinks) throws Exception{
int _i = 0;
String _u = "";
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
// The rss timer runs from here on and polls _dwn_rss_finished once a second.
_tm_rss.setEnabled(anywheresoftware.b4a.keywords.Common.True);
{
final int step2 = 1;
final int limit2 = (int) (_xlinks.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_xtasks.Put(_xlinks.GetKeyAt(_i),_xlinks.GetValueAt(_i));
_u = BA.ObjectToString(_xlinks.GetKeyAt(_i));
// Start a download only for links neither cached nor already in progress
if (_u!= null) { 
if (anywheresoftware.b4a.keywords.Common.Not(_xcache.ContainsKey((Object)(_u)))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_xongoingtasks.ContainsKey((Object)(_u)))) { 
_xongoingtasks.Put((Object)(_u),(Object)(""));
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,_u,thumbnail.getObject());
_job._download(_u);
 };
 };
 };
 }
};
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Removing the job first lets the last successful job see an empty map; with three feeds, only the
// third completion sets the flag.
_xongoingtasks.Remove(_job._jobname);
if (_job._success) { 
_in_xml = _job._getinputstream();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// For channel code abc the feed is written to <external dir>/abc/rsstmb_abc.xml, replacing any
// earlier copy (append is False).
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get(_job._jobname)),"rsstmb_"+BA.ObjectToString(_xml_map.Get(_job._jobname))+".xml",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in_xml.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_job._release();
if (_xongoingtasks.getSize()==0) { 
_dwn_rss_finished = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_job._release();
// One failed download cancels the whole chain: the timer stops and the service is stopped, so no
// parsing follows.
_tm_rss.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StopService(processBA,"thumbnail");
 };
return "";
}
public static String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
return "";
}
public static String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
// Takes the first attribute of each "thumbnail" element by position; a later element in the same
// feed overwrites an earlier one, so the last one read wins.
if (_name.equals("thumbnail")) { 
_thumb_feed = _attributes.GetValue((int) (0));
 };
return "";
}
/**
 * _xml and _xml_map must list the channels in the same order and count. _thumb_feed is reset for
 * each feed, so a feed without a thumbnail element stores an empty link.
 */
public static String  _pars_rss() throws Exception{
// The loop count comes from _xml_map while the file names come from _xml, so each index must refer
// to the same channel in both.
int _i = 0;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
{
final int step1 = 1;
final int limit1 = (int) (_xml_map.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
// The parser is re-initialized for every file; the "Parser" prefix routes its element events to
// _parser_startelement and _parser_endelement.
_parser.Initialize(processBA);
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_i])))+"/","rsstmb_"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_i])))+".xml");
_thumb_feed = "";
try {
_parser.Parse((java.io.InputStream)(_in.getObject()),"Parser");
} finally {
_in.Close();
}
// Store the parsed thumbnail link next to the downloaded feed
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_i])))+"/","lnk_xml.dat",anywheresoftware.b4a.keywords.Common.False);
// The link is written compressed at the file's current position, from which _parser_xml reads it
// back.
_raf.WriteObject(_thumb_feed,anywheresoftware.b4a.keywords.Common.True,_raf.CurrentPosition);
_raf.Close();
 }
};
_parse_finish = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _parser_xml() throws Exception{
int _i = 0;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
// Rebuilt from the saved files on each run.
_list_bmp.Initialize();
_list_bmp.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_xml_map.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_i])))+"/","lnk_xml.dat",anywheresoftware.b4a.keywords.Common.False);
_thumb_feed = BA.ObjectToString(_raf.ReadObject(_raf.CurrentPosition));
_raf.Close();
// Thumbnail links are the keys, so two channels with the same link (for example, both empty) keep
// a single entry holding the later channel code.
_list_bmp.Put((Object)(_thumb_feed),_xml_map.Get((Object)(_xml[_i])));
 }
};
_must_update2 = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Creates the shared static objects once per process; _service_start re-initializes the
 * collections on each start.
 */
public static String  _process_globals() throws Exception{
_xcache = new anywheresoftware.b4a.objects.collections.Map();
_xtasks = new anywheresoftware.b4a.objects.collections.Map();
_xongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_parser = new anywheresoftware.b4a.objects.SaxParser();
_xml = new String[(int) (150)];
java.util.Arrays.fill(_xml,"");
_list_bmp = new anywheresoftware.b4a.objects.collections.Map();
_xml_map = new anywheresoftware.b4a.objects.collections.Map();
_tm_rss = new anywheresoftware.b4a.objects.Timer();
_tm_xmlprs = new anywheresoftware.b4a.objects.Timer();
_tm_pars = new anywheresoftware.b4a.objects.Timer();
_dwn_rss_finished = false;
_parse_finish = false;
_in_xml = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_list_nam2 = new anywheresoftware.b4a.objects.collections.List();
_thumb_feed = "";
_must_update2 = false;
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
int _i = 0;
// Every start clears the previous run's caches, task lists and channel map.
_xcache.Initialize();
_xtasks.Initialize();
_xongoingtasks.Initialize();
_xml_map.Initialize();
_list_nam2.Initialize();
// All three timers use a 1000 ms interval; only _download_rsstmb and the tick handlers turn them
// on.
_tm_rss.Initialize(processBA,"tm_rss",(long) (1000));
_tm_xmlprs.Initialize(processBA,"tm_xmlprs",(long) (1000));
_tm_pars.Initialize(processBA,"tm_pars",(long) (1000));
_xml_map.Initialize();
// Build feed URLs from the channel list, or from the default channel when the list is empty
if (mostCurrent._config._list_ch_tmb.getSize()!=0) { 
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._load_data._xml_map.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_xml[_i] = "http://gdata.youtube.com/feeds/api/users/"+BA.ObjectToString(mostCurrent._config._list_ch_tmb.Get(_i));
_xml_map.Put((Object)(_xml[_i]),mostCurrent._config._list_ch_tmb.Get(_i));
 }
};
 }else {
_xml[(int) (0)] = "http://gdata.youtube.com/feeds/api/users/"+mostCurrent._config._code_chaine;
_xml_map.Put((Object)(_xml[(int) (0)]),(Object)(mostCurrent._config._code_chaine));
 };
// The channel list is emptied once read, so a later start with no new entries falls back to the
// default channel.
mostCurrent._config._list_ch_tmb.Clear();
_download_rsstmb(_xml_map);
return "";
}
public static String  _tm_pars_tick() throws Exception{
// Each tick handler waits for its stage's flag, runs the next stage, turns itself off, turns on
// the next timer and resets the flag, so each stage runs once per completed download round.
if (_parse_finish==anywheresoftware.b4a.keywords.Common.True) { 
_parser_xml();
_tm_pars.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_xmlprs.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_parse_finish = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _tm_rss_tick() throws Exception{
if (_dwn_rss_finished==anywheresoftware.b4a.keywords.Common.True) { 
_pars_rss();
_tm_rss.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_pars.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_dwn_rss_finished = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _tm_xmlprs_tick() throws Exception{
if (_must_update2==anywheresoftware.b4a.keywords.Common.True) { 
// Queues a delayed call of down_thumb's Download with the link-to-channel map.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._down_thumb.getObject(),"Download",_list_bmp);
_tm_xmlprs.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
