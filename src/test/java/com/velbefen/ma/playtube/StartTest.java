/*
 * Writes the channel files to the default external folder, starts main and checks the channel
 * rows, then checks that tapping a row opens home on that channel. The second test walks the
 * add-channel flow on config with clickButton, which taps the first shown Button carrying a given
 * text and then runs idle. Both tests start from a fresh Host.
 */
package com.velbefen.ma.playtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static void write(String name, String text) throws Exception {
		// Replaces any existing file with the UTF-8 bytes of the text.
		Files.write(new File(Common.File.getDirDefaultExternal(), name).toPath(), text.getBytes("UTF-8"));
	}

	@Test
	public void listsTheChannelsAndOpensOne() throws Exception {
		Host host = new Host();
		File dir = HomeTest.saveFeed("cooking");
		// Only cooking gets a channel image, so row 0 shows this file and garden's row a plain
		// "Bitmap".
		Files.write(new File(dir, "cooking.jpg").toPath(), new byte[] {1});
		write("list_chaines.dat", "cooking\ngarden\n");
		write("list_authors.dat", "Cooking_Corner\nGarden_Weekly\n");
		// new_cooking=3 shows as "3" on row 0; garden has no entry, and its row is expected to
		// show "0".
		write("parametres.dat", "default_item=garden\nnew_cooking=3\n");
		main m = host.start(main.class);
		host.until(() -> m._cus._panels.getSize() == 2);
		assertEquals(Arrays.asList("", "", "Cooking Corner", "3", "Remove", ""), Host.texts((View) m._cus._panels.Get(0)));
		assertEquals("Garden Weekly", Host.texts((View) m._cus._panels.Get(1)).get(2));
		assertEquals("0", Host.texts((View) m._cus._panels.Get(1)).get(3));
		assertTrue(HomeTest.image(m._cus._panels.Get(0), 2).endsWith("/cooking/cooking.jpg"));
		assertEquals("Bitmap", HomeTest.image(m._cus._panels.Get(1), 2));

		((View) m._cus._panels.Get(0)).performClick();
		host.until(() -> home.mostCurrent != null && home.mostCurrent._cus._panels.getSize() == 5);
		// Tapping row 0 sets the channel to cooking at position "0", marked as not unique.
		assertEquals("cooking", main._chanel_name);
		assertEquals("cooking", config._code_chaine);
		assertEquals("0", main._chanel_position);
		assertFalse(config._isunik);
		assertEquals("Cooking Corner", home.mostCurrent._mn_title.getText());
	}

	@Test
	public void addingAChannelOpensHomeOnIt() throws Exception {
		Host host = new Host();
		main m = host.start(main.class);
		host.until(() -> m._activity != null);
		// The first Add opens config and the second shows its panel2; Cancel hides that panel
		// again.
		clickButton(host, "Add");
		config c = (config) host.top();
		assertFalse(c._panel2.getVisible());
		clickButton(host, "Add");
		assertTrue(c._panel2.getVisible());
		clickButton(host, "Cancel");
		assertFalse(c._panel2.getVisible());
		clickButton(host, "Add");
		c._edittext1.setText("gardenweekly");
		clickButton(host, "OK");
		// OK finishes config, and home is already the top activity after the idle round.
		assertTrue(c.isFinishing());
		assertTrue(host.top() instanceof home);
		// load_data runs as a service, so the test waits until it has been created.
		host.until(() -> load_data.processBA != null && load_data.processBA.service != null);
		assertTrue(config._isunik);
		assertEquals("gardenweekly", config._code_chaine);
		assertEquals("gardenweekly", main._chanel_name);
		// home opened on a newly added channel hides its back button.
		assertFalse(home.mostCurrent._btn_back.getVisible());
	}

	/** Taps the visible button of the top activity that shows the text. */
	static void clickButton(Host host, String text) {
		View b = find(host.top().getWindow().getDecorView(), text);
		b.performClick();
		host.idle();
	}

	static View find(View v, String text) {
		// Only shown buttons match, so a hidden button with the same text is skipped; the first
		// match in depth-first order wins.
		if (v instanceof android.widget.Button && ((android.widget.Button) v).getText().toString().equals(text) && v.isShown())
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		// Gives null when nothing matches, and clickButton would then fail with a
		// NullPointerException.
		return null;
	}
}
