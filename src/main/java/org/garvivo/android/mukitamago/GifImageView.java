/*
 * Frame-by-frame animation drawn on an ImageView background. setData stores the frame resources
 * and per-frame delays, and start advances one frame and begins a Handler loop in which each frame
 * schedules the next after its own delay. stop cancels the pending step.
 */
package org.garvivo.android.mukitamago;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    private int[] mIcons;
    private int[] mIconsInterval;
    private int mIndex = 0;
    private final Handler mHandler = new Handler();
    private final Runnable mRunnable = new Runnable() {
        public void run() {
            mIndex++;
            setIcon();
        }
    };
    
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int[] icons, int[] icons_interval) {
        mIcons = icons;
        mIconsInterval = icons_interval;
        mIndex = 0;
        setBackgroundResource(mIcons[mIndex]);
    }

    public boolean start() {
        if (mIcons == null || mIconsInterval == null) {
            return false;
        }

        mIndex++;
        setIcon();

        return true;
    }

    public boolean stop() {
        mHandler.removeCallbacks(mRunnable);
        return true;
    }

    private void setIcon() {
        if (mIcons == null) {
            return;
        }

        if (mIndex >= mIcons.length) {
            mIndex = 0;
        }
        setBackgroundResource(mIcons[mIndex]);

        // schedule the next frame
        mHandler.removeCallbacks(mRunnable);
        // The delay comes from the frame just shown, so both arrays need equal length; an index
        // past the end has already wrapped to 0 above.
        mHandler.postDelayed(mRunnable, mIconsInterval[mIndex]);
    }
}
