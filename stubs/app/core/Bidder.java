// Stand-in for the ads SDK's RTB bidder of a request.
package app.core;

public final class Bidder {
}
