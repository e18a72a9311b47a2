package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

/**
 * Stand-in for the cocos2d-x engine's activity: no GL view and no native library, only the frame
 * the game draws in and the running activity as the engine's context.
 */
public class Cocos2dxActivity extends FragmentActivity {
	private static Context sContext;
	protected FrameLayout mFrameLayout;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
	}
}
