// Stand-in for the ads SDK's video listener.
package app.core;

public interface VideoListener {
}
