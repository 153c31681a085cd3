/*
 * Checks where AdLoader sends its request parcel. The sender lambda records the parcel and the
 * thread it ran on, so the test can tell whether the load stayed on the calling thread.
 * Flags.values is static, so @After turns both background flags off again for later tests.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    @After
    public void resetFlags() {
        Flags.values.put(AdFeatureFlags.backgroundLoading, false);
        Flags.values.put(AdFlags.backgroundLoadFlag, false);
    }

    @Test
    public void loadsOnTheCallingThreadUnlessBothFlagsAreOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdRequestData data = new AdRequestData();
        Thread[] thread = new Thread[1];
        AdRequestParcels[] sent = new AdRequestParcels[1];
        // The count of 2 covers both loads. The first counts down synchronously, so await returns
        // only once the background load has run.
        CountDownLatch done = new CountDownLatch(2);
        AdLoader loader = new AdLoader(context, parcel -> {
            sent[0] = parcel;
            thread[0] = Thread.currentThread();
            done.countDown();
        });

        Flags.values.put(AdFeatureFlags.backgroundLoading, true);
        loader.loadAd(new AdRequestWrapper(data));
        // With only backgroundLoading on, the send happens on the test thread before loadAd
        // returns.
        assertSame("one flag is not enough", Thread.currentThread(), thread[0]);
        assertSame(data, sent[0].data);
        assertEquals(context.getPackageName(), sent[0].packageName);

        Flags.values.put(AdFlags.backgroundLoadFlag, true);
        loader.loadAd(new AdRequestWrapper(data));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), thread[0]);
        assertSame(data, sent[0].data);
    }

    @Test
    public void aFailedBinderCallIsLoggedNotThrown() {
        // The test passes only if loadAd catches the RemoteException; any escape fails it.
        new AdLoader(RuntimeEnvironment.getApplication(), parcel -> {
            throw new RemoteException("dead");
        }).loadAd(new AdRequestWrapper(new AdRequestData()));
    }
}
