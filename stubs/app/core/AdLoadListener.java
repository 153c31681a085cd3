// Stand-in for the ads SDK's RTB load listener.
package app.core;

public interface AdLoadListener {
}
