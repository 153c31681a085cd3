// Stand-in for the ads SDK's platform bridge for API 28 and newer.
package app.core;

public class PlatformBridgeApi28 extends PlatformBridge {
}
