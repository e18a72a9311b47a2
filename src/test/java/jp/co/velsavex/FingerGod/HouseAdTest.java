/*
 * Checks the house ad and the Ad Generation banner laid over the window. The house ad comes from
 * housead.json and shows in a web view with a close button. It stays hidden when its flag is off
 * or its package is already installed. The web view keeps the ad's own links and sends other links
 * out.
 */
package jp.co.velsavex.FingerGod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adgeneration.AdgBanner;

import java.io.IOException;
import java.lang.reflect.Field;

import jp.co.velsavex.Advertising.Providers.NyokiAdBanner;
import jp.co.velsavex.Advertising.Providers.NyokiAdGif;
import jp.co.velsavex.Advertising.Providers.NyokiAdHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HouseAdTest extends TestSupport {
	/**
	 * replace("true", "false") turns only the flag off, since no other value holds "true".
	 */
	private static final String HOUSE_AD = "{'flg':true,'scheme':'com.example.ad','url':'http://ads.example.com/ad'}";

	/** The house ad keeps its state for the process, which each test starts anew. */
	@Before
	public void newProcess() throws Exception {
		// houseAdShow is static and outlives a test in the same JVM, so it is reset by reflection
		// before each one.
		Field shown = NyokiAdGif.class.getDeclaredField("houseAdShow");
		shown.setAccessible(true);
		shown.set(null, false);
	}

	@Test
	public void houseAdShowsUntilClosed() throws IOException {
		serve("housead.json", HOUSE_AD);
		FingerGod game = launch();
		ViewGroup houseAd = overlay(game);
		// The carrier is appended as a career parameter; with no operator name set, the test
		// expects "other".
		assertEquals("http://ads.example.com/ad?career=other", shadowOf((WebView) houseAd.getChildAt(0)).getLastLoadedUrl());
		assertEquals(View.VISIBLE, houseAd.getVisibility());
		// Child 1 is the close button; closing hides the ad, and showGenuineAd can show it again.
		houseAd.getChildAt(1).performClick();
		assertEquals(View.GONE, houseAd.getVisibility());
		NyokiAdHelper.showGenuineAd(game, true);
		assertEquals(View.VISIBLE, houseAd.getVisibility());
		NyokiAdHelper.showGenuineAd(game, false);
		assertEquals(View.GONE, houseAd.getVisibility());
	}

	@Test
	public void onlyTheAdsOwnLinksStayInTheBanner() throws IOException {
		serve("housead.json", HOUSE_AD);
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// Setting the operator to "docomo" changes the parameter to career=docomo.
		shadowOf(phone).setNetworkOperatorName("docomo");
		FingerGod game = launch();
		WebView web = (WebView) overlay(game).getChildAt(0);
		assertEquals("http://ads.example.com/ad?career=docomo", shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// false means the web view itself loads the ad's own link, so no activity starts; a link
		// on another host returns true and opens outside.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://ads.example.com/next"));
		assertNull(started(game));
		assertTrue(client.shouldOverrideUrlLoading(web, "http://shop.example.com/"));
		assertEquals("http://shop.example.com/", started(game).getDataString());
	}

	@Test
	public void houseAdNeverShowsWhenInstalledOrFlagOff() throws IOException {
		serve("housead.json", HOUSE_AD.replace("true", "false"));
		// The first launch serves the flag as false; the second serves it on but with the promoted
		// package installed, so even showGenuineAd(true) keeps the ad hidden.
		assertEquals(View.GONE, overlay(launch()).getVisibility());
		serve("housead.json", HOUSE_AD);
		install("com.example.ad");
		FingerGod game = launch();
		NyokiAdHelper.showGenuineAd(game, true);
		assertEquals(View.GONE, overlay(game).getVisibility());
	}

	@Test
	public void bannerLiesOverTheWindowHiddenUntilShown() {
		FingerGod game = launch();
		NyokiAdBanner.doOnCreate(game);
		// The banner is expected as the decor view's third child, hidden until
		// showGenuineAd(true).
		AdgBanner banner = (AdgBanner) ((ViewGroup) game.getWindow().getDecorView()).getChildAt(2);
		assertEquals(game.getString(R.string.AdGene_NyokiAdBannerID), banner.locationId);
		assertEquals(View.GONE, banner.getVisibility());
		NyokiAdBanner.showGenuineAd(game, true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		NyokiAdBanner.showGenuineAd(game, false);
		assertEquals(View.GONE, banner.getVisibility());
	}
}
