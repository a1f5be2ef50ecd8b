// Stand-in for the B4A runtime's ListViewWrapper (not the original): a list of two-lines-and-bitmap
// and single-line rows, each built from its row layout, raising <event>_ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

/**
 * Keeps each added row as an array of its layout, two texts, value and bitmap, and builds a fresh
 * row view for it on each getView by copying the text size, colour, gravity, visibility and place
 * of the chosen layout's template labels and image view. Changes to the templates therefore reach
 * rows drawn later. Row heights come from the layout's itemHeight: 60 dip for two lines, 30 for
 * one line.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> rows = new ArrayList<Object[]>();
	private TwoLinesAndBitmapLayout twoLines;
	private SingleLineLayout singleLine;

	public static class SingleLineLayout {
		public final LabelWrapper Label = new LabelWrapper();
		public int itemHeight;

		SingleLineLayout(Context c, int height) {
			Label.setObject(new TextView(c));
			itemHeight = height;
			Label.SetLayout(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, height);
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}

		public int getItemHeight() {
			return itemHeight;
		}
	}

	public static class TwoLinesAndBitmapLayout extends SingleLineLayout {
		public final LabelWrapper SecondLabel = new LabelWrapper();
		public final ImageViewWrapper ImageView = new ImageViewWrapper();

		TwoLinesAndBitmapLayout(Context c, int height) {
			super(c, height);
			Label.setLeft(height);
			SecondLabel.setObject(new TextView(c));
			SecondLabel.SetLayout(height, height / 2, ViewGroup.LayoutParams.MATCH_PARENT, height / 2);
			ImageView.setObject(new ImageView(c));
			ImageView.SetLayout(0, 0, height, height);
		}
	}

	public void Initialize(final BA ba, String eventName) {
		final Context c = ba.context;
		int h = (int) (60 * BALayout.getDeviceScale());
		twoLines = new TwoLinesAndBitmapLayout(c, h);
		singleLine = new SingleLineLayout(c, h / 2);
		setObject(new ListView(c));
		getObject().setAdapter(new BaseAdapter() {
			public int getCount() {
				return rows.size();
			}

			public Object getItem(int position) {
				return rows.get(position)[3];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				return row(c, rows.get(position));
			}
		});
		final String click = eventName.toLowerCase(BA.cul) + "_itemclick";
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), click, position, rows.get(position)[3]);
			}
		});
	}

	private static TextView copy(Context c, LabelWrapper template, Object text) {
		TextView t = new TextView(c), from = template.getObject();
		t.setText(String.valueOf(text));
		t.setTextColor(from.getTextColors());
		t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, from.getTextSize());
		t.setGravity(from.getGravity());
		t.setVisibility(from.getVisibility());
		t.setLayoutParams(place(from));
		return t;
	}

	@SuppressWarnings("deprecation")
	private static AbsoluteLayout.LayoutParams place(View template) {
		AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) template.getLayoutParams();
		return new AbsoluteLayout.LayoutParams(p.width, p.height, p.x, p.y);
	}

	/** A row: {layout, first line, second line, value, bitmap}. */
	private View row(Context c, Object[] r) {
		SingleLineLayout l = (SingleLineLayout) r[0];
		BALayout row = new BALayout(c);
		row.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, l.itemHeight));
		row.addView(copy(c, l.Label, r[1]));
		if (l instanceof TwoLinesAndBitmapLayout) {
			TwoLinesAndBitmapLayout t = (TwoLinesAndBitmapLayout) l;
			row.addView(copy(c, t.SecondLabel, r[2]));
			ImageView iv = new ImageView(c);
			iv.setImageBitmap((Bitmap) r[4]);
			iv.setLayoutParams(place(t.ImageView.getObject()));
			row.addView(iv);
		}
		return row;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLines;
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public void AddTwoLinesAndBitmap2(String text1, String text2, Bitmap bitmap, Object value) {
		rows.add(new Object[] {twoLines, text1, text2, value, bitmap});
		((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
	}

	public void AddSingleLine2(String text, Object value) {
		rows.add(new Object[] {singleLine, text, null, value, null});
		((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
	}
}
