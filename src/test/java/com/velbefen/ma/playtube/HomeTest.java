/*
 * Writes a feed to disk the way load_data would, then opens home on it and checks the row texts
 * and images. It also checks that a row's image loads once the row is scrolled into view, and that
 * the back button closes home and stores the channel as default_item. saveFeed and openSaved set
 * up the same state for DetailsTest and StartTest, and image reads which bitmap a row shows.
 */
package com.velbefen.ma.playtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/** Saves a feed of five items as load_data does, and an image for the first. */
	static File saveFeed(String code) throws Exception {
		File dir = new File(Common.File.getDirDefaultExternal(), code);
		dir.mkdirs();
		String today = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH).format(new Date());
		load_data._rss_item[] items = new load_data._rss_item[6];
		for (int i = 0; i < items.length; i++) {
			items[i] = new load_data._rss_item();
			items[i].Initialize();
			// Only item 0 has an empty description, which lets the tests tell it apart from the
			// others.
			items[i].titre2 = i == 5 ? "0" : "Video " + i;
			items[i].description2 = i == 0 ? "" : "About video " + i;
			// The minutes are 30 plus the index, so item 0 gets today's date with 00:30:00; row 0
			// is expected to show that time as "00:30".
			items[i].pubDate2 = today + " 00:3" + i + ":00 +0000";
			items[i].link2 = "http://localhost/watch?v=v" + i;
		}
		RandomAccessFile ra = new RandomAccessFile();
		ra.Initialize(dir.getPath(), "xml_" + code + ".dat", false);
		ra.WriteObject(items, true, ra.CurrentPosition);
		ra.Close();
		// Only item 0 gets an image file, so row 0's bitmap is described by this path, while the
		// other rows show a plain "Bitmap" or nothing.
		Files.write(new File(dir, "bmp0.jpg").toPath(), new byte[] {1});
		return dir;
	}

	/** home on a saved channel, as main's row opens it. */
	static home openSaved(Host host, String code) throws Exception {
		// The process globals are initialized first, and the channel values are set on top of
		// them.
		main.initializeProcessGlobals();
		saveFeed(code);
		main._chanel_name = code;
		// Position "1" selects the second author added below, Cooking_Corner, which the test
		// expects to appear as the title "Cooking Corner".
		main._chanel_position = "1";
		main._old_list_authors.Add("Someone_Else");
		main._old_list_authors.Add("Cooking_Corner");
		home h = host.start(home.class);
		// Loading happens off the first activity start, so the helper waits until all five rows
		// are built.
		host.until(() -> home.mostCurrent != null && home.mostCurrent._cus._panels.getSize() == 5);
		return h;
	}

	/** The description of the bitmap behind the row's image view (feed: its second view), null for none. */
	static String image(Object row, int index) {
		// The row's first child is a group, and index picks the view inside it; feed rows keep
		// their image at 1 and main's rows keep it at 2.
		View iv = ((android.view.ViewGroup) ((android.view.ViewGroup) row).getChildAt(0)).getChildAt(index);
		return iv.getBackground() == null ? null : shadowOf(((BitmapDrawable) iv.getBackground()).getBitmap()).getDescription();
	}

	@Test
	public void listsTheSavedFeedAndClosesWithDefaultItem() throws Exception {
		Host host = new Host();
		home h = openSaved(host, "cooking");
		assertEquals("Cooking Corner", h._mn_title.getText());
		assertTrue(home._first_inter2);
		assertEquals(h.layout, h._adview2.getObject().getParent());
		// The hour is read when the test runs and is compared with the "(hour h)" suffix of row
		// 0's date.
		int hour = Common.DateTime.GetHour(System.currentTimeMillis());
		String day = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
		ArrayList<String> row0 = Host.texts((View) h._cus._panels.Get(0));
		assertEquals(Arrays.asList("", "Video 0", "Video 0", day + "  00:30  (" + hour + "h)", ""), row0);
		assertEquals("About video 1", Host.texts((View) h._cus._panels.Get(1)).get(2));
		assertTrue(image(h._cus._panels.Get(0), 1).endsWith("/cooking/bmp0.jpg"));
		assertEquals("Bitmap", image(h._cus._panels.Get(1), 1));
		// Row 4 lies below the visible area, so it has no image yet.
		assertEquals(null, image(h._cus._panels.Get(4), 1));

		// Scrolling far past the end brings row 4 into view, and the idle round lets its image
		// arrive.
		h._cus._asview().getObject().scrollTo(0, 10000);
		host.idle();
		assertEquals("Bitmap", image(h._cus._panels.Get(4), 1));

		h._btn_back.getObject().performClick();
		host.idle();
		assertTrue(h.isFinishing());
		// parametres.dat is read as plain text, and the assertion message prints it whole if the
		// check fails.
		String params = new String(Files.readAllBytes(new File(Common.File.getDirDefaultExternal(), "parametres.dat").toPath()));
		assertTrue(params, params.contains("default_item=cooking"));
	}
}
