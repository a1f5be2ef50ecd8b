// Stand-in for the B4A runtime (not the original): an edit text.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
}
