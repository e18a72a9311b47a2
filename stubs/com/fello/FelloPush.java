package com.fello;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Fello's push SDK: keeps the scheduled local notifications by oid; no network. */
public class FelloPush {
	public static final Map<String, String> scheduled = new HashMap<String, String>();

	public static void scheduleLocalNotification(String oid, String message, int mode) {
		Log.d("FelloPush", "schedule " + oid + " mode " + mode + ": " + message);
		scheduled.put(oid, message);
	}

	public static void cancelLocalNotification(String oid) {
		scheduled.remove(oid);
	}
}
