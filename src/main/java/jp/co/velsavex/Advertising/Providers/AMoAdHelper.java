/*
 * Opens the AMoAd app-promotion wall over the given activity.
 */
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;

import com.amoad.AMoAdWall;

public class AMoAdHelper {
	public static void showAppliPromotion(Activity activity) {
		AMoAdWall.show(activity);
	}
}
