/*
 * Drives RtbAdLoader against a proxied RtbAdapter that logs each call as its method name and first
 * argument, and that can throw RemoteException from one chosen method. loadAd must initialize the
 * adapter with the bid and then call the load method that matches the ad type and reward type.
 * createAd must build the component for the type and report one result to the listener. Calls and
 * results accumulate across the loop turns of one test, so list positions follow the order of the
 * loads.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.RemoteException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RtbAdLoaderTest {
    /**
     * Used as a method reference, so together the three interfaces have a single abstract method,
     * and every callback the loader makes lands in results.
     */
    interface Listener extends RtbListener, AdLoadListener, ResultListener {}

    final List<String> calls = new ArrayList<>();
    final List<Object> results = new ArrayList<>();
    final Listener listener = results::add;
    final AdRequestParams params = new AdRequestParams("unit", "bid", new JSONObject(), 1);

    RtbAdapter adapter(String failing) {
        return (RtbAdapter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {RtbAdapter.class}, (p, m, a) -> {
            // Each call is logged as name:firstArg, for example initialize:bid or
            // loadAppOpenAd:unit.
            calls.add(m.getName() + ":" + a[0]);
            if (m.getName().equals(failing)) throw new RemoteException(failing);
            return null;
        });
    }

    AdRequest request(int rewardType) {
        AdConfig config = new AdConfig();
        // The reward type chooses between the rewarded formats when the ad type is 2.
        config.rewardConfig = new Reward(rewardType);
        return new AdRequest(new AdSource(config, "net", "1"));
    }

    void load(int adType, int rewardType, String failing) {
        new RtbAdLoader(adType, RuntimeEnvironment.getApplication(), null)
                .loadAd(request(rewardType), params, new LoadParams(adapter(failing), listener, "p"));
    }

    @Test
    public void loadInitializesWithTheBidThenLoadsTheAdTypesFormat() {
        load(0, 0, null);
        load(1, 0, null);
        // Ad type 2 with reward type 3 loads a rewarded interstitial; with reward type 1 it loads
        // a plain rewarded ad.
        load(2, 3, null);
        load(2, 1, null);
        assertEquals(List.of("initialize:bid", "loadAppOpenAd:unit", "initialize:bid", "loadInterstitialAd:unit",
                "initialize:bid", "loadRewardedInterstitialAd:unit", "initialize:bid", "loadRewardedAd:unit"), calls);
    }

    @Test
    public void remoteFailuresThrowForEveryAdType() {
        // For i = 0 to 2, initialize fails for ad types 0, 1 and 2. At i = 3, Math.min keeps the
        // ad type at 2 with reward 0, so initialize passes and loadRewardedAd fails.
        String[] failing = {"initialize", "initialize", "initialize", "loadRewardedAd"};
        for (int i = 0; i < failing.length; i++) {
            try {
                load(Math.min(i, 2), 0, failing[i]);
                // fail() throws an AssertionError, which the catch of Exception does not take, so
                // a load that does not throw still fails the test.
                fail();
            } catch (Exception expected) {
                assertTrue(expected instanceof WrappedException && expected.getCause() instanceof RemoteException);
            }
        }
        // The three failed initializes log one call each, and the last load logs initialize plus
        // loadRewardedAd: 3 + 2 = 5. So nothing more is called after a failure.
        assertEquals(5, calls.size());
    }

    @Test
    public void createAdBuildsTheComponentOfEachTypeAndReportsItsParts() {
        RootComponent root = new RootComponent();
        Object[] targets = {new AppOpenComponent(root), new InterstitialComponent(root), new RewardedComponent(root)};
        for (int type = 0; type < 3; type++) {
            Object built = new RtbAdLoader(type, RuntimeEnvironment.getApplication(), targets[type])
                    .createAd(request(0), params, new LoadParams(adapter(null), listener, "p"));
            // Relies on each createAd adding exactly one result, so index type belongs to this
            // turn of the loop.
            AdResult result = (AdResult) results.get(type);
            assertSame(result.loader, built);
            // Only ad type 2 reports a RewardedResult, and it carries a non-null reward.
            assertEquals(type == 2, result instanceof RewardedResult);
        }
        assertTrue(((RewardedResult) results.get(2)).reward != null);
    }
}
