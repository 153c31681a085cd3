// Stand-in for the ads SDK's adapter lookup.
package app.core;

public interface AdapterRegistry {
    AdapterDetails find(String name);
}
