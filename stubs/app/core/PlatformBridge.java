// Stand-in for the ads SDK's platform bridge (API 27 and older).
package app.core;

public class PlatformBridge {
}
