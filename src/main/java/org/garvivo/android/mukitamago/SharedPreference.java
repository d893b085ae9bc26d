/*
 * Static helpers over the package's default SharedPreferences. Each read returns the value stored
 * under the key, or the given default when the key is absent. Each write or remove edits and then
 * applies at once. With apply, the in-memory values change before the call returns and the file is
 * written later, so a read right after a write already sees the new value.
 */
package org.garvivo.android.mukitamago;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings. Every call reaches the one default preferences file, whether the caller
 * passes an Activity, a Service or the application context.
 */
public class SharedPreference {
	/**
	 * Called afresh by every method, so nothing is cached here; the context only locates the
	 * package's default preferences file.
	 */
	private static SharedPreferences get(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean read(Context context, String key, boolean defValue) {
		return get(context).getBoolean(key, defValue);
	}

	/**
	 * A typed read throws ClassCastException when the key holds another type, for example reading
	 * with the int overload a key that was written as a long.
	 */
	public static int read(Context context, String key, int defValue) {
		return get(context).getInt(key, defValue);
	}

	public static long read(Context context, String key, long defValue) {
		return get(context).getLong(key, defValue);
	}

	public static String read(Context context, String key, String defValue) {
		return get(context).getString(key, defValue);
	}

	public static void write(Context context, String key, boolean value) {
		get(context).edit().putBoolean(key, value).apply();
	}

	public static void write(Context context, String key, int value) {
		get(context).edit().putInt(key, value).apply();
	}

	public static void write(Context context, String key, long value) {
		get(context).edit().putLong(key, value).apply();
	}

	public static void write(Context context, String key, String value) {
		get(context).edit().putString(key, value).apply();
	}

	public static void remove(Context context, String key) {
		get(context).edit().remove(key).apply();
	}
}
