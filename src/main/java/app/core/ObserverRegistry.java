/*
 * Builds per-event lists from a map of observer method to event, and calls the methods in a list
 * on a target by reflection. The original map stays in listenerMethods; invokeObservers is static,
 * so callers pass in the list they looked up.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups observer methods by the event they handle and invokes them.
 */
public final class ObserverRegistry {
    public final HashMap listenerMethods;
    public final HashMap methodListeners;

    /**
     * Each entry's key is the method and its value the event. Methods that share an event go into
     * one list, in the HashMap's iteration order, which is not fixed.
     */
    public ObserverRegistry(HashMap methods) {
        this.listenerMethods = methods;
        this.methodListeners = new HashMap();

        for (Map.Entry entry : (Set<Map.Entry>) methods.entrySet()) {
            ObserverEvent event = (ObserverEvent)entry.getValue();
            List list = (List)this.methodListeners.get(event);
            if (list == null) {
                list = new ArrayList();
                this.methodListeners.put(event, list);
            }

            list.add((ObserverMethod)entry.getKey());
        }

    }

    /**
     * A null list does nothing. callType chooses the arguments: 0 passes none, 1 the source, 2 the
     * source and event; any other value invokes nothing.
     */
    public static void invokeObservers(List methods, EventSource source, ObserverEvent event, ObserverTarget target) {
        if (methods != null) {
            // Runs from last to first, so a list [a, b] calls b and then a.
            for (int i = methods.size() - 1; i >= 0; --i) {
                ObserverMethod observerMethod = (ObserverMethod)methods.get(i);
                switch (observerMethod.callType) {
                    case 0:
                        try {
                            observerMethod.method.invoke(target, null);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        } catch (InvocationTargetException e) {
                            // The observer's own exception is taken out of
                            // InvocationTargetException and becomes the cause, so the trace shows
                            // the observer's failure.
                            throw new RuntimeException("Failed to call observer method", e.getCause());
                        }
                        break;
                    case 1:
                        try {
                            observerMethod.method.invoke(target, source);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException("Failed to call observer method", e.getCause());
                        }
                        break;
                    case 2:
                        try {
                            observerMethod.method.invoke(target, source, event);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException("Failed to call observer method", e.getCause());
                        }
                }
            }
        }
    }
}
