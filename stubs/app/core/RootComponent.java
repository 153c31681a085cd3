// Stand-in for the ads SDK's root injection component.
package app.core;

public final class RootComponent {
}
