// Stand-in for the ads SDK's signal source interface.
package app.core;

public interface SignalSource {
    int getId();

    AsyncResult checkAvailability();
}
