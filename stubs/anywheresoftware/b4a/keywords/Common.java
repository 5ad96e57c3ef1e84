// Stand-in for the B4A runtime: the keywords (Common) that the app calls, over Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final Regex Regex = new Regex();
	public static final Colors Colors = new Colors();
	public static final Application Application = new Application();
	private static final Random random = new Random();

	public static boolean Not(boolean value) {
		return !value;
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static double Round2(double value, int digits) {
		double shift = Math.pow(10, digits);
		return Math.round(value * shift) / shift;
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int dip) {
		return (int) (Resources.getSystem().getDisplayMetrics().density * dip);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (GetDeviceLayoutValues(ba).Width * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (GetDeviceLayoutValues(ba).Height * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.uiContext().getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.setObject(new ArrayList<>(Arrays.asList(items)));
		return l;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws IOException {
		return new String(data, start, length, charset);
	}

	/**
	 * The id and color are ignored in this stub, which writes only the message to logcat; B4A
	 * shows the message in the IDE logs in the given color.
	 */
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object activity) {
		Context ctx = ba.uiContext();
		Intent i = activity instanceof Class ? new Intent(ctx, (Class<?>) activity)
				: activity instanceof IntentWrapper ? ((IntentWrapper) activity).getObject() : (Intent) activity;
		if (!(ctx instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	/** Sets an exact alarm that starts the service again through its receiver. */
	public static void StartServiceAtExact(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		Class<?> c = (Class<?>) service;
		Context ctx = BA.applicationContext;
		Intent i = new Intent(ctx, Class.forName(c.getName() + "$" + c.getSimpleName() + "_BR"));
		PendingIntent pi = PendingIntent.getBroadcast(ctx, 1, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		if (duringSleep)
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pi);
		else
			am.setExact(AlarmManager.RTC_WAKEUP, time, pi);
	}

	/** True while the activity or service module is not running in front. */
	public static boolean IsPaused(BA ba, Object component) {
		BA target = BA.moduleBA(component);
		return target == null || target.isActivityPaused();
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		ServiceHelper.callSubDelayed(ba, component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		ServiceHelper.callSubDelayed(ba, component, sub, argument);
	}

	public static String SmartStringFormatter(String format, Object value) {
		// Only the "datetime" format is handled in this stub; any other format, such as a number
		// format, gives the plain text of the value, unlike B4A, which formats it.
		if (format.equals("datetime")) {
			long ticks = BA.ObjectToLongNumber(value);
			return DateTime.format(DateTime.dateFormat, ticks) + " " + DateTime.format("HH:mm:ss", ticks);
		}
		return BA.ObjectToString(value);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	/** Parks the sub until the event is raised by that sender. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		BA.waitFor(event, ba, sub, sender);
	}

	public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
		BA.post(() -> BA.resume(sub, ba, null), milliseconds);
	}

	/** Raises Complete, after the current message, for the subs that wait on this one; a wrapper gives its object. */
	public static void ReturnFromResumableSub(BA.ResumableSub sub, Object value) {
		Object v = BA.unwrap(value);
		BA.post(() -> BA.resumeWaiting("complete", sub, new Object[] {v}), 0);
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static class LayoutValues {
		public int Width, Height;
		public float Scale;
	}

	public static class File {
		public String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}

		public boolean Exists(String dir, String name) {
			return new java.io.File(dir, name).exists();
		}

		public String Combine(String dir, String name) {
			return new java.io.File(dir, name).getPath();
		}

		public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
			Files.copy(Paths.get(dirSource, fileSource), Paths.get(dirTarget, fileTarget), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** Ticks are milliseconds; fields are read in the device's time zone. */
	public static class DateTime {
		private String dateFormat = "MM/dd/yyyy";

		public long getNow() {
			return System.currentTimeMillis();
		}

		private static int field(long ticks, int field) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(field);
		}

		public int GetYear(long ticks) {
			return field(ticks, Calendar.YEAR);
		}

		public int GetMonth(long ticks) {
			return field(ticks, Calendar.MONTH) + 1;
		}

		public int GetDayOfMonth(long ticks) {
			return field(ticks, Calendar.DAY_OF_MONTH);
		}

		public int GetHour(long ticks) {
			return field(ticks, Calendar.HOUR_OF_DAY);
		}

		public int GetMinute(long ticks) {
			return field(ticks, Calendar.MINUTE);
		}

		public long Add(long ticks, int years, int months, int days) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			c.add(Calendar.YEAR, years);
			c.add(Calendar.MONTH, months);
			c.add(Calendar.DAY_OF_MONTH, days);
			return c.getTimeInMillis();
		}

		/** The date in the current date format and the time as HH:mm:ss. */
		public long DateTimeParse(String date, String time) throws ParseException {
			Calendar d = Calendar.getInstance();
			d.setTime(new SimpleDateFormat(dateFormat).parse(date));
			Calendar t = Calendar.getInstance();
			t.setTime(new SimpleDateFormat("HH:mm:ss").parse(time));
			d.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
			d.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
			d.set(Calendar.SECOND, t.get(Calendar.SECOND));
			return d.getTimeInMillis();
		}

		public void setDateFormat(String format) {
			dateFormat = format;
		}

		String format(String pattern, long ticks) {
			return new SimpleDateFormat(pattern).format(ticks);
		}
	}

	public static class Regex {
		public String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}

	public static class Colors {
		public final int White = 0xFFFFFFFF;
		public final int Transparent = 0;
	}

	public static class Application {
		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}
}
