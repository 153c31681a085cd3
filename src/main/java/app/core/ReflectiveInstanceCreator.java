/*
 * Creates instances by calling a stored reflective method on a stored receiver with the requested
 * class, but only after ImageLoader.checkInstantiable approves the type.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstanceCreator extends InstanceCreator {
    public final Method method;
    public final Object instance;

    public ReflectiveInstanceCreator(Method method, Object instance) {
        this.method = method;
        this.instance = instance;
    }

    @Override // app.core.InstanceCreator
    public final Object createInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        String exceptionDescription = ImageLoader.checkInstantiable(type);
        // A non-null description means the type cannot be built, and it is raised as an
        // AssertionError; reflection failures from invoke propagate as declared.
        if (exceptionDescription != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + exceptionDescription);
        }
        return this.method.invoke(this.instance, type);
    }
}
