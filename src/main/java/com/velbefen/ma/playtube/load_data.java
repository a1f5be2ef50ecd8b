/*
 * Runs as an Android background service that refreshes a set of channel feeds and works out which
 * videos are new since the last run. _service_start builds the feed URLs in _xml and _xml_map, and
 * _download_rssfeed saves each downloaded feed to disk through _jobdone. _pars_rss turns each
 * saved feed into up to ten items, and _parser_xml compares them with the previously saved items
 * and collects thumbnail links for feeds with new videos. The stages run in order because three
 * one-second timers poll shared static flags: _tm_rss waits for _dwn_rss_finished, _tm_pars waits
 * for _parse_finish, and _tm_xmlprs acts on _must_update. Progress and results are kept in static
 * fields, files under the default external directory, and fields of the main, config and
 * imagedownloader modules.
 */
package com.velbefen.ma.playtube;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

public class load_data extends  android.app.Service {
	/**
	 * Receives broadcasts and restarts this service, passing the received intent along as an extra
	 * so handleStart can hand the original intent to service_start.
	 */
	public static class load_data_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, load_data.class);
			// A null broadcast intent still starts the service, but without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach the config, main,
     * imagedownloader and thumbnail modules through it, so they need a running instance.
     */
    static load_data mostCurrent;
	/**
	 * Shared by the whole process. It is built only when still null, so a service that is
	 * recreated in the same process reuses the existing one and its loaded subs.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return load_data.class;
	}

	@Override
	public void onCreate() {
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.velbefen.ma.playtube", "com.velbefen.ma.playtube.load_data");
			try {
				// Runs the main module's initializeProcessGlobals by reflection before any event
				// is raised; any failure is rethrown as a RuntimeException, so onCreate fails.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
						.invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills htSubs, which handleStart searches for the service_start sub.
			processBA.loadHtSubs(getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		// Marks the context as not paused so raised events are delivered; onDestroy reverses this.
		processBA.setActivityPaused(false);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velbefen.ma.playtube.load_data", processBA, _service);
		}
		BA.LogInfo("** Service (load_data) Create **");
		// Raises service_create, which resets the first twenty _tab_feed slots to the "0" markers.
		processBA.raiseEvent(null, "service_create");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleStart(intent);
		// The value 2 is Service.START_NOT_STICKY, so the system does not recreate the service on
		// its own after killing it; _service_start schedules its own next start instead.
		return 2;
	}

	/**
	 * Shared by onStart and onStartCommand. It raises service_start only if that sub was loaded,
	 * and wraps the intent only when the sub takes a parameter.
	 */
	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (load_data) Start **");
		Method startSub = processBA.htSubs.get("service_start");
		if (startSub != null) {
			// Reflection on the loaded method decides whether the event is raised with an
			// IntentWrapper or with no arguments.
			if (startSub.getParameterTypes().length > 0) {
				IntentWrapper iw = new IntentWrapper();
				if (intent != null) {
					// intents forwarded by load_data_BR carry the original intent as an extra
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
		// Returning null means the service cannot be bound and is only started.
		return null;
	}

	@Override
	public void onDestroy() {
		BA.LogInfo("** Service (load_data) Destroy **");
		// service_destroy is raised while processBA.service still points to this instance; only
		// then are the references cleared.
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}

	/**
	 * One parsed feed entry. The parser fills at most ten per feed, and the arrays are written to
	 * and read back from new_xml.dat and xml_<code>.dat.
	 */
	public static class _rss_item{
		public boolean IsInitialized;
		public String titre2;
		public String description2;
		public String pubDate2;
		public String videoid2;
		public String linkvid2;
		public String img2;
		public String link2;
		public String uploadby2;
		public String new2;
		/**
		 * Only slot 0 of a feed array gets an author; _pars_rss treats "0" in it as a failed
		 * parse.
		 */
		public String author;
		/**
		 * Sets every string to empty. The feed arrays built in _process_globals are instead filled
		 * with "0" markers by _service_create.
		 */
		public void Initialize() {
            IsInitialized = true;
			titre2 = "";
			description2 = "";
			pubDate2 = "";
			videoid2 = "";
			linkvid2 = "";
			img2 = "";
			link2 = "";
			uploadby2 = "";
			new2 = "";
			author = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * One thumbnail entry built in _parser_xml: key_link is an image URL, rep_name the channel
	 * folder it belongs to, and position its index, 0 to 9, within that feed kept as text.
	 */
	public static class _mybmp{
		public boolean IsInitialized;
		public String rep_name;
		public String position;
		public String key_link;
		public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmp_2;
		public void Initialize() {
            IsInitialized = true;
			rep_name = "";
			position = "";
			key_link = "";
			bmp_2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One SAX parser shared by every feed; _pars_rss calls Initialize again before parsing each file.
 */
public static anywheresoftware.b4a.objects.SaxParser _parser = null;
/**
 * Count of items already stored for the feed being parsed, which is also the next free _tab_feed
 * slot; it is reset to 0 per feed.
 */
public static int _item = 0;
/**
 * _title1 through _author hold the latest text seen inside an item. They are not cleared between
 * items, so an item with a missing element keeps the previous item's value.
 */
public static String _title1 = "";
public static String _link1 = "";
public static String _pubdate1 = "";
public static String _videoid1 = "";
public static String _pubdate3 = "";
public static String _description1 = "";
public static String _img1 = "";
public static String _author = "";
/**
 * Holds the feed currently being parsed: twenty slots, of which the parser fills at most ten. Slot
 * 0 also carries author and uploadby2 for the whole feed.
 */
public static load_data._rss_item[] _tab_feed = null;
/**
 * Previously saved items of one feed, read from xml_<code>.dat in _parser_xml.
 */
public static load_data._rss_item[] _old_feed = null;
/**
 * Thumbnail entries for all feeds with new videos, filled from _list_bmp in its order; 1000 slots
 * are allocated in _process_globals.
 */
public static load_data._mybmp[] _all_feed = null;
/**
 * Feed URLs by index. Index n pairs with the same URL as a key in _xml_map, so loops over
 * _xml_map's size read _xml[n].
 */
public static String[] _xml = null;
/**
 * Temporary lookups for one feed: image URL or video id of the saved items, mapped to the channel
 * code, cleared after each feed.
 */
public static anywheresoftware.b4a.objects.collections.Map _up_feed = null;
public static anywheresoftware.b4a.objects.collections.Map _up_feedlnk = null;
public static int _up_count = 0;
/**
 * Image URL to channel code for every item of feeds that have new videos; it drives _all_feed and
 * the image downloader.
 */
public static anywheresoftware.b4a.objects.collections.Map _list_bmp = null;
/**
 * Set by _parser_xml when there are thumbnails to fetch; consumed once by _tm_xmlprs_tick.
 */
public static boolean _must_update = false;
/**
 * The three polling timers; each is enabled only for its own stage and disables itself once its
 * flag is seen.
 */
public static anywheresoftware.b4a.objects.Timer _tm_rss = null;
public static anywheresoftware.b4a.objects.Timer _tm_xmlprs = null;
public static anywheresoftware.b4a.objects.Timer _tm_pars = null;
/**
 * Download bookkeeping keyed by URL: links listed in _xcache or _xongoingtasks are not started
 * again, and _xongoingtasks emptying marks the end of the download stage.
 */
public static anywheresoftware.b4a.objects.collections.Map _xcache = null;
public static anywheresoftware.b4a.objects.collections.Map _xtasks = null;
public static anywheresoftware.b4a.objects.collections.Map _xongoingtasks = null;
/**
 * Feed URL to channel code; the code names the folder and files each feed is stored under.
 */
public static anywheresoftware.b4a.objects.collections.Map _xml_map = null;
public static anywheresoftware.b4a.objects.collections.Map _position_map = null;
/**
 * Stage flags. _dwn_rss_finished and _parse_finish hand work to the next timer; _init_finish and
 * _data_error report the end of a run and whether it failed.
 */
public static boolean _dwn_rss_finished = false;
public static boolean _init_finish = false;
public static boolean _parse_finish = false;
public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in_xml = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _notif_up = null;
public static anywheresoftware.b4a.objects.collections.List _list_nam2 = null;
public static boolean _first_one = false;
/**
 * Collects new_<code> keys with the count of new videos per feed; written to parametres.dat.
 */
public static anywheresoftware.b4a.objects.collections.Map _param_ser = null;
/**
 * When true, _service_start refreshes only the channel in config's code_chaine.
 */
public static boolean _manu_synch = false;
public static int _count_new = 0;
public static anywheresoftware.b4a.objects.collections.List _mylist_chain = null;
public static boolean _data_error = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public config _config = null;
public home _home = null;
public details_info _details_info = null;
public inapp_web _inapp_web = null;
public inapp_video _inapp_video = null;
public imagedownloader _imagedownloader = null;
public thumbnail _thumbnail = null;
public down_thumb _down_thumb = null;
public hlp _hlp = null;
/**
 * Counts slots whose titre2 is not null across the whole array. Slots filled with "0" are counted
 * too, so after _service_create a twenty-slot array gives 20.
 */
public static int  _countelements(load_data._rss_item[] _items) throws Exception{
int _max_item = 0;
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_items.length-1);
_i = (int) (0) ;
// The loop runs _i from 0 through limit2 inclusive; an empty array gives a limit of -1 and no
// passes.
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2)) ) {
if (_items[_i].titre2!= null) { 
_max_item = (int) (_max_item+1);
 };
 }
};
return _max_item;
}
/**
 * Starts one download per URL key in _tasks and turns on _tm_rss so the timer starts polling for
 * the end of the downloads.
 */
public static String  _download_rssfeed(anywheresoftware.b4a.objects.collections.Map _tasks) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
String _link = "";
int _i = 0;
_tm_rss.setEnabled(anywheresoftware.b4a.keywords.Common.True);
{
final int step5 = 1;
final int limit5 = (int) (_tasks.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5)) ) {
// Every task is recorded in _xtasks, even one whose download is skipped below.
_xtasks.Put(_tasks.GetKeyAt(_i),_tasks.GetValueAt(_i));
_link = BA.ObjectToString(_tasks.GetKeyAt(_i));
// only start a download for links neither cached nor already in progress
if (_link!= null && _xcache.ContainsKey((Object)(_link))==anywheresoftware.b4a.keywords.Common.False && _xongoingtasks.ContainsKey((Object)(_link))==anywheresoftware.b4a.keywords.Common.False) { 
_xongoingtasks.Put((Object)(_link),(Object)(""));
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The link is passed as the job name; _jobdone uses that name to find the channel code in _xml_map
// and to remove the entry from _xongoingtasks.
_j._initialize(processBA,_link,getObject());
_j._download(_link);
 };
 }
};
return "";
}
/**
 * Handles each finished download. On success it stores the feed as rss_<code>.xml in the channel's
 * folder, and the last job to finish sets _dwn_rss_finished for _tm_rss_tick. On failure it marks
 * the run as failed and stops the download service and this one.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
int _m = 0;
// Removed first, so the size check below sees only downloads still running.
_xongoingtasks.Remove(_job._jobname /*String*/ );
if (_job._success /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
_in_xml = _job._getinputstream();
// For the single-channel case the channel folder is created before the file is opened inside it.
if (mostCurrent._config._isunik /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._config._code_chaine /*String*/ );};
// In playlist mode every channel in config's list gets a folder and is appended to main's saved
// channel list, which is written along with the show flags.
if (mostCurrent._main._myplaylist /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._config._list_chan /*anywheresoftware.b4a.objects.collections.List*/ .getSize()-1);
_m = (int) (0) ;
for (;(step6 > 0 && _m <= limit6) || (step6 < 0 && _m >= limit6) ;_m = ((int)(0 + _m + step6)) ) {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),BA.ObjectToString(mostCurrent._config._list_chan /*anywheresoftware.b4a.objects.collections.List*/ .Get(_m)));
mostCurrent._main._old_list_chan /*anywheresoftware.b4a.objects.collections.List*/ .Add(mostCurrent._config._list_chan /*anywheresoftware.b4a.objects.collections.List*/ .Get(_m));
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"list_chaines.dat",mostCurrent._main._old_list_chan /*anywheresoftware.b4a.objects.collections.List*/ );
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"showflag.dat",mostCurrent._config._showflag /*anywheresoftware.b4a.objects.collections.List*/ );
// Clearing the list means that later completions in the same run loop zero times, but they still
// rewrite both files.
mostCurrent._config._list_chan /*anywheresoftware.b4a.objects.collections.List*/ .Clear();
 };
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// For a job whose URL maps to the code abc, the feed is written to <external dir>/abc/rss_abc.xml,
// replacing any previous copy since append is false.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_job._jobname /*String*/ ))),"rss_"+BA.ObjectToString(_xml_map.Get((Object)(_job._jobname /*String*/ )))+".xml",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_in_xml.getObject(),_out.getObject());
_out.Close();
_job._release();
// Only when no download is still running does the stage end and the download service stop.
if (_xongoingtasks.getSize()==0) { 
_dwn_rss_finished = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._httputils2service.getObject());
 };
 }else {
// A single failed job ends the whole run: _init_finish and _data_error are set and both services
// are stopped.
_init_finish = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._httputils2service.getObject());
_data_error = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,"load_data");
 };
