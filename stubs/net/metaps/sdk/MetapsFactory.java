/*
 * Stand-in for the Metaps reward-ad SDK, which is not rebuilt here: only the members that the app
 * calls. It has no offer wall and no server: it holds the offer results that putOfferResult gives
 * it (none, unless a test puts one there) and hands them to the app's Receiver.
 */
package net.metaps.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class MetapsFactory {
	private static final String OFFER_WALL = "http://offerwall.example/";

	private static Receiver sReceiver = null;
	private static String sUserId = null;
	private static String sScenario = null;
	private static final List<TapHistory> sResults = new ArrayList<TapHistory>();
	private static final List<Integer> sPoints = new ArrayList<Integer>();

	public static void startReward(Activity activity, Receiver receiver, String userId, String scenario) {
		sReceiver = receiver;
		sUserId = userId;
		sScenario = scenario;
	}

	/** Hands every held result to the Receiver of the last startReward, then holds none. */
	public static void confirmOfferResultAll() {
		if (sReceiver == null) {
			return;
		}
		for (int i = 0; i < sResults.size(); i++) {
			TapHistory history = sResults.get(i);
			if (history.getErrorCode() == 0) {
				sReceiver.retrieve(sPoints.get(i), history);
			} else {
				sReceiver.finalizeOnError(history);
			}
		}
		sResults.clear();
		sPoints.clear();
	}

	/** The offer wall of the scenario that startReward named, for the user it named. */
	public static Intent getIntent(Activity activity) {
		Uri uri = Uri.parse(OFFER_WALL).buildUpon()
			.appendQueryParameter("user", sUserId)
			.appendQueryParameter("scenario", sScenario)
			.build();
		return new Intent(Intent.ACTION_VIEW, uri);
	}

	/** An offer that ended while the app was away: the next confirmOfferResultAll reports it. */
	public static void putOfferResult(int point, TapHistory history) {
		sResults.add(history);
		sPoints.add(point);
	}
}
