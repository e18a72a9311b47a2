package com.google.utils;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the XMedia ad SDK: logs each call and keeps it in calls; no network. */
public class XmApi {
	public static final List<String> calls = new ArrayList<String>();

	private static void log(String call) {
		Log.d("XmApi", call);
		calls.add(call);
	}

	public static void onCreate(Activity activity) { log("onCreate"); }
	public static void onResume(Activity activity) { log("onResume"); }
	public static void onPause(Activity activity) { log("onPause"); }
	public static void onDestroy(Activity activity) { log("onDestroy"); }
	public static void postShowInterstitial() { log("postShowInterstitial"); }
}
