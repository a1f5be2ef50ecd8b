// Stand-in for the B4A runtime (not the original): the base of the wrappers around Android and Java objects.
package anywheresoftware.b4a.objects;

public class AbsObjectWrapper<T> {
	private T object;

	public void setObject(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	public boolean IsInitialized() {
		return object != null;
	}
}
