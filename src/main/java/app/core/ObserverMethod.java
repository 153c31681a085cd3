/*
 * Pairs a reflective method with how many arguments to pass it.
 */
package app.core;

import java.lang.reflect.Method;

public final class ObserverMethod {
    // 0: no arguments, 1: the source, 2: the source and the event.
    public final int callType;
    public final Method method;

    public ObserverMethod(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        // Made accessible once here so later invocations of private methods succeed.
        method.setAccessible(true);
    }
}
