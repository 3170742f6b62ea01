package tsou.config;

import android.app.Application;
import android.util.DisplayMetrics;

import tsou.lib.config.StaticConstant;

/**
 * The app's start: screen size, then this app's settings and resources.
 */
public class App extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		StaticConstant.sWidth = metrics.widthPixels;
		StaticConstant.sHeight = metrics.heightPixels;
		AppConfig.initConstants();
		AppResource.initResource();
	}
}
