package com.velbefen.ma.playtube;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

import feedserver.FeedServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not part of the test run): serves the sample feeds of stubs/data with the feed
 * stand-in, launches main under Robolectric and prints its screen. With -Dadd=<channel id> it then
 * adds that channel through config as a person does, prints home once the channel is listed, goes
 * back and prints main again.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		FeedServer server = new FeedServer(new File("stubs/data"), 0);
		System.setProperty("playtube.server", "http://localhost:" + server.getPort());
		Host host = new Host();
		host.start(main.class);
		host.until(() -> main.mostCurrent._cus._panels != null);
		show(host);
		String add = System.getProperty("add");
		if (add != null) {
			StartTest.clickButton(host, "Add");
			StartTest.clickButton(host, "Add");
			((config) host.top())._edittext1.setText(add);
			show(host);
			StartTest.clickButton(host, "OK");
			host.until(() -> Msgbox.visible != null || home.mostCurrent._cus._panels != null && home.mostCurrent._cus._panels.getSize() > 0
					&& new File(Common.File.getDirDefaultExternal(), add + "/" + add + ".jpg").exists());
			show(host);
			if (Msgbox.visible != null) {
				System.out.println("Message box: " + org.robolectric.Shadows.shadowOf(Msgbox.visible).getMessage());
				Msgbox.visible.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
				host.idle();
				host.idle();
				show(host);
			} else {
				host.top().onBackPressed();
				host.until(() -> main.mostCurrent != null && main.mostCurrent._cus._panels.getSize() > 0);
				show(host);
			}
		}
		server.stop();
	}

	static int shown;

	/** Prints the screen; with Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE) also writes it as target/screen-<n>.png. */
	static void show(Host host) throws Exception {
		System.out.println("=== " + host.top().getClass().getSimpleName() + " ===");
		View root = host.top().getWindow().getDecorView();
		print(root.findViewById(android.R.id.content), "");
		if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
			Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(b));
			File png = new File("target/screen-" + ++shown + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("(written to " + png + ")");
		}
	}

	static void print(View v, String indent) {
		if (!v.isShown())
			return;
		int[] at = new int[2];
		v.getLocationInWindow(at);
		System.out.println(indent + v.getClass().getSimpleName() + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight()
				+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
