package com.twitter;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Twitter's OAuth sign-in and posting, a sign-in service that can't be had here: a
 * successful sign-in result authorises, and the posts are kept; no network.
 */
public class Twitter {
	public static final List<String> posts = new ArrayList<String>();
	private static boolean authorized;

	public static boolean isAuthorized() {
		return authorized;
	}

	public static Intent getAuthorizeIntent() {
		return new Intent("com.twitter.OAUTH");
	}

	public static void onAuthorizeResult(Intent result) {
		authorized = true;
	}

	public static void post(String message, String fullPathForFile) {
		Log.d("Twitter", "post " + message + " " + fullPathForFile);
		posts.add(fullPathForFile == null ? message : message + " [" + fullPathForFile + "]");
	}
}
