/*
 * Drives an egg-steaming clock widget with two repeating alarms per widget: a one-second alarm
 * that redraws the hour and minute digits, and a 100 ms alarm that plays the steaming animation.
 * onReceive tells the two alarms apart by the scheme of the intent's data URI. When a clock redraw
 * lands on second 0 of a minute, updateView picks a random expression and swaps the slow alarm for
 * the fast one. The fast path then counts frames in sCountMap up to Config.sMaxCount and swaps
 * back; a count of -1 means no animation is running, and sAnimeMap holds each widget's chosen
 * expression.
 */
package org.garvivo.android.mukitamago;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* 蒸し玉子のウィジットの描画等、基本的な処理を担当するProvider
*/
public class MukitamagoWidgetProvider extends AppWidgetProvider {

	/**
	 * Repeat periods in milliseconds: the slow alarm redraws the clock once a second, and the fast
	 * one advances one animation frame every 100 ms.
	 */
	private static int SLOW_INTERVAL = 1000;
	private static int FAST_INTERVAL = 100;

	/**
	 * Both maps are keyed by the widget id as a string and live only in static memory, so fresh
	 * maps fall back to the getters' defaults (count -1, expression row 0).
	 */
	public static Map<String, Integer> sCountMap = new HashMap<String, Integer>();
	public static Map<String, Integer> sAnimeMap = new HashMap<String, Integer>();

	@Override
	public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		for (final int appWidgetId : appWidgetIds) {
			// Each widget gets its own slow alarm, firing at once and then every SLOW_INTERVAL ms.
			setAlarm(context, appWidgetId);
		}
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		super.onReceive(context, intent);

