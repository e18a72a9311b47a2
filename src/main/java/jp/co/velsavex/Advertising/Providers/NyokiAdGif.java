/*
 * Builds a hidden house-ad overlay for an activity and toggles it later. doOnCreate always
 * attaches a GONE FrameLayout to the window's root view. Only when the device is online, the
 * fetched JSON flag is set and the named package is not installed does it fill that frame with a
 * WebView loading the ad URL plus a close button, and mark the ad showable. showGenuineAd then
 * shows or hides the frame on the UI thread, so it must run after doOnCreate.
 */
package jp.co.velsavex.Advertising.Providers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.List;

import jp.co.velsavex.FingerGod.R;

public class NyokiAdGif {

	private static final String TAG = "HouseAdGif";

	/**
	 * Set only when the WebView was built; showGenuineAd(true) does nothing while it is false, so
	 * an offline or suppressed ad never appears.
	 */
	private static boolean houseAdShow = false;
	private static FrameLayout houseAd;
	/**
	 * Host of the ad URL; links to this host stay inside the WebView, all others leave it.
	 */
	private static String houseAdServer;
	
	@SuppressLint("SetJavaScriptEnabled")
	public static void doOnCreate(final Activity activity)
	{
		houseAd = new FrameLayout(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		houseAd.setLayoutParams(params);
		houseAd.setVisibility(View.GONE);

		if(isOnline(activity)) {
			
			HouseAdHelperJsonChecker ch = new HouseAdHelperJsonChecker(activity);
			Log.v(TAG, "doOnCreate() :: flg:" + ch.checkFlg() + " scheme:" + ch.getScheme() + " title:" + ch.getTitle() + " url:" + ch.getUrl());
			if(ch.checkFlg())
			{
				// The JSON scheme value is matched against installed package names, so the ad is
				// skipped when that package is already installed.
				if (!checkInstalled(activity, ch.getScheme()))
				{
					houseAdShow = ch.checkFlg();
					
					TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
					String carrier = tm.getNetworkOperatorName();
					// An empty operator name becomes "other" so the career query parameter is
					// never blank.
					if(carrier.equals(""))
					{
						carrier = "other";
					}
					final String url = ch.getUrl() + "?career=" + carrier;
					WebView webView = new WebView(activity);
					// Banner link support. 
		            webView.setWebViewClient(new WebViewClient() {     
		                @Override
		                public boolean shouldOverrideUrlLoading(WebView view, String url) {
		                	boolean result = false;
		                    // Same-host navigation returns false so the WebView loads it itself;
		                    // any other host opens in an external viewer through ACTION_VIEW and
		                    // returns true so the WebView does not load it.
		                    if (houseAdServer.equals(Uri.parse(url).getHost())) {
	                            Log.v(TAG, "Ad reloaded on url: " + url);
	                            result = false;
		                    } else {
		                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		                            activity.startActivity(intent);
		                            Log.v(TAG, "Opening a new url: " + url);
		                            result = true;
		                    }
                    		return result;
		                }
		            });
					DisplayMetrics metrics = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
					// Height is 100 density-independent pixels, e.g. density 2.0 gives 200
					// physical pixels; width wraps content.
					int height = (int)(100 * metrics.density);
					ViewGroup.LayoutParams paramsWeb = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, height
							);
					webView.setLayoutParams(paramsWeb);
					webView.loadUrl(url);
					
					Uri uri = Uri.parse(url);
					// Read by shouldOverrideUrlLoading when a link in the loaded page is tapped.
					houseAdServer = uri.getHost();
					
					webView.setBackgroundColor(0);
					webView.getSettings().setJavaScriptEnabled(true);
					webView.getSettings().setAppCacheEnabled(false);
					houseAd.addView(webView);
					
					Button btn = new Button(activity);
					ViewGroup.LayoutParams paramsBtn = new ViewGroup.LayoutParams(80, 80);
					btn.setLayoutParams(paramsBtn);
					btn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.close_button));
					btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View bt) {
							// Closing only hides the frame; houseAdShow stays true, so a later
							// showGenuineAd(true) shows the ad again.
							houseAd.setVisibility(View.GONE);
						}
					});
					houseAd.addView(btn);
				}
			}
		}
		
		// The frame is attached even when no ad was built, so showGenuineAd always has a view to
		// toggle.
		FrameLayout layout = (FrameLayout) activity.getWindow().getDecorView().getRootView();
		layout.addView(houseAd);
	}

	public static void showGenuineAd(final Activity activity, final Boolean adFlag)
	{
		Log.v(TAG, "showGenuineAd(adFlag) :: adFlag ='" + adFlag + "'");

		// Comparing with false unboxes adFlag, so a null argument throws NullPointerException.
		if(adFlag == false)
		{
			// Visibility changes are posted to the UI thread because this may be called from
			// another thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					houseAd.setVisibility(View.GONE);
				}
			});
		}
		else
		{
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (houseAdShow)
					{
						houseAd.setVisibility(View.VISIBLE);
					}
				}
			});
		}
		
	}
	
	public static boolean isOnline(Activity activity)
	{
		boolean result = false;
		
		ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nw = cm.getActiveNetworkInfo();
		if(nw != null)
		{
			// Only Wi-Fi and mobile connections count; any other active network type reports
			// offline.
			switch(nw.getType())
			{
			case ConnectivityManager.TYPE_WIFI:
			case ConnectivityManager.TYPE_MOBILE:
				Log.d("myTag", "NetworkInfo:" + nw.getTypeName());
				result = true;
			default:
				break;
			}
		}

		return result;
	}
	
	private static boolean checkInstalled(Activity activity, String scheme)
	{
		boolean result = false;
		
	    PackageManager pm = activity.getPackageManager(); 

	    // Flag 0 lists installed applications with no extra metadata.
	    List<ApplicationInfo> pkgs = pm.getInstalledApplications(0);

	    for (ApplicationInfo app: pkgs) {
	        if (scheme.equals(app.packageName)) {
	            result = true;
	            break;
	        }
	    }
		return result;
	}
}
