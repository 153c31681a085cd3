// Stand-in for the ads SDK's ad event notifier.
package app.core;

public final class Notifier {
}
