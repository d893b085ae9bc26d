/*
 * Runs a live wallpaper that draws one of two background bitmaps, scrolled sideways with the
 * launcher's page offset. The bitmap is chosen by an index stored under Config.PREF_KEY_WALLPAPER.
 * onCreate loads the bitmap, and onSurfaceChanged measures how far it overhangs the screen. Offset
 * changes, becoming visible and double taps each call drawFrame to paint it. A double tap flips
 * the stored index and reloads the bitmap, so the choice survives restarts.
 */
package org.garvivo.android.mukitamago;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Date;

public class LiveWallpaperService extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	public class WallpaperEngine extends Engine {
		private Bitmap mBitmapBack;
		/**
		 * Scroll fraction from 0 to 1; drawFrame multiplies it by mBackFactor, so 0.5 centers the
		 * bitmap.
		 */
		private float mOffset = 0.5f;
		private long mTouchTime = 0;
		private Rect mScreenRect;
		/**
		 * Pixels the bitmap is wider than the screen, e.g. a 960 px bitmap on a 480 px screen
		 * gives 480, and offset 0.5 shifts it left by 240.
		 */
		private int mBackFactor = 0;
		/**
		 * Centers the bitmap vertically; this is negative when the bitmap is taller than the
		 * screen.
		 */
		private int mBackYPos = 0;

		private int mScreenWidth = 0;
		private int mScreenHeight = 0;

		public WallpaperEngine() {
			super();
		}

		@Override
		public void onCreate(SurfaceHolder holder) {
			super.onCreate(holder);
			
			// Taps still arrive through onCommand as COMMAND_TAP, which is where the double tap is
			// detected.
			setTouchEventsEnabled(false);
			
			// An unset preference reads as 0, the first bitmap.
			int index = SharedPreference.read(LiveWallpaperService.this, Config.PREF_KEY_WALLPAPER, 0);
			mBitmapBack = getStageBitmap(LiveWallpaperService.this, index);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mBitmapBack.recycle();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);

			mScreenWidth = width;
			mScreenHeight = height;

			mScreenRect = new Rect(0, 0, width, height);
			// Without a bitmap, mBackFactor and mBackYPos keep their old values.
			if(mBitmapBack != null) {
				mBackFactor = mBitmapBack.getWidth() - width;
				mBackYPos = (height - mBitmapBack.getHeight()) / 2;
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDesiredSizeChanged(int desiredWidth, int desiredHeight) {
			super.onDesiredSizeChanged(desiredWidth, desiredHeight);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			
			// The preview has no pages, so it is held centered.
			if(isPreview()) {
				mOffset = 0.5f;
			} else {
				mOffset = xOffset;
			}
			
			drawFrame();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				drawFrame();
			}
		}

		@Override
		public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
			if (action.equals(WallpaperManager.COMMAND_TAP)) {
				if(isDoubletap()) {
					changeStageBitmap(LiveWallpaperService.this);
					drawFrame();
				}
			}
			return super.onCommand(action, x, y, z, extras, resultRequested);
		}

		// two taps within 200 ms count as a double tap
		private boolean isDoubletap() {
			boolean rtn = false;			
			long time = new Date().getTime();
			// Each tap is compared with the one before, so three taps 100 ms apart count as two
			// double taps, and the first tap never counts because mTouchTime starts at 0.
			if(time - mTouchTime < 200) {
				rtn = true;
			}
			mTouchTime = time;

			return rtn;
		}
		
		private void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					Paint paint = new Paint();
					// The black fill shows wherever the bitmap doesn't reach, such as above and
					// below a bitmap shorter than the screen.
					paint.setARGB(255, 0, 0, 0);

					c.drawRect(mScreenRect, paint);
					// When the surface is wider than it is tall, the offset is ignored and the
					// bitmap stays centered.
					if(mScreenWidth > mScreenHeight) {
						c.drawBitmap(mBitmapBack, -0.5f * mBackFactor, mBackYPos, null);
					} else {
						c.drawBitmap(mBitmapBack, -mOffset * mBackFactor, mBackYPos, null);
					}
				}
			} finally {
				// Only a canvas that was actually locked is posted, even if drawing threw.
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
		}

		private void changeStageBitmap(Context context) {
			int index = SharedPreference.read(context, Config.PREF_KEY_WALLPAPER, 0) + 1;
			// Only indexes 0 and 1 exist, so the value toggles between them.
			if(index > 1) {
				index = 0;
			}
			SharedPreference.write(context, Config.PREF_KEY_WALLPAPER, index);

			// The old bitmap is recycled before it is replaced, so drawFrame must not run in
			// between.
			mBitmapBack.recycle();
			mBitmapBack = getStageBitmap(context, index);
		}

		private Bitmap getStageBitmap(Context context, int index) {
			Bitmap rtn;
			// Any index other than 0 selects the second drawable.
			if(index == 0) {
				rtn = BitmapFactory.decodeResource(context.getResources(), R.drawable.livewall01);
			} else {
				rtn = BitmapFactory.decodeResource(context.getResources(), R.drawable.livewall02);
			}
			return rtn;
		}
	}
}
