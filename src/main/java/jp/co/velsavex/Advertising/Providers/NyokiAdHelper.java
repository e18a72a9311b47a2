/*
 * Chooses between two ad implementations at creation: a non-empty banner ID string resource
 * selects NyokiAdBanner, otherwise NyokiAdGif. showGenuineAd forwards to whichever was picked, so
 * doOnCreate must run first.
 */
package jp.co.velsavex.Advertising.Providers;

import android.app.Activity;

import jp.co.velsavex.FingerGod.R;

public class NyokiAdHelper {
	/**
	 * Defaults to false, so a showGenuineAd call before doOnCreate goes to NyokiAdGif.
	 */
	private static boolean adGeneFlg = false;

	private static final String TAG = "NyokiAdHelper";
	
	public static void doOnCreate(final Activity activity)
	{
		String bannerId = activity.getResources().getString(R.string.AdGene_NyokiAdBannerID);
		if(!bannerId.equals(""))
		{
			adGeneFlg = true;
		}
		else
		{
			adGeneFlg = false;
		}
		
		if(adGeneFlg)
		{
			NyokiAdBanner.doOnCreate(activity);
		}
		else
		{
			NyokiAdGif.doOnCreate(activity);
		}
	}
	
	public static void genuineAdPreparation(final Activity activity) {
	}

	public static void showGenuineAd(final Activity activity, final Boolean adFlag)
	{
		if(adGeneFlg)
		{
			NyokiAdBanner.showGenuineAd(activity, adFlag);
		}
		else
		{
			NyokiAdGif.showGenuineAd(activity, adFlag);
		}
	}
}
