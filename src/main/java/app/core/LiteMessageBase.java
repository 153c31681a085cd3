/*
 * Keeps a process-wide map from message class to its registered default instance.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. dispatch takes a method number, one above the ordinal
 * that EnumOrdinals gives back.
 */
public abstract class LiteMessageBase {
    public static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();

    /**
     * A second registration for the same class replaces the first; a null type or instance throws,
     * as ConcurrentHashMap rejects nulls.
     */
    public static void registerDefaultInstance(Class type, LiteMessageBase instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dispatch(int method, LiteMessageBase arg);
}
