package jp.co.velsavex.FingerGod;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import configserver.ConfigServer;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: runs FingerGod in Robolectric, its Android host here, with the config
 * server stand-in serving stubs/config, and prints what the screen then holds.
 * mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws IOException {
		ConfigServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.config_server)).getPort(), new File("stubs/config"));
		FingerGod game = Robolectric.buildActivity(FingerGod.class).create().start().resume().visible().get();
		print(game.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : view instanceof WebView ? " " + ((WebView) view).getUrl() : "";
		System.out.println(indent + view.getClass().getSimpleName() + text + (view.isShown() ? "" : " (hidden)"));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
