// Stand-in for the ads SDK's queue of pending requests.
package app.core;

public class PendingRequests {
}
