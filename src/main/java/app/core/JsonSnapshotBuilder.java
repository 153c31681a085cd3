/*
 * Turns a list of status records into a JSON array of entries, filling an item list once and
 * reusing it afterwards. On the first call, toJson fills the list from the source if the source is
 * loaded; if not, it schedules a SnapshotTask on the source's scheduler after the source's delay
 * and returns an empty array. addItems adds one entry per record, with optional version and
 * enabled fields chosen by two settings flags, then marks the builder complete so later lists are
 * ignored. Both methods hold the same lock.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonSnapshotBuilder {
    /**
     * Set after the first addItems; once it is true, items never changes.
     */
    public boolean complete;
    public final Object lock = new Object();
    public final StatusSource source;
    public final AdapterRegistry lookup;
    public final ArrayList items;

    public JsonSnapshotBuilder(StatusSource source, AdapterRegistry lookup) {
        this.source = source;
        this.lookup = lookup;
        this.items = new ArrayList();
    }

    public final JSONArray toJson() throws JSONException {
        JSONArray array = new JSONArray();
        // Java monitors are reentrant, so calling addItems while this lock is held does not
        // deadlock.
        synchronized (this.lock) {
            if (!this.complete) {
                StatusSource statusSource = this.source;
                if (!statusSource.loaded) {
                    SnapshotTask snapshotTask = new SnapshotTask(this, 0);
                    StatusSource pendingSource = this.source;
                    DispatchRunnable dispatchRunnable = new DispatchRunnable(pendingSource, 19, snapshotTask);
                    pendingSource.services.scheduler.post(dispatchRunnable, pendingSource.delay);
                    // In this case the caller gets an empty array, not an error.
                    return array;
                }
                addItems(statusSource.getStatuses());
            }
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                StatusEntry entry = (StatusEntry) it.next();
                array.put(entry.toJson());
            }
        }
        return array;
    }

    public final void addItems(List list) {
        synchronized (this.lock) {
            if (!this.complete) {
                for (StatusInfo info : (List<StatusInfo>) list) {
                    Flags sdkVersionFlag = Flags.includeSdkVersion;
                    Settings settings = Settings.instance;
                    String sdkVersionName = "";
                    // The settings store must hold a Boolean for both flags; a missing value would
                    // fail on unboxing.
                    if (((Boolean) settings.store.get(sdkVersionFlag)).booleanValue()) {
                        AdapterDetails details = this.lookup.find(info.name);
                        if (details != null) {
                            VersionInfo sdkVersion = details.sdkVersion;
                            if (sdkVersion != null) {
                                sdkVersionName = sdkVersion.toString();
                            }
                        }
                    }
                    Flags enabledFlag = Flags.includeEnabledState;
                    boolean enabled = false;
                    AdapterDetails enabledDetails;
                    if (((Boolean) settings.store.get(enabledFlag)).booleanValue() && (enabledDetails = this.lookup.find(info.name)) != null && enabledDetails.enabled) {
                        enabled = true;
                    }
                    String name = info.name;
                    AdapterDetails versionDetails = this.lookup.find(name);
                    // The adapter version is added whatever the flags say, and ready maps to 1 or
                    // 0. For example, a ready record with no lookup match gives empty strings for
                    // both versions and enabled false.
                    this.items.add(new StatusEntry(name, sdkVersionName, ((versionDetails == null || versionDetails.adapterVersion == null) ? "" : versionDetails.adapterVersion.toString()), info.ready ? 1 : 0, info.description, info.latency, enabled));
                }
                this.complete = true;
            }
        }
    }
}
