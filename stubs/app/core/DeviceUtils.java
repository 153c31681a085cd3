// Stand-in for the ads SDK's device helper.
package app.core;

public class DeviceUtils {
}
