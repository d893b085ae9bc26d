/*
 * Stand-in for the Metaps reward-ad SDK, which is not rebuilt here: only the members that the app
 * calls. One offer that the user took: the advertised app, and how the offer ended (error code 0
 * for a completed one).
 */
package net.metaps.sdk;

public class TapHistory {
	private final String mAppName;
	private final String mPackageName;
	private final int mStatus;
	private final int mErrorCode;

	public TapHistory(String appName, String packageName, int status, int errorCode) {
		mAppName = appName;
		mPackageName = packageName;
		mStatus = status;
		mErrorCode = errorCode;
	}

	public String getAppName() {
		return mAppName;
	}

	public String getPackageName() {
		return mPackageName;
	}

	public int getStatus() {
		return mStatus;
	}

	public int getErrorCode() {
		return mErrorCode;
	}
}
