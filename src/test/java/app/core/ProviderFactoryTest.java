/*
 * Tests what ProviderFactory builds for each kind number from two suppliers and an
 * InstanceProvider. Kinds 0 to 3 build workers from the given settings, the application context
 * and an executor that runs tasks inline. Kinds 4 and 5 build an ad loader holder only when their
 * limit flag is set and the shared config is enabled; otherwise they return a Variant of kind 29.
 * Flags.values and the config holder are shared state, so reset restores both after every test and
 * between loop turns.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoryTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Runs each task at once on the calling thread, and the worker must hold this exact object.
     */
    final Executor executor = Runnable::run;

    @After
    public void reset() {
        Flags.values.put(Flags.APP_OPEN_LIMIT, 0);
        Flags.values.put(Flags.REWARDED_LIMIT, 0);
        AppComponents.INSTANCE.configSource.getHolder().config = null;
    }

    Object get(int kind, Object config) {
        return new ProviderFactory(() -> context, () -> executor, new InstanceProvider(config), kind).get();
    }

    @Test
    public void workerKindsBuildTheirWorkerWithTheirSettings() {
        WorkerSettings settings = new WorkerSettings();
        ContextWorker worker = (ContextWorker) get(0, settings);
        // Kind 0 builds a ContextWorker of kind 1 that holds the very settings, context and
        // executor passed in.
        assertTrue(worker.kind == 1 && worker.settings == settings && worker.context == context && worker.executor == executor);
        assertEquals(2, ((ContextWorker) get(1, new WorkerOptions())).kind);
        assertEquals(0, ((ExecutorWorker) get(2, new CollectorSettings())).kind);
        assertEquals(1, ((ExecutorWorker) get(3, new CollectorSettings())).kind);
    }

    @Test
    public void adLoaderKindsNeedALimitAndAnEnabledConfig() {
        for (int kind = 4; kind < 6; kind++) {
            // Here the first supplier builds a new SdkCore, the second an AdLoaderFactory, and the
            // InstanceProvider holds the context.
            ProviderFactory factory = new ProviderFactory(SdkCore::new, AdLoaderFactory::new, new InstanceProvider(context), kind);
            assertEquals("no limit: no loader", 29, ((Variant) factory.get()).kind);
            // Kind 4 is gated by APP_OPEN_LIMIT and kind 5 by REWARDED_LIMIT; a limit of 2 opens
            // the first gate but not the second.
            Flags.values.put(kind == 4 ? Flags.APP_OPEN_LIMIT : Flags.REWARDED_LIMIT, 2);
            assertEquals("no enabled config: no loader", 29, ((Variant) factory.get()).kind);
            ControllerConfig config = new ControllerConfig();
            config.enabled = true;
            AppComponents.INSTANCE.configSource.getHolder().config = config;
            // With both gates open, the result is a CompositeHolder. Its wrapper still starts with
            // a kind 29 Variant, and its stage and slot both use Defaults.defaultSlot.
            CompositeHolder holder = (CompositeHolder) factory.get();
            assertEquals(29, ((Variant) ((LoaderWrapper) holder.wrapper).current).kind);
            assertSame(Defaults.defaultSlot, ((LoaderStage) holder.stage).slot);
            assertSame(Defaults.defaultSlot, holder.slot);
            assertTrue(holder.tracker instanceof Tracker);
            // Clears the flag and the config so that kind 5 starts with both gates closed.
            reset();
        }
    }
}
