// Stand-in for the B4A runtime (not the original): the element text that SaxParser hands on.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
	private final StringBuilder sb = new StringBuilder();

	public void append(char[] ch, int start, int length) {
		sb.append(ch, start, length);
	}

	public String ToString() {
		return sb.toString();
	}
}
