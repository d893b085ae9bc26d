/*
 * Launches the app's launcher activity under Robolectric with native graphics and writes a PNG of
 * its window. The launch intent comes from the package manager, so the class started is whichever
 * one the manifest marks as launcher. The activity is made visible, its decor view is drawn into
 * an ARGB bitmap, and the result is saved under target/start, named after the class.
 */
package org.garvivo.android.mukitamago;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: does the launcher's part under Robolectric, starting the activity
 * that the manifest names for MAIN/LAUNCHER, and saves what its screen shows as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// visible attaches the window so that layout gives the decor view a non-zero size;
		// createBitmap throws on a zero width or height.
		Activity activity = Robolectric.buildActivity(cls, launch).setup().visible().get();

		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/start/" + cls.getSimpleName() + ".png").getAbsoluteFile();
		// Creates target/start when it is absent; the FileOutputStream overwrites any PNG from an
		// earlier run.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved: " + png);
	}
}
