// Stand-in for the B4A runtime's Regex keyword (not the original), over java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/**
 * Compiles each pattern per call and wraps its matcher.
 */
public class Regex {
	public static final int CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;

	public static MatcherWrapper Matcher(String pattern, String text) {
		return Matcher2(pattern, 0, text);
	}

	public static MatcherWrapper Matcher2(String pattern, int options, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.matcher = Pattern.compile(pattern, options).matcher(text);
		return m;
	}

	public static class MatcherWrapper {
		java.util.regex.Matcher matcher;

		public boolean Find() {
			return matcher.find();
		}

		public String Group(int index) {
			return matcher.group(index);
		}

		public java.util.regex.Matcher getObject() {
			return matcher;
		}
	}
}
