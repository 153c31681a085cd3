/*
 * An abstract factory that builds an instance of a given class and may throw.
 */
package app.core;

public abstract class InstanceCreator {
    public abstract Object createInstance(Class type) throws Exception;
}