		final String action = intent.getAction();
		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
			// The id falls back to 0 when the extra is missing, and delete ignores 0.
			delete(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		} else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			// 通常のアラーム等から呼び出されるパターン
			final String scheme = intent.getScheme();
			// Both alarm kinds share ACTION_APPWIDGET_UPDATE, so the scheme set by
			// buildAlarmIntent or buildFastAlarmIntent is what tells a clock tick from an
			// animation frame.
			if (Config.URI_SCHEME1.equals(scheme)) {
				final int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
				// 蒸し玉子がスタートする場合はcountに-1をセットする
				setCount(appWidgetId, -1);
				updateView(context, appWidgetId);
			} else if (Config.URI_SCHEME2.equals(scheme)) {
				// 蒸し玉子動作中に呼び出されるパターン
				final int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
				int count = getCount(appWidgetId);
				// Pre-increment: from the idle -1 the first fast tick gives 0, so frames 0 through
				// sMaxCount-1 are drawn. When the count reaches sMaxCount, the widget returns to
				// idle, the fast alarm is cancelled and the slow clock alarm resumes.
				if (++count >= Config.sMaxCount) {
					setCount(appWidgetId, -1);
					deleteFastAlarm(context, appWidgetId);
					setAlarm(context, appWidgetId);
				} else {
					setCount(appWidgetId, count);
					updateView2(context, appWidgetId, count);
				}
			}
		} else if (Config.ACTION_EXPRESSION_CHANGED.equals(action)) {
			// "表情の設定を変えた"パターン
			final int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
			// The new expression is only stored here; it appears the next time either view method
			// draws.
			int anime = getRandomAnime(context, appWidgetId);
			setAnime(appWidgetId, anime);
		}
	}

	/**
	* appwidgetが消える時の処理
	*/
	public static void delete(final Context context, final int appWidgetId) {
		// 0 is the fallback from the intent extras, not a real widget, so nothing is removed for
		// it.
		if (appWidgetId != 0) {
			// プリファレンスから削除
			SharedPreference.remove(context, Config.PREF_KEY_CLOCK_STYLE + appWidgetId);
			SharedPreference.remove(context, Config.PREF_KEY_CLOCK_FONT + appWidgetId);
			SharedPreference.remove(context, Config.PREF_KEY_EXPRESSION + appWidgetId);

			// アラームを削除
			deleteAlarm(context, appWidgetId);
			deleteFastAlarm(context, appWidgetId);
		}
	}

	/**
	* アラームを登録
	*/
	private static void setAlarm(final Context context, final int appWidgetId) {
		final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The request code is 0 for every widget, so only the data URI keeps this PendingIntent
		// apart from other widgets' alarms and from this widget's fast alarm. Scheduling again
		// with an equal PendingIntent replaces the earlier alarm instead of adding a second one.
		alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), SLOW_INTERVAL, PendingIntent.getBroadcast(context, 0, buildAlarmIntent(context, appWidgetId),PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	* アラームを削除
	*/
	private static void deleteAlarm(final Context context, final int appWidgetId) {
		final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// cancel finds the scheduled alarm because buildAlarmIntent rebuilds an intent with the
		// same action, component and data; extras are not part of that match.
		alarmManager.cancel(PendingIntent.getBroadcast(context, 0, buildAlarmIntent(context, appWidgetId),PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	* 登録・削除で同じIntentを使う
	*/
	private static Intent buildAlarmIntent(final Context context, final int appWidgetId) {
		final Intent intent = new Intent(context, MukitamagoWidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		intent.setData(Uri.parse(Config.URI_SCHEME1 + "://update/" + appWidgetId));
		return intent;
	}

	/**
	* アラームを登録
	*/
	private static void setFastAlarm(final Context context, final int appWidgetId) {
		final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), FAST_INTERVAL, PendingIntent.getBroadcast(context, 0, buildFastAlarmIntent(context, appWidgetId),PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	* アラームを削除
	*/
	private static void deleteFastAlarm(final Context context, final int appWidgetId) {
		final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(PendingIntent.getBroadcast(context, 0, buildFastAlarmIntent(context, appWidgetId),PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	* 登録・削除で同じIntentを使う
	*/
	private static Intent buildFastAlarmIntent(final Context context, final int appWidgetId) {
		final Intent intent = new Intent(context, MukitamagoWidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// Same shape as buildAlarmIntent but with URI_SCHEME2, so the two alarms of one widget
		// stay separate PendingIntents and can be cancelled independently.
		intent.setData(Uri.parse(Config.URI_SCHEME2 + "://update/" + appWidgetId));
		return intent;
	}

	/**
	* 時計を更新する
	*/
	public void updateView(final Context context, final int appWidgetId) {

		// プリファレンスの値を読み取る
		boolean is24 = SharedPreference.read(context, Config.PREF_KEY_CLOCK_STYLE + appWidgetId, false);
		int clockFont = SharedPreference.read(context, Config.PREF_KEY_CLOCK_FONT + appWidgetId, 0);

		final Calendar now = Calendar.getInstance();
		final int h = now.get(Calendar.HOUR_OF_DAY);
		final int m = now.get(Calendar.MINUTE);
		final int s = now.get(Calendar.SECOND);

		// 入れ物になるViewを作成
		final RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.widget);

		final int h10;
		final int h1;
		final int m10;
		final int m1;

		// /数字の表示
		if (is24 == false) {
			// In 12-hour mode, h = 13 gives h_ = 1, so h10 = 10 (the blank image) and h1 = 1. In
			// 24-hour mode, h = 9 gives the digits 0 and 9, so a leading zero is shown.
			final int h_ = h % 12;
			h10 = (h_ / 10 == 0) ? 10 : (h_ / 10); // 十の位が0の場合は空白を表現する10という値を使用
			h1 = h_ % 10;
			m10 = m / 10;
			m1 = m % 10;
		} else {
			h10 = (h / 10);
			h1 = h % 10;
			m10 = m / 10;
			m1 = m % 10;
		}

		// Each font row of sClockRes is indexed by digits 0 to 9 plus 10 for the blank tens place,
		// so every row needs at least 11 entries.
		view.setImageViewResource(R.id.h10, Config.sClockRes[clockFont][h10]);
		view.setImageViewResource(R.id.h1, Config.sClockRes[clockFont][h1]);
		view.setImageViewResource(R.id.m10, Config.sClockRes[clockFont][m10]);
		view.setImageViewResource(R.id.m1, Config.sClockRes[clockFont][m1]);

		// コロンの表示
		view.setImageViewResource(R.id.colon, Config.sClockColonRes[clockFont]);

		// 1分置きに表情を変える
		if (s == 0) {
			// Only a redraw that falls in second 0 of a minute picks a new expression and may
			// start the animation.
			int anime = getRandomAnime(context, appWidgetId);
			setAnime(appWidgetId, anime);
			int count = getCount(appWidgetId);

			// 蒸し中でなければ速いアラームに切り替えてアニメを開始する
			if(count == -1) {
				// Cancelling the slow alarm first leaves only the fast alarm running, until
				// onReceive's count check restores the slow one.
				deleteAlarm(context, appWidgetId);
				setFastAlarm(context, appWidgetId);
			}
		}

		final int anime = getAnime(appWidgetId);
		// While idle, a fixed frame (index 48) of the chosen expression's row is shown instead of
		// a counter-driven frame.
		view.setImageViewResource(R.id.ImageMukitamago, Config.sMukitamagoWidgetRes[anime][48]);


		// 時計エリアをクリックした場合の処理
		final Uri uri = ContentUris.withAppendedId(Config.CONTENT_URI, appWidgetId);
		// Appending the widget id to CONTENT_URI gives each widget's click intent distinct data.
		// With request code 0 and no flags, this keeps the PendingIntents of different widgets
		// from collapsing into one.
		final Intent clockClickIntent = new Intent(context, Detailctivity.class);
		clockClickIntent.setData(uri);
		final PendingIntent clockClickPendingIntent = PendingIntent.getActivity(context, 0, clockClickIntent, 0);

		view.setOnClickPendingIntent(R.id.layoutRoot, clockClickPendingIntent);

		// Viewを更新
		final AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.updateAppWidget(appWidgetId, view);
	}

	/**
	* 蒸し中時画面更新
	*/
	public void updateView2(final Context context, final int appWidgetId, final int counter) {

		// 入れ物になるViewを作成
		final RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.widget);

		final int anime = getAnime(appWidgetId);
		// counter is already below sMaxCount whenever onReceive calls this method, so the modulo
		// leaves it unchanged; for example, counter 3 draws frame 3 of the selected row.
		view.setImageViewResource(R.id.ImageMukitamago, Config.sMukitamagoWidgetRes[anime][counter % Config.sMaxCount]);

		// 時計エリアをクリックした場合の処理
		final Uri uri = ContentUris.withAppendedId(Config.CONTENT_URI, appWidgetId);
		final Intent clockClickIntent = new Intent(context, Detailctivity.class);
		clockClickIntent.setData(uri);
		final PendingIntent clockClickPendingIntent = PendingIntent.getActivity(context, 0, clockClickIntent, 0);

		// The click target is set again here because each call sends a complete new RemoteViews.
		view.setOnClickPendingIntent(R.id.layoutRoot, clockClickPendingIntent);

		// Viewを更新
		final AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.updateAppWidget(appWidgetId, view);
	}

	/**
	* 設定にに合わせてAnimeを決める
	*/
	private int getRandomAnime(final Context context, final int appWidgetId) {

		// プリファレンスの値を読み取る
		final int expression = SharedPreference.read(context, Config.PREF_KEY_EXPRESSION + appWidgetId, Config.FLAG_EXPRESSION1);

		// Each set bit of the stored expression flags adds one row index from 0 to 5. A missing
		// preference defaults to FLAG_EXPRESSION1, giving the list [0]. With FLAG_EXPRESSION1 and
		// FLAG_EXPRESSION3 set, the list is [0, 2].
		final List<Integer> animeList = new ArrayList<Integer>();

		if ((expression & Config.FLAG_EXPRESSION1) != 0) {
			animeList.add(0);
		}
		if ((expression & Config.FLAG_EXPRESSION2) != 0) {
			animeList.add(1);
		}
		if ((expression & Config.FLAG_EXPRESSION3) != 0) {
			animeList.add(2);
		}
		if ((expression & Config.FLAG_EXPRESSION4) != 0) {
			animeList.add(3);
		}
		if ((expression & Config.FLAG_EXPRESSION5) != 0) {
			animeList.add(4);
		}
		if ((expression & Config.FLAG_EXPRESSION6) != 0) {
			animeList.add(5);
		}

		// プリファレンスの設定からアニメーションを選ぶ
		final int index = Util.getRandomNumber(animeList.size(), -1);
		// The index from Util.getRandomNumber goes straight into get, so it must lie between 0 and
		// size-1 for the pick to succeed.
		return animeList.get(index);
	}

	/**
	* 今どこか分からなくなるとまずいのでカウントもどっかにためて置くこと
	*/
	synchronized private int getCount(final int appWidgetId) {
		Integer c = sCountMap.get(String.valueOf(appWidgetId));
		// A widget with no entry is treated as idle: -1 is stored as well as returned, so later
		// reads agree with it.
		if (c == null) {
			c = -1;
			sCountMap.put(String.valueOf(appWidgetId), -1);
		}
		return c;
	}

	/**
	* 今どこか分からなくなるとまずいのでカウントもどっかにためて置くこと
	*/
	synchronized private void setCount(final int appWidgetId, final int count) {
		sCountMap.put(String.valueOf(appWidgetId), count);
	}

	/**
	* 現在選ばれているアニメを取得する
	*/
	synchronized private int getAnime(final int appWidgetId) {
		Integer c = sAnimeMap.get(String.valueOf(appWidgetId));
		// Expression row 0 is the default until setAnime stores a pick for this widget.
		if (c == null) {
			c = 0;
			sAnimeMap.put(String.valueOf(appWidgetId), 0);
		}
		return c;
	}

	/**
	* 選ばれたアニメを保存する
	*/
	synchronized private void setAnime(final int appWidgetId, final int pos) {
		sAnimeMap.put(String.valueOf(appWidgetId), pos);
	}
}
