/*
 * Follows AppOpenAdLoader through its load cycle on the main looper. The cycle covers overlapping
 * requests, a no-fill answer, a fresh ad that blocks reloading, and an aged ad that allows one.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import calling.themes.screens.activities.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdLoaderTest {
    @Test
    public void loadsOnceAtATimeAndAgainAfterFourHours() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Drains work the App queued at startup, so the task counts below see only this loader's
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAdLoader loader = new AppOpenAdLoader(app);

        loader.loadAd(app);
        loader.loadAd(app);
        assertTrue(loader.isLoading);
        // Only one load was started: its no-fill answer is the one pending task.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertFalse(loader.isLoading);

        AppOpenAd ad = new AppOpenAd();
        new LoadStateListener(loader).onAdLoaded(ad);
        assertSame(ad, loader.appOpenAd);
        loader.loadAd(app);
        assertFalse("a fresh ad is kept", loader.isLoading);

        // 14400000 ms is 4 × 60 × 60 × 1000, so the stored ad now looks four hours old.
        loader.loadTime -= 14400000L;
        loader.loadAd(app);
        assertTrue("an ad four hours old is reloaded", loader.isLoading);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("a failed reload keeps the old ad", ad, loader.appOpenAd);
    }
}