return "";
}
/**
 * Parses each saved feed in _xml order into _tab_feed and stores the result as new_xml.dat in the
 * channel folder. Parsing stops at the first feed whose author is still "0"; otherwise
 * _parse_finish is set for _tm_pars_tick.
 */
public static String  _pars_rss() throws Exception{
int _n = 0;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _xmlstream = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ra = null;
{
final int step1 = 1;
final int limit1 = (int) (_xml_map.getSize()-1);
_n = (int) (0) ;
for (;(step1 > 0 && _n <= limit1) || (step1 < 0 && _n >= limit1) ;_n = ((int)(0 + _n + step1)) ) {
// Resets the "0" markers so the author check below reflects only this feed.
_service_create();
_item = (int) (0);
_parser.Initialize(processBA);
// A feed without a saved file is skipped, and its folder keeps whatever new_xml.dat it had before.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+"/","rss_"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+".xml")) { 
_xmlstream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_xmlstream = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+"/","rss_"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+".xml");
try {
// Parsing raises the Parser events, which fill _tab_feed through _parser_endelement.
_parser.Parse(_xmlstream.getObject(),"Parser");
} finally {
_xmlstream.Close();
}
// an author still at its initial "0" means the feed could not be parsed
if ((_tab_feed[(int) (0)].author).equals("0")) { 
_init_finish = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._httputils2service.getObject());
_data_error = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,"load_data");
return "";
 };
