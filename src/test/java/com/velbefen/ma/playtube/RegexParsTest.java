/*
 * Checks load_data._regex_pars, which parses one entry of load_data._tab_feed in place, choosing
 * the rules by kind. item fills the entry at n and sets img2 and link2 to "img" and "link", so a
 * test can see whether the parse replaced them. The last test checks that plain text is left as it
 * is by kinds 1, 2 and 6.
 */
package com.velbefen.ma.playtube;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegexParsTest {
	@Before
	public void globals() throws Exception {
		// Re-runs load_data's globals before each test, so every test starts from fresh _tab_feed
		// entries.
		load_data._process_globals();
	}

	static load_data._rss_item item(int n, String title, String description) {
		load_data._rss_item it = load_data._tab_feed[n];
		it.Initialize();
		it.titre2 = title;
		it.description2 = description;
		it.img2 = "img";
		it.link2 = "link";
		return it;
	}

	@Test
	public void kindOneTakesTextImageAndLink() throws Exception {
		load_data._rss_item it = item(1, "t", "<p>Say &quot;hi&quot;</p><img src='http://i/1.jpg' width='9'/><a href='http://l/1'>go</a>");
		load_data._regex_pars(1, 1);
		// The tags and both &quot; entities are dropped, so "<p>Say &quot;hi&quot;</p>" comes out
		// as "Say hi".
		assertEquals("Say hi", it.description2);
		assertEquals("http://i/1.jpg", it.img2);
		assertEquals("http://l/1", it.link2);
	}

	@Test
	public void kindTwoTakesDescriptionTitleAndImage() throws Exception {
		load_data._rss_item it = item(2, "t", "<img src=\"http://i/2.jpg\" width=\"9\"> height:1px>1.538em;Desc two.</span> right;>Title two.");
		load_data._regex_pars(2, 2);
		// The trailing full stops of both captured parts are dropped.
		assertEquals("Desc two", it.description2);
		assertEquals("Title two", it.titre2);
		assertEquals("http://i/2.jpg", it.img2);
	}

	@Test
	public void kindSixStripsTheFirstParagraphsTags() throws Exception {
		load_data._rss_item it = item(3, "t", "<p>Hello <b>bold</b> text</p>  <p>more</p>");
		load_data._regex_pars(3, 6);
		// Each tag inside the first paragraph becomes a space, giving the double spaces, and the
		// second paragraph is dropped.
		assertEquals("Hello  bold  text", it.description2);
	}

	@Test
	public void anUnmatchedDescriptionStaysAsItIs() throws Exception {
		for (int kind : new int[] {1, 2, 6}) {
			load_data._rss_item it = item(4, "Plain title", "plain words");
			load_data._regex_pars(4, kind);
			assertEquals("plain words", it.description2);
			assertEquals("Plain title", it.titre2);
			assertEquals("img", it.img2);
			assertEquals("link", it.link2);
		}
	}
}
