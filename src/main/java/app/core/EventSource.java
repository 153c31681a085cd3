/*
 * Gives each instance its own EventCollector, created with the object and never replaced.
 */
package app.core;

public class EventSource {
    public final EventCollector collector = new EventCollector();
}
