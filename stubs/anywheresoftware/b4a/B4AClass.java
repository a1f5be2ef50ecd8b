// Stand-in for the B4A runtime (not the original): the base of class modules, holding their BA.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
