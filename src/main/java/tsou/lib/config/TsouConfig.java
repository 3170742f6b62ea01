/*
 * Holds mutable static settings that are read each time they are used. A later assignment, such as
 * the tests setting SERVER_URL or APP_CATEGORY, therefore applies to every call made after it.
 */
package tsou.lib.config;

import android.view.Gravity;

import tsou.lib.adapter.ProductAdapter;
import tsou.lib.view.BaseView;

/** App-wide settings; AppConfig.initConstants() sets this app's. */
public class TsouConfig {
	public enum Category { NORMAL, SPECIAL }
	public enum HomePart { OTHER }
	public enum BottomType { HOME, SEARCH, PERSEONAL, COMMENT, SET }

	/** Base URL of the content server. */
	public static String SERVER_URL = "http://localhost:8080/";
	/**
	 * Async appends APP_CID to every request as the cid parameter.
	 */
	public static String APP_CID, APP_SHARE_URL_INDENT;
	public static Category APP_CATEGORY = Category.NORMAL;
	public static boolean BOOT_NEED_SPLASH, HOME_HAS_BOTTOM_TAB, HAS_NOTIFICATION;
	public static boolean HOME_HAS_TITLE_BAR = true;
	/**
	 * Starts empty, so until it is set the home holds only the title view.
	 */
	public static HomePart[] HOME_DEFINED_TYPE = {};
	public static BottomType[] TAB_BOTTOM_TYPE = {};
	public static boolean HOME_IS_WEATHER_FIXED, HOME_HAS_WEATHER, GRID_HAS_TITLE;
	public static int GRID_COLUMN, GRID_WIDTH, GRID_HEIGHT, GRID_DATA_START, GRID_DATA_END;
	public static int METRO_DATA_START, METRO_DATA_END;
	public static boolean DETAIL_SHOW_RIGHT, DETAIL_SHOW_COUNT, DETAIL_RIGHT_TXT;
	/**
	 * Classes built by reflection; each needs a public constructor taking a Context.
	 */
	public static Class<? extends BaseView> VIEW_MAIN_TITLE, VIEW_OTHER;
	public static Class<? extends ProductAdapter> ADAPTER_PRODUCT;

	public static boolean AD_AUTO_SCROLL, AD_NAV_ABLE;
	public static boolean AD_COMPATIBLE = true, AD_HAS_TITLE = true, AD_HAS_POINTS = true;
	public static int AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
}
