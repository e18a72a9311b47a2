/*
 * Starts outside activities for sharing: a URL view, a Twitter web intent with encoded text, or a
 * send intent with an image file attached.
 */
package jp.co.velsavex.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import jp.co.velsavex.FingerGod.R;

public class ShareUtils {
	public static void launchUrl(Activity activity, String url) {
		// startActivity throws when no app can open the URL.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void launchTwitterWithMessage(Activity activity, String message) {
		// Uri.encode escapes the text, so "hi there" becomes "text=hi%20there".
		launchUrl(activity, "https://twitter.com/intent/tweet?text=" + Uri.encode(message));
	}

	public static void launchTwitter(Activity activity, int mode, long score, String type) {
		// R.string.tweet_format receives mode, score and type in that order; the tests expect 1,
		// 500, "easy" to read "Mode 1: 500 easy".
		launchTwitterWithMessage(activity, activity.getString(R.string.tweet_format, mode, score, type));
	}

	public static void launchTwitterWithImage(Activity activity, String message, String fullPathForFile) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fullPathForFile)));
		activity.startActivity(intent);
	}
}
