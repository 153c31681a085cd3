// Stand-in for the ads SDK's RTB request listener.
package app.core;

public interface RtbListener {
}
