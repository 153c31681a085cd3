// Stand-in for the ads SDK's task timer.
package app.core;

public interface TaskTimer {
}
