/*
 * Builds the main screen: localized banners and links, a title banner stretched to the display
 * width with its aspect ratio kept, and an ad manager started at creation. Every clickable view
 * reports to onClick, which dispatches on the view id either to the share dialog or to
 * Util.startActivity2 with a link.
 */
package org.garvivo.android.mukitamago;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MainActivity extends Activity implements View.OnClickListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();

		AdManager adManager = new AdManager(this);
		adManager.start();
	}

	private void setupViews() {
		setContentView(R.layout.main);

		// This one flag picks Japanese or English images and decides whether the deco layout is
		// shown.
		boolean isJapan = Util.isJapan();

		//display
		int display_width = 480;
		Display display = getWindowManager().getDefaultDisplay();
		if(display != null) {
			display_width = display.getWidth();
		}

		Bitmap bmpBanner;
		if(isJapan) {
			bmpBanner = BitmapFactory.decodeResource(getResources(), R.drawable.thumb_large);
		} else {
			bmpBanner = BitmapFactory.decodeResource(getResources(), R.drawable.thumb_large_en);
		}
		int bw = bmpBanner.getWidth();
		int bh = bmpBanner.getHeight();

		ImageView imageTitleBanner = (ImageView) findViewById(R.id.ImageBanner);
		// The height keeps the bitmap's ratio, e.g. a 600x200 banner on a 480 px display becomes
		// 480x160.
		imageTitleBanner.setLayoutParams(new LinearLayout.LayoutParams(display_width, display_width * bh / bw));
		imageTitleBanner.setImageBitmap(bmpBanner);

		LinearLayout layoutDeco = (LinearLayout) findViewById(R.id.LayoutDeco);
		// The resource set below on imageTitleBanner replaces the bitmap
		// set above, but the layout size computed from that bitmap stays.
		ImageView imageClockBanner = (ImageView) findViewById(R.id.ImageClockBanner);
		ImageView imagePesoMemo = (ImageView) findViewById(R.id.ImagePesoMemo);
		ImageView imagePesoMawashi = (ImageView) findViewById(R.id.ImagePesoMawashi);
		ImageButton buttonReview = (ImageButton) findViewById(R.id.ButtonReview);
		ImageView imageDeco = (ImageView) findViewById(R.id.ImageDeco);
		ImageView imagePeso = (ImageView) findViewById(R.id.ImagePeso);
		ImageView imageUrumaDelvi = (ImageView) findViewById(R.id.ImageUrumaDelvi);
		ImageView imageModel = (ImageView) findViewById(R.id.ImageModel);

		// Each image has a Japanese and an English resource; the deco section exists only in the
		// Japanese layout.
		if(isJapan) {
			imageTitleBanner.setImageResource(R.drawable.thumb_large);
			imagePesoMemo.setImageResource(R.drawable.peso_memo_07);
			imagePesoMawashi.setImageResource(R.drawable.pesomawashi_bnr);
			imageClockBanner.setImageResource(R.drawable.peso_clock);
			buttonReview.setImageResource(R.drawable.review);
			layoutDeco.setVisibility(View.VISIBLE);
		} else {
			imageTitleBanner.setImageResource(R.drawable.thumb_large_en);
			imagePesoMemo.setImageResource(R.drawable.peso_memo_07_en);
			imagePesoMawashi.setImageResource(R.drawable.pesomawashi_bnr_en);
			imageClockBanner.setImageResource(R.drawable.peso_clock_en);
			buttonReview.setImageResource(R.drawable.review_en);
			layoutDeco.setVisibility(View.GONE);
		}

		// All views share this activity as listener; a new clickable view needs both a
		// registration here and a branch in onClick.
		imagePesoMemo.setOnClickListener(this);
		imageClockBanner.setOnClickListener(this);
		imagePesoMawashi.setOnClickListener(this);
		buttonReview.setOnClickListener(this);
		findViewById(R.id.TextShare).setOnClickListener(this);
		findViewById(R.id.ButtonMarket).setOnClickListener(this);
		imageDeco.setOnClickListener(this);
		imagePeso.setOnClickListener(this);
		imageUrumaDelvi.setOnClickListener(this);
		imageModel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Any id without a branch is ignored.
		if(id == R.id.TextShare) {
			Share.openDialog(this);
		} else if(id == R.id.ButtonReview) {
			Util.startActivity2(this, Config.LINK_THIS_APP);
		} else if(id == R.id.ButtonMarket) {
			Util.startActivity2(this, Config.LINK_FULL_VERSION);
		} else if(id == R.id.ImagePesoMemo) {
			Util.startActivity2(this, Config.LINK_PESO_MEMO);
		} else if(id == R.id.ImageClockBanner) {
			Util.startActivity2(this, Config.LINK_PESO_CLOCK);
		} else if(id == R.id.ImagePesoMawashi) {
			Util.startActivity2(this, Config.LINK_PESO_MAWASHI);
		} else if(id == R.id.ImagePeso) {
			// These publisher links are literal market URLs instead of Config constants.
			Util.startActivity2(this, "http://market.example/lite/market.php?from=mukitamago&type=pub&val=publisher.one");
		} else if(id == R.id.ImageUrumaDelvi) {
			Util.startActivity2(this, "http://market.example/lite/market.php?from=mukitamago&type=pub&val=Publisher Two");
		} else if(id == R.id.ImageModel) {
			Util.startActivity2(this, "http://market.example/lite/market.php?from=mukitamago&type=pub&val=publisherthree");
		} else if(id == R.id.ImageDeco) {
			Util.startActivity2(this, Config.LINK_DECO);
		}
	}
}
