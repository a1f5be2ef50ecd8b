// Stand-in for the B4A runtime (not the original): the helper a service module keeps; nothing of it is called.
package anywheresoftware.b4a.objects;

public class ServiceHelper {
	public ServiceHelper(android.app.Service service) {
	}

	public static void init() {
	}
}
