// Stand-in for the ads SDK's service registry.
package app.core;

public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final DeviceUtils deviceUtils = new DeviceUtils();
    public final TaskScheduler scheduler = new TaskScheduler();
}
