/*
 * Robolectric tests of the launcher screen: the drawables it shows per locale, the banner's size,
 * the ad slot, and the intents started by its links and share text. start and shown have package
 * access so that DetailctivityTest can reuse them. shown returns the resource id that an
 * ImageView's current drawable was created from, which lets a test compare images by id.
 */
package org.garvivo.android.mukitamago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1-3: the promotion screen, as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static Activity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static int shown(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * The ja-rJP qualifier sets the Japanese language and region for resources and locale, where
	 * the Japanese artwork and the deco layout appear.
	 */
	@Test
	@org.robolectric.annotation.Config(qualifiers = "ja-rJP")
	public void japanShowsJapaneseArtworkAndDeco() {
		Activity activity = start();
		assertEquals(R.drawable.thumb_large, shown(activity, R.id.ImageBanner));
		assertEquals(R.drawable.peso_memo_07, shown(activity, R.id.ImagePesoMemo));
		assertEquals(R.drawable.review, shown(activity, R.id.ButtonReview));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.LayoutDeco).getVisibility());
	}

	@Test
	public void elsewhereShowsEnglishArtworkScaledBannerAndAd() {
		Activity activity = start();
		assertEquals(R.drawable.thumb_large_en, shown(activity, R.id.ImageBanner));
		assertEquals(R.drawable.pesomawashi_bnr_en, shown(activity, R.id.ImagePesoMawashi));
		assertEquals(R.drawable.peso_clock_en, shown(activity, R.id.ImageClockBanner));
		assertEquals(View.GONE, activity.findViewById(R.id.LayoutDeco).getVisibility());
		// thumb_large_en is 240x80: the banner takes the display's width at that aspect
		LinearLayout.LayoutParams banner = (LinearLayout.LayoutParams) activity.findViewById(R.id.ImageBanner).getLayoutParams();
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		assertEquals(width, banner.width);
		// Height keeps the 240:80 ratio with integer division; a 480-pixel width gives 480 * 80 /
		// 240 = 160.
		assertEquals(width * 80 / 240, banner.height);
		LinearLayout ad = activity.findViewById(R.id.LayoutAd);
		// AdManager.start adds the inflated banner as the slot's first child, and the test expects
		// that child's id to be R.id.adview.
		assertEquals(R.id.adview, ad.getChildAt(0).getId());
	}

	@Test
	public void eachLinkOpensItsPageNamingTheScreen() {
		Activity activity = start();
		int[] ids = { R.id.ButtonReview, R.id.ButtonMarket, R.id.ImagePesoMemo, R.id.ImageClockBanner,
			R.id.ImagePesoMawashi, R.id.ImagePeso, R.id.ImageUrumaDelvi, R.id.ImageModel, R.id.ImageDeco };
		String[] pages = { "val=org.garvivo.android.mukitamago&", "val=org.garvivo.android.mukitamagofull&",
			"val=org.garvivo.android.pesomemo&", "val=org.garvivo.android.pesoclocklite&",
			"val=org.garvivo.android.pesomawashi&", "val=publisher.one&", "val=Publisher Two&",
			"val=publisherthree&", "deco.example/?ct=a&" };
		// Every link must start ACTION_VIEW, contain its page key with the trailing & that
		// separates parameters, and end with &class=MainActivity naming this screen.
		for (int i = 0; i < ids.length; i++) {
			activity.findViewById(ids[i]).performClick();
			Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			String link = intent.getDataString();
			assertTrue(link, link.contains(pages[i]) && link.endsWith("&class=MainActivity"));
		}
	}

	@Test
	public void shareOffersAppsThatTakeTheStoreLink() {
		Activity activity = start();
		activity.findViewById(R.id.TextShare).performClick();
		// Share.openDialog starts the chooser through the activity, so it is read from the
		// activity's shadow; the SEND intent itself travels inside EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(Config.LINK_THIS_APP));
	}
}
