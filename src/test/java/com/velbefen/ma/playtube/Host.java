/*
 * Stands in for the Android host in the tests. The constructor clears the modules' static state,
 * start builds the first activity, and idle turns each recorded start, stop or finish into
 * controller calls before advancing the main looper. until repeats idle until a condition holds.
 * Services are kept one per class and activities as a stack whose last entry is the foreground
 * one, so tests call idle or until after any action that starts or finishes something.
 */
package com.velbefen.ma.playtube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Plays the host's part under Robolectric, where started services and activities are only
 * recorded: creates them, stops and finishes them, and runs the main looper.
 */
public class Host {
	final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
	/**
	 * Keyed by class, so a second start of a running service reuses its controller and only runs
	 * startCommand again.
	 */
	final HashMap<Class<?>, ServiceController<?>> services = new HashMap<>();
	/**
	 * Used as a stack: the last element is the top activity that top returns.
	 */
	final ArrayList<ActivityController<?>> activities = new ArrayList<>();

	/** Forgets the modules' static state of an earlier test in this JVM. */
	public Host() throws Exception {
		// Not every class has every field, so the catch below skips the missing ones.
		for (Class<?> c : new Class<?>[] {main.class, config.class, home.class, details_info.class, load_data.class, thumbnail.class, imagedownloader.class, down_thumb.class})
			for (String name : new String[] {"processBA", "mostCurrent", "isFirst", "afterFirstLayout", "previousOne", "processGlobalsRun"})
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					// isFirst becomes true, other boolean fields false and every other field null,
					// so mostCurrent stays null until a new instance is created; until conditions
					// rely on that.
					f.set(null, name.equals("isFirst") ? (Object) true : f.getType() == boolean.class ? (Object) false : null);
				} catch (NoSuchFieldException e) {
				}
		BA.applicationContext = RuntimeEnvironment.getApplication();
	}

	@SuppressWarnings("unchecked")
	public <T extends Activity> T start(Class<T> cls) {
		// setup runs create, start and resume, and idle then handles whatever onCreate started.
		activities.add(Robolectric.buildActivity(cls).setup());
		idle();
		return (T) top();
	}

	public Activity top() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
	}

	/** Hands on what the app started, stopped and finished, then runs the looper 100 ms on. */
	public void idle() {
		try {
			// Stops are handled before starts, so a service that was both stopped and started
			// since the last call is destroyed and then built afresh.
			for (Intent i; (i = app.getNextStoppedService()) != null;) {
				ServiceController<?> sc = services.remove(Class.forName(i.getComponent().getClassName()));
				if (sc != null)
					sc.destroy();
			}
			for (Intent i; (i = app.getNextStartedService()) != null;) {
				@SuppressWarnings("unchecked")
				Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
				ServiceController<?> sc = services.get(c);
				if (sc == null)
					services.put(c, sc = Robolectric.buildService(c, i).create());
				// Each intent is delivered with flags 0 and start id 1.
				sc.withIntent(i).startCommand(0, 1);
			}
			for (Intent i; (i = app.getNextStartedActivity()) != null;) {
				// The covered activity is paused and stopped, as when a new one comes to the
				// front.
				if (!activities.isEmpty())
					activities.get(activities.size() - 1).pause().stop();
				activities.add(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup());
			}
			// Iterates over a copy because finished activities are removed from the list inside
			// the loop.
			for (ActivityController<?> ac : new ArrayList<>(activities))
				if (ac.get().isFinishing()) {
					boolean wasTop = ac == activities.get(activities.size() - 1);
					ac.pause().stop().destroy();
					activities.remove(ac);
					// Only when the finished activity was on top is the one beneath it restarted
					// and resumed.
					if (wasTop && !activities.isEmpty())
						activities.get(activities.size() - 1).restart().resume();
				}
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		// Advances the looper's clock by 100 ms and runs the messages and delayed posts that fall
		// due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Runs the app until the condition holds, for at most 30 s of this machine's time. */
	public void until(BooleanSupplier condition) throws InterruptedException {
		// The limit uses wall-clock time, not looper time; each round also moves the looper 100 ms
		// on and sleeps 5 ms so background threads can progress.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			idle();
			Thread.sleep(5);
		}
	}

	/** The texts of the view and the views in it, in order. */
	public static ArrayList<String> texts(View v) {
		// Depth-first, parent before children, so a group holding two labels yields their texts in
		// child order; Buttons count because they are TextViews.
		ArrayList<String> out = new ArrayList<>();
		if (v instanceof TextView)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}
}
