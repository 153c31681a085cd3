// Stand-in for the ads SDK's registry-workspace binding.
package app.core;

public final class RegistryBinding {
    public final Registry registry;
    public final Workspace workspace;

    public RegistryBinding(Registry registry, Workspace workspace) {
        this.registry = registry;
        this.workspace = workspace;
    }
}