_ra = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_ra.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+"/","new_xml.dat",anywheresoftware.b4a.keywords.Common.False);
// The whole twenty-slot array is written compressed, including slots still holding "0".
_ra.WriteObject(_tab_feed,anywheresoftware.b4a.keywords.Common.True,_ra.CurrentPosition);
_ra.Close();
// In single-channel or playlist mode each feed's author is added to main's author list, which
// _parser_xml later writes to list_authors.dat.
if (mostCurrent._config._isunik /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True || mostCurrent._main._myplaylist /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
if (_tab_feed[(int) (0)].author!= null) { 
mostCurrent._main._old_list_authors /*anywheresoftware.b4a.objects.collections.List*/ .Add(_tab_feed[(int) (0)].author);};
 };
 };
 }
};
_parse_finish = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Collects text from the elements of each item and stores a completed item when its closing tag
 * arrives. It also takes the feed's title from inside an image element.
 */
public static String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
// Only elements nested in an item update the scratch values; the same names elsewhere in the feed
// are ignored here.
if (_parser.Parents.IndexOf((Object)("item"))>-1) { 
switch (BA.switchObjectToInt(_name,"title","link","pubDate","videoid","description","author")) {
case 0: {
_title1 = _text.ToString();
 break; }
case 1: {
_link1 = _text.ToString();
 break; }
case 2: {
_pubdate1 = _text.ToString();
 break; }
case 3: {
_videoid1 = _text.ToString();
 break; }
case 4: {
_description1 = _text.ToString();
 break; }
case 5: {
_author = _text.ToString();
 break; }
}
;
 };
