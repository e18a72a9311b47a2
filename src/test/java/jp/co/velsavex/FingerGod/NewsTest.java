/*
 * Checks the launch popups. A first online launch only records LaunchCount and shows nothing. On
 * later launches, news type "2" shows a LiveAid ad, and recom.json can show a recommendation
 * dialog. That dialog is skipped when its flag is off, when its package is installed, or when the
 * device is offline.
 */
package jp.co.velsavex.FingerGod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.flurry.android.FlurryAgent;
import com.liveaid.LiveAid;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class NewsTest extends TestSupport {
	/**
	 * The app's name sits inside 「」 in the title, here ABC, and the Flurry events carry it, e.g.
	 * "POPUP_SHOW:ABC".
	 */
	private static final String RECOM = "{'flg':true,'scheme':'com.example.app','title':'新作「ABC」','url':'http://example.com/abc'}";

	@Test
	public void firstOnlineLaunchOnlyCounts() throws IOException {
		serve("splspf.json", "{'news':'2'}");
		int ads = LiveAid.onDemandAds;
		launch();
		// After one online launch, LaunchCount is 1, and the LiveAid count stays as it was.
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("NewsPopUp", 0).getInt("LaunchCount", 0));
		assertEquals(ads, LiveAid.onDemandAds);
	}

	@Test
	public void newsTypeTwoShowsLiveAid() throws IOException {
		serve("splspf.json", "{'news':'2'}");
		// launchedBefore sets LaunchCount to 1, so this launch counts as a later one.
		launchedBefore();
		int ads = LiveAid.onDemandAds;
		launch();
		assertEquals(ads + 1, LiveAid.onDemandAds);
	}

	@Test
	public void recommendationYesLogsAndOpensTheUrl() throws IOException {
		serve("recom.json", RECOM);
		launchedBefore();
		FlurryAgent.events.clear();
		FingerGod game = launch();
		AlertDialog dialog = dialog();
		assertEquals("新作「ABC」", shadowOf(dialog).getMessage());
		assertEquals("YES", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		press(AlertDialog.BUTTON_POSITIVE);
		// Showing logs POPUP_SHOW and YES logs POPUP_TAP_YES, both with ABC, and then the url
		// opens.
		assertEquals(List.of("POPUP_SHOW:ABC", "POPUP_TAP_YES:ABC"), FlurryAgent.events);
		assertEquals("http://example.com/abc", started(game).getDataString());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void recommendationNoOnlyCloses() throws IOException {
		serve("splspf.json", "{'news':'1'}", "recom.json", RECOM);
		launchedBefore();
		FlurryAgent.events.clear();
		FingerGod game = launch();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("はい", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertFalse(dialog().isShowing());
		assertEquals(List.of("POPUP_SHOW:ABC"), FlurryAgent.events);
		assertNull(started(game));
	}

	@Test
	public void noRecommendationWhenInstalledOrFlagOff() throws IOException {
		serve("recom.json", RECOM.replace("true", "false"));
		launchedBefore();
		launch();
		// With the flag false no dialog appears; with the flag on but the package installed, none
		// appears either.
		assertNull(dialog());
		serve("recom.json", RECOM);
		install("com.example.app");
		launch();
		assertNull(dialog());
	}

	@Test
	public void offlineShowsNothing() throws IOException {
		serve("splspf.json", "{'news':'2'}");
		launchedBefore();
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, even a later launch with news type "2" shows no ad.
		shadowOf(network).setActiveNetworkInfo(null);
		int ads = LiveAid.onDemandAds;
		launch();
		assertEquals(ads, LiveAid.onDemandAds);
	}
}
