package tsou.config;

import android.app.Application;

import tsou.lib.config.StaticConstant;

/** The app's start: the screen's size, then this app's settings and resources. */
public class App extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;
		StaticConstant.sHeight = getResources().getDisplayMetrics().heightPixels;
		AppConfig.initConstants();
		AppResource.initResource();
	}
}
