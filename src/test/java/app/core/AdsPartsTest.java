/*
 * Five independent checks of ad-support pieces, each on its own objects: a Play services check
 * that gives up after a short timeout, event reports with nothing to send, exception wrapping, a
 * bundle of per-key marks, and the set of parts AppComponents builds for itself. The one test that
 * changes the static Flags.values restores it in finally.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsPartsTest {
    @Test
    public void playServicesCheckTurnsAMissingServiceIntoANullSignal() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        // 10 ms keeps the availability check from waiting the 2000 ms restored below.
        Flags.values.put(Flags.playServicesTimeoutMillis, 10L);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The Play services version a built app's manifest carries (Robolectric reads no meta-data).
            ApplicationInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
            info.metaData = new Bundle();
            info.metaData.putInt("com.google.android.gms.version", 12451000);
            PlayServicesChecker checker = new PlayServicesChecker(null, context,
                    scheduler, Runnable::run, 0, true, false);
            assertNull(checker.checkAvailability().get(5, TimeUnit.SECONDS));
        } finally {
            Flags.values.put(Flags.playServicesTimeoutMillis, 2000L);
            scheduler.shutdownNow();
        }
    }

    /** ParamLogTask's upload path is covered by EventReporterTest; here its empty and disabled cases. */
    @Test
    public void paramLogTaskUploadsNothingWhenEmptyOrDisabled() {
        List<Runnable> uploads = new ArrayList<>();
        // An event with no params is reported while uploads are enabled.
        new EventReporter(new EventConfig(Map.of(), uploads::add, true), Runnable::run).createEvent().report();
        // This event has a param, but its config has uploads disabled.
        ReportEvent off = new EventReporter(new EventConfig(Map.of(), uploads::add, false), Runnable::run).createEvent();
        off.put("action", "pecr");
        off.report();
        // Neither path may add a task; uploads::add only collects tasks and never runs them.
        assertTrue(uploads.isEmpty());
    }

    @Test
    public void safeWrapperRethrowsEveryFailureAsWrappedException() {
        Error cause = new Error("down");
        SafeWrapper wrapper = new SafeWrapper(new Connection() {
            public boolean isEnabled() {
                throw cause;
            }

            public void setEnabled(boolean enabled) {
                throw new IllegalStateException();
            }
        });
        // The Error is the same instance as the WrappedException's cause, so throwables that are
        // not Exceptions are wrapped too.
        assertSame(cause, assertThrows(WrappedException.class, wrapper::isEnabled).getCause());
        assertThrows(WrappedException.class, () -> wrapper.setEnabled(true));
    }

    @Test
    public void signalBundleKeepsTheLastMark() {
        SignalBundle signals = new SignalBundle();
        signals.markFlagOne("a");
        signals.markFlagThree("a", "detail");
        signals.markFlagTwo("b");
        // Marks on one key replace each other: "a" gets mark one then mark three and keeps 3,
        // while "b" has only mark two.
        assertEquals(3, signals.bundle.getInt("a"));
        assertEquals(2, signals.bundle.getInt("b"));
    }

    @Test
    public void appComponentsBuildsItsOwnSetForThisPlatform() {
        AppComponents components = new AppComponents();
        assertTrue(components.platformBridge instanceof PlatformBridgeApi30);
        assertEquals(1.0F, components.settings.volume, 0);
        // The holder is kept per instance: two calls on one AppComponents return the same holder,
        // but the shared INSTANCE has a different one.
        assertSame(components.configSource.getHolder(), components.configSource.getHolder());
        assertNotSame(AppComponents.INSTANCE.configSource.getHolder(), components.configSource.getHolder());
        // analyticsLogger is the ConfigHolder2 singleton, not a per-instance object.
        assertSame(ConfigHolder2.INSTANCE, components.analyticsLogger);
    }
}