// The closing item tag commits the scratch values; the limit keeps slots 10 to 19 at their "0"
// markers.
if ((_name).equals("item")) { 
if (_item<10) { 
_tab_feed[_item].titre2 /*String*/  = _title1;
_tab_feed[_item].description2 /*String*/  = _description1;
_tab_feed[_item].pubDate2 /*String*/  = _pubdate1;
_tab_feed[_item].videoid2 /*String*/  = _videoid1;
// The watch link and the medium thumbnail URL are built from the video id alone; for an id x the
// thumbnail ends in /vi/x/mqdefault.jpg.
_tab_feed[_item].linkvid2 /*String*/  = "https://www.youtube.com/watch?v="+_videoid1;
_tab_feed[_item].link2 /*String*/  = _link1;
_tab_feed[_item].img2 /*String*/  = "https://i.ytimg.com/vi/"+_videoid1+"/mqdefault.jpg";
// The author is written to slot 0 for each item, so slot 0 ends with the author of the last stored
// item.
_tab_feed[(int) (0)].author /*String*/  = _author;
_item = (int) (_item+1);
 };
 };
// A title inside an image element becomes uploadby2 of slot 0.
if (_parser.Parents.IndexOf((Object)("image"))>-1) { 
if ((_name).equals("title")) { 
_tab_feed[(int) (0)].uploadby2 /*String*/  = _text.ToString();
 };
 };
return "";
}
public static String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attrs) throws Exception{
return "";
}
/**
 * Compares each feed's new items with its saved items, counts new videos, records per-feed counts
 * and makes the new items the saved set for the next run. It then builds the thumbnail list and
 * either hands off to the thumbnail stage or ends the run.
 */
