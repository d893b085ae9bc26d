/*
 * Robolectric tests of the clock widget provider, fed the broadcasts its alarms would deliver.
 * Before each test a widget is created, which runs onUpdate and schedules a one-second repeating
 * alarm. The intent inside that alarm is saved as the slow tick and delivered by hand. Digits are
 * checked by the drawable resource each widget view shows. The provider's static sAnimeMap and
 * sCountMap are cleared first because they outlive a single test.
 */
package org.garvivo.android.mukitamago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Jobs 4-6: the clock widget, driven by the intents that its alarms carry. */
@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {
	private Application app;
	private AppWidgetManager widgets;
	private AlarmManager alarms;
	private int id;
	/**
	 * Intent taken from the PendingIntent of the only alarm, with scheme mukitamago1.
	 */
	private Intent slowTick;

	@Before
	public void addWidget() {
		app = RuntimeEnvironment.getApplication();
		widgets = AppWidgetManager.getInstance(app);
		alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		MukitamagoWidgetProvider.sAnimeMap.clear();
		MukitamagoWidgetProvider.sCountMap.clear();
		// the home screen adds the widget; onUpdate starts its one-second alarm
		id = shadowOf(widgets).createWidget(MukitamagoWidgetProvider.class, R.layout.widget);
		// Right after creation, the one-second alarm is the only one scheduled, so index 0 is it.
		slowTick = shadowOf(scheduled().get(0).operation).getSavedIntent();
	}

	private List<ScheduledAlarm> scheduled() {
		return shadowOf(alarms).getScheduledAlarms();
	}

	/**
	 * sendBroadcast only queues delivery; idling the main looper runs the provider before any
	 * assertion.
	 */
	private void deliver(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int shown(int viewId) {
		ImageView image = shadowOf(widgets).getViewFor(id).findViewById(viewId);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Fast tick: an update broadcast whose data is a mukitamago2 URI ending in the widget id, with
	 * the same id also in the extra.
	 */
	private Intent fastTick() {
		return new Intent(app, MukitamagoWidgetProvider.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
			.setData(Uri.parse("mukitamago2://update/" + id)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
	}

	/** Ticks the slow alarm until the tick and the check fall in the same minute. */
	private Calendar tick() {
		Calendar before;
		// If a minute boundary falls between the tick and the read, the expected digits would not
		// match the drawn ones, so the tick is repeated until both readings share one minute.
		do {
			before = Calendar.getInstance();
			deliver(slowTick);
		} while (before.get(Calendar.MINUTE) != Calendar.getInstance().get(Calendar.MINUTE));
		return before;
	}

	@Test
	public void addedWidgetTicksTheTimeInItsFontAndOpensItsSettings() {
		assertEquals(1000, scheduled().get(0).interval);
		assertEquals("mukitamago1", slowTick.getScheme());
		// Font 1 and the 24-hour style are saved before the tick, so the redraw uses row 1 of
		// sClockRes and the raw hour: 17 gives digits 1 and 7.
		SharedPreference.write(app, "pref_key_clock_font" + id, 1);
		SharedPreference.write(app, "pref_key_clock_style" + id, true);
		Calendar now = tick();
		int h = now.get(Calendar.HOUR_OF_DAY);
		int m = now.get(Calendar.MINUTE);
		assertEquals(Config.sClockRes[1][h / 10], shown(R.id.h10));
		assertEquals(Config.sClockRes[1][h % 10], shown(R.id.h1));
		assertEquals(Config.sClockRes[1][m / 10], shown(R.id.m10));
		assertEquals(Config.sClockRes[1][m % 10], shown(R.id.m1));
		assertEquals(R.drawable.g_colon, shown(R.id.colon));
		assertEquals(R.drawable.mm_wi_01_s, shown(R.id.ImageMukitamago));

		// Clicking the root must start the settings activity with the content URI ending in this
		// widget's id.
		shadowOf(widgets).getViewFor(id).findViewById(R.id.layoutRoot).performClick();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(Detailctivity.class.getName(), open.getComponent().getClassName());
		assertEquals(ContentUris.withAppendedId(Config.CONTENT_URI, id), open.getData());
	}

	@Test
	public void twelveHourClockBlanksTheTensDigitInTheDefaultFont() {
		Calendar now = tick();
		// The default is the 12-hour style: hour 13 gives 1, with a blank image in the tens slot,
		// and hour 22 gives 10, with tens drawn as f_1.
		int h = now.get(Calendar.HOUR_OF_DAY) % 12;
		assertEquals(h >= 10 ? R.drawable.f_1 : R.drawable.dummy, shown(R.id.h10));
		assertEquals(Config.sClockRes[0][h % 10], shown(R.id.h1));
		assertEquals(R.drawable.f_colon, shown(R.id.colon));
		// The font is read on every tick, so changing it to 2 swaps the colon image on the next
		// tick.
		SharedPreference.write(app, "pref_key_clock_font" + id, 2);
		tick();
		assertEquals(R.drawable.s_colon, shown(R.id.colon));
	}

	@Test
	public void fastTicksWalkTheExpressionsFramesThenReturnToTheSlowAlarm() {
		// only expression 2 (bit 1) is enabled: the provider must pick row 1
		SharedPreference.write(app, "pref_key_expression" + id, 2);
		// The expression-changed broadcast makes the provider choose the animation row; with only
		// bit 1 set, it must be row 1.
		deliver(new Intent(app, MukitamagoWidgetProvider.class).setAction("action_expression_changed")
			.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		assertEquals(Integer.valueOf(1), MukitamagoWidgetProvider.sAnimeMap.get(String.valueOf(id)));
		// The slow alarm is cancelled, so any alarm seen afterwards must come from the end of the
		// fast ticks.
		alarms.cancel(scheduled().get(0).operation);
		// Ticks 0 to 48, 49 in all, each show the next frame of row 1 and schedule nothing.
		for (int frame = 0; frame <= 48; frame++) {
			deliver(fastTick());
			assertEquals(Config.sMukitamagoWidgetRes[1][frame], shown(R.id.ImageMukitamago));
		}
		assertTrue(scheduled().isEmpty());
		// One tick past the last frame schedules the slow mukitamago1 alarm again and leaves the
		// count at -1.
		deliver(fastTick());
		assertEquals(1, scheduled().size());
		assertEquals("mukitamago1", shadowOf(scheduled().get(0).operation).getSavedIntent().getScheme());
		assertEquals(Integer.valueOf(-1), MukitamagoWidgetProvider.sCountMap.get(String.valueOf(id)));
	}

	@Test
	public void removedWidgetLosesItsSettingsAndAlarms() {
		SharedPreference.write(app, "pref_key_clock_style" + id, true);
		SharedPreference.write(app, "pref_key_clock_font" + id, 2);
		// 5 is binary 101. The same key for the next id checks that deletion touches only the
		// deleted widget.
		SharedPreference.write(app, "pref_key_expression" + id, 5);
		SharedPreference.write(app, "pref_key_expression" + (id + 1), 5);
		deliver(new Intent(app, MukitamagoWidgetProvider.class).setAction(AppWidgetManager.ACTION_APPWIDGET_DELETED)
			.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		// Deletion leaves no alarm scheduled and removes the widget's three keys, so each read
		// returns the default it was given.
		assertTrue(scheduled().isEmpty());
		assertEquals(false, SharedPreference.read(app, "pref_key_clock_style" + id, false));
		assertEquals(-1, SharedPreference.read(app, "pref_key_clock_font" + id, -1));
		assertEquals(-1, SharedPreference.read(app, "pref_key_expression" + id, -1));
		assertEquals(5, SharedPreference.read(app, "pref_key_expression" + (id + 1), -1));
	}
}
