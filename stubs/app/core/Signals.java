// Stand-in for the ads SDK's RTB signals of a request.
package app.core;

public final class Signals {
}
