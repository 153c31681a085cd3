// Stand-in for the ads SDK's request timer.
package app.core;

public final class Timer {
}
