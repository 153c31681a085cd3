/*
 * Holds one EventReporter, passed in at construction.
 */
package app.core;

public final class ResultHolder {
    public final EventReporter value;

    public ResultHolder(EventReporter value) {
        this.value = value;
    }
}
