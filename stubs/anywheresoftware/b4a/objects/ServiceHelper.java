// Stand-in for the B4A runtime: a service's start plumbing. Other services wait for the starter
// service, and a sub called on a service that is not running starts it and runs once it has started.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Iterator;

public class ServiceHelper {
	/** Sub calls waiting for their service to start: {class name, sender, sub, args}. */
	private static final ArrayList<Object[]> pendingCalls = new ArrayList<>();

	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	/** Services are never put in the foreground automatically here, so there is nothing to stop. */
	public void StopAutomaticForeground() {
	}

	public static void callSubDelayed(BA ba, Object component, String sub, Object... args) {
		Object sender = ba.eventsTarget;
		BA.post(() -> {
			BA target = BA.moduleBA(component);
			if (target != null && (target.service != null || target.activity != null || target.eventsTarget != null)) {
				target.raiseEvent(sender, sub, args);
			} else if (component instanceof Class && Service.class.isAssignableFrom((Class<?>) component)) {
				pendingCalls.add(new Object[] {((Class<?>) component).getName(), sender, sub, args});
				BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) component));
			}
		}, 0);
	}

	private static void runPendingCalls() {
		for (Iterator<Object[]> it = pendingCalls.iterator(); it.hasNext();) {
			Object[] call = it.next();
			BA target;
			try {
				target = BA.moduleBA(Class.forName((String) call[0]));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			if (target != null && target.service != null) {
				it.remove();
				target.raiseEvent(call[1], (String) call[2], (Object[]) call[3]);
			}
		}
	}

	public static class StarterHelper {
		private static boolean starterReady;
		private static final ArrayList<Runnable> waitForLayout = new ArrayList<>();

		/** Runs the start now when the starter service is ready; otherwise returns false. */
		public static boolean onStartCommand(BA ba, Runnable start) {
			if (!starterReady)
				return false;
			start.run();
			runPendingCalls();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayout.add(r);
		}

		public static void removeWaitForLayout() {
		}

		/** Called at the end of the starter's create: the starter is ready and the waiting starts run. */
		public static void runWaitForLayouts() {
			starterReady = true;
			ArrayList<Runnable> waiting = new ArrayList<>(waitForLayout);
			waitForLayout.clear();
			for (Runnable r : waiting)
				r.run();
			runPendingCalls();
		}

		/** True when the starter is ready; otherwise the starter service is started first. */
		public static boolean startFromServiceCreate(BA ba, boolean unused) {
			if (!starterReady) {
				Context ctx = BA.applicationContext;
				try {
					ctx.startService(new Intent(ctx, Class.forName(ctx.getPackageName() + ".starter")));
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			return starterReady;
		}

		/** The intent that started the service, or the broadcast that a receiver handed on. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper w = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			w.setObject(inner != null ? inner : intent);
			return w;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean keepAwake, Class<?> unused) {
			context.startService(intent);
		}
	}
}
