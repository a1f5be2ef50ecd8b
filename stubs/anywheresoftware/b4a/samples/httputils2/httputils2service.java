// Stand-in for the HttpUtils2 library's service (not the original): the jobs download on their own
// threads, so the service does no work; modules only stop it.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service extends android.app.Service {
	public static Class<?> getObject() {
		return httputils2service.class;
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
}
