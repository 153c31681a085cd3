// Stand-in for the ads SDK's service registry.
package app.core;

public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final TaskScheduler scheduler = new TaskScheduler();
}
