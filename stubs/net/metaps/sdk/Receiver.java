/*
 * Stand-in for the Metaps reward-ad SDK, which is not rebuilt here: only the members that the app
 * calls. The app implements this to hear how the offers that its user took ended.
 */
package net.metaps.sdk;

public interface Receiver {
	/** A completed offer that earned point points. */
	boolean retrieve(int point, TapHistory history);

	/** A failed offer. */
	boolean finalizeOnError(TapHistory history);
}
