// Stand-in for the B4A runtime (not the original): the soft keyboard helper, of which nothing is called.
package anywheresoftware.b4a.objects;

public class IME {
}
