package com.imobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Stand-in for the i-mobile ad SDK: counts the walls and interstitials asked for, and its exit ad
 * is a plain dialog asking whether to quit; no network.
 */
public class IMobileAd {
	public static int walls;
	public static int interstitials;

	public static void showWall(Activity activity) {
		Log.d("IMobileAd", "showWall");
		walls++;
	}

	public static void showInterstitial(Activity activity) {
		Log.d("IMobileAd", "showInterstitial");
		interstitials++;
	}

	public static void showExitAd(Activity activity, DialogInterface.OnClickListener onQuit) {
		new AlertDialog.Builder(activity).setMessage("Quit?").setPositiveButton("Yes", onQuit)
				.setNegativeButton("No", null).show();
	}
}
