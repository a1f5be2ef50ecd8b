// Stand-in for the B4A runtime's ScrollViewWrapper (not the original): a vertical scroll view
// around a panel, raising <event>_ScrollChanged(position).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Wraps one BALayout child of the given height; ScrollChanged is hooked only if its sub exists
 * then.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize2(final BA ba, int height, String eventName) {
		setObject(new ScrollView(ba.context));
		getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		final String event = eventName.toLowerCase(BA.cul) + "_scrollchanged";
		if (ba.subExists(event))
			getObject().setOnScrollChangeListener(new View.OnScrollChangeListener() {
				public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
					ba.raiseEvent(v, event, y);
				}
			});
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((BALayout) getObject().getChildAt(0));
		return p;
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}
}
