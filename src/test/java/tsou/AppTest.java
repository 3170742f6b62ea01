package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stub.ContentServer;
import tsou.activity.tsou.activity.zhihuixiaoshan.ui.R;
import tsou.lib.activity.MainListActivity;
import tsou.lib.base.AppShareData;
import tsou.lib.config.TsouConfig;

/** Runs the app from its launcher against the content server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ContentServer server;

	@Before
	public void startServer() throws Exception {
		server = new ContentServer();
		TsouConfig.SERVER_URL = server.url();
		AppShareData.userId = "";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The activity that the manifest's launcher names. */
	protected Activity home() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	protected Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The next screen that from started, expected to be of type. */
	protected static Intent next(Activity from, Class<? extends Activity> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Runs the main looper until done holds, while the app's loads finish off it. */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** The home, with its channels shown. */
	protected Activity homeWithChannels() throws Exception {
		Activity home = home();
		GridView grid = home.findViewById(R.id.grid_other);
		await(() -> grid.getChildCount() == 4);
		return home;
	}

	/** The list that a tap on the home's grid cell opens, with its items loaded. */
	protected ListView list(Activity home, int grid, int cell) throws Exception {
		((GridView) home.findViewById(grid)).getChildAt(cell).performClick();
		Activity list = start(next(home, MainListActivity.class));
		ListView view = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		await(() -> view.getAdapter() != null);
		return view;
	}
}
