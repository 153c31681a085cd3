// Stand-in for the ads SDK's request info.
package app.core;

public final class RequestInfo {
}
