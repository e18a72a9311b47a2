/*
 * Asks on the UI thread whether to review the game; YES opens the store page, and NO only closes
 * the dialog.
 */
package jp.co.velsavex.Social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class RateApp {
	public static void showRateDialog(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage("Review this game?")
						.setPositiveButton("YES", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								rate(activity);
							}
						}).setNegativeButton("NO", null).show();
			}
		});
	}

	/** Opens the game's store page. */
	public static void rate(Activity activity) {
		ShareUtils.launchUrl(activity, "market://details?id=" + activity.getPackageName());
	}
}
