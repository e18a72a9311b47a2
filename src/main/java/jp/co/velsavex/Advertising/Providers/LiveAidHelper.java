/*
 * Shows a LiveAid on-demand ad over the given activity.
 */
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;

import com.liveaid.LiveAid;

public class LiveAidHelper {
	public static void showOnDemandAd(Activity activity) {
		LiveAid.showOnDemandAd(activity);
	}
}
