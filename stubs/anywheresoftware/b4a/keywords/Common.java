// Stand-in for the B4A runtime's keywords (not the original): the members that the project's
// modules call, working through the Android context.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.IOException;
import java.io.InputStream;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Regex Regex = new Regex();
	public static final DateTime DateTime = new DateTime();
	public static final Bit Bit = new Bit();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static float Density = 1;

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * density());
	}

	private static float density() {
		return BA.applicationContext.getResources().getDisplayMetrics().density;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * (ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels));
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * (ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels));
	}

	/**
	 * The colour is ignored in this stub, whereas B4A shows it in the IDE's log.
	 */
	public static void LogColor(String text, int color) {
		Log.i("B4A", text);
	}

	/**
	 * Shows the dialog and returns at once, unlike B4A's Msgbox, which is modal and waits until
	 * the user closes it; ActivityWrapper.Finish defers to the dismissal for that reason.
	 */
	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.dismiss(true);
		Msgbox.visible = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		BitmapWrapper bw = new BitmapWrapper();
		if (!dir.equals(File.getDirAssets())) {
			bw.setObject(BitmapFactory.decodeFile(new java.io.File(dir, fileName).getPath()));
			return bw;
		}
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			bw.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return bw;
	}

	/** A module given by its class, or by its name ("" for the calling module itself). */
	private static Class<?> component(BA ba, Object module) throws ClassNotFoundException {
		if (module instanceof Class)
			return (Class<?>) module;
		String name = (String) module;
		return Class.forName(name.length() == 0 ? ba.className : ba.context.getPackageName() + "." + name);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.startService(new Intent(ba.context, component(ba, service)));
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.stopService(new Intent(ba.context, component(ba, service)));
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i = new Intent(ba.context, component(ba, activity));
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	/** Starts the service at the given time, through its receiver (module$module_BR). */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		Class<?> cls = component(ba, service);
		Intent i = new Intent(ba.context, Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR"));
		PendingIntent pi = PendingIntent.getBroadcast(ba.context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
		am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	/** Calls the sub once the message queue runs, starting the service module first when it isn't running. */
	public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object argument) {
		BA.handler.post(new Runnable() {
			boolean started;

			public void run() {
				BA target = BA.moduleBA(component);
				if (component instanceof Class && android.app.Service.class.isAssignableFrom((Class<?>) component)
						&& (target == null || target.service == null)) {
					if (!started) {
						started = true;
						ba.context.startService(new Intent(ba.context, (Class<?>) component));
					}
					BA.handler.postDelayed(this, 10);
					return;
				}
				if (target != null)
					target.raiseEvent2(null, true, sub, false, argument);
			}
		});
	}

	public static boolean SubExists(BA ba, Object module, String sub) {
		BA target = BA.moduleBA(module);
		return target != null && target.subExists(sub);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Object CallSubNew3(BA ba, Object module, String sub, Object argument1, Object argument2) {
		return BA.moduleBA(module).raiseEvent2(null, true, sub, false, argument1, argument2);
	}

	public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) {
		return BA.moduleBA(module).raiseEvent2(null, true, sub, false, argument);
	}
}
