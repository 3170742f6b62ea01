/*
 * Fills the drawable id arrays and fields of TsouRescourse.drawable with this app's resources.
 * initResource is the entry point, and it only runs initDrawable.
 */
package tsou.config;

import tsou.activity.tsou.activity.zhihuixiaoshan.ui.R;
import tsou.lib.config.TsouRescourse;

public class AppResource {
    public static void initResource() {
        initDrawable();
    }
    
    /**
     * These arrays are read by position. In ICON_ARRAY, news_icon_5 appears twice, so positions 5
     * and 6 share an icon, and needs_icon_0 sits at position 7. MENU_BG is set to -1 rather than
     * to a drawable id.
     */
    private static void initDrawable() {
        // 新闻栏目公用一套ICON
        TsouRescourse.drawable.ICON_ARRAY = new int[] {
                R.drawable.news_icon_0,
                R.drawable.news_icon_1,
                R.drawable.news_icon_2,
                R.drawable.news_icon_3,
                R.drawable.news_icon_4,
                R.drawable.news_icon_5,
                R.drawable.news_icon_5,
                R.drawable.needs_icon_0,
        };
        // 菜单背景
        TsouRescourse.drawable.MENU_BG = -1;
        // 发布中的单选框
        TsouRescourse.drawable.NEEDS_RADIO_BUTTON_BG = R.drawable.fb_radiobutton_bg;
        // 图标
        TsouRescourse.drawable.NEEDS_ICON_ARRAY = new int[] {
                R.drawable.needs_icon_0,
        };
        // 有栏目分类的搜索
        TsouRescourse.drawable.SEARCH_SHOW_BG_ARRAY = new int[] {
                /** DO NOT CHANGE THIS ORDER **/
                R.drawable.search_grid_0,
                R.drawable.search_grid_1,
                R.drawable.search_grid_2,
                R.drawable.search_grid_3,
                R.drawable.search_grid_4,
                R.drawable.search_grid_5,
                R.drawable.search_grid_6,
                R.drawable.search_grid_7,
                R.drawable.search_grid_8,
                /** DO NOT CHANGE THIS ORDER **/
        };
    }
}
