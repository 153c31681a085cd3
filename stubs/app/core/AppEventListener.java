// Stand-in for the ads SDK's app event listener.
package app.core;

public interface AppEventListener {
}
