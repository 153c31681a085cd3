// Stand-in for the dependency-injection factory that returns one given instance.
package app.core;

public final class InstanceProvider implements Supplier {
    public final Object instance;

    public InstanceProvider(Object instance) {
        // Null is accepted, unlike Dagger's InstanceFactory.create.
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
