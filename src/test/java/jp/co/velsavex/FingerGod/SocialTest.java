/*
 * Checks the sharing, review, leaderboard, Flurry, Fello, hint and OAuth Twitter entry points the
 * game exposes. Each test starts the intent or call and reads the resulting intent, dialog or
 * recorded value. Sign-in screens are answered with receiveResult, which hands the result back
 * through the activity.
 */
package jp.co.velsavex.FingerGod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.fello.FelloPush;
import com.flurry.android.FlurryAgent;
import com.google.games.GamesClient;
import com.twitter.Twitter;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class SocialTest extends TestSupport {
	@Test
	public void sharingStartsTheIntents() {
		FingerGod game = launch();
		// Each call starts one intent, and started takes the next one from the queue, so the
		// asserts must follow the calls in order.
		FingerGod.launchWebView("http://example.com/");
		assertEquals("http://example.com/", started(game).getDataString());
		FingerGod.launchTwitterWithMessage("hi there");
		assertEquals("https://twitter.com/intent/tweet?text=hi%20there", started(game).getDataString());
		FingerGod.launchTwitter(1, 500, "easy");
		// getQueryParameter decodes the text, so the expected value is the plain formatted tweet.
		assertEquals("Mode 1: 500 easy", started(game).getData().getQueryParameter("text"));
		FingerGod.launchTwitterWithImage("look", "/sdcard/shot.png");
		Intent send = started(game);
		assertEquals("look", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("file:///sdcard/shot.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}

	@Test
	public void reviewOpensTheStorePage() {
		FingerGod game = launch();
		FingerGod.showReviewPopup();
		// The review dialog's YES and the direct review both lead to the same market link built
		// from the package name.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=jp.co.velsavex.FingerGod", started(game).getDataString());
		FingerGod.showReview();
		assertEquals("market://details?id=jp.co.velsavex.FingerGod", started(game).getDataString());
	}

	@Test
	public void leaderboardsWaitForSignIn() {
		FingerGod game = launch();
		ShadowActivity shadow = shadowOf(game);
		GamesClient.scores.clear();
		// Signed out, the score is dropped and the first leaderboard call starts sign-in.
		FingerGod.rankingReportScore(500, 1);
		assertTrue(GamesClient.scores.isEmpty());
		FingerGod.rankingShowLeaderBoard(1);
		// A RESULT_OK answer signs in; the second call then opens the leaderboards, and a score
		// for mode 1 goes to "leaderboard_mode1".
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		FingerGod.rankingShowLeaderBoard(1);
		assertEquals("com.google.games.LEADERBOARDS", started(game).getAction());
		FingerGod.rankingReportScore(500, 1);
		assertEquals(Map.of("leaderboard_mode1", 500L), GamesClient.scores);
	}

	@Test
	public void flurryLogsTheEvents() {
		FlurryAgent.events.clear();
		// A count of 5 is logged as "GAME_COUNT:5"; plain events keep their name.
		FingerGod.reportFlurryWithGameCount(5);
		FingerGod.reportFlurryWithEvent("CLEAR");
		assertEquals(List.of("GAME_COUNT:5", "CLEAR"), FlurryAgent.events);
	}

	@Test
	public void felloSchedulesAndCancels() {
		FingerGod.showFelloLocalNotification("come back", 1, "n1");
		// The notification is kept under its oid, "n1", until cancelling removes it.
		assertEquals("come back", FelloPush.scheduled.get("n1"));
		FingerGod.cancelFelloLocalNotification("n1");
		assertFalse(FelloPush.scheduled.containsKey("n1"));
	}

	@Test
	public void hintAlertShowsTextAndCoins() {
		launch();
		FingerGod.showHintAlert("Tap the red one", 30);
		// The coin count follows a blank line: "Tap the red one\n\n30 coins".
		assertEquals("Tap the red one\n\n30 coins", shadowOf(dialog()).getMessage());
	}

	@Test
	public void oauthTweetsPostOnceSignedIn() {
		FingerGod game = launch();
		ShadowActivity shadow = shadowOf(game);
		Twitter.posts.clear();
		FingerGod.oauthLaunchTwitterWithMessage("first");
		// A cancelled sign-in posts nothing, so "first" is lost.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(Twitter.posts.isEmpty());
		FingerGod.oauthLaunchTwitterWithImage("second", "/sdcard/shot.png");
		// A successful sign-in posts the kept "second" with its image; "third" then posts at once,
		// since the client is already authorised.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		FingerGod.oauthLaunchTwitterWithMessage("third");
		assertEquals(List.of("second [/sdcard/shot.png]", "third"), Twitter.posts);
	}
}
