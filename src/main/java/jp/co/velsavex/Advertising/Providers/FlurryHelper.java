/*
 * Logs Flurry events; a played-game count goes as one event named "GAME_COUNT:" plus the number,
 * so 5 becomes "GAME_COUNT:5".
 */
package jp.co.velsavex.Advertising.Providers;

import com.flurry.android.FlurryAgent;

public class FlurryHelper {
	public static void reportFlurryWithGameCount(int playedGameCount) {
		FlurryAgent.logEvent("GAME_COUNT:" + playedGameCount);
	}

	public static void reportFlurryWithEvent(String eventName) {
		FlurryAgent.logEvent(eventName);
	}
}
