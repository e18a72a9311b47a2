package com.liveaid;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the LiveAid ad SDK: counts the on-demand ads asked for; no network. */
public class LiveAid {
	public static int onDemandAds;

	public static void showOnDemandAd(Activity activity) {
		Log.d("LiveAid", "showOnDemandAd");
		onDemandAds++;
	}
}
