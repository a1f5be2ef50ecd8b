/*
 * Builds a slidemenu on main with this class as its owner module and adds two items with values
 * and one through _additem2. It then checks showing, hiding after an item tap or a tap on the back
 * panel, and that the tapped item's value reaches _menu_click. processBA and _menu_click are
 * public statics so that loadHtSubs can find the sub by name on this class.
 */
package com.velbefen.ma.playtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest {
	/** This class stands as the menu's owner module: its BA and its menu_Click sub. */
	public static BA processBA;
	/**
	 * Holds the value from the latest _menu_click call.
	 */
	static Object clicked;

	public static String _menu_click(Object value) {
		clicked = value;
		return "";
	}

	@Test
	public void showsHidesAndCallsTheOwner() throws Exception {
		Host host = new Host();
		main m = host.start(main.class);
		processBA = new BA(m, null, null, "com.velbefen.ma.playtube", SlideMenuTest.class.getName());
		processBA.loadHtSubs(SlideMenuTest.class);
		// The owner is marked active before the menu raises events to it.
		processBA.setActivityPaused(false);
		slidemenu sm = new slidemenu();
		sm._initialize(m.activityBA, m._activity, SlideMenuTest.class, "menu", 50, 240);
		sm._additem("First", "one", new CanvasWrapper.BitmapWrapper(), "v1");
		sm._additem("Second", "two", new CanvasWrapper.BitmapWrapper(), "v2");
		sm._additem2("Single");
		ListView lv = sm._mlistview.getObject();
		// Three rows: two from _additem and one from _additem2.
		assertEquals(3, lv.getAdapter().getCount());
		assertFalse(sm._isvisible());

		sm._show();
		host.idle();
		assertTrue(sm._isvisible());
		lv.performItemClick(null, 1, 1);
		host.idle();
		// Three idle rounds give the menu 300 ms of looper time to finish hiding.
		host.idle();
		host.idle();
		assertFalse(sm._isvisible());
		assertEquals("v2", clicked);

		sm._show();
		host.idle();
		// A touch released at 10,10 on the back panel closes the menu.
		sm._mbackpanel.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		host.idle();
		host.idle();
		host.idle();
		assertFalse(sm._isvisible());

		sm._show();
		lv.performItemClick(null, 2, 2);
		// The _additem2 row at position 2 passes 100, and the call happens without an idle round.
		assertEquals(100, clicked);
	}
}