public static String  _parser_xml() throws Exception{
int _n = 0;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ra = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ra2 = null;
int _m = 0;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ra3 = null;
load_data._rss_item[] _feed_item = null;
int _u = 0;
int _new_videos = 0;
int _i = 0;
// Per-run collections are emptied so counts and thumbnails from an earlier run do not carry over.
_list_bmp.Initialize();
_list_bmp.Clear();
_position_map.Initialize();
_param_ser.Clear();
_count_new = (int) (0);
{
final int step9 = 1;
final int limit9 = (int) (_xml_map.getSize()-1);
_n = (int) (0) ;
for (;(step9 > 0 && _n <= limit9) || (step9 < 0 && _n >= limit9) ;_n = ((int)(0 + _n + step9)) ) {
// This fifty-slot array is replaced by the array read from new_xml.dat just below.
_feed_item = new load_data._rss_item[(int) (50)];
{
int d0 = _feed_item.length;
for (int i0 = 0;i0 < d0;i0++) {
_feed_item[i0] = new load_data._rss_item();
}
}
;
_ra = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_ra.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+"/","new_xml.dat",anywheresoftware.b4a.keywords.Common.False);
_feed_item = (load_data._rss_item[])(_ra.ReadObject(_ra.CurrentPosition));
_ra.Close();
// With no xml_<code>.dat yet, the lookup maps stay empty and every item with a video id counts as
// new.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+"/","xml_"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+".dat")) { 
_ra2 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_ra2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+"/","xml_"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+".dat",anywheresoftware.b4a.keywords.Common.False);
try {
_old_feed = (load_data._rss_item[])(_ra2.ReadObject(_ra2.CurrentPosition));
} finally {
_ra2.Close();
}
{
final int step22 = 1;
final int limit22 = (int) (9);
_m = (int) (0) ;
// Only the first ten saved entries are compared, matching the ten-item cap in _parser_endelement.
for (;(step22 > 0 && _m <= limit22) || (step22 < 0 && _m >= limit22) ;_m = ((int)(0 + _m + step22)) ) {
_up_feed.Put((Object)(_old_feed[_m].img2 /*String*/ ),_xml_map.Get((Object)(_xml[_n])));
_up_feedlnk.Put((Object)(_old_feed[_m].videoid2 /*String*/ ),_xml_map.Get((Object)(_xml[_n])));
 }
};
 };
// count the videos not present in the previously saved feed
_new_videos = (int) (0);
{
final int step30 = 1;
final int limit30 = (int) (9);
_i = (int) (0) ;
for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30) ;_i = ((int)(0 + _i + step30)) ) {
// For example, if the saved ids are A to J and the new feed lists X, A, B, ... I, only X is
// missing from the lookup, so _new_videos is 1.
if (_up_feedlnk.ContainsKey((Object)(_feed_item[_i].videoid2 /*String*/ ))==anywheresoftware.b4a.keywords.Common.False && _feed_item[_i].videoid2 /*String*/ != null) { 
_new_videos = (int) (_new_videos+1);
 };
 }
};
_count_new = (int) (_count_new+_new_videos);
// Even one new video queues all ten thumbnails of that feed, each with its index 0 to 9 in
// _position_map.
if (_new_videos>0) { 
{
final int step37 = 1;
final int limit37 = (int) (9);
_u = (int) (0) ;
for (;(step37 > 0 && _u <= limit37) || (step37 < 0 && _u >= limit37) ;_u = ((int)(0 + _u + step37)) ) {
_list_bmp.Put((Object)(_feed_item[_u].img2 /*String*/ ),_xml_map.Get((Object)(_xml[_n])));
_position_map.Put((Object)(_feed_item[_u].img2 /*String*/ ),(Object)(_u));
 }
};
 };
// The lookups are cleared so the next feed is compared only with its own saved items.
_up_feed.Clear();
_up_feedlnk.Clear();
_old_feed[(int) (0)].uploadby2 /*String*/  = _feed_item[(int) (0)].uploadby2;
// For a feed coded abc the count is stored as new_abc, including a count of 0.
_param_ser.Put((Object)("new_"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))),(Object)(_new_videos));
_ra3 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_ra3.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+"/","xml_"+BA.ObjectToString(_xml_map.Get((Object)(_xml[_n])))+".dat",anywheresoftware.b4a.keywords.Common.False);
// The new items replace xml_<code>.dat, so the next run compares against this run's feed.
_ra3.WriteObject((Object)(_feed_item),anywheresoftware.b4a.keywords.Common.True,_ra3.CurrentPosition);
_ra3.Close();
 }
};
// Written once after all feeds, with one entry per processed feed.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametres.dat",_param_ser);
{
final int step43 = 1;
final int limit43 = (int) (_list_bmp.getSize()-1);
_i = (int) (0) ;
// _all_feed[i] takes the i-th _list_bmp entry; the position comes from _position_map, which is
// keyed by the same image URL.
for (;(step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43) ;_i = ((int)(0 + _i + step43)) ) {
_all_feed[_i].key_link /*String*/  = BA.ObjectToString(_list_bmp.GetKeyAt(_i));
_all_feed[_i].rep_name /*String*/  = BA.ObjectToString(_list_bmp.GetValueAt(_i));
_all_feed[_i].position /*String*/  = BA.ObjectToString(_position_map.Get(_list_bmp.GetKeyAt(_i)));
 }
};
_position_map.Clear();
// Thumbnails to fetch set _must_update for _tm_xmlprs_tick; in single-channel or playlist mode the
// thumbnail service is also started.
if (_list_bmp.getSize()>0) { 
_must_update = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._config._isunik /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True || mostCurrent._main._myplaylist /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._thumbnail.getObject());
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"list_authors.dat",mostCurrent._main._old_list_authors /*anywheresoftware.b4a.objects.collections.List*/ );
// The channel position is the index of the last saved author as text; with three authors it is
// "2".
mostCurrent._main._chanel_position /*String*/  = BA.NumberToString(mostCurrent._main._old_list_authors /*anywheresoftware.b4a.objects.collections.List*/ .getSize()-1);
 };
