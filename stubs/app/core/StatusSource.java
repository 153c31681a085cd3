// Stand-in for the ads SDK's adapter status source: statuses become readable once loaded.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class StatusSource {
    public boolean loaded;
    public long delay;
    public ServiceRegistry services = ServiceRegistry.instance;
    public final List statuses = new ArrayList();

    public List getStatuses() {
        return statuses;
    }
}
