/*
 * Supplier whose get builds, for kind 0, a new Request with a random UUID string, the data
 * source's current config, the label "native", an empty JSON object and true. Any other kind gets
 * a Session built from the same config and the shared default SessionConfig.
 */
package app.core;

import java.util.UUID;

import org.json.JSONObject;

public final class RequestFactory implements Supplier {
    public final int kind;
    public final DataSource dataSource;

    @Override // app.core.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                Config config = this.dataSource.getConfig();
                return new Request(UUID.randomUUID().toString(), config, "native", new JSONObject(), true);
            default:
                return createSession();
        }
    }

    public Session createSession() {
        Config config = this.dataSource.getConfig();
        SessionConfig sessionConfig = Defaults.sessionConfig;
        // Fails here if the shared default session config has not been set, before a Session is
        // created.
        Preconditions.checkNotNull(sessionConfig);
        return new Session(config, sessionConfig);
    }

    public RequestFactory(DataSource dataSource, int kind) {
        this.kind = kind;
        this.dataSource = dataSource;
    }
}
