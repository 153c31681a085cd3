// Stand-in for the ads SDK's paid event listener.
package app.core;

public interface PaidEventListener {
}
