/*
 * Shows the i-mobile wall ad over the given activity.
 */
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;

import com.imobile.IMobileAd;

public class IMobileHelper {
	public static void showWallAd(Activity activity) {
		IMobileAd.showWall(activity);
	}
}
