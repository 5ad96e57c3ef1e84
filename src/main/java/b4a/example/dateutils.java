/*
 * Builds and shifts tick values (milliseconds since the epoch) with java.util.Calendar in the
 * device's default time zone. _setdateandtime turns calendar fields into ticks, and _addperiod
 * adds each field of a _period to ticks. Neither keeps state between calls: each call makes its
 * own Calendar.
 */
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class dateutils {
	private static dateutils mostCurrent = new dateutils();
	public anywheresoftware.b4a.keywords.Common __c = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * A span split into fields. The fields are added one at a time, so they may be negative or exceed
 * their field's range, and Calendar carries the excess into the larger fields.
 */
public static class _period{
public boolean IsInitialized;
public int Years;
public int Months;
public int Days;
public int Hours;
public int Minutes;
public int Seconds;
public void Initialize() {
IsInitialized = true;
}
}
public static String  _process_globals() throws Exception{
return "";
}
// adds each field of the period to the ticks, in the device's time zone
public static long  _addperiod(final BA _ba,long _ticks,b4a.example.dateutils._period _p) throws Exception{
Calendar _c = Calendar.getInstance();
_c.setTimeInMillis(_ticks);
// Years and months are added before days. A month added to the 31st is first clamped to the last
// day of the shorter month, and only then are the days counted.
_c.add(Calendar.YEAR,_p.Years);
_c.add(Calendar.MONTH,_p.Months);
_c.add(Calendar.DAY_OF_MONTH,_p.Days);
_c.add(Calendar.HOUR_OF_DAY,_p.Hours);
_c.add(Calendar.MINUTE,_p.Minutes);
_c.add(Calendar.SECOND,_p.Seconds);
if (true) return _c.getTimeInMillis();
return 0L;
}
public static long  _setdateandtime(final BA _ba,int _years,int _months,int _days,int _hours,int _minutes,int _seconds) throws Exception{
Calendar _c = Calendar.getInstance();
// clear zeroes every field, milliseconds included, so the result carries no leftover part of the
// current time.
_c.clear();
// Calendar counts months from 0, so a month of 1 (January) is stored as 0.
_c.set(_years,_months-1,_days,_hours,_minutes,_seconds);
if (true) return _c.getTimeInMillis();
return 0L;
}
}
