// Stand-in for the B4A runtime's DateTime keyword (not the original): ticks are milliseconds.
package anywheresoftware.b4a.keywords;

import java.util.Calendar;

/**
 * Reads calendar fields of millisecond ticks in the default time zone.
 */
public class DateTime {
	public static final long TicksPerMinute = 60 * 1000L;

	public static long getNow() {
		return System.currentTimeMillis();
	}

	private static int field(long ticks, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(field);
	}

	public static int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}

	public static int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}

	public static int GetHour(long ticks) {
		return field(ticks, Calendar.HOUR_OF_DAY);
	}
}
