/*
 * Opens home on HomeTest's saved "cooking" feed, taps its second row and checks that details_info
 * shows that item's link, title, date, description and image.
 */
package com.velbefen.ma.playtube;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
	@Test
	public void tappingARowShowsItsDetails() throws Exception {
		Host host = new Host();
		home h = HomeTest.openSaved(host, "cooking");
		((View) h._cus._panels.Get(1)).performClick();
		// details_info starts through the looper, so the test waits until its first label exists.
		host.until(() -> details_info.mostCurrent != null && details_info.mostCurrent._label1.IsInitialized());
		details_info d = details_info.mostCurrent;
		assertEquals("http://localhost/watch?v=v1", home._cliked_item);
		assertEquals("Video 1", d._label1.getText());
		assertEquals(home._old_feedm[1].pubDate2, d._label3.getText());
		assertEquals("About video 1", d._label5.getText());
		assertEquals("Bitmap", org.robolectric.Shadows.shadowOf(((android.graphics.drawable.BitmapDrawable) d._imageview1.getObject().getBackground()).getBitmap()).getDescription());
	}
}
