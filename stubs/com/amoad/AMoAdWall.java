package com.amoad;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the AMoAd SDK's app-promotion wall: counts the walls asked for; no network. */
public class AMoAdWall {
	public static int shown;

	public static void show(Activity activity) {
		Log.d("AMoAdWall", "show");
		shown++;
	}
}
