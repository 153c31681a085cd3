// Stand-in for the ads SDK's location provider.
package app.core;

public class LocationProvider {
}
