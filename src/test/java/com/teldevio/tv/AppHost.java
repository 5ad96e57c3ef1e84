package com.teldevio.tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The Android host's part in the tests: a new process, and the services that the app asks for. */
final class AppHost {
	private AppHost() {
	}

	/** Robolectric keeps static fields between tests: clear the modules' process state. */
	static void newProcess() {
		try {
			Field modules = BA.class.getDeclaredField("modules");
			modules.setAccessible(true);
			((Map<?, ?>) modules.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		starter.processBA = null;
		starter.mostCurrent = null;
		checkagendados.processBA = null;
		checkagendados.mostCurrent = null;
		firebasemessaging.processBA = null;
		firebasemessaging.mostCurrent = null;
		main.processBA = null;
		main.mostCurrent = null;
		main.processGlobalsRun = false;
		BA.applicationContext = RuntimeEnvironment.getApplication();
	}

	/** Android's process start: the starter service is created and started first. */
	static void startProcess() {
		newProcess();
		Robolectric.buildService(starter.class).create().startCommand(0, 1);
		runStartedServices();
	}

	/** Creates and starts each service that the app asked to start, as Android does. */
	static void runStartedServices() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		idle();
		for (Intent i = app.getNextStartedService(); i != null; i = app.getNextStartedService()) {
			String name = i.getComponent().getClassName();
			if (name.endsWith(".starter") && starter.mostCurrent != null)
				starter.mostCurrent.onStartCommand(i, 0, 1);
			else if (name.endsWith(".checkagendados"))
				Robolectric.buildService(checkagendados.class, i).create().startCommand(0, 1);
			else if (name.endsWith(".firebasemessaging"))
				Robolectric.buildService(firebasemessaging.class, i).create().startCommand(0, 1);
			idle();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread until the condition holds: answers arrive from other threads. */
	static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** A caller that waits on a resumable sub, as a module's Wait For does. */
	static final class Waiter extends BA.ResumableSub {
		Object value;
		boolean done;

		Waiter(Common.ResumableSubWrapper sub) {
			Common.WaitFor("complete", starter.processBA, this, sub);
		}

		@Override
		public void resume(BA ba, Object[] result) {
			value = result[0];
			done = true;
		}

		Object get() {
			waitUntil(() -> done);
			return value;
		}
	}
}
