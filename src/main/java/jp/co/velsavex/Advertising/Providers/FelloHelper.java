/*
 * Schedules and cancels Fello local notifications keyed by oid; scheduling passes its arguments on
 * in the order oid, message, mode.
 */
package jp.co.velsavex.Advertising.Providers;

import com.fello.FelloPush;

public class FelloHelper {
	public static void showFelloLocalNotification(String message, int mode, String oid) {
		FelloPush.scheduleLocalNotification(oid, message, mode);
	}

	public static void cancelFelloLocalNotification(String oid) {
		FelloPush.cancelLocalNotification(oid);
	}
}
