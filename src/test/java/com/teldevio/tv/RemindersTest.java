/*
 * Checks scheduled-program reminders. db stores programs by id, title and start time, and the
 * checkagendados service reads them to post notifications and set the next alarm. start() waits
 * until the current minute has at least ten seconds left, then starts the process and initialises
 * db on the starter's context. horario() writes start times with fn._formatisodatetimeutc without
 * its five-minute shift. rows() joins each row with | so that column order shows in comparisons.
 * ShadowNotificationManagerHelper reads posted notifications back and checks their icon.
 */
package com.teldevio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
	private static final long MINUTE = 60000;
	private BA ba;

	@Before
	public void start() throws Exception {
		// a minute that does not end while the test runs
		while (System.currentTimeMillis() % MINUTE > 50000)
			Thread.sleep(500);
		AppHost.startProcess();
		ba = starter.processBA;
		db._initialize(ba);
	}

	private String horario(long ticks) throws Exception {
		// false keeps the time as given, while true adds five minutes, as the last case shows.
		return fn._formatisodatetimeutc(ba, ticks, false);
	}

	private java.util.List<String> rows(List l) {
		java.util.List<String> out = new ArrayList<>();
		for (Object row : l.getObject())
			out.add(String.join("|", (String[]) row));
		return out;
	}

	@Test
	public void remindersAreStoredFoundAndRemoved() throws Exception {
		long now = System.currentTimeMillis();
		// One start is 10 minutes past, one is 5 minutes ahead and one is an hour ahead, all as
		// minute-precision UTC text.
		String past = horario(now - 10 * MINUTE), soon = horario(now + 5 * MINUTE), later = horario(now + 60 * MINUTE);
		db._insertprogram(ba, "1", "Jornal", past);
		db._insertprogram(ba, "2", "Filme", soon);
		db._insertprogram(ba, "3", "Novela", later);
		// A program counts as scheduled only for its own id and start time. The same id at another
		// time does not count.
		assertTrue(db._isprogramscheduled(ba, "2", soon));
		assertFalse(db._isprogramscheduled(ba, "2", later));
		// Selecting from soon to later includes both ends and gives programs 2 and 3 as id, title,
		// time.
		assertEquals(Arrays.asList("2|Filme|" + soon, "3|Novela|" + later), rows(db._selectprogramsbytime(ba, soon, later)));
		// Removing expired programs drops the one 10 minutes past. Deleting by id and time then
		// drops program 3.
		db._removeexpiredprograms(ba);
		db._deleteprogram(ba, "3", later);
		// The full listing gives id, time, title, which is a different column order from the time
		// selection.
		assertEquals(Arrays.asList("2|" + soon + "|Filme"), rows(db._getallprograms(ba)));
	}

	private void runService() {
		// Creates the service, delivers one start command, and then lets AppHost.idle run the
		// pending work before any checks.
		Robolectric.buildService(checkagendados.class).create().startCommand(0, 1);
		AppHost.idle();
	}

	private static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void theServiceNotifiesNowAndInFiveMinutesThenSetsTheNextAlarm() throws Exception {
		long now = System.currentTimeMillis();
		// Program 7 starts now and program 8 starts in five minutes, one for each notification
		// text.
		db._insertprogram(ba, "7", "Jornal", horario(now));
		db._insertprogram(ba, "8", "Filme", horario(now + 5 * MINUTE));
		runService();
		ShadowNotificationManagerHelper n = new ShadowNotificationManagerHelper();
		// Notification ids are the program ids. The title and text are read as "title: text".
		assertEquals("Jornal: Começando agora", n.text(7));
		assertEquals("Filme: Começando em 5 minutos", n.text(8));
		// Tapping the notification opens main.
		Intent tap = shadowOf(n.get(8).contentIntent).getSavedIntent();
		assertEquals(main.class.getName(), tap.getComponent().getClassName());
		// the program starting now has expired; the next alarm is the other one's start
		assertEquals(1, db._getallprograms(ba).getSize());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		// The alarm is set at the remaining program's start, parsed from the same text that db
		// holds.
		assertEquals(fn._parseisodatetime(ba, horario(now + 5 * MINUTE)), alarm.getTriggerAtMs());
		Intent fire = shadowOf(alarm.operation).getSavedIntent();
		// Delivering the alarm's own intent to the receiver starts the service again.
		new checkagendados.checkagendados_BR().onReceive(RuntimeEnvironment.getApplication(), fire);
		assertEquals(checkagendados.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		// A boot broadcast also starts the service, with the broadcast intent in the
		// b4a_internal_intent extra.
		new checkagendados.checkagendados_BR().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(Intent.ACTION_BOOT_COMPLETED, ((Intent) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
				.getParcelableExtra("b4a_internal_intent")).getAction());
	}

	@Test
	public void withMainInFrontNothingIsNotifiedAndTheAlarmIsStillSet() throws Exception {
		// A BA for main that is marked not paused makes main count as being in front.
		new BA(RuntimeEnvironment.getApplication(), null, null, "com.teldevio.tv", "com.teldevio.tv.main").setActivityPaused(false);
		long now = System.currentTimeMillis();
		db._insertprogram(ba, "8", "Filme", horario(now + 5 * MINUTE));
		runService();
		// No notification is posted, but the alarm is still set at the program's start.
		assertEquals(0, new ShadowNotificationManagerHelper().count());
		assertEquals(fn._parseisodatetime(ba, horario(now + 5 * MINUTE)), alarms().getNextScheduledAlarm().getTriggerAtMs());
	}

	private static long at(int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	private static List times(long... ticks) {
		List l = new List();
		l.Initialize();
		for (long t : ticks)
			l.Add(t);
		return l;
	}

	@Test
	public void theNextAlarmIsFiveMinutesBeforeOrAtTheStartOrADayLater() throws Exception {
		Robolectric.buildService(checkagendados.class).create();
		// minute is now rounded down to a whole minute, so 10:07:42 becomes 10:07:00.
		long now = System.currentTimeMillis(), minute = now - now % MINUTE;
		// The earliest start is 10 minutes ahead, so the alarm goes 5 minutes before it, at 5
		// minutes. The list order does not matter.
		assertEquals(minute + 5 * MINUTE, checkagendados._findnextalarmtime(times(minute + 20 * MINUTE, minute + 10 * MINUTE)));
		// A start only 2 minutes ahead leaves no room for the 5-minute warning, so the alarm is at
		// the start itself.
		assertEquals(minute + 2 * MINUTE, checkagendados._findnextalarmtime(times(minute + 2 * MINUTE)));
		long past = minute - 2 * 60 * MINUTE;
		// A start 2 hours in the past gives the same time a day later, past plus 24 hours.
		assertEquals(past + 24 * 60 * MINUTE, checkagendados._findnextalarmtime(times(past)));
		// An empty list gives 0.
		assertEquals(0, checkagendados._findnextalarmtime(times()));
	}

	@Test
	public void theFiveMinuteFormRollsTheHourAndTheDayOver() throws Exception {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2026, Calendar.DECEMBER, 31, 23, 58);
		assertEquals("2026-12-31T23:58Z", fn._formatisodatetimeutc(ba, c.getTimeInMillis(), false));
		// With the flag, five minutes are added, and 23:58 carries over the hour, day, month and
		// year to 00:03.
		assertEquals("2027-01-01T00:03Z", fn._formatisodatetimeutc(ba, c.getTimeInMillis(), true));
	}

	/** The notifications that the app posted, read from Robolectric's notification manager. */
	private static final class ShadowNotificationManagerHelper {
		/**
		 * The application's notification manager. Its shadow keeps each posted notification by id.
		 */
		private final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification get(int id) {
			return shadowOf(nm).getNotification(id);
		}

		String text(int id) {
			Notification n = get(id);
			// Each notification read through text() must use the iconnotify drawable as its small
			// icon.
			assertEquals(RuntimeEnvironment.getApplication().getResources().getIdentifier("iconnotify", "drawable", "com.teldevio.tv"),
					n.getSmallIcon().getResId());
			return n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
		}

		int count() {
			return shadowOf(nm).size();
		}
	}
}
