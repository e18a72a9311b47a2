/*
 * Posts text, optionally with a file, to Twitter. When not yet authorised, it keeps the post in
 * static fields and starts the OAuth screen. onActivityResult must receive the activity's results
 * so that a successful sign-in can send the kept post.
 */
package jp.co.velsavex.GameUtils.Rewards;

import android.app.Activity;
import android.content.Intent;

import com.twitter.Twitter;

/** Posts to the player's Twitter account, signing in through OAuth first when not yet authorised. */
public class TwitterRewardHelper {
	/**
	 * The same code must come back through onActivityResult, or the result is ignored.
	 */
	private static final int REQUEST_OAUTH = 9101;
	/**
	 * Only one post waits at a time; a second unauthorised call overwrites the first.
	 */
	private static String pendingMessage;
	private static String pendingFile;

	public static void launchTwitter(Activity activity, String message) {
		launchTwitter(activity, message, null);
	}

	public static void launchTwitter(Activity activity, String message, String fullPathForFile) {
		if (Twitter.isAuthorized()) {
			Twitter.post(message, fullPathForFile);
		} else {
			pendingMessage = message;
			pendingFile = fullPathForFile;
			activity.startActivityForResult(Twitter.getAuthorizeIntent(), REQUEST_OAUTH);
		}
	}

	/**
	 * A cancelled or foreign result posts nothing, and the kept post is not sent later on its own.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent result) {
		if (requestCode == REQUEST_OAUTH && resultCode == Activity.RESULT_OK) {
			Twitter.onAuthorizeResult(result);
			Twitter.post(pendingMessage, pendingFile);
		}
	}
}
