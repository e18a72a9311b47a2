/*
 * Shows a hint on the UI thread as a dialog whose message is the text, a blank line, then the coin
 * count, so "Tap the red one" and 30 read "Tap the red one\n\n30 coins"; OK only closes it.
 */
package jp.co.velsavex.GameUtils.Rewards;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

public class HintHelper {
	public static void showHintAlert(final Activity activity, final String text, final int coins) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage(text + "\n\n" + coins + " coins")
						.setPositiveButton("OK", null).show();
			}
		});
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent result) {
	}
}
