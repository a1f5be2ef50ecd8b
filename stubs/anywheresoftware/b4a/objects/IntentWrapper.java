// Stand-in for the B4A runtime (not the original): the intent a service was started with.
package anywheresoftware.b4a.objects;

public class IntentWrapper extends AbsObjectWrapper<android.content.Intent> {
}
