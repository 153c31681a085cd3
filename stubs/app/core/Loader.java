// Stand-in for the ads SDK's ad response loader.
package app.core;

public final class Loader {
}
