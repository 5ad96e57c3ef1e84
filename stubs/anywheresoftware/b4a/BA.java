// Stand-in for the B4A runtime (not served by any registry): a module's context, its subs found by
// name, events raised to them, and the Wait For / Sleep machinery that resumes suspended subs on
// the main thread.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	/** The module BAs (services and activities) by class name. */
	private static final HashMap<String, BA> modules = new HashMap<>();
	/** Resumable subs parked by Wait For: {event, sender, sub, ba}. */
	private static final ArrayList<Object[]> waiting = new ArrayList<>();
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public final Context context;
	public final String className;
	public final Object eventsTarget;
	public BA processBA;
	public Service service;
	public Activity activity;
	public HashMap<String, Method> htSubs;
	private boolean paused = true;
	private Exception lastException;

	public BA(Context context, Object eventsTarget, HashMap<String, Method> htSubs, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		this.context = context;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
		modules.put(className, this);
	}

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** The activity that this module shows on, or else its own context. */
	public Context uiContext() {
		BA top = processBA != null ? processBA : this;
		return top.activity != null ? top.activity : context;
	}

	/** Each method named _name becomes the sub "name". */
	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** A sub waiting for this event from this sender takes it; otherwise the module's sub of that name runs. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrors, Object... params) {
		event = event.toLowerCase();
		if (resumeWaiting(event, sender, params))
			return null;
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null)
			return null;
		senderHolder.set(sender);
		try {
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException("Error in sub " + event, e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean isActivityPaused() {
		return paused;
	}

	public void setLastException(Exception e) {
		(processBA != null ? processBA : this).lastException = e;
	}

	public Exception getLastException() {
		return (processBA != null ? processBA : this).lastException;
	}

	/** The running module BA of a class module instance or of a service or activity class. */
	public static BA moduleBA(Object component) {
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		return component instanceof Class ? modules.get(((Class<?>) component).getName()) : null;
	}

	/** Runs on the main thread after the delay. */
	public static void post(Runnable r, long delay) {
		handler.postDelayed(r, delay);
	}

	public static void waitFor(String event, BA ba, ResumableSub sub, Object sender) {
		waiting.add(new Object[] {event.toLowerCase(), unwrap(sender), sub, ba});
	}

	public static boolean resumeWaiting(String event, Object sender, Object[] params) {
		sender = unwrap(sender);
		for (Iterator<Object[]> it = waiting.iterator(); it.hasNext();) {
			Object[] w = it.next();
			if (w[0].equals(event) && (w[1] == null || w[1] == sender)) {
				it.remove();
				resume((ResumableSub) w[2], (BA) w[3], params);
				return true;
			}
		}
		return false;
	}

	public static void resume(ResumableSub sub, BA ba, Object[] params) {
		try {
			sub.resume(ba, params);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A wrapper gives the object that it holds; anything else is itself. */
	public static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		return (long) Double.parseDouble(String.valueOf(o));
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(test))
				return i;
		}
		return -1;
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}
}
