/*
 * Bundles a font provider query with its fetch strategy, timeout and a system font family name,
 * all fixed at construction.
 */
package app.core;

/**
 * A font family served by a font provider. fetchStrategy 0 blocks; timeout is in ms, -1 for none.
 */
public final class ProviderEntry extends FontFamilyEntry {
    public final FontQuery request;
    public final int fetchStrategy;
    public final int timeout;
    public final String systemFontFamily;

    public ProviderEntry(FontQuery request, int fetchStrategy, int timeout, String systemFontFamily) {
        this.request = request;
        this.fetchStrategy = fetchStrategy;
        this.timeout = timeout;
        this.systemFontFamily = systemFontFamily;
    }
}
