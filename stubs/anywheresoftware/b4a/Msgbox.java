// Stand-in for the B4A runtime (not the original): the message box that Common.Msgbox shows.
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
	public static boolean isDismissing;
	public static AlertDialog visible;

	public static void dismiss(boolean notUsed) {
		if (visible != null && visible.isShowing())
			visible.dismiss();
		visible = null;
	}
}
