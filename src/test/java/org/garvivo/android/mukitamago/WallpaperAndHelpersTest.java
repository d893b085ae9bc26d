/*
 * Robolectric tests with native graphics for the live wallpaper engine, the Util random, date and
 * weekday helpers, the proverb picker and Logger. Screen plays the system's surface: every lock
 * returns a canvas over one bitmap, so after each engine call the test reads pixels straight from
 * it. engine() builds an engine by hand, filling in by reflection the fields the system would set,
 * then sends onCreate and onSurfaceChanged at the screen's size.
 */
package org.garvivo.android.mukitamago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 14 and 15: the live wallpaper, and the helper calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperAndHelpersTest {
	/**
	 * Opaque ARGB colours expected in the test images; BLACK is checked at a point the image does
	 * not cover.
	 */
	private static final int BLUE = 0xFF1E88E5, GREEN = 0xFF43A047, ORANGE = 0xFFFB8C00, PURPLE = 0xFF8E24AA, BLACK = 0xFF000000;

	/** The system's part: the surface that the engine draws into, and the preview flag. */
	static class Screen extends BaseSurfaceHolder {
		final Bitmap pixels;

		Screen(int width, int height) {
			pixels = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		/**
		 * Each lock wraps the same bitmap, so whatever the engine draws stays in pixels; unlocking
		 * has nothing to post.
		 */
		@Override public Canvas lockCanvas() { return new Canvas(pixels); }
		@Override public void unlockCanvasAndPost(Canvas canvas) { }
		@Override public void onUpdateSurface() { }
		@Override public void onRelayoutContainer() { }
		@Override public boolean onAllowLockCanvas() { return true; }
		@Override public boolean isCreating() { return false; }
		@Override public void setKeepScreenOn(boolean screenOn) { }
	}

	private static WallpaperService.Engine engine(Screen screen, boolean preview) throws Exception {
		// setupService creates the service, and onCreateEngine returns an engine with no system
		// connection yet.
		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		// sun.misc.Unsafe.allocateInstance makes the engine wrapper without running its
		// constructor. Only mIsPreview is then set on it, the flag the engine's preview check
		// reads.
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		Object system = unsafe.get(null).getClass().getMethod("allocateInstance", Class.class)
			.invoke(unsafe.get(null), Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
		ReflectionHelpers.setField(system, "mIsPreview", preview);
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", system);
		// The engine's own holder becomes the Screen, so its drawing lands in the test bitmap.
		ReflectionHelpers.setField(engine, "mSurfaceHolder", screen);
		engine.onCreate(screen);
		engine.onSurfaceChanged(screen, PixelFormat.RGBA_8888, screen.pixels.getWidth(), screen.pixels.getHeight());
		return engine;
	}

	@Test
	public void wallpaperScrollsWithThePageAndDoubleTapSwitchesTheStage() throws Exception {
		// livewall01 is 640x400, blue on its left half and green on its right; livewall02 is orange
		// and purple
		Screen screen = new Screen(320, 480);
		WallpaperService.Engine engine = engine(screen, false);
		// On a 320-wide screen with the 640-wide image, offset 0 is expected to show the left 320
		// columns, all blue, and offset 1 the right 320, all green.
		engine.onOffsetsChanged(0f, 0f, 0.5f, 0f, 0, 0);
		assertEquals(BLUE, screen.pixels.getPixel(310, 240));
		assertEquals(BLACK, screen.pixels.getPixel(10, 30));
		engine.onOffsetsChanged(1f, 0f, 0.5f, 0f, 0, 0);
		assertEquals(GREEN, screen.pixels.getPixel(10, 240));

		// A single tap changes nothing. A second tap right after counts as a double tap, switches
		// to the orange and purple image, and saves stage 1 under pref_key_wallpaper.
		engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false);
		assertEquals(GREEN, screen.pixels.getPixel(10, 240));
		engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false);
		assertEquals(PURPLE, screen.pixels.getPixel(10, 240));
		// The service reads the same default preferences file, so the engine's write is visible
		// here.
		assertEquals(1, SharedPreference.read(Robolectric.setupService(LiveWallpaperService.class), "pref_key_wallpaper", 0));

		// a new engine starts on the stage chosen; the preview and landscape show the centre
		Screen preview = new Screen(320, 480);
		engine(preview, true).onOffsetsChanged(0f, 0f, 0.5f, 0f, 0, 0);
		// Preview ignores the offset and centres the image: orange at x 150 and purple at x 170
		// put the image's midline near the centre, x 160. Landscape, 480 wide, does the same
		// around x 240.
		assertEquals(ORANGE, preview.pixels.getPixel(150, 240));
		assertEquals(PURPLE, preview.pixels.getPixel(170, 240));
		Screen landscape = new Screen(480, 320);
		engine(landscape, false).onOffsetsChanged(0f, 0f, 0.5f, 0f, 0, 0);
		assertEquals(ORANGE, landscape.pixels.getPixel(230, 160));
		assertEquals(PURPLE, landscape.pixels.getPixel(250, 160));
	}

	@Test
	public void randomNumbersSkipTheExcludedValueAndReachAllOthers() {
		Set<Integer> drawn = new HashSet<Integer>();
		for (int i = 0; i < 2000; i++) {
			drawn.add(Util.getRandomNumber(5, 2));
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 3, 4)), drawn);
		drawn.clear();
		for (int i = 0; i < 2000; i++) {
			drawn.add(Util.getRandomNumber(3, -1));
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2)), drawn);
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "ja-rJP")
	public void japaneseDateWeekdayAndProverb() {
		// Expected text comes from the same calendar, month one-based, followed by 月, the day and
		// 日; the weekday is one character picked from a Sunday-first string.
		Calendar now = Calendar.getInstance();
		assertTrue(Util.isJapan());
		assertEquals((now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DATE) + "日", Util.getDateStr(true));
		assertEquals("(" + "日月火水木金土".charAt(now.get(Calendar.DAY_OF_WEEK) - 1) + ")", Util.getWeekDay(true));
		assertTrue(Arrays.asList(Config.sMessage).contains(Detailctivity.getMessage()));
	}

	@Test
	public void englishDateWeekdayAndProverb() {
		Calendar now = Calendar.getInstance();
		assertFalse(Util.isJapan());
		// Month plus one, a dot, then the day, with no zero padding: the third month's seventh day
		// gives 3.7.
		assertEquals((now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.DATE), Util.getDateStr(false));
		String[] days = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
		assertEquals("(" + days[now.get(Calendar.DAY_OF_WEEK) - 1] + ")", Util.getWeekDay(false));
		assertTrue(Arrays.asList(Config.sMessageEn).contains(Detailctivity.getMessage()));
	}

	@Test
	public void loggerNamesItsCallersFileAndLine() {
		// Logger writes under the tag Garvivo at VERBOSE and prefixes the caller's file and line,
		// so the message names this test file rather than Logger.
		Logger.log("ticked");
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("Garvivo").get(0);
		assertEquals(Log.VERBOSE, item.type);
		assertTrue(item.msg, item.msg.matches("\\[WallpaperAndHelpersTest.java:\\d+\\] ticked"));
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// alert puts the same caller prefix in the dialog title and the text in the message.
		Logger.alert(activity, "saved");
		assertEquals("saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().matches("\\[WallpaperAndHelpersTest.java:\\d+\\]"));
	}
}
