/*
 * Checks what the starter service sets up when the process starts. start() clears the recorded
 * messaging topics first, because they sit in a static list that outlives a case, and then starts
 * the process. The first case checks the colours, the encoded base URL, the empty token, the
 * settings and favourite collections, and that analytics, crash reporting and the general topic
 * were started. The second checks that crash-report logs and keys reach the kit in the order they
 * were sent.
 */
package com.teldevio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	@Before
	public void start() {
		FirebaseMessageWrapper.topics.clear();
		AppHost.startProcess();
	}

	@Test
	public void theStarterServiceSetsTheProcessUp() throws Exception {
		assertEquals(-10011977, starter._colorprimary);
		assertEquals(0xFFFFFFFF, starter._colorwhite);
		// The base URL is held in Base64 and is compared after decoding.
		assertEquals("http://127.0.0.1:8983", fn._converter_decodificar_base64(starter.processBA, starter._baseurl));
		assertEquals("", starter._apitoken);
		assertTrue(starter._settingsmap.IsInitialized());
		assertTrue(starter._favoritelist.IsInitialized());
		// started counts analytics starts, so any positive count passes.
		assertTrue(FirebaseAnalyticsWrapper.started > 0);
		assertTrue(Fabric.current().getKits().get(0) instanceof Crashlytics);
		assertEquals(Arrays.asList("general"), FirebaseMessageWrapper.topics);
	}

	@Test
	public void crashReportsReachTheStartedKitInOrder() throws Exception {
		starter._crashlytics._log("aberto");
		starter._crashlytics._setcustomkey("canal", "4");
		starter._crashlytics._setcustomkey("tela", "main");
		Crashlytics kit = (Crashlytics) Fabric.current().getKits().get(0);
		// The kit records logs as "log:" entries and keys as "key:name=value" entries, in call
		// order.
		assertEquals(Arrays.asList("log:aberto", "key:canal=4", "key:tela=main"), kit.events);
	}
}
