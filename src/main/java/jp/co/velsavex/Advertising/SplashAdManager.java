package jp.co.velsavex.Advertising;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.utils.XmApi;
import com.imobile.IMobileAd;

/** The interstitial ("splash") ads. */
public class SplashAdManager {
	/** Every third played game shows the XMedia interstitial. */
	public static void showOptionalAd(Activity activity, int count) {
		if (count % 3 == 0) {
			XmApi.postShowInterstitial();
		}
	}

	public static void showOptionalAdRank(Activity activity) {
		XmApi.postShowInterstitial();
	}

	public static void showIMobileOptionalAd(Activity activity) {
		IMobileAd.showInterstitial(activity);
	}

	/** The exit ad asks whether to quit; quitting finishes the activity. */
	public static void showIMobileExitAd(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				IMobileAd.showExitAd(activity, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				});
			}
		});
	}
}
