/*
 * Pairs a FontRequest with its identifier as key, so requests with the same identifier share a
 * key.
 */
package app.core;

import androidx.core.provider.FontRequest;

public final class FontQuery {
    public final FontRequest fontRequest;
    public final Object key;

    public FontQuery(FontRequest fontRequest) {
        this.fontRequest = fontRequest;
        this.key = fontRequest.getIdentifier();
    }
}
