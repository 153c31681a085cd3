/*
 * Checks that ForwardingAdListener ignores a pause while no listener is set and, once one is
 * assigned, forwards pause and resume in call order; it runs as plain JUnit with no Android
 * runtime.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ForwardingAdListenerTest {
    @Test
    public void forwardsPauseAndResumeOnlyWhileAListenerIsSet() {
        StringBuilder seen = new StringBuilder();
        ForwardingAdListener forwarding = new ForwardingAdListener();
        forwarding.onPause();
        forwarding.listener = new AdLifecycleCallback() {
            public void onPause() { seen.append("p"); }
            public void onResume() { seen.append("r"); }
        };
        forwarding.onPause();
        forwarding.onResume();
        assertEquals("pr", seen.toString());
    }
}