if (mostCurrent._config._isunik /*boolean*/ ) { 
mostCurrent._main._old_list_chan /*anywheresoftware.b4a.objects.collections.List*/ .Add(mostCurrent._config._code_chaine /*String*/ );
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"list_chaines.dat",mostCurrent._main._old_list_chan /*anywheresoftware.b4a.objects.collections.List*/ );
 };
 }else {
// With nothing new the run ends here: no update, _init_finish set, and StopService is called.
_tm_xmlprs.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_must_update = anywheresoftware.b4a.keywords.Common.False;
_init_finish = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
return "";
}
public static String  _parsing() throws Exception{
return "";
}
/**
 * Allocates every shared collection and array and resets the flags and scratch strings.
 */
public static String  _process_globals() throws Exception{
_parser = new anywheresoftware.b4a.objects.SaxParser();
_item = 0;
_title1 = "";
_link1 = "";
_pubdate1 = "";
_videoid1 = "";
_pubdate3 = "";
_description1 = "";
_img1 = "";
_author = "";
// Twenty slots leave room for the ten parsed items; _service_create relies on exactly twenty, as
// its loop runs 0 to 19.
_tab_feed = new load_data._rss_item[(int) (20)];
{
int d0 = _tab_feed.length;
for (int i0 = 0;i0 < d0;i0++) {
_tab_feed[i0] = new load_data._rss_item();
}
}
;
_old_feed = new load_data._rss_item[(int) (20)];
{
int d0 = _old_feed.length;
for (int i0 = 0;i0 < d0;i0++) {
_old_feed[i0] = new load_data._rss_item();
}
}
;
_all_feed = new load_data._mybmp[(int) (1000)];
{
int d0 = _all_feed.length;
for (int i0 = 0;i0 < d0;i0++) {
_all_feed[i0] = new load_data._mybmp();
}
}
;
// Up to 150 feed URLs; _service_start writes one per channel from index 0.
_xml = new String[(int) (150)];
java.util.Arrays.fill(_xml,"");
_up_feed = new anywheresoftware.b4a.objects.collections.Map();
_up_feedlnk = new anywheresoftware.b4a.objects.collections.Map();
_up_count = 0;
_list_bmp = new anywheresoftware.b4a.objects.collections.Map();
_must_update = false;
_tm_rss = new anywheresoftware.b4a.objects.Timer();
_tm_xmlprs = new anywheresoftware.b4a.objects.Timer();
_tm_pars = new anywheresoftware.b4a.objects.Timer();
_xcache = new anywheresoftware.b4a.objects.collections.Map();
_xtasks = new anywheresoftware.b4a.objects.collections.Map();
_xongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_xml_map = new anywheresoftware.b4a.objects.collections.Map();
_position_map = new anywheresoftware.b4a.objects.collections.Map();
_dwn_rss_finished = anywheresoftware.b4a.keywords.Common.False;
_init_finish = anywheresoftware.b4a.keywords.Common.False;
_parse_finish = anywheresoftware.b4a.keywords.Common.False;
_in_xml = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_notif_up = new anywheresoftware.b4a.objects.NotificationWrapper();
_list_nam2 = new anywheresoftware.b4a.objects.collections.List();
_first_one = anywheresoftware.b4a.keywords.Common.False;
_param_ser = new anywheresoftware.b4a.objects.collections.Map();
_manu_synch = anywheresoftware.b4a.keywords.Common.False;
_count_new = 0;
_mylist_chain = new anywheresoftware.b4a.objects.collections.List();
_data_error = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Cleans up one _tab_feed entry whose description holds HTML, using the layout chosen by
 * _type_card; values other than 1, 2 and 6 leave the entry unchanged.
 */
public static String  _regex_pars(int _n,int _type_card) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
String _description = "";
String _pattern = "";
_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
switch (_type_card) {
case 1: {
_description = _tab_feed[_n].description2;
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("<p>(.*)<\\/p>",_description);
// Each loop keeps only the last match, and the greedy .* in each pattern extends every match as
// far as the text allows.
while (_matcher.Find()) {
_tab_feed[_n].description2 /*String*/  = _matcher.Group((int) (1)).replace("<p>","");
_tab_feed[_n].description2 /*String*/  = _tab_feed[_n].description2.replace("</p>","");
_tab_feed[_n].description2 /*String*/  = _tab_feed[_n].description2.replace("&quot;","");
}
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("src=\\'(.*)\\' width",_description);
while (_matcher.Find()) {
_tab_feed[_n].img2 /*String*/  = _matcher.Group((int) (1));
}
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("href=\\'(.*)\\'>",_description);
while (_matcher.Find()) {
_tab_feed[_n].link2 /*String*/  = _matcher.Group((int) (1));
}
 break; }
case 2: {
_description = _tab_feed[_n].description2;
// Group 1 becomes the description and group 2 the title, both taken from the styled spans of the
// description.
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("height:.*>.*1\\.538em;(.*)\\.<\\/span>.*right;.*>(.*)\\.",_description);
while (_matcher.Find()) {
_tab_feed[_n].description2 /*String*/  = _matcher.Group((int) (1));
_tab_feed[_n].titre2 /*String*/  = _matcher.Group((int) (2));
}
// image source between double quotes
_pattern = "src=\\"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"(.*)\\"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+" width";
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_pattern,_description);
while (_matcher.Find()) {
_tab_feed[_n].img2 /*String*/  = _matcher.Group((int) (1));
}
 break; }
// Layout 6 keeps the text of the first paragraph block and strips its inner tags through
// _removetags.
case 6: {
_description = _tab_feed[_n].description2;
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("<p>(.*)<\\/p>  <p",_description);
while (_matcher.Find()) {
_tab_feed[_n].description2 /*String*/  = _removetags(_matcher.Group((int) (1)));
}
 break; }
}
;
return "";
}
/**
 * Returns the text with every HTML tag replaced by a space, so "<b>Hi</b>" gives " Hi ", and
 * spacing is left as it is.
 */
