/*
 * Drives channel syncing end to end under Robolectric. Each test writes channel text files into a
 * temporary folder that a local FeedServer serves, and points the app at it through the
 * playtube.server property. It then works the main, config and home activities or the load_data
 * service through Host. Finally it checks the files written under the default external folder, the
 * listed rows, the alarm and the error dialog. Syncing completes off the test's call path, so each
 * check first waits through Host.until for the state it needs.
 */
package com.velbefen.ma.playtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import feedserver.FeedServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	/**
	 * Folder of channel files; channel() may rewrite a file in the middle of a test, and the
	 * resync test relies on the server then serving the new content.
	 */
	File data;
	FeedServer server;
	Host host;

	@Before
	public void serve() throws Exception {
		data = Files.createTempDirectory("feeds").toFile();
		channel("chan", "Chan_Name", 10);
		channel("other", "Other_One", 10);
		// Port 0 is passed, and the port in use is read back through getPort for the property the
		// app reads.
		server = new FeedServer(data, 0);
		System.setProperty("playtube.server", "http://localhost:" + server.getPort());
		host = new Host();
	}

	@After
	public void stop() {
		// Each test starts its own server in serve, so this one is stopped after every test.
		server.stop();
	}

	/** A channel file of the feed stand-in with videos v<count-1> (newest) down to v0. */
	void channel(String code, String name, int count) throws Exception {
		StringBuilder sb = new StringBuilder(name + "\n");
		// Lines go newest first; video i gets day 10 + i % 5 and hour "1" + i % 10. So v9 lands on
		// day 14 at 19:30, which the first row's label is expected to show, and v0 lands on day 10
		// at 10:30.
		for (int i = count - 1; i >= 0; i--)
			sb.append(code + i + "\t2026-12-" + (10 + i % 5) + " 1" + i % 10 + ":30\tTitle " + i + "\tAbout " + i + "\n");
		// A count of 0 leaves only the name line, which is the video-less feed the data-error test
		// uses.
		Files.write(new File(data, code + ".txt").toPath(), sb.toString().getBytes("UTF-8"));
	}

	static File file(String path) {
		// Paths are relative to B4A's default external folder, where the app keeps its per-channel
		// folders and .dat lists.
		return new File(Common.File.getDirDefaultExternal(), path);
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(file(path).toPath()), "UTF-8");
	}

	/** Adds the channel through main and config as a person does. */
	void add(String code) throws Exception {
		host.start(main.class);
		StartTest.clickButton(host, "Add");
		// The second Add click comes before the top activity is cast to config, whose edit text
		// takes the channel code.
		StartTest.clickButton(host, "Add");
		((config) host.top())._edittext1.setText(code);
		StartTest.clickButton(host, "OK");
	}

	void untilListed(String firstTitle) throws InterruptedException {
		// Passes only once home shows exactly 10 rows with the given title in the first. After a
		// resync of an 11-video feed it still waits for 10 rows, so v10 is not expected as an
		// extra row.
		host.until(() -> home.mostCurrent != null && home.mostCurrent._cus._panels != null && home.mostCurrent._cus._panels.getSize() == 10
				&& Host.texts((View) home.mostCurrent._cus._panels.Get(0)).get(1).equals(firstTitle));
	}

	@Test
	public void addingAChannelSyncsItAndListsIt() throws Exception {
		long now = System.currentTimeMillis();
		add("chan");
		untilListed("Title 9");
		for (String f : new String[] {"chan/rss_chan.xml", "chan/new_xml.dat", "chan/xml_chan.dat", "chan/bmp0.jpg", "chan/bmp9.jpg"})
			assertTrue(f, file(f).exists());
		assertEquals("chan\n", read("list_chaines.dat"));
		assertEquals("Chan_Name\n", read("list_authors.dat"));
		assertTrue(read("parametres.dat").contains("new_chan=10"));
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		// The next alarm must fall within a minute (60000 ms) of the test's start plus two hours
		// (7,200,000 ms).
		long at = shadowOf(am).getNextScheduledAlarm().triggerAtTime;
		assertTrue(Math.abs(at - now - 2 * 3600 * 1000) < 60000);
		java.util.List<String> row = Host.texts((View) home.mostCurrent._cus._panels.Get(0));
		assertEquals("About 9", row.get(2));
		// The label is day, month, year, two spaces, time, two spaces, then a signed number with
		// h, j or J in brackets. The pattern therefore holds however far the fixed date lies from
		// now.
		assertTrue(row.get(3), row.get(3).matches("14 Dec 2026  19:30  \\(-?\\d+[hjJ]\\)"));
		assertEquals("Chan Name", home.mostCurrent._mn_title.getText());
		// The Show button must appear exactly once among the texts of home's activity layout.
		assertEquals(1, java.util.Collections.frequency(Host.texts(home.mostCurrent._activity.getObject()), "Show"));
		// Row 0 shows the newest video, v9, yet its image must be bmp0.jpg.
		assertTrue(HomeTest.image(home.mostCurrent._cus._panels.Get(0), 1).endsWith("/chan/bmp0.jpg"));
		// The latest wake lock must no longer be held once the listing is done.
		assertFalse(org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void syncingAgainCountsTheNewVideo() throws Exception {
		add("chan");
		untilListed("Title 9");
		// Rewriting the file with 11 videos adds v10 as the newest, so the resync should count one
		// new video.
		channel("chan", "Chan_Name", 11);
		home.mostCurrent._synchro.getObject().performClick();
		untilListed("Title 10");
		assertTrue(read("parametres.dat").contains("new_chan=1"));
		assertEquals("chan\n", read("list_chaines.dat"));
	}

	@Test
	public void syncingWithNothingNewListsAgain() throws Exception {
		add("chan");
		untilListed("Title 9");
		home.mostCurrent._synchro.getObject().performClick();
		// The list already shows Title 9, so untilListed alone could pass before the resync ran.
		// Waiting for load_data's service to be gone makes sure the resync has finished.
		host.until(() -> load_data.processBA.service == null);
		untilListed("Title 9");
		assertTrue(read("parametres.dat").contains("new_chan=0"));
	}

	@Test
	public void anUnknownChannelEndsInDataError() throws Exception {
		dataError("nobody");
	}

	@Test
	public void aFeedWithoutVideosEndsInDataError() throws Exception {
		channel("empty", "Empty_One", 0);
		dataError("empty");
		// The feed file is still kept even though it holds no videos.
		assertTrue(file("empty/rss_empty.xml").exists());
	}

	void dataError(String code) throws Exception {
		add(code);
		home h = (home) host.top();
		host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Data Error, Try again!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		host.idle();
		// Home must stay open while the dialog shows. It finishes only once OK is clicked, because
		// ActivityWrapper.Finish waits for the message box to close.
		assertFalse(h.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		host.idle();
		assertTrue(h.isFinishing());
		host.idle();
		// Closing home leaves main on top.
		assertTrue(host.top() instanceof main);
	}

	@Test
	public void channelImageIsSavedAndShownInMain() throws Exception {
		add("chan");
		// The channel picture is waited for on its own, apart from the video listing.
		host.until(() -> file("chan/chan.jpg").exists());
		assertTrue(file("chan/rsstmb_chan.xml").exists());
		assertTrue(file("chan/lnk_xml.dat").exists());
		untilListed("Title 9");
		// Back from home must return to main, which then lists the one channel with its spaced
		// name and its picture.
		host.top().onBackPressed();
		host.until(() -> host.top() instanceof main && main.mostCurrent != null && ((main) host.top())._cus._panels.getSize() == 1);
		main m = (main) host.top();
		assertEquals("Chan Name", Host.texts((View) m._cus._panels.Get(0)).get(2));
		assertTrue(HomeTest.image(m._cus._panels.Get(0), 2).endsWith("/chan/chan.jpg"));
	}

	@Test
	public void playlistMakesEachChannelsFolder() throws Exception {
		// Globals are initialised before the playlist flag, the channel name and config's lists
		// are set directly, skipping the add flow.
		main.initializeProcessGlobals();
		main._myplaylist = true;
		main._chanel_name = "chan";
		config._list_chan.Add("chan");
		config._list_chan.Add("other");
		config._showflag.Add("1");
		home h = host.start(home.class);
		// In playlist mode home is expected to finish by itself after making the folders and
		// lists.
		host.until(() -> h.isFinishing());
		assertTrue(file("chan").isDirectory() && file("other").isDirectory());
		assertEquals("chan\nother\n", read("list_chaines.dat"));
		assertEquals("1\n", read("showflag.dat"));
		// The playlist flag must be cleared afterwards.
		assertFalse(main._myplaylist);
	}

	@Test
	public void backgroundSyncTakesEveryListedChannel() throws Exception {
		// other is rewritten with 7 videos, so only bmp0 to bmp6 should be fetched for it.
		channel("other", "Other_One", 7);
		file("chan").mkdirs();
		file("other").mkdirs();
		StartTest.write("list_chaines.dat", "chan\nother\n");
		Context c = RuntimeEnvironment.getApplication();
		// The channel list is written directly, and the service is started with no activity open.
		c.startService(new Intent(c, load_data.class));
		host.until(() -> load_data._init_finish);
		assertTrue(read("parametres.dat").contains("new_chan=10"));
		// Only the key is checked for other, not its count.
		assertTrue(read("parametres.dat").contains("new_other="));
		assertTrue(file("chan/bmp9.jpg").exists() && file("other/bmp6.jpg").exists());
		assertFalse(file("other/bmp7.jpg").exists());
	}
}
