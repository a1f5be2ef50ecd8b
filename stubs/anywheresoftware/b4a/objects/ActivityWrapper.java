// Stand-in for the B4A runtime's ActivityWrapper (not the original): the activity's root layout.
package anywheresoftware.b4a.objects;

import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	@Override
	public void LoadLayout(String name, BA ba) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout(name, ba, getObject(), getObject().getWidth(), getObject().getHeight());
	}

	/** Finishes the activity; after a message box, once the box is closed (the message box is modal in B4A). */
	public void Finish() {
		if (Msgbox.visible != null && Msgbox.visible.isShowing())
			Msgbox.visible.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					ba.activity.finish();
				}
			});
		else
			ba.activity.finish();
	}

	public void setTitle(Object title) {
		ba.activity.setTitle(String.valueOf(title));
	}
}
