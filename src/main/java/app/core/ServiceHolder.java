/*
 * Holds one provider object, typed as Object and set once.
 */
package app.core;

/** Holds the provider of the RequestService. */
public final class ServiceHolder {
    public final Object serviceProvider;

    public ServiceHolder(Object serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
