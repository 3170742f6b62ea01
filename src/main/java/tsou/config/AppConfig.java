/*
 * Sets the static settings inherited from TsouConfig for this app: the launch flow, the home page
 * layout, the bottom tabs, the grid and metro data ranges, the view and adapter classes, and the
 * detail page options.
 */
package tsou.config;

import tsou.adapter.ProductAdapter;
import tsou.lib.config.TsouConfig;
import tsou.view.MainHomeTitleView;
import tsou.view.OtherView;

public class AppConfig extends TsouConfig {
    /**
     * Only assigns values, so code that reads these statics before this method runs still sees
     * what they held before.
     */
    public static void initConstants() {
        // 应用类型
        APP_CATEGORY = TsouConfig.Category.NORMAL;
        // 启动是否需要引导页
        BOOT_NEED_SPLASH = false;
        // 首页是否有titlebar
        HOME_HAS_TITLE_BAR = false;
        // 首页是否有底部tab
        HOME_HAS_BOTTOM_TAB = false;
        // 广告是否自动滚动
        AD_AUTO_SCROLL = true;
        // 首页自定义模块
        HOME_DEFINED_TYPE = new HomePart[] {
                HomePart.OTHER,
        };
        // 底部tab
        TAB_BOTTOM_TYPE = new BottomType[] {
                BottomType.HOME,
                BottomType.SEARCH,
                BottomType.PERSEONAL,
                BottomType.COMMENT,
                BottomType.SET,
        };
        APP_CID = "1365"; 
        APP_SHARE_URL_INDENT = "BNsfEH";
        
        //主页头部的定制
        HOME_IS_WEATHER_FIXED = true;
        HOME_HAS_WEATHER = false;
        GRID_HAS_TITLE = false;
        // metro页数据主栏目的设置
        GRID_COLUMN = 4;
        GRID_WIDTH = 120;
        GRID_HEIGHT = 176;
        GRID_DATA_START = 0;
        GRID_DATA_END = 8;
        // metro页数据栏目的设置
        METRO_DATA_START = 0;
        METRO_DATA_END = 8;
        // 主界面头部的设置
        VIEW_MAIN_TITLE = MainHomeTitleView.class; 
        VIEW_OTHER = OtherView.class;
        // Uses the ProductAdapter subclass imported from tsou.adapter, not the library class it
        // extends.
        ADAPTER_PRODUCT = ProductAdapter.class;
        HAS_NOTIFICATION = false;
        // 内容页设置
        DETAIL_SHOW_RIGHT = true;//右上角是否有按钮
        DETAIL_SHOW_COUNT = false;//评论条数是否显示
        DETAIL_RIGHT_TXT = true;
    }
}
