package com.google.games;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Play games client, a sign-in service that can't be had here: it starts
 * signed out, is signed in by a successful sign-in result, and keeps the submitted scores; no
 * network.
 */
public class GamesClient {
	public static final Map<String, Long> scores = new HashMap<String, Long>();
	private boolean signedIn;
	private boolean connected;

	public GamesClient(Context context) {
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isSignedIn() {
		return signedIn && connected;
	}

	public Intent getSignInIntent() {
		return new Intent("com.google.games.SIGN_IN");
	}

	public void onSignInResult(Intent result) {
		signedIn = true;
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.games.LEADERBOARDS");
	}

	public void submitScore(String leaderboardId, long score) {
		Log.d("GamesClient", leaderboardId + ": " + score);
		scores.put(leaderboardId, score);
	}
}
