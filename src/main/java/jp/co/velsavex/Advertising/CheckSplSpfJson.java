package jp.co.velsavex.Advertising;

import android.content.Context;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import jp.co.velsavex.FingerGod.R;

/**
 * Reads the news type and the wall type from the config document on the server that
 * R.string.config_server names.
 */
public class CheckSplSpfJson {
	private static final String TAG = "CheckSplSpfJson";

	/** Never null: "" when the document can't be read. */
	public static String getNewsType() {
		return read(Cocos2dxActivity.getContext(), "splspf.json").optString("news");
	}

	/** Null when the document has none. */
	public static String getWallType() {
		return read(Cocos2dxActivity.getContext(), "splspf.json").optString("wall", null);
	}

	/** The server's document, or an empty one when it can't be read. */
	static JSONObject read(Context context, String document) {
		try {
			final URL url = new URL(context.getString(R.string.config_server) + document);
			// Read off the UI thread, where Android allows no network.
			FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
				public String call() throws IOException {
					return new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next();
				}
			});
			new Thread(task).start();
			return new JSONObject(task.get());
		} catch (Exception e) {
			Log.w(TAG, "can't read " + document, e);
			return new JSONObject();
		}
	}
}
