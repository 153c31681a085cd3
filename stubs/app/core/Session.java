// Stand-in for the ads SDK's request session.
package app.core;

public final class Session {
    public final Config config;
    public final SessionConfig sessionConfig;

    public Session(Config config, SessionConfig sessionConfig) {
        this.config = config;
        this.sessionConfig = sessionConfig;
    }
}
