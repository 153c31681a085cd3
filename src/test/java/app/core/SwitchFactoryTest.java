/*
 * Tests that SwitchFactory, given a supplier and a case number, builds the object that case names
 * around whatever the supplier returns, and that the two-supplier form builds a set. It also shows
 * how a bad supplied value fails: a null for a checked case throws NullPointerException, and a
 * value of the wrong type throws ClassCastException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchFactoryTest {
    @Test
    public void eachCaseBuildsWhatItNamesFromTheProvidedObject() {
        ImpressionListener impression = new ImpressionListener() {};
        // Case 2 binds the supplied listener to Defaults.downloadSlot.
        BoundListener bound = (BoundListener) new SwitchFactory(() -> impression, 2).get();
        assertTrue(bound.listener == impression && bound.slot == Defaults.downloadSlot);

        EventConfig config = new EventConfig(new HashMap<>(), Runnable::run, false);
        EventReporter reporter = (EventReporter) new SwitchFactory(() -> config, 22).get();
        assertTrue(reporter.config == config && reporter.sink == Defaults.defaultSlot);
        // Case 8 wraps the very reporter that case 22 built.
        assertSame(reporter, ((ReportingListener) new SwitchFactory(() -> reporter, 8).get()).reporter);

        PaidEventListener paid = new PaidEventListener() {};
        // With a null first argument and a supplier, the factory yields a Set holding a single
        // BoundListener around the paid listener.
        Set set = (Set) new SwitchFactory(null, () -> paid).get();
        assertEquals(1, set.size());
        assertSame(paid, ((BoundListener) set.iterator().next()).listener);
        assertTrue(new SwitchFactory(() -> new EventTracker(), 3).get() instanceof TrackingListener);
    }

    @Test
    public void aCheckedCaseRefusesANullAndAWrongTypeFailsTheCast() {
        try {
            // Case 5 refuses a null supplied value with NullPointerException.
            new SwitchFactory(() -> null, 5).get();
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            // Case 23 casts the supplied object, so a String fails with ClassCastException.
            new SwitchFactory(() -> "text", 23).get();
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
