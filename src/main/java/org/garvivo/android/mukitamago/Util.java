/*
 * Static helpers that pick a random number while skipping one value, test the default locale, open
 * a URL through a view intent, and format today's date and weekday in Japanese or English.
 * startActivity2 adds the calling activity's simple class name to the link and hands it to
 * startActivity.
 */
package org.garvivo.android.mukitamago;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Calendar;
import java.util.Locale;

public class Util {
	/**
	 * 指定範囲内の乱数を返す
	 * @param max		乱数の範囲（最大値＋１）
	 * @param except	除外する値：-1を指定で除外しない
	 * @return			指定範囲内の乱数＝except以外の乱数
	 */
	public static int getRandomNumber(int max, int except){
		int ret = 0;
		if(except == -1){
			// Without an exclusion, the result is uniform over 0 to max-1.
			ret = (int) (Math.random() * max );
		}
		else{
			// Starts just past except and wraps around. For max=5 and except=2 this gives 3..6,
			// then 6 wraps to 1 and 5 becomes 0, so the results are 3, 4, 0 or 1, never 2.
			ret = except + 1 + (int) (Math.random() * (max - 1));
			if (ret > max){
				ret = ret - max;
			}
			if (ret > max - 1){
				ret = 0;
			}
		}
		return ret;
	}

	public static boolean isJapan(){
		// Locale.equals also compares country and variant, so only ja_JP matches.
		return Locale.JAPAN.equals(Locale.getDefault());
	}

	public static void startActivity(Context context, String url){
		try{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// NEW_TASK is required because the context may not be an Activity; startActivity2
			// passes the application context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent.setData(Uri.parse(url));
            context.startActivity(intent);
		}
		catch(Exception e){
			// 起動できない場合は何もしない
		}
	}

    public static void startActivity2(Activity activity, String lnk){
        String cls = activity.getClass().getSimpleName();
        StringBuilder builder = new StringBuilder(lnk);
        // Appended with "&", so lnk must already carry a query part.
        builder.append("&class=");
        builder.append(cls);

        Util.startActivity(activity.getApplicationContext(), builder.toString());
	}

	public static String getDateStr(boolean isJapan){
		String str = null;

		Calendar now = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so March 5 becomes "3月5日" or "3.5".
		int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DATE);

        if(isJapan){
            str = month + "月" + day + "日";
        }
		else{
            str = month + "." + day;
        }

		return str;
	}

	public static String getWeekDay(boolean isJapan){
		Calendar now = Calendar.getInstance();
		int num = now.get(Calendar.DAY_OF_WEEK);
		String str = null;

		if(isJapan){
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and the default case falls back to
			// Sunday.
			switch(num){
			case 1:
				str = "(日)";
				break;
			case 2:
				str = "(月)";
				break;
			case 3:
				str = "(火)";
				break;
			case 4:
				str = "(水)";
				break;
			case 5:
				str = "(木)";
				break;
			case 6:
				str = "(金)";
				break;
			case 7:
				str = "(土)";
				break;
			default:
				str = "(日)";
				break;
			}
		}
		else{
			switch(num){
			case 1:
				str = "(Sun)";
				break;
			case 2:
				str = "(Mon)";
				break;
			case 3:
				str = "(Tue)";
				break;
			case 4:
				str = "(Wed)";
				break;
			case 5:
				str = "(Thu)";
				break;
			case 6:
				str = "(Fri)";
				break;
			case 7:
				str = "(Sat)";
				break;
			default:
				str = "(Sun)";
				break;
			}
		}

		return str;
	}
}
