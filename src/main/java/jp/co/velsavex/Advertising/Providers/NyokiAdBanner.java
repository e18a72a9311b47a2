/*
 * Keeps one Ad Generation banner in a static field. doOnCreate builds it hidden and adds it over
 * the window's decor view, and showGenuineAd later switches its visibility on the UI thread.
 * doOnCreate must run first, or showGenuineAd meets a null banner.
 */
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.adgeneration.AdgBanner;

import jp.co.velsavex.FingerGod.R;

/**
 * Shows the Ad Generation banner for R.string.AdGene_NyokiAdBannerID, laid over the window as
 * NyokiAdGif lays its frame.
 */
public class NyokiAdBanner {
	private static AdgBanner banner;

	public static void doOnCreate(final Activity activity)
	{
		// Each call builds a new banner and replaces the field, so only the latest one answers
		// showGenuineAd.
		banner = new AdgBanner(activity, activity.getResources().getString(R.string.AdGene_NyokiAdBannerID));
		banner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		banner.setVisibility(View.GONE);
		FrameLayout layout = (FrameLayout) activity.getWindow().getDecorView().getRootView();
		layout.addView(banner);
	}

	/**
	 * adFlag is unboxed, so it must not be null; true shows the banner, false hides it with GONE
	 * so it takes no space.
	 */
	public static void showGenuineAd(final Activity activity, final Boolean adFlag)
	{
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				banner.setVisibility(adFlag ? View.VISIBLE : View.GONE);
			}
		});
	}
}
