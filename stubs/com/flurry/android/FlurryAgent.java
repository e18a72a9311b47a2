package com.flurry.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Flurry analytics: logs each event and keeps it in events; no network. */
public class FlurryAgent {
	public static final List<String> events = new ArrayList<String>();

	public static void logEvent(String event) {
		Log.d("FlurryAgent", event);
		events.add(event);
	}
}
