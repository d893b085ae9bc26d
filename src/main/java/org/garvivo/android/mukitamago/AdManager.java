package org.garvivo.android.mukitamago;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Puts the ad banner into the screen's ad slot, R.id.LayoutAd. The ad network is not rebuilt:
 * layout ad_amoad is a placeholder banner.
 */
public class AdManager {
	private Activity mActivity = null;

	public AdManager(Activity activity) {
		mActivity = activity;
	}

	public void start() {
		LinearLayout layoutAd = (LinearLayout) mActivity.findViewById(R.id.LayoutAd);
		View adView = mActivity.getLayoutInflater().inflate(R.layout.ad_amoad, layoutAd, false);
		layoutAd.addView(adView);
	}
}
