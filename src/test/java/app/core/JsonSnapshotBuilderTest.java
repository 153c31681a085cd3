/*
 * Builds adapter JSON from two statuses, one with version details and one without, and checks the
 * output before and after the status source reports loaded. The two include flags are static and
 * are turned off after the test.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonSnapshotBuilderTest {
    @After
    public void tearDown() {
        Flags.values.put(Flags.includeSdkVersion, false);
        Flags.values.put(Flags.includeEnabledState, false);
    }

    @Test
    public void serializesEachAdapterOnceAfterTheSourceLoads() throws Exception {
        StatusSource source = new StatusSource();
        source.statuses.add(new StatusInfo("a", true, "ready", 5));
        source.statuses.add(new StatusInfo("b", false, "waiting", 0));
        AdapterDetails a = new AdapterDetails(new VersionInfo(1, 2, 3), new VersionInfo(4, 5, 6), true);
        JsonSnapshotBuilder builder = new JsonSnapshotBuilder(source, name -> "a".equals(name) ? a : null);
        Flags.values.put(Flags.includeSdkVersion, true);

        // Before loaded is set, toJson gives an empty array.
        assertEquals(0, builder.toJson().length());
        source.loaded = true;
        // Lets the main looper run anything the load change posted before items are added.
        shadowOf(Looper.getMainLooper()).idle();
        builder.addItems(source.getStatuses());
        JSONArray json = builder.toJson();

        assertEquals(2, json.length());
        JSONObject first = json.getJSONObject(0), second = json.getJSONObject(1);
        assertEquals("1.2.3", first.getString("sdkVersion"));
        assertEquals("4.5.6", first.getString("adapterVersion"));
        assertEquals(1, first.getInt("state"));
        // enabled reads false although the details were built with true, since includeEnabledState
        // is off.
        assertFalse(first.getBoolean("enabled"));
        // "b" has no details, so its adapterVersion is empty and its state is 0.
        assertEquals("", second.getString("adapterVersion"));
        assertEquals(0, second.getInt("state"));
    }
}
