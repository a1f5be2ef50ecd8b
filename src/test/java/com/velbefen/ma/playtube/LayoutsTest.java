/*
 * Loads each of twelve layouts into a 480x800 panel on main at xhdpi and checks some positions and
 * sizes in each against what its script should give. v looks views up by name in the map returned
 * by the latest loadLayout call. Every value is in pixels.
 */
package com.velbefen.ma.playtube;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LayoutsTest {
	/**
	 * Replaced on each loop pass, so v always reads the layout just loaded.
	 */
	LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views;

	ViewWrapper<?> v(String name) {
		return views.get(name).vw;
	}

	@Test
	public void eachLayoutPlacesItsViewsByItsScript() throws Exception {
		Host host = new Host();
		main m = host.start(main.class);
		float s = BALayout.getDeviceScale();
		// The xhdpi qualifier gives a device scale of exactly 2.
		assertEquals(2, s, 0);
		for (String name : new String[] {"1", "2", "alter", "config", "details", "feed", "help", "list_ch", "main", "pageweb", "playlist", "smenu"}) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(m.activityBA, "");
			// Each layout gets its own new panel, so views from earlier layouts are never looked
			// up.
			m._activity.AddView(p.getObject(), 0, 0, 480, 800);
			views = LayoutBuilder.loadLayout(name, m.activityBA, p.getObject(), 480, 800);
			switch (name) {
			case "1":
				// load_list starts halfway down, at 400.
				assertEquals(800 - 400, v("load_list").getTop());
				break;
			case "2":
			case "help":
				ViewWrapper<?> full = v(name.equals("2") ? "label1" : "panel1");
				assertEquals("0 0 480 800", full.getLeft() + " " + full.getTop() + " " + full.getWidth() + " " + full.getHeight());
				break;
			case "alter":
				// A centred view satisfies 2*left+width=480; the delta of 1 absorbs rounding, for
				// example left 139 and width 203.
				assertEquals(480, 2 * v("load1").getLeft() + v("load1").getWidth(), 1);
				break;
			case "config":
				assertEquals(360, v("panel2").getWidth());
				// Width 360 at left 60 leaves 60 on the right as well, so panel2 is centred.
				assertEquals(60, v("panel2").getLeft());
				assertEquals(v("button4").getLeft() + v("button4").getWidth() + 10, v("button5").getLeft());
				assertEquals(v("button1").getTop() + 100 + 10, v("or1").getTop());
				assertEquals(v("panel2").getObject(), v("edittext1").getObject().getParent());
				break;
			case "details":
				assertEquals(320, v("imageview1").getWidth());
				assertEquals(240, v("imageview1").getHeight());
				// label5 sits 240 plus a 20 gap below imageview2's top.
				assertEquals(v("imageview2").getTop() + 240 + 20, v("label5").getTop());
				break;
			case "feed":
				// A 180-wide image at 480-190=290 leaves a 10 px right margin.
				assertEquals(480 - 190, v("imageview1").getLeft());
				assertEquals(180, v("imageview1").getWidth());
				assertEquals(v("label1").getTop() + 60 + 20, v("label2").getTop());
				break;
			case "list_ch":
				// new_mis starts exactly where label2 ends, and label2 is 200 wide.
				assertEquals(v("label2").getLeft() + v("label2").getWidth(), v("new_mis").getLeft());
				assertEquals(480 - 280, v("label2").getWidth());
				break;
			case "main":
				assertEquals(v("add").getLeft() + v("add").getWidth(), v("help").getLeft());
				assertEquals(800 - 100, v("panel1").getTop());
				assertEquals(v("panel1").getObject(), v("add").getObject().getParent());
				break;
			case "pageweb":
				// The webview fills everything under a 52 px bar: its height is 800-52=748.
				assertEquals(52, v("webview1").getTop());
				assertEquals(800 - 52, v("webview1").getHeight());
				break;
			case "playlist":
				// Five buttons share 480-80-60=340 px, which gives 68 each.
				assertEquals((480 - 80 - 60) / 5, v("button1").getWidth());
				assertEquals(v("button5").getTop() + v("button5").getHeight() + 10, v("button6").getTop());
				assertEquals(v("button2").getLeft(), v("button7").getLeft());
				assertEquals(v("panel2").getObject(), v("button10").getObject().getParent());
				break;
			case "smenu":
				// synchro starts 110 from the right edge, at 370.
				assertEquals(480 - 110, v("synchro").getLeft());
				assertEquals(480 - 280, v("mn_title").getWidth());
				break;
			}
		}
	}
}
