package jp.co.velsavex.Advertising.Providers;

import android.content.Context;

import jp.co.velsavex.Advertising.CheckRecomJson;

/** The house-ad document, with the same members as the recommendation's. */
public class HouseAdHelperJsonChecker extends CheckRecomJson {
	public HouseAdHelperJsonChecker(Context context) {
		super(context, "housead.json");
	}
}