public static String  _removetags(String _htmltext) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _strippedstring = "";
_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher2("<[^>]*>",anywheresoftware.b4a.keywords.Common.Regex.CASE_INSENSITIVE,_htmltext);
// replace every tag with a space through the underlying java.util.regex.Matcher
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_strippedstring = "";
_r.Target = _matcher.getObject();
_strippedstring = BA.ObjectToString(_r.RunMethod2("replaceAll"," ","java.lang.String"));
return _strippedstring;
}
/**
 * Writes the "0" marker into the first twenty _tab_feed slots. _pars_rss calls it before parsing
 * each feed and checks whether the author marker was overwritten.
 */
public static String  _service_create() throws Exception{
{
final int step2 = 1;
final int limit2 = (int) (19);
int _n = (int) (0) ;
for (;(step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2) ;_n = ((int)(0 + _n + step2)) ) {
_tab_feed[_n].titre2 /*String*/  = "0";
_tab_feed[_n].description2 /*String*/  = "0";
_tab_feed[_n].pubDate2 /*String*/  = "0";
_tab_feed[_n].videoid2 /*String*/  = "0";
_tab_feed[_n].linkvid2 /*String*/  = "0";
_tab_feed[_n].link2 /*String*/  = "0";
_tab_feed[_n].img2 /*String*/  = "0";
// The author is reset only in slot 0, and uploadby2 is not reset at all.
_tab_feed[(int) (0)].author /*String*/  = "0";
 }
};
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Starts one refresh run: picks the channels to fetch, prepares collections, timers and the
 * notification, schedules the next start, and begins downloading unless the device has only a
 * loopback address.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
int _n = 0;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _sserver = null;
_xcache.Initialize();
_xtasks.Initialize();
_xongoingtasks.Initialize();
_xml_map.Initialize();
_up_feed.Initialize();
_up_feedlnk.Initialize();
_list_nam2.Initialize();
_mylist_chain.Initialize();
// All three timers tick once per second and raise events whose names begin tm_rss, tm_xmlprs and
// tm_pars; they stay off until a stage turns them on.
_tm_rss.Initialize(processBA,"tm_rss",(long) (1000));
_tm_xmlprs.Initialize(processBA,"tm_xmlprs",(long) (1000));
_tm_pars.Initialize(processBA,"tm_pars",(long) (1000));
_xml_map.Clear();
// Background runs read the saved channel list; if list_chaines.dat is missing there is nothing to
// refresh, and the run returns before the timers are scheduled.
if (mostCurrent._config._isunik /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._myplaylist /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False && _manu_synch==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"list_chaines.dat")==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
_mylist_chain = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"list_chaines.dat");
{
final int step15 = 1;
final int limit15 = (int) (_mylist_chain.getSize()-1);
_n = (int) (0) ;
for (;(step15 > 0 && _n <= limit15) || (step15 < 0 && _n >= limit15) ;_n = ((int)(0 + _n + step15)) ) {
// Each channel code becomes one feed URL for its ten latest uploads, stored at index n and mapped
// back to the code in _xml_map.
_xml[_n] = "http://gdata.youtube.com/feeds/api/users/"+BA.ObjectToString(_mylist_chain.Get(_n))+"/uploads?alt=rss&v=2&orderby=published&max-results=10";
_xml_map.Put((Object)(_xml[_n]),_mylist_chain.Get(_n));
 }
};
 };
