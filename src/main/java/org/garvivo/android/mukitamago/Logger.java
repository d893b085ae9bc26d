/*
 * Logging and alert-dialog helpers that tag each message with the calling file and line, read from
 * a fresh stack trace.
 */
package org.garvivo.android.mukitamago;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

class Logger {
	public static void log(String aMsg) {
		// Index 0 is this method itself, so 1 is its caller.
		StackTraceElement ste = (new Throwable()).getStackTrace()[1];

		String msg = "";

		msg += "[";
		msg += ste.getFileName();
		msg += ":";
		msg += ste.getLineNumber(); // 行番号を取得
		msg += "] ";
		msg += aMsg;

		Log.v("Garvivo", msg);
	}

	public static void alert(Context context, String aMsg) {
		StackTraceElement ste = (new Throwable()).getStackTrace()[1];

		String title = "";

		title += "[";
		title += ste.getFileName();
		title += ":";
		title += ste.getLineNumber(); // 行番号を取得
		title += "]";

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setMessage(aMsg);
		alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);

		// A null listener makes OK simply close the dialog.
		alertDialogBuilder.setPositiveButton("OK", null);
		alertDialogBuilder.show();
	}
}
