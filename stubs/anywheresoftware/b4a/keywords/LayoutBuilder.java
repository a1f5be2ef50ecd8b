// Stand-in for the B4A runtime's LayoutBuilder (not the original). It reads a layout from the
// assets in this replacement's own plain text format, one view a line:
//   Type name parent left top width height [#colour] [text]
// (Type: Label, Button, ImageView, Panel, EditText or WebView; parent "-" for the layout's root;
// sizes in dip; colour as #RRGGBB or #AARRGGBB), binds each view to the module's field _<name> and its events to <name>_<event>,
// then runs the layout's designer script LS_<name>.LS_general.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;
	}

	private static double scaleRate;
	private static int layoutWidth, layoutHeight;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view for a screen larger or smaller than the 320 x 480 dip one the layouts are drawn for. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = 1 + scaleRate * ((layoutWidth + layoutHeight) / (BALayout.getDeviceScale() * (320 + 480)) - 1);
		for (ViewWrapperAndAnchor v : views.values())
			v.vw.SetLayout((int) (v.vw.getLeft() * s), (int) (v.vw.getTop() * s), (int) (v.vw.getWidth() * s), (int) (v.vw.getHeight() * s));
	}

	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup root, int width, int height) throws Exception {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		Context c = ba.context;
		float d = BALayout.getDeviceScale();
		Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		BufferedReader r = new BufferedReader(new InputStreamReader(c.getAssets().open(name.toLowerCase(BA.cul) + ".layout"), "UTF-8"));
		try {
			for (String line; (line = r.readLine()) != null;) {
				if (line.trim().length() == 0 || line.startsWith("#"))
					continue;
				String[] p = line.trim().split("\\s+", 8);
				View v;
				ViewWrapper w;
				if (p[0].equals("Label")) {
					v = new TextView(c);
					w = new LabelWrapper();
				} else if (p[0].equals("Button")) {
					Button b = new Button(c);
					// a placeholder's word fits on one line: no padding, and text that shrinks to the button, never grows
					b.setPadding(0, 0, 0, 0);
					b.setMinWidth(0);
					b.setMinHeight(0);
					b.setMaxLines(1);
					if (Build.VERSION.SDK_INT >= 26)
						b.setAutoSizeTextTypeUniformWithConfiguration((int) (6 * c.getResources().getDisplayMetrics().scaledDensity),
								(int) b.getTextSize(), 1, TypedValue.COMPLEX_UNIT_PX);
					v = b;
					w = new ButtonWrapper();
				} else if (p[0].equals("EditText")) {
					v = new EditText(c);
					w = new EditTextWrapper();
				} else if (p[0].equals("ImageView")) {
					v = new ImageView(c);
					w = new ImageViewWrapper();
				} else if (p[0].equals("Panel")) {
					v = new BALayout(c);
					w = new PanelWrapper();
				} else if (p[0].equals("WebView")) {
					v = new WebView(c);
					w = new ViewWrapper();
				} else
					throw new IllegalArgumentException(name + ": unknown view type " + p[0]);
				String rest = p.length > 7 ? p[7] : "";
				if (rest.startsWith("#")) {
					String[] colourAndText = rest.split("\\s+", 2);
					v.setBackgroundColor(Color.parseColor(colourAndText[0]));
					rest = colourAndText.length > 1 ? colourAndText[1] : "";
				}
				if (rest.length() > 0)
					((TextView) v).setText(rest);
				String viewName = p[1].toLowerCase(BA.cul);
				ViewGroup parent = p[2].equals("-") ? root : (ViewGroup) views.get(p[2].toLowerCase(BA.cul)).vw.getObject();
				parent.addView(v, new AbsoluteLayout.LayoutParams((int) (Integer.parseInt(p[5]) * d), (int) (Integer.parseInt(p[6]) * d),
						(int) (Integer.parseInt(p[3]) * d), (int) (Integer.parseInt(p[4]) * d)));
				Field f = field(target, "_" + viewName);
				if (f != null && ViewWrapper.class.isAssignableFrom(f.getType()))
					w = (ViewWrapper) f.getType().newInstance();
				w.setObject(v);
				w.setEvents(ba, viewName);
				if (f != null && f.getType().isInstance(w))
					f.set(target, w);
				ViewWrapperAndAnchor vwa = new ViewWrapperAndAnchor();
				vwa.vw = w;
				views.put(viewName, vwa);
			}
		} finally {
			r.close();
		}
		layoutWidth = width;
		layoutHeight = height;
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, d);
		return views;
	}

	private static Field field(Object target, String name) {
		try {
			return target.getClass().getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}
}
