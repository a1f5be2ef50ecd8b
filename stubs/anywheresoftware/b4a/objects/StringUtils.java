// Stand-in for the B4A runtime's StringUtils (not the original).
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height that the text takes in the label at the label's width. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = Math.max(1, label.getLayoutParams() != null ? label.getLayoutParams().width : label.getWidth());
		return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width).setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getHeight();
	}
}
