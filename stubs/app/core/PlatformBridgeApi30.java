// Stand-in for the ads SDK's platform bridge for API 30 and newer.
package app.core;

public class PlatformBridgeApi30 extends PlatformBridge {
}
