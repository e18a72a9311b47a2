package com.adgeneration;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for Ad Generation's banner: a solid placeholder that knows its ID; no network. */
public class AdgBanner extends TextView {
	public final String locationId;

	public AdgBanner(Context context, String locationId) {
		super(context);
		this.locationId = locationId;
		setText("Ad");
		setBackgroundColor(0xFFFFC107);
	}
}
