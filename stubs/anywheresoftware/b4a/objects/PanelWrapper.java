// Stand-in for the B4A runtime's PanelWrapper (not the original): a BALayout that holds views and layouts.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<BALayout> {
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
		setEvents(ba, eventName.toLowerCase(BA.cul));
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	/** Loads the layout at the panel's size; a panel not placed yet takes its activity's size. */
	public void LoadLayout(String name, BA ba) throws Exception {
		boolean placed = getObject().getLayoutParams() != null;
		LayoutBuilder.loadLayout(name, ba, getObject(), placed ? getWidth() : ba.vg.getWidth(), placed ? getHeight() : ba.vg.getHeight());
	}
}
