// Stand-in for the ads SDK's config source.
package app.core;

public interface DataSource {
    Config getConfig();
}
