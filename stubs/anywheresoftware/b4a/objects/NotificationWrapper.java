// Stand-in for the B4A runtime's NotificationWrapper (not the original): holds a notification's
// settings; the project sets them and never shows it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	public int icon;
	public boolean vibrate, sound, autoCancel;

	public void Initialize() {
		sound = vibrate = true;
	}

	/** The drawable resource of that name. */
	public void setIcon(String name) {
		icon = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName());
	}

	public void setVibrate(boolean value) {
		vibrate = value;
	}

	public void setSound(boolean value) {
		sound = value;
	}

	public void setAutoCancel(boolean value) {
		autoCancel = value;
	}
}
