/*
 * Supplier that builds one of two binding types. The argument order of the constructor sets kind,
 * and kind picks what get builds. Each get call reads the workspace from first's holder payload
 * and a fresh value from second, and passes the workspace to checkNotNull.
 */
package app.core;

public final class PairedFactory implements Supplier {
    public final int kind;

    public final ComponentRef first;
    public final Provider2 second;

    /**
     * Component first gives kind 0, which builds a ConfigBinding.
     */
    public PairedFactory(ComponentRef component, Provider2 manager) {
        this.kind = 0;
        this.first = component;
        this.second = manager;
    }

    /**
     * Manager first gives kind 1, which builds a RegistryBinding.
     */
    public PairedFactory(Provider2 manager, ComponentRef component) {
        this.kind = 1;
        this.second = manager;
        this.first = component;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Workspace workspace = (Workspace) this.first.holder.payload;
                Preconditions.checkNotNull(workspace);
                ConfigHolder2 config = (ConfigHolder2) this.second.get();
                return new ConfigBinding(workspace, config);
            default:
                // Here second.get() runs before the workspace is read and checked, the reverse of
                // the order in kind 0.
                Registry registry = (Registry) this.second.get();
                Workspace registryWorkspace = (Workspace) this.first.holder.payload;
                Preconditions.checkNotNull(registryWorkspace);
                return new RegistryBinding(registry, registryWorkspace);
        }
    }
}
