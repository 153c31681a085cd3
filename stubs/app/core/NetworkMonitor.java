// Stand-in for the ads SDK's network monitor.
package app.core;

public class NetworkMonitor {
}
