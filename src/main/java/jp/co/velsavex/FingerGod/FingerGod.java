/*
 * Hosts a Cocos2d-x game and bridges it to Android services. onCreate picks a fullscreen theme by
 * API level and overlays a splash view on the game frame. It initialises Google Play Services and,
 * when online, shows an on-demand ad or a recommendation dialog depending on a stored launch count
 * and a news type, then sets up the house ad and XmApi. Lifecycle callbacks forward to those
 * services. The public static methods delegate through the activity stored by onCreate, so they
 * work only after it has run; UI work goes through runOnUiThread.
 */
package jp.co.velsavex.FingerGod;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAgent;
import com.google.utils.XmApi;

import java.util.List;
import java.util.Locale;

import jp.co.velsavex.Advertising.CheckRecomJson;
import jp.co.velsavex.Advertising.CheckSplSpfJson;
import jp.co.velsavex.Advertising.Providers.AMoAdHelper;
import jp.co.velsavex.Advertising.Providers.FelloHelper;
import jp.co.velsavex.Advertising.Providers.FlurryHelper;
import jp.co.velsavex.Advertising.Providers.IMobileHelper;
import jp.co.velsavex.Advertising.Providers.LiveAidHelper;
import jp.co.velsavex.Advertising.Providers.NyokiAdGif;
import jp.co.velsavex.Advertising.Providers.NyokiAdHelper;
import jp.co.velsavex.Advertising.SplashAdManager;
import jp.co.velsavex.GameUtils.Rewards.HintHelper;
import jp.co.velsavex.GameUtils.Rewards.TwitterRewardHelper;
import jp.co.velsavex.Social.GooglePlayServices.GooglePlayServicesManager;
import jp.co.velsavex.Social.RateApp;
import jp.co.velsavex.Social.ShareUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class FingerGod extends Cocos2dxActivity {

	private static final String TAG = "FingerGod";
	
	// コンテキストを公開する必要があるときは、これを利用
	private static FragmentActivity activity = null;
	
	/**
	 * Spinner shown by showIndicator and dismissed by hideIndicator; it is replaced on each show
	 * and never reset to null.
	 */
	private static ProgressDialog pd = null;
	
	public static native int continueToGame(boolean vibration);

    public static native float windowSizeX();
    public static native float windowSizeY();
    
    /**
     * Splash view and the frame holding it; onSceneEnter removes the splash once and nulls both,
     * so later scene changes skip the removal.
     */
    static private View splashart = null;
    static private FrameLayout layoutReference = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// API 21 and up get a Material theme, 13 to 20 a Holo theme, and older versions the basic
		// light theme, all fullscreen without a title bar; the theme is set before super.onCreate
		// so it applies to the created window.
		if(android.os.Build.VERSION.SDK_INT>=21){
			setTheme(android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);  
		}else if(android.os.Build.VERSION.SDK_INT>=13){
			setTheme(android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);  
		}else{
			setTheme(android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		}
		super.onCreate(savedInstanceState);

		// mFrameLayout is filled in by super.onCreate, so the splash can only be added after that
		// call.
		layoutReference = this.mFrameLayout;
		splashart = getLayoutInflater().inflate(R.layout.splash, null);
		layoutReference.addView(splashart);
		
		// Stored statically for the static bridge methods below; until this runs they would
		// dereference null.
		FingerGod.activity = this;
		// RankingManager (GooglePlayServices連携) の初期化
		GooglePlayServicesManager.doOnCreate(FingerGod.activity);
		
		// Hardware volume keys adjust the music stream while this activity is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		if(isOnline()) {
			// 2回目以降の起動からやる
			Log.d("myTag", "online");
			SharedPreferences preference = FingerGod.activity.getSharedPreferences( "NewsPopUp",
					MODE_PRIVATE);
			// The first online launch only raises LaunchCount from 0 to 1 and shows nothing; every
			// later online launch reaches the news branch. Offline launches are not counted.
			int launchCount = preference.getInt("LaunchCount", 0);

			if (launchCount < 1){
				SharedPreferences.Editor preEditor = preference.edit();
				if (preEditor != null) {
					preEditor.putInt("LaunchCount", launchCount + 1);
					preEditor.commit();

				}
			}
			else
			{
				String type = CheckSplSpfJson.getNewsType();
				// News type "2" always shows the on-demand ad, "3" splits between that ad and the
				// recommendation dialog, and any other value shows only the dialog.
				if( type.equals("2") )
				{
					LiveAidHelper.showOnDemandAd(FingerGod.activity);
				}
				else if (type.equals("3") )
				{
					// floor(random*10) gives 0 to 9 and % 2 keeps its parity, so five of ten
					// values pick the ad; e.g. 0.37 gives 3, then 1, which shows the dialog.
					int roll = (int) Math.floor(Math.random()*10);
					roll = roll % 2;
					if ( roll == 0 )
					{
						LiveAidHelper.showOnDemandAd(FingerGod.activity);
					}
					else
					{
						CheckRecomJson cr = new CheckRecomJson(this);
						Log.d(TAG, "flg:" + cr.checkFlg());
						Log.d(TAG, "installed:" + checkInstalled(cr.getScheme()));
						// The dialog appears only if the recommendation flag is set and the
						// package named by its scheme is not installed.
						if(cr.checkFlg() && !checkInstalled(cr.getScheme()))
						{
							createRecomDialog(cr.getTitle(), cr.getUrl());
							// The event name embeds the app name cut out of the title, so the
							// title must contain the bracketed name.
							FlurryAgent.logEvent("POPUP_SHOW:" + getAppName(cr.getTitle()));
						}
					}
					
				}
				else
				{
					CheckRecomJson cr = new CheckRecomJson(this);
					Log.d(TAG, "flg:" + cr.checkFlg());
					Log.d(TAG, "installed:" + checkInstalled(cr.getScheme()));
					if(cr.checkFlg() && !checkInstalled(cr.getScheme()))
					{
						createRecomDialog(cr.getTitle(), cr.getUrl());
						FlurryAgent.logEvent("POPUP_SHOW:" + getAppName(cr.getTitle()));
					}
				}
			}
		}

		// Creates the ad overlay and immediately requests that it be shown.
		NyokiAdHelper.doOnCreate(this);
		NyokiAdHelper.showGenuineAd(this, true);
		
	    // XMedia Initialization
		XmApi.onCreate(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		GooglePlayServicesManager.doOnStart(FingerGod.activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		XmApi.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		XmApi.onPause(this);
		
	}

	@Override
	protected void onStop() {
		GooglePlayServicesManager.doOnStop(FingerGod.activity);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		GooglePlayServicesManager.doOnDestroy(FingerGod.activity);
		super.onDestroy();
		XmApi.onDestroy(this);
		
		// Runs last, after the super call and the XmApi cleanup, because it ends the process.
		Cocos2dxHelper.terminateProcess();
	}


    @Override
    public void onNewIntent( final Intent intent ) {
        super.onNewIntent(intent);
        
        // Replaces the stored intent so later getIntent calls see the newest one instead of the
        // launch intent.
        setIntent(intent);
    }

	/**
	 * The empty body swallows the back key, so pressing back never finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	
    @Override
    protected void onActivityResult( final int requestCode, final int resultCode, final Intent result ){
        super.onActivityResult( requestCode, resultCode, result );

        // Every result is passed to all three handlers regardless of request code.
        GooglePlayServicesManager.doOnActivityResult(requestCode, resultCode, result);
        HintHelper.onActivityResult(requestCode, resultCode, result);
        TwitterRewardHelper.onActivityResult(requestCode, resultCode, result);
    }
 /* おすすめアプリ関連のやつ*/
   
	// タイトルの「」内をアプリ名として取り出す
	private String getAppName(String title)
    {
        // Takes the text between the first opening and the following closing corner bracket, e.g.
        // a title with one bracketed name returns that name; a title without the opening bracket
        // makes opened[1] out of range.
        String opened[] = title.split("「");
        String closed[] = opened[1].split("」");
        
        return closed[0];
    }
	
    private boolean checkInstalled(String scheme)
    {
    	boolean result = false;
		
	    PackageManager pm = this.getPackageManager(); 

	    List<ApplicationInfo> pkgs = pm.getInstalledApplications(0);

	    for (ApplicationInfo app: pkgs) {
	    	// A null scheme matches nothing, so the method returns false and the recommendation
	    	// can still show.
	    	if ( scheme != null )
	    	{
		        if (scheme.equals(app.packageName)) {
		            result = true;
		            break;
		        }
	    	}
	    }
		return result;
	}
	
    public boolean isOnline()
    {
		return FingerGod.isOnline(this);
    }

    public static boolean isOnline(FragmentActivity activity)
    {
		// Shares the network check with the ad code, so both use the same Wi-Fi or mobile rule.
		return NyokiAdGif.isOnline(activity);
    }
    
	private void createRecomDialog(String title,final String url) {
        //アラート・ダイアログ・ビルダー作成
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        
        // Only the exact Japan locale gets the Japanese texts; all other locales, including
        // Japanese in other regions, get English.
        if ( Locale.getDefault().equals(Locale.JAPAN))
        {
        	ad.setTitle("お知らせ");
        	ad.setMessage(title);
        	//ダイアログ・ボタンの作成
			ad.setPositiveButton("はい", new DialogInterface.OnClickListener() {
				// Accepting logs the tap with the bracketed app name and opens the recommendation
				// URL in an external viewer.
				public void onClick(DialogInterface dialog, int whichButton) {
					
					FlurryAgent.logEvent("POPUP_TAP_YES:" + getAppName(title));
					
					Uri uri = Uri.parse(url);
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(i);	
				}
			});
			ad.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
			
				// Declining only closes the dialog.
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			});
        }
        else
        {
        	ad.setTitle("Hot News!");
        	ad.setMessage(title);
        	//ダイアログ・ボタンの作成
			ad.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					FlurryAgent.logEvent("POPUP_TAP_YES:" + getAppName(title));
					
					Uri uri = Uri.parse(url);
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(i);	
				}
			});
			ad.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			});
        	
        }
        
        //アラートダイアログの作成
        AlertDialog alertDialog = ad.create();
        
        //アラートダイアログの表示
        alertDialog.show();	
    }

 /* おすすめアプリ関連のやつ  終*/
    
    public static void vibrate() {
		((Vibrator) FingerGod.activity.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
    }

    // 雑多なあれこれ
    public static void setWindowSize(float x, float y) {
    }

    public static void onSceneEnter(int number) {
    	// Entering scene number 2 posts an interstitial each time; any other number only affects
    	// the splash.
    	if(number == 2) {
			XmApi.postShowInterstitial();

    	}

    	if ( layoutReference != null )
		{
    		// Checking both here and again on the UI thread lets only the first queued runnable
    		// remove the splash; runnables queued before it ran find null and skip the removal.
    		FingerGod.activity.runOnUiThread(new Runnable() {
	    		public void run() {
	    			if ( layoutReference != null )
	    				layoutReference.removeView(splashart);
	    			splashart = null;
	    			layoutReference = null;
	    		}
	    	});
		}
    }

    public static void launchWebView(String userdata) {
    	// Delegates to ShareUtils with the stored activity; userdata is passed on as the URL.
    	ShareUtils.launchUrl( FingerGod.activity, userdata );
	}

	// Twitter連携用インターフェース
	public static void launchTwitter(int mode, long score, String type) {
		ShareUtils.launchTwitter( FingerGod.activity, mode, score, type );
	}
	
	public static void launchTwitterWithMessage(String message) {
		ShareUtils.launchTwitterWithMessage( FingerGod.activity, message );
	}	
	
	public static void launchTwitterWithImage(String message, String fullPathForFile) {
		ShareUtils.launchTwitterWithImage( FingerGod.activity, message, fullPathForFile );
	}
	
	// FelloPush Managerに関わるインターフェース
	public static void showFelloLocalNotification(String message, int mode, String oid) {
		FelloHelper.showFelloLocalNotification( message, mode, oid );	
	}
	public static void cancelFelloLocalNotification(String oid) {
		FelloHelper.cancelFelloLocalNotification(oid);
	}
	
	// FlurryAgentのイベント処理
	public static void reportFlurryWithGameCount(int playedGameCount) {
		FlurryHelper.reportFlurryWithGameCount(playedGameCount);
	}
	
	public static void reportFlurryWithEvent(String eventName) {
		FlurryHelper.reportFlurryWithEvent(eventName);

	}
	
	// Social RankingManager
	public static void rankingShowLeaderBoard(int mode) {
		GooglePlayServicesManager.showWorldLeaderboard(FingerGod.activity);
	}

	public static void rankingReportScore(long score, int mode) {
		GooglePlayServicesManager.pushAcomplishements(FingerGod.activity, score, mode);
	}
	
    /* 広告系　*/
	// 終了広告
	public static void showExitAd() {
		// Makes the same call as showIMobileExitAd.
		SplashAdManager.showIMobileExitAd(FingerGod.activity);
	}
	
	public static void showOptionalAdRank()
	{
		SplashAdManager.showOptionalAdRank(FingerGod.activity);
	}
	
    public static void showOptionalAd(int count)
    {
    	SplashAdManager.showOptionalAd(FingerGod.activity, count);
    }
    
    public static void showIMobileOptionalAd()
    {
    	SplashAdManager.showIMobileOptionalAd(FingerGod.activity);
    }

    public static void showIMobileExitAd()
    {
    	SplashAdManager.showIMobileExitAd(FingerGod.activity);
    }
    
    // レビュー
	public static void showReviewPopup() {
		RateApp.showRateDialog(FingerGod.activity);
	}
	
	public static void showReview() {
		RateApp.rate(FingerGod.activity);
	}
	
	/*　広告ウォール */
	public static void showWallAd() {
		Log.d(TAG, "showWallAd");
		String type = CheckSplSpfJson.getWallType();
		
		Log.d(TAG, "type:" + type);
		// A null wall type shows nothing; "P" opens the promotion wall, "I" the IMobile wall, and
		// any other value nothing.
		if(type != null) {
			if(type.equals("P")) {
				// applipromotion WALL
				showAppliPromotion();
			} else if(type.equals("I")) {
				// imobile wall
				showIMobileWallAd();
			}
		}
	}
	
	public static void showAppliPromotion() {
		AMoAdHelper.showAppliPromotion(FingerGod.activity);
	}
	
	public static void showIMobileWallAd() {
		IMobileHelper.showWallAd(FingerGod.activity);
	}
	
	/* 以下はAndroid専用の追加メソッド */
	public static void showIndicator() {
		// run on UIThread
		FingerGod.activity.runOnUiThread(new Runnable() {
			public void run() {
				// process dialog
				pd = new ProgressDialog(FingerGod.activity);
				pd.setMessage("処理中...");
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pd.show();
			}
    	});
	}
	public static void hideIndicator() {
		FingerGod.activity.runOnUiThread(new Runnable() {
			public void run() {
				// The null check covers hideIndicator being called before any showIndicator.
				if(pd != null) {
					pd.dismiss();
				}
			}
    	});
		
	}
	
	public static void showHintAlert(String text, int coins) {
		HintHelper.showHintAlert( FingerGod.activity, text, coins );
	}
	
	public static void oauthLaunchTwitterWithMessage(String message) {
		TwitterRewardHelper.launchTwitter(FingerGod.activity, message);
	}
	public static void oauthLaunchTwitterWithImage(String message, String fullPathForFile) {
		TwitterRewardHelper.launchTwitter(FingerGod.activity, message, fullPathForFile);
	}
}
