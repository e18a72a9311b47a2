/*
 * Checks the game activity's own behaviour: the splash and scene ads, its lifecycle calls, the
 * back key, the progress indicator, vibration, and the wall, interstitial and exit ads. The ad
 * counters are static and live across tests, so each test compares against the value it read first
 * or clears the list first.
 */
package jp.co.velsavex.FingerGod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Process;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.amoad.AMoAdWall;
import com.google.utils.XmApi;
import com.imobile.IMobileAd;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class FingerGodTest extends TestSupport {
	@Test
	public void splashCoversTheGameUntilTheFirstScene() {
		FingerGod game = launch();
		// The first child of the content view is the frame that holds the splash.
		ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, frame.getChildCount());
		// Clearing here means only the scene changes below count as interstitial calls.
		XmApi.calls.clear();
		FingerGod.onSceneEnter(1);
		assertEquals(0, frame.getChildCount());
		assertTrue(XmApi.calls.isEmpty());
		FingerGod.onSceneEnter(2);
		// The first scene only removes the splash; the second shows one XMedia interstitial.
		assertEquals(List.of("postShowInterstitial"), XmApi.calls);
	}

	@Test
	public void lifecycleReachesXmApiAndDestroyEndsTheProcess() {
		XmApi.calls.clear();
		Robolectric.buildActivity(FingerGod.class).setup().pause().stop().destroy();
		// stop adds no call of its own, so four calls arrive in lifecycle order; destroy also
		// kills the process.
		assertEquals(List.of("onCreate", "onResume", "onPause", "onDestroy"), XmApi.calls);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backKeyDoesNotFinish() {
		FingerGod game = launch();
		game.onBackPressed();
		assertFalse(game.isFinishing());
	}

	@Test
	public void indicatorShowsAndHides() {
		launch();
		// Hiding before anything is shown must not fail.
		FingerGod.hideIndicator();
		FingerGod.showIndicator();
		Dialog indicator = ShadowDialog.getLatestDialog();
		assertTrue(indicator instanceof ProgressDialog && indicator.isShowing());
		FingerGod.hideIndicator();
		assertFalse(indicator.isShowing());
	}

	@Test
	public void vibrateVibrates() {
		FingerGod game = launch();
		FingerGod.vibrate();
		assertTrue(shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}

	@Test
	public void wallTypePicksTheWall() throws IOException {
		launch();
		int amoad = AMoAdWall.shown;
		int imobile = IMobileAd.walls;
		// The JSON uses single quotes, which org.json accepts. Across the four wall values, one
		// AMoAd wall and one i-mobile wall are expected, so two of the values show no wall.
		for (String wall : new String[] {"{'wall':'P'}", "{'wall':'I'}", "{'wall':'X'}", "{}"}) {
			serve("splspf.json", wall);
			FingerGod.showWallAd();
		}
		assertEquals(amoad + 1, AMoAdWall.shown);
		assertEquals(imobile + 1, IMobileAd.walls);
	}

	@Test
	public void optionalAdsShowTheirInterstitials() {
		launch();
		XmApi.calls.clear();
		int imobile = IMobileAd.interstitials;
		// 2 is not a multiple of 3, so no interstitial shows; 3 and the rank ad each add one.
		FingerGod.showOptionalAd(2);
		assertTrue(XmApi.calls.isEmpty());
		FingerGod.showOptionalAd(3);
		FingerGod.showOptionalAdRank();
		assertEquals(2, XmApi.calls.size());
		FingerGod.showIMobileOptionalAd();
		assertEquals(imobile + 1, IMobileAd.interstitials);
	}

	@Test
	public void exitAdQuitsOnYesOnly() {
		FingerGod game = launch();
		FingerGod.showIMobileExitAd();
		// NO on the i-mobile exit ad keeps the game running; YES on the other exit ad finishes it.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		FingerGod.showExitAd();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}
}
