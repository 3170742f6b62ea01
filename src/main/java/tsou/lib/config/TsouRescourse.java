/*
 * Holds drawable resource ids in static fields under a nested drawable class.
 */
package tsou.lib.config;

public class TsouRescourse {
	public static class drawable {
		public static int[] ICON_ARRAY;
		public static int MENU_BG;
		public static int NEEDS_RADIO_BUTTON_BG;
		public static int[] NEEDS_ICON_ARRAY;
		public static int[] SEARCH_SHOW_BG_ARRAY;
	}
}
