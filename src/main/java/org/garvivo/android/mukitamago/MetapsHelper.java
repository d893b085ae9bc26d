/*
 * Wraps the Metaps reward SDK so that each offered app pays its points only once. The package
 * names already rewarded are kept in SharedPreference as one comma-joined string, and the point
 * total is kept beside them. init loads that list and starts the reward session, and onResume
 * restarts it and confirms pending results. The SDK then calls retrieve for each completed offer,
 * or finalizeOnError when one fails. retrieve rewrites the whole stored list, so init must run
 * first or earlier entries are lost.
 */
package org.garvivo.android.mukitamago;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.metaps.sdk.MetapsFactory;
import net.metaps.sdk.Receiver;
import net.metaps.sdk.TapHistory;

public class MetapsHelper implements Receiver {
	private static final String PREF_KEY_METAPS_APPS = "pref_key_metaps_apps";
	private static final String PREF_KEY_METAPS_POINT = "pref_key_metaps_point";
	private static final String SCENARIO = "scenario_mukimemo";

	private List<String> mMetapsAppList = new ArrayList<String>();
	private Activity mActivity = null;
	private OnMetapsGetPoint mListener = null;

	public MetapsHelper(Activity activity, OnMetapsGetPoint listener) {
		mActivity = activity;
		mListener = listener;
	}

	public void init() {
		//アプリストアから取得済みの購入アプリ一覧を取得
		String metapsAppStr = SharedPreference.read(mActivity, PREF_KEY_METAPS_APPS, "");
		// An empty string means no apps yet; splitting it would add one empty entry.
		if(!"".equals(metapsAppStr)) {
			String[] apps = metapsAppStr.split(",");
			int size = apps.length;
			for(int i=0; i<size; i++) {
				mMetapsAppList.add(apps[i]);
			}
		}

		try {
			//広告を表示している画面の表示と同時にコンテキストとReceiverを指定して開始
			MetapsFactory.startReward(mActivity, this, getDeviceId(mActivity), SCENARIO);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onResume() {
		try {
			//広告を表示しているActivityでonResume時に 必ず Rewardを開始し、購入の結果を必ず confirmOfferResultAll() で確認 
			MetapsFactory.startReward(mActivity, this, getDeviceId(mActivity), SCENARIO);
			MetapsFactory.confirmOfferResultAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The stored total, or 0 if nothing has been earned.
	 */
	public int getPoint() {
		return SharedPreference.read(mActivity, PREF_KEY_METAPS_POINT, 0);
	}

	public void startRewardMarket() {
		try {
			Intent intent = MetapsFactory.getIntent(mActivity);
			mActivity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void openMetaps(int point) {
		// The metaps_desc string takes the point value as its format argument.
		String message = String.format(mActivity.getString(R.string.metaps_desc), point);
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle(R.string.app_name);
		builder.setIcon(R.drawable.icon);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				startRewardMarket();
			}

		});
		builder.setNegativeButton(R.string.no, null);
		builder.show();
	}

	/**
	 * Receives the points just earned, not the new total.
	 */
	public interface OnMetapsGetPoint {
		public void onGetPoint(int point);
	}

	public boolean finalizeOnError(TapHistory tapHistory) {
		StringBuffer buf = new StringBuffer();
		buf.append(tapHistory.getAppName()).append(" : ");
		// Status 201 has its own message; every other status shows the status and the error code.
		if (201 == tapHistory.getStatus()) {
			buf.append(mActivity.getString(R.string.metaps_error1));
		} else {
			buf.append(mActivity.getString(R.string.metaps_error2)).append(tapHistory.getStatus()).append(" : ").append(tapHistory.getErrorCode());
		}
		Toast toast = Toast.makeText(mActivity, buf.toString(), Toast.LENGTH_LONG);
		toast.show();

		return true;
	}

	public boolean retrieve(int point, TapHistory history) {
		String pkg = history.getPackageName();
		// Without a package name the offer can't be matched, so no points are given.
		if(pkg == null || "".equals(pkg)) {
			return false;
		}

		boolean isGetPoint = true;
		int size = mMetapsAppList.size();
		// A package already in the list is treated as already rewarded.
		for(int i=0; i<size; i++) {
			String appPkg = mMetapsAppList.get(i);
			if(pkg.equals(appPkg)) {
				//既存
				isGetPoint = false;
				break;
			}
		}

		if(isGetPoint) {
			//新規
			mMetapsAppList.add(pkg);

			//メタップス購入アプリの一覧を保存
			size = mMetapsAppList.size();
			// The list can't be empty here, since a package was just added; e.g. ["a","b"] is
			// stored as "a,b".
			StringBuilder builder = new StringBuilder(mMetapsAppList.get(0));
			for(int i=1; i<size; i++) {
				builder.append(",");
				builder.append(mMetapsAppList.get(i));
			}
			SharedPreference.write(mActivity, PREF_KEY_METAPS_APPS, builder.toString());

			// ポイントを追加
			int p = SharedPreference.read(mActivity, PREF_KEY_METAPS_POINT, 0);
			SharedPreference.write(mActivity, PREF_KEY_METAPS_POINT, p + point);

			if(mListener != null) {
				mListener.onGetPoint(point);
			}

			return false;
		} else {
			//既に購入済み
			return false;
		}
	}

	public static final String getDeviceId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// When the telephony id is null, the Android ID is used instead.
		String deviceId = telephonyManager.getDeviceId();
		if (deviceId == null) {
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return deviceId;
	}
}
