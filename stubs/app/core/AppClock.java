// Stand-in for the ads SDK's app clock.
package app.core;

public interface AppClock {
}
