package org.garvivo.android.mukitamago;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user pick an app that takes text, and hands it a short text about this app with its
 * store link.
 */
public class Share {
	public static void openDialog(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_desc) + "\n" + Config.LINK_THIS_APP);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.select_application)));
	}
}
