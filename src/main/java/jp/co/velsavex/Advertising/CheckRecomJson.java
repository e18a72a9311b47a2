package jp.co.velsavex.Advertising;

import android.content.Context;

import org.json.JSONObject;

/**
 * The recommendation document: whether to show it, the promoted app's package, the message (the
 * app's name in 「」) and where YES leads.
 */
public class CheckRecomJson {
	private final JSONObject json;

	public CheckRecomJson(Context context) {
		this(context, "recom.json");
	}

	protected CheckRecomJson(Context context, String document) {
		json = CheckSplSpfJson.read(context, document);
	}

	public boolean checkFlg() {
		return json.optBoolean("flg");
	}

	public String getScheme() {
		return json.optString("scheme", null);
	}

	public String getTitle() {
		return json.optString("title", null);
	}

	public String getUrl() {
		return json.optString("url", null);
	}
}
