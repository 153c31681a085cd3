package calling.themes.screens.activities;

import android.app.Application;

import app.core.AppOpenAdLoader;

/** The application: starts loading the app-open ad. */
public class App extends Application {
    public AppOpenAdLoader appOpenAdLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdLoader = new AppOpenAdLoader(this);
        appOpenAdLoader.loadAd(this);
    }
}
