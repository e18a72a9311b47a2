/*
 * Wraps one static Google Play games client tied to the activity lifecycle: created in doOnCreate,
 * connected in doOnStart, disconnected in doOnStop, dropped in doOnDestroy. Any other call outside
 * that span meets a null client. Leaderboard display and score submission both need a signed-in
 * client. Sign-in runs through an activity result that the activity must pass to
 * doOnActivityResult.
 */
package jp.co.velsavex.Social.GooglePlayServices;

import android.app.Activity;
import android.content.Intent;

import com.google.games.GamesClient;

import jp.co.velsavex.FingerGod.R;

/** Google Play games: sign-in and the leaderboards, one for each mode (R.array.leaderboards). */
public class GooglePlayServicesManager {
	private static final int REQUEST_SIGN_IN = 9001;
	private static GamesClient client;

	public static void doOnCreate(Activity activity) {
		client = new GamesClient(activity);
	}

	public static void doOnStart(Activity activity) {
		client.connect();
	}

	public static void doOnStop(Activity activity) {
		client.disconnect();
	}

	public static void doOnDestroy(Activity activity) {
		client = null;
	}

	/**
	 * When signed out, this only starts sign-in; the leaderboards open only when the method is
	 * called again after it succeeds.
	 */
	public static void showWorldLeaderboard(Activity activity) {
		if (client.isSignedIn()) {
			activity.startActivity(client.getAllLeaderboardsIntent());
		} else {
			activity.startActivityForResult(client.getSignInIntent(), REQUEST_SIGN_IN);
		}
	}

	public static void doOnActivityResult(int requestCode, int resultCode, Intent result) {
		// A successful result signs the client in and connects it again, so that isSignedIn turns
		// true.
		if (requestCode == REQUEST_SIGN_IN && resultCode == Activity.RESULT_OK) {
			client.onSignInResult(result);
			client.connect();
		}
	}

	/**
	 * mode indexes R.array.leaderboards, so a mode outside the array throws; scores sent while
	 * signed out are dropped, not queued.
	 */
	public static void pushAcomplishements(Activity activity, long score, int mode) {
		if (client.isSignedIn()) {
			client.submitScore(activity.getResources().getStringArray(R.array.leaderboards)[mode], score);
		}
	}
}
