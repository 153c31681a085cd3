/*
 * Plain mutable flags with no checks. One instance describes either current network conditions or
 * a task's requirements.
 */
package app.core;

/**
 * Network state (connected, validated, metered) and, as a task's constraints, the conditions it
 * requires.
 */
public final class FilterState {
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public int requiredNetworkType;
}
