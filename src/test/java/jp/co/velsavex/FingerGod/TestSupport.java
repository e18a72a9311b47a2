package jp.co.velsavex.FingerGod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import configserver.ConfigServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launches FingerGod against the config server stand-in, which serves the documents a test gives. */
@RunWith(RobolectricTestRunner.class)
abstract class TestSupport {
	private static File documents;

	/** From now on the server holds only these documents, given as name and JSON in turn. */
	static void serve(String... namesAndJson) throws IOException {
		if (documents == null) {
			documents = Files.createTempDirectory("config").toFile();
			ConfigServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.config_server)).getPort(), documents);
		}
		for (File document : documents.listFiles()) {
			document.delete();
		}
		for (int i = 0; i < namesAndJson.length; i += 2) {
			Files.write(new File(documents, namesAndJson[i]).toPath(), namesAndJson[i + 1].getBytes(StandardCharsets.UTF_8));
		}
	}

	static FingerGod launch() {
		return Robolectric.buildActivity(FingerGod.class).setup().get();
	}

	/** Makes the next launch a later one, as the first online launch leaves it. */
	static void launchedBefore() {
		RuntimeEnvironment.getApplication().getSharedPreferences("NewsPopUp", 0).edit().putInt("LaunchCount", 1).commit();
	}

	static void install(String packageName) {
		PackageInfo app = new PackageInfo();
		app.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses the latest dialog's button, as a tap does. */
	static void press(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The view that an ad laid over the window last. */
	static ViewGroup overlay(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		return (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
	}
}
