// Stand-in for the ads SDK's overlay listener.
package app.core;

public interface OverlayListener {
}
