// Stand-in for the ads SDK's session state.
package app.core;

public interface SessionState {
}
