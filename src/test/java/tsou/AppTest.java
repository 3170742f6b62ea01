/*
 * Robolectric tests that start the app from its manifest's launcher and drive it against a
 * ContentServer, which each test starts before it runs and stops after. Async and XImageView load
 * on their own threads, so the helpers poll with await, which sleeps and drains the main looper,
 * and use idle to move the looper's clock forward for delayed posts. The helpers chain screens by
 * taking the next started intent and starting it as a real activity, so each test follows the path
 * a user's taps would.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stub.ContentServer;
import tsou.activity.tsou.activity.zhihuixiaoshan.ui.R;
import tsou.lib.activity.*;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

/** Runs each job from the app's launcher on the content server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	protected ContentServer server;

	@Before
	public void startServer() throws Exception {
		server = new ContentServer();
		TsouConfig.SERVER_URL = server.url();
		// userId is static and outlives each test, so every test starts signed out.
		AppShareData.userId = "";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	// Home: title view, channel grids, ad banner

	@Test
	public void homeShowsItsTitleAndTheChannelsInTwoGrids() throws Exception {
		Activity home = homeWithChannels();
		ArrayList<View> title = new ArrayList<>();
		home.getWindow().getDecorView().findViewsWithText(title, "首页", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, title.size()); // the title view, and no action bar
		assertEquals("数码 家电 家居 新闻", titles(home.findViewById(R.id.grid_other2)));
		assertEquals("美食 旅游 服装 公告", titles(home.findViewById(R.id.grid_other)));
		GridView grid = home.findViewById(R.id.grid_other);
		// Logos load on XImageView's own thread, so the test waits for the first cell's drawable
		// instead of checking it at once.
		await(() -> ((ImageView) grid.getChildAt(0).findViewById(R.id.item_image)).getDrawable() != null);
	}

	@Test
	public void unreachableServerLeavesTheGridsEmpty() throws Exception {
		// Stopping the server before the launch makes every Async request fail.
		server.stop();
		Activity home = home();
		// Waits for two BaseView warnings, one for each failed channel load, before checking that
		// the grids are empty.
		await(() -> ShadowLog.getLogsForTag("BaseView").size() == 2);
		assertEquals("", titles(home.findViewById(R.id.grid_other2)) + titles(home.findViewById(R.id.grid_other)));
	}

	@Test
	public void bannerShowsTheAdsInTurn() throws Exception {
		ADLayout ad = home().findViewById(R.id.ad);
		// Two points mean setData has run with the server's two ads.
		await(() -> ad.getADPointLayout().getChildCount() == 2);
		assertEquals(TsouConfig.AD_POINTS_POSITION, gravity(ad));
		// The third title repeats the first, which shows that auto-scroll wraps from the last ad
		// back to the first.
		for (String title : new String[] { "新品上市", "年终特卖", "新品上市" }) {
			// Child 1 is the title TextView, added second in ADLayout's constructor.
			assertEquals(title, ((TextView) ad.getChildAt(1)).getText().toString());
			idle(ADLayout.SCROLL_DELAY);
		}
	}

	@Test
	public void refusedAdsLeaveTheBannerEmptyAndUnstyled() throws Exception {
		server.refuse("ad");
		ADLayout ad = homeWithChannels().findViewById(R.id.ad);
		// The sleep gives the ad load's thread time to finish, since a failed load changes nothing
		// the test could wait on.
		Thread.sleep(300);
		idle(ADLayout.SCROLL_DELAY);
		assertEquals(0, ad.getADPointLayout().getChildCount());
		assertNotEquals(TsouConfig.AD_POINTS_POSITION, gravity(ad));
	}

	// Channel lists and the product modes

	@Test
	public void mode0PairsProductsAndOpensTheRightOne() throws Exception {
		// Cell 0 of grid_other2 opens a mode 0 list, where each row pairs two products.
		ListView list = list(R.id.grid_other2, 0);
		View first = row(list, 0);
		// Three products in pairs give two rows, and the second row holds one product.
		assertEquals(2, list.getCount());
		// A missing price shows as 暂无报价 in the list, while the content screen shows it as 0.0.
		assertEquals("手机 ￥1999.0 耳机 暂无报价", text(first, R.id.textViewList, R.id.price, R.id.textViewList1, R.id.price1));
		first.findViewById(R.id.imageViewList1).performClick();
		assertContent(list, "耳机 0.0");
		View last = list.getAdapter().getView(1, first, list); // recycled, and 相机 has no price
		assertEquals("相机", text(last, R.id.textViewList));
		// The empty half and missing price use INVISIBLE rather than GONE, so the row keeps the
		// layout of a full pair.
		assertEquals(View.INVISIBLE, last.findViewById(R.id.price).getVisibility());
		assertEquals(View.INVISIBLE, ((View) last.findViewById(R.id.textViewList1).getParent()).getVisibility());
	}

	@Test
	public void mode1RowOpensItsProduct() throws Exception {
		ListView list = list(R.id.grid_other2, 1);
		// Mode 1 puts ￥: before the price, while mode 0 puts ￥.
		assertEquals("冰箱 ￥:2899.0", text(row(list, 0), R.id.proTitle, R.id.proPrice));
		row(list, 0).performClick();
		assertContent(list, "冰箱 2899.0");
	}

	@Test
	public void mode2WideRowOpensItsProduct() throws Exception {
		ListView list = list(R.id.grid_other2, 2);
		// Mode 2 sizes the logo from the screen width that App stores at start, less 20 pixels.
		assertEquals(StaticConstant.sWidth - 20, row(list, 0).findViewById(R.id.ivLogo).getLayoutParams().width);
		row(list, 0).performClick();
		assertContent(list, "沙发 4599.0");
	}

	// Slider menu and sign-in

	@Test
	public void menuButtonTogglesTheSliderAndEachEntryClosesIt700msLater() throws Exception {
		Activity home = home();
		View menu = home.findViewById(R.id.main_menu_bar);
		// Two clicks open and then close the menu, checking that the button toggles it.
		home.findViewById(R.id.btn_menu_open).performClick();
		home.findViewById(R.id.btn_menu_open).performClick();
		assertEquals(View.GONE, menu.getVisibility());
		home.findViewById(R.id.btn_menu_open).performClick();
		home.findViewById(R.id.iv_search).performClick();
		// The search entry passes the boolean extra "ss" as true.
		assertTrue(next(home, MainSearchActivity.class).getBooleanExtra("ss", false));
		// The menu closes 700 ms after an entry is tapped: it is still visible after 699 ms and
		// gone after one more.
		idle(699);
		assertEquals(View.VISIBLE, menu.getVisibility());
		idle(1);
		assertEquals(View.GONE, menu.getVisibility());
		home.findViewById(R.id.iv_more).performClick();
		next(home, MainSettingActivity.class);
		// APP_CATEGORY is read on each tap, so the same entry now opens SpecialMoreActivity.
		TsouConfig.APP_CATEGORY = TsouConfig.Category.SPECIAL;
		home.findViewById(R.id.iv_more).performClick();
		next(home, SpecialMoreActivity.class);
	}

	@Test
	public void userEntriesAskSignedOutUsersToSignInForTheirTask() throws Exception {
		Activity home = home();
		int[] entries = { R.id.iv_person, R.id.iv_collect, R.id.iv_comment };
		int[] tasks = { LoadOrRegister.TASK_SPECIAL_PERSONAL, LoadOrRegister.TASK_COLLECT, LoadOrRegister.TASK_COMMENT };
		Class<?>[] screens = { PersonalCenterActivity.class, MainCollectionActivity.class, MainListActivity.class };
		// Each entry is tried first signed out, expecting the sign-in screen with its task, and
		// then signed in, expecting its own screen.
		for (int i = 0; i < 3; i++) {
			AppShareData.userId = "";
			home.findViewById(entries[i]).performClick();
			assertEquals(tasks[i], next(home, LoadOrRegister.class).getIntExtra("Extra", 0));
			AppShareData.userId = "ann";
			home.findViewById(entries[i]).performClick();
			// Starting the screen checks that it can be created from the intent the entry built.
			start(next(home, screens[i]));
		}
	}

	@Test
	public void signInRefusesAnEmptyAccountThenShowsTheUsersComments() throws Exception {
		Activity home = home();
		home.findViewById(R.id.iv_comment).performClick();
		Activity login = start(next(home, LoadOrRegister.class));
		EditText account = login.findViewById(android.R.id.edit);
		// A click with the field empty must set an error and start nothing.
		login.findViewById(android.R.id.button1).performClick();
		assertNotNull(account.getError());
		assertNull(shadowOf(login).getNextStartedActivity());
		account.setText("ann");
		login.findViewById(android.R.id.button1).performClick();
		// Sign-in answers off the main thread, so the test waits until the activity finishes.
		await(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// TASK_COMMENT leads to a MainListActivity of type COMMENT, which loads ann's comments
		// through the userId that sign-in stored.
		ListView comments = items(start(next(login, MainListActivity.class)));
		assertEquals(2, comments.getCount());
		// Comment rows show each bean's title through toString.
		assertEquals("发货很快", comments.getItemAtPosition(1).toString());
	}

	/** The activity that the manifest's launcher names, as the device starts it. */
	static Activity home() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the package manager, so the manifest decides which activity
		// starts rather than the test.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static Activity homeWithChannels() throws Exception {
		Activity home = home();
		// Four cells in grid_other mean the channels have loaded and the grid has laid out its
		// children.
		await(() -> ((GridView) home.findViewById(R.id.grid_other)).getChildCount() == 4);
		return home;
	}

	static Activity start(Intent intent) throws Exception {
		// The intent's class name picks the activity, and setup takes it through creation to a
		// resumed, visible state.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	static Intent next(Activity from, Class<?> type) {
		// Takes the intent off Robolectric's queue of started activities, so each call sees the
		// next one and a second call for the same start fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 500 times, 10 ms apart, for about five seconds, and drains posted work each
		// time so results from worker threads reach their listeners.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) { // the app loads off the main thread
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition still does not hold after the last poll.
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Clicking a grid cell runs HomeGridAdapter's listener, which starts MainListActivity through
	 * Skip.
	 */
	static ListView list(int grid, int cell) throws Exception {
		Activity home = homeWithChannels();
		((GridView) home.findViewById(grid)).getChildAt(cell).performClick();
		return items(start(next(home, MainListActivity.class)));
	}

	static ListView items(Activity list) throws InterruptedException {
		// MainListActivity sets a bare ListView as its content, so the list is the content frame's
		// first child.
		ListView view = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		// The adapter is set only after a successful load, so waiting for it waits for the data.
		await(() -> view.getAdapter() != null);
		return view;
	}

	static String titles(GridView grid) {
		String titles = "";
		for (int i = 0; i < grid.getCount(); i++) {
			titles += " " + ((ChannelBean) grid.getItemAtPosition(i)).title;
		}
		return titles.trim();
	}

	static void idle(long ms) {
		// idleFor moves the looper's clock forward and runs tasks posted with delays up to that
		// time, such as the ad scroll and the menu close.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static int gravity(ADLayout ad) {
		return ((FrameLayout.LayoutParams) ad.getADPointLayout().getLayoutParams()).gravity;
	}

	static View row(ListView list, int position) {
		// Builds a fresh row with no convertView, outside any layout pass.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int... ids) {
		String text = "";
		for (int id : ids) {
			text += " " + ((TextView) view.findViewById(id)).getText();
		}
		return text.trim();
	}

	static void assertContent(ListView list, String titleAndPrice) throws Exception {
		Activity content = start(next((Activity) list.getContext(), ContentActivity.class));
		assertEquals(titleAndPrice, text(content.getWindow().getDecorView(), R.id.tvTitle, R.id.tvPrice));
		// Waits for the image from the bean's logo URL to load.
		await(() -> ((ImageView) content.findViewById(R.id.ivLogo)).getDrawable() != null);
	}
}
