/*
 * Robolectric tests that open the settings activity the way a widget click does, with widget id 7,
 * then check what the screen shows, what it saves under keys ending in 7, and which intents it
 * starts. The helpers read a TextView, read and answer the latest AlertDialog, and count frame
 * changes of the mascot animation; MainActivityTest.shown supplies the drawable check. Within one
 * test, a later open() sees the preferences an earlier activity wrote, and several tests depend on
 * that order.
 */
package org.garvivo.android.mukitamago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import net.metaps.sdk.MetapsFactory;
import net.metaps.sdk.TapHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7-13: the settings screen, opened as the widget opens it, for widget 7. */
@RunWith(RobolectricTestRunner.class)
public class DetailctivityTest {
	/**
	 * Tail of the store link that offers the full version; the link checks match it with endsWith
	 * or substring.
	 */
	private static final String FULL_VERSION = "val=org.garvivo.android.mukitamagofull";

	/**
	 * ACTION_VIEW with the content URI ending in /7, sent to Detailctivity; setup drives the
	 * activity through create, start and resume and makes it visible.
	 */
	private static ActivityController<Detailctivity> open() {
		Intent intent = new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(Config.CONTENT_URI, 7));
		return Robolectric.buildActivity(Detailctivity.class, intent.setClass(RuntimeEnvironment.getApplication(), Detailctivity.class)).setup();
	}

	private static String text(Detailctivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Message of the most recently shown AlertDialog, whichever screen opened it.
	 */
	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Clicks the positive button, idles the main looper so work posted by the click runs, then
	 * returns the next activity started through the application, or null if none was started.
	 */
	private static Intent pressYes(Detailctivity activity) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity.getApplication()).getNextStartedActivity();
	}

	/**
	 * Steps the main looper 200 times by 10 ms, two simulated seconds, and counts how often the
	 * background's source resource changes; a running animation gives a positive count and a
	 * stopped one gives 0.
	 */
	private static int frameChanges(View gif) {
		int changes = 0;
		int last = shadowOf(gif.getBackground()).getCreatedFromResId();
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			int now = shadowOf(gif.getBackground()).getCreatedFromResId();
			changes += now != last ? 1 : 0;
			last = now;
		}
		return changes;
	}

	@Test
	public void showsTodayAProverbAndTheMascotAnimatedOnlyWhileOnScreen() {
		ActivityController<Detailctivity> controller = open();
		Detailctivity activity = controller.get();
		Calendar now = Calendar.getInstance();
		// Two-digit year, YEAR minus 2000: a YEAR of 2047 gives 47, so the tens image is row 0 at
		// index 4.
		int year = now.get(Calendar.YEAR) - 2000;
		assertEquals(Config.sClockRes[0][year / 10], MainActivityTest.shown(activity, R.id.ImageYear01));
		// MONTH is zero-based, so one is added before taking the units digit; for the tenth month
		// this gives 10 % 10, digit 0.
		assertEquals(Config.sClockRes[0][(now.get(Calendar.MONTH) + 1) % 10], MainActivityTest.shown(activity, R.id.ImageMonth02));
		assertEquals(Config.sClockRes[0][now.get(Calendar.DATE) / 10], MainActivityTest.shown(activity, R.id.ImageDate01));
		int[] days = { R.drawable.sun, R.drawable.mon, R.drawable.tue, R.drawable.wed, R.drawable.thu, R.drawable.fri, R.drawable.sat };
		// DAY_OF_WEEK runs from 1 for Sunday to 7, hence the minus one into this Sunday-first
		// array.
		assertEquals(days[now.get(Calendar.DAY_OF_WEEK) - 1], MainActivityTest.shown(activity, R.id.ImageWeekday));
		// The default locale is not Japanese, so the proverb must come from the English list.
		assertTrue(Arrays.asList(Config.sMessageEn).contains(text(activity, R.id.TextMsg)));

		View gif = activity.findViewById(R.id.GifPeso);
		assertTrue(frameChanges(gif) > 0);
		// After pause, the same two simulated seconds must show no frame change at all.
		controller.pause();
		assertEquals(0, frameChanges(gif));
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "ja-rJP")
	public void aNewProverbComesAtMostEveryFiveMinutes() {
		// Under ja-rJP, the first opening draws from the Japanese list, and a second opening right
		// after shows the again text instead of a new proverb.
		assertTrue(Arrays.asList(Config.sMessage).contains(text(open().get(), R.id.TextMsg)));
		Detailctivity again = open().get();
		assertEquals(again.getString(R.string.again), text(again, R.id.TextMsg));
		// pref_key_last_time holds epoch milliseconds. Setting it six minutes back, past the
		// five-minute gap, lets the next opening draw a new proverb.
		long sixMinutesAgo = System.currentTimeMillis() - 360000L;
		SharedPreference.write(again, "pref_key_last_time", sixMinutesAgo);
		assertTrue(Arrays.asList(Config.sMessage).contains(text(open().get(), R.id.TextMsg)));
	}

	@Test
	public void clockStyleIsSavedForThisWidget() {
		Detailctivity activity = open().get();
		// With nothing saved, the 12-hour radio is checked. Choosing 24 and pressing OK stores
		// true under pref_key_clock_style plus the widget id and finishes the activity.
		assertEquals(R.id.Radio12, ((RadioGroup) activity.findViewById(R.id.RadioGroup)).getCheckedRadioButtonId());
		((RadioGroup) activity.findViewById(R.id.RadioGroup)).check(R.id.Radio24);
		activity.findViewById(R.id.ButtonClockStyleOK).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(SharedPreference.read(activity, "pref_key_clock_style7", false));
		activity = open().get();
		assertEquals(R.id.Radio24, ((RadioGroup) activity.findViewById(R.id.RadioGroup)).getCheckedRadioButtonId());
		// Reopening shows the saved choice, and pressing OK again unchanged keeps true.
		activity.findViewById(R.id.ButtonClockStyleOK).performClick();
		assertTrue(SharedPreference.read(activity, "pref_key_clock_style7", false));
	}

	@Test
	public void fontsOneToThreeAreSavedAndFourOnlyOffersTheFullVersion() {
		Detailctivity activity = open().get();
		((RadioGroup) activity.findViewById(R.id.RadioGroup2)).check(R.id.RadioType3);
		// The third font radio is saved as 2, so fonts are stored zero-based under
		// pref_key_clock_font plus the widget id.
		activity.findViewById(R.id.ButtonClockFontOK).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(2, SharedPreference.read(activity, "pref_key_clock_font7", 0));

		activity = open().get();
		assertEquals(R.id.RadioType3, ((RadioGroup) activity.findViewById(R.id.RadioGroup2)).getCheckedRadioButtonId());
		((RadioGroup) activity.findViewById(R.id.RadioGroup2)).check(R.id.RadioType4);
		// Font four is refused: the activity stays open, the error dialog appears, its Yes opens
		// the full-version link, and the saved font stays 2.
		activity.findViewById(R.id.ButtonClockFontOK).performClick();
		assertFalse(activity.isFinishing());
		assertEquals(activity.getString(R.string.error), dialogMessage());
		assertTrue(pressYes(activity).getDataString().endsWith(FULL_VERSION));
		assertEquals(2, SharedPreference.read(activity, "pref_key_clock_font7", 0));
	}

	@Test
	public void savedExpressionsReachTheWidgetAndNoneIsRefused() {
		// sAnimeMap is static on the provider, so it is emptied first; otherwise entries from
		// earlier tests could satisfy the final check.
		MukitamagoWidgetProvider.sAnimeMap.clear();
		Detailctivity activity = open().get();
		// Tapping the first thumb turns it off, showing the _02_s image. With no expression
		// selected, OK shows select_error_msg, keeps the activity open and saves nothing, so the
		// read gives its default -1.
		activity.findViewById(R.id.ImageThumb01).performClick();
		assertEquals(R.drawable.mm_wi_02_s, MainActivityTest.shown(activity, R.id.ImageThumb01));
		activity.findViewById(R.id.ButtonExpressionOK).performClick();
		assertEquals(activity.getString(R.string.select_error_msg), dialogMessage());
		assertFalse(activity.isFinishing());
		assertEquals(-1, SharedPreference.read(activity, "pref_key_expression7", -1));

		// Turning the second thumb on shows _01a_s. OK then saves the bit mask 2, binary 10,
		// meaning only the second expression.
		activity.findViewById(R.id.ImageThumb02).performClick();
		assertEquals(R.drawable.mm_wi_01a_s, MainActivityTest.shown(activity, R.id.ImageThumb02));
		activity.findViewById(R.id.ButtonExpressionOK).performClick();
		// Runs the work posted on save, after which the provider's map holds row 1 for widget "7".
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(2, SharedPreference.read(activity, "pref_key_expression7", -1));
		// the widget provider picked the one expression enabled
		assertEquals(Integer.valueOf(1), MukitamagoWidgetProvider.sAnimeMap.get("7"));
	}

	@Test
	public void fullVersionThumbsOnlyOfferTheFullVersion() {
		Detailctivity activity = open().get();
		// Walks ImageThumb07 through ImageThumb11 as consecutive id values. Each tap must show
		// limited_msg, and each Yes must open the full-version link.
		for (int id = R.id.ImageThumb07; id <= R.id.ImageThumb11; id++) {
			activity.findViewById(id).performClick();
			assertEquals(activity.getString(R.string.limited_msg), dialogMessage());
			assertTrue(pressYes(activity).getDataString().endsWith(FULL_VERSION));
		}
	}

	@Test
	public void completedOffersEarnOncePerPackageAndUnlockThumbs() {
		// One finished offer worth 30 points is held before the activity opens. The opening hands
		// it over: a toast, a total of 30, thumb 03 unlocked (_02_s) and thumb 04 still locked
		// (hatena_re).
		MetapsFactory.putOfferResult(30, new TapHistory("Game", "com.example.game", 200, 0));
		ActivityController<Detailctivity> controller = open();
		Detailctivity activity = controller.get();
		assertEquals("You earned 30 points!", ShadowToast.getTextOfLatestToast());
		assertEquals("Points: 30", text(activity, R.id.TextPoint));
		assertEquals(R.drawable.mm_wi_02_s, MainActivityTest.shown(activity, R.id.ImageThumb03));
		assertEquals(R.drawable.hatena_re, MainActivityTest.shown(activity, R.id.ImageThumb04));
		activity.findViewById(R.id.ImageThumb03).performClick();
		assertEquals(R.drawable.mm_wi_01b_s, MainActivityTest.shown(activity, R.id.ImageThumb03));

		// The same package again earns nothing, while a new package earns 30. After pause and
		// resume the total is therefore 60, not 90, and thumb 04 unlocks.
		MetapsFactory.putOfferResult(30, new TapHistory("Game", "com.example.game", 200, 0));
		MetapsFactory.putOfferResult(30, new TapHistory("Quiz", "com.example.quiz", 200, 0));
		controller.pause().resume();
		assertEquals("Points: 60", text(activity, R.id.TextPoint));
		assertEquals(R.drawable.mm_wi_02_s, MainActivityTest.shown(activity, R.id.ImageThumb04));
		assertEquals(R.drawable.hatena_re, MainActivityTest.shown(activity, R.id.ImageThumb05));

		// below its threshold a thumb opens the reward dialog, whose Yes opens the offer wall
		activity.findViewById(R.id.ImageThumb05).performClick();
		// Thumb 05 is still locked, so its tap opens the reward dialog with its threshold, 90,
		// formatted into metaps_desc.
		assertEquals(String.format(activity.getString(R.string.metaps_desc), 90), dialogMessage());
		// Yes must start the offer-wall URI that MetapsFactory.getIntent builds from the user and
		// scenario given to the last startReward.
		assertEquals(MetapsFactory.getIntent(activity).getData(), pressYes(activity).getData());
	}

	@Test
	public void failedOffersShowTheirErrorAndEarnNothing() {
		// A non-zero last argument makes confirmOfferResultAll call finalizeOnError instead of
		// retrieve. The two codes toast different strings, the second followed by "500 : 7", and
		// neither adds points.
		MetapsFactory.putOfferResult(30, new TapHistory("Game", "com.example.game", 201, 3));
		ActivityController<Detailctivity> controller = open();
		assertEquals("Game : " + controller.get().getString(R.string.metaps_error1), ShadowToast.getTextOfLatestToast());
		MetapsFactory.putOfferResult(30, new TapHistory("Game", "com.example.game", 500, 7));
		controller.pause().resume();
		assertEquals("Game : " + controller.get().getString(R.string.metaps_error2) + "500 : 7", ShadowToast.getTextOfLatestToast());
		assertEquals("Points: 0", text(controller.get(), R.id.TextPoint));
	}

	@Test
	public void alarmButtonOpensTheAlarmAppOrExplains() {
		Detailctivity activity = open().get();
		activity.findViewById(R.id.ButtonAlarm).performClick();
		// Without activity checking, the tap records a SET_ALARM start.
		assertEquals("android.intent.action.SET_ALARM", shadowOf(activity).getNextStartedActivity().getAction());
		// With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
		// activity resolves. The test then expects the alarm_limited_msg dialog and no recorded
		// start.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.ButtonAlarm).performClick();
		assertEquals(activity.getString(R.string.alarm_limited_msg), dialogMessage());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "ja-rJP")
	public void eachLinkOpensItsPageNamingTheScreen() {
		Detailctivity activity = open().get();
		// Under ja-rJP the deco layout is visible, so ImageDeco can be tapped in the loop below.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.LayoutDeco).getVisibility());
		int[] ids = { R.id.ButtonMarket, R.id.ImageClockBanner, R.id.ImagePesoMemo, R.id.ImagePeso,
			R.id.ImageUrumaDelvi, R.id.ImageModel, R.id.ImageDeco };
		// Each link is compared from where its page key first occurs, so the data string must end
		// with exactly that key followed by &class=Detailctivity, naming the screen that opened
		// it.
		String[] pages = { FULL_VERSION, "val=org.garvivo.android.pesoclocklite", "val=org.garvivo.android.pesomemo",
			"val=peso.apps.pub.arts", "val=Arts with Sample Artist", "val=baroqueworks", "deco.example/?ct=a" };
		for (int i = 0; i < ids.length; i++) {
			activity.findViewById(ids[i]).performClick();
			Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(pages[i] + "&class=Detailctivity", intent.getDataString().substring(intent.getDataString().indexOf(pages[i])));
		}
	}
}
