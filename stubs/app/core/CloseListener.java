// Stand-in for the ads SDK's ad close listener.
package app.core;

public interface CloseListener {
}
