/*
 * Checks that EventReporter keeps its own copy of the base params and that each event copies the
 * reporter's current params. It also checks that logPecrEvent uploads only while
 * pecrReportingEnabled is on. That flag is static and is turned off after the test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    @After
    public void resetFlag() {
        Flags.values.put(Flags.pecrReportingEnabled, false);
    }

    @Test
    public void eventsCopyTheBaseParamsAndPecrIsReportedOnlyWhenFlagged() {
        Map<String, String> base = new HashMap<>(Map.of("app", "calls"));
        List<Runnable> uploads = new ArrayList<>();
        // uploads::add collects upload tasks instead of running them, and Runnable::run keeps
        // reporting on the test thread.
        EventReporter reporter = new EventReporter(new EventConfig(base, uploads::add, true), Runnable::run);

        reporter.params.put("extra", "1");
        // The base map is unchanged, so the reporter copied it rather than holding the caller's
        // map.
        assertEquals(Map.of("app", "calls"), base);
        assertEquals(Map.of("app", "calls", "extra", "1"), reporter.createEvent().params);

        reporter.logPecrEvent();
        assertTrue(uploads.isEmpty());
        Flags.values.put(Flags.pecrReportingEnabled, true);
        reporter.logPecrEvent();
        assertEquals(1, uploads.size());
        String message = ((LogUploadTask) uploads.get(0)).message;
        assertTrue(message, message.contains("action=pecr") && message.contains("app=calls"));
    }
}