// Playlist mode takes its channels from config's list instead.
if (mostCurrent._main._myplaylist /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step22 = 1;
final int limit22 = (int) (mostCurrent._config._list_chan /*anywheresoftware.b4a.objects.collections.List*/ .getSize()-1);
_n = (int) (0) ;
for (;(step22 > 0 && _n <= limit22) || (step22 < 0 && _n >= limit22) ;_n = ((int)(0 + _n + step22)) ) {
_xml[_n] = "http://gdata.youtube.com/feeds/api/users/"+BA.ObjectToString(mostCurrent._config._list_chan /*anywheresoftware.b4a.objects.collections.List*/ .Get(_n))+"/uploads?alt=rss&v=2&orderby=published&max-results=10";
_xml_map.Put((Object)(_xml[_n]),mostCurrent._config._list_chan /*anywheresoftware.b4a.objects.collections.List*/ .Get(_n));
 }
};
 };
// Single-channel and manual runs write the chosen channel into index 0.
if (mostCurrent._config._isunik /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True || _manu_synch==anywheresoftware.b4a.keywords.Common.True) { 
_xml[(int) (0)] = "http://gdata.youtube.com/feeds/api/users/"+mostCurrent._config._code_chaine /*String*/ +"/uploads?alt=rss&v=2&orderby=published&max-results=10";
_xml_map.Put((Object)(_xml[(int) (0)]),(Object)(mostCurrent._config._code_chaine /*String*/ ));
 };
_param_ser.Initialize();
_notif_up.Initialize();
_notif_up.setIcon("icon");
_notif_up.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notif_up.setSound(anywheresoftware.b4a.keywords.Common.False);
_notif_up.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// schedule the next run in two hours
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(120*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute),anywheresoftware.b4a.keywords.Common.True);
_sserver = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
// A new wrapper is never initialized, so the socket on port 8080 is opened and closed at once;
// only GetMyIP is used afterward.
if (_sserver.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sserver.Initialize(processBA,(int) (8080),"sSocket");
_sserver.Close();
 };
// a loopback address means there is no network connection
if ((_sserver.GetMyIP()).equals("127.0.0.1")) { 
// Without a network the run ends with _data_error set and no download is started.
_init_finish = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
_data_error = anywheresoftware.b4a.keywords.Common.True;
 }else {
_download_rssfeed(_xml_map);
 };
return "";
}
/**
 * When parsing is done it runs the comparison stage, then passes control from _tm_pars to
 * _tm_xmlprs and clears the flag so the stage runs once.
 */
public static String  _tm_pars_tick() throws Exception{
if (_parse_finish) { 
_parser_xml();
_tm_pars.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_xmlprs.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_parse_finish = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * When all downloads are saved it runs _pars_rss, then passes control from _tm_rss to _tm_pars. If
 * parsing stopped on a failed feed, _parse_finish stays false and _tm_pars keeps waiting.
 */
public static String  _tm_rss_tick() throws Exception{
if (_dwn_rss_finished) { 
_pars_rss();
_tm_rss.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_pars.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_dwn_rss_finished = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Hands the first batch of up to ten thumbnail links to the image downloader and sets its batch
 * flags. With 4 links, entries 0 to 3 are queued, _fin_listbmp becomes true and _start_order stays
 * 0; with 25 links, 10 are queued, _fin_listbmp stays false and _start_order becomes 10.
 */
public static String  _tm_xmlprs_tick() throws Exception{
int _u = 0;
mostCurrent._imagedownloader._fin_listbmp /*boolean*/ =anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imagedownloader._start_order /*int*/ =(int) (0);
if (_must_update) { 
mostCurrent._imagedownloader._mini_order /*anywheresoftware.b4a.objects.collections.Map*/ .Initialize();
{
final int step6 = 1;
final int limit6 = (int) (9);
_u = (int) (0) ;
for (;(step6 > 0 && _u <= limit6) || (step6 < 0 && _u >= limit6) ;_u = ((int)(0 + _u + step6)) ) {
// An index past the end of _list_bmp marks the list as fully handed over.
if (_u<=_list_bmp.getSize()-1) { 
mostCurrent._imagedownloader._mini_order /*anywheresoftware.b4a.objects.collections.Map*/ .Put(_list_bmp.GetKeyAt(_u),_list_bmp.GetValueAt(_u));
 }else {
mostCurrent._imagedownloader._fin_listbmp /*boolean*/ =anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
// Download is queued to run later on the image downloader with this batch map.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._imagedownloader.getObject()),"Download",(Object)(mostCurrent._imagedownloader._mini_order /*anywheresoftware.b4a.objects.collections.Map*/ ));
if (mostCurrent._imagedownloader._fin_listbmp /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
// _start_order advances past the ten links just handed over, but only while more links may remain.
mostCurrent._imagedownloader._start_order /*int*/ =(int) (mostCurrent._imagedownloader._start_order /*int*/ +10);
 };
_tm_xmlprs.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_must_update = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
}
