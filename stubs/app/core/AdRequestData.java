// Stand-in for the ads SDK's ad request data.
package app.core;

public final class AdRequestData {
}
