// Stand-in for the ads SDK's core instance.
package app.core;

public final class SdkCore {
}
