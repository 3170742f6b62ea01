/*
 * Starts a local content server, points the app's server URL at it, opens the home screen with its
 * channels, and prints the home's visible view tree before stopping the server.
 */
package tsou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.ContentServer;
import tsou.lib.config.TsouConfig;

/** The start command (README): the app from its launcher on the stand-in; prints what the home shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		ContentServer server = new ContentServer();
		// Set before the home is built, so its requests go to this server.
		TsouConfig.SERVER_URL = server.url();
		Activity home = AppTest.homeWithChannels();
		Thread.sleep(1000); // the ads and the logos
		// The sleep lets loads finish in real time; idling then runs the callbacks they posted to
		// the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		print(home.getWindow().getDecorView(), "");
		server.stop();
	}

	private static void print(View view, String indent) {
		// A hidden view is skipped together with its whole subtree.
		if (view.getVisibility() == View.VISIBLE) {
			String line = indent + view.getClass().getSimpleName();
			line += view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			line += view instanceof ImageView && ((ImageView) view).getDrawable() != null ? " (image)" : "";
			line += view instanceof GridView ? " channels: " + AppTest.titles((GridView) view) : "";
			System.out.println(line);
			// The instanceof test in the condition gives non-groups zero passes; each level
			// indents two more spaces.
			for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
