// Stand-in for the ads SDK's workspace-config binding.
package app.core;

public final class ConfigBinding {
    public final Workspace workspace;
    public final ConfigHolder2 config;

    public ConfigBinding(Workspace workspace, ConfigHolder2 config) {
        this.workspace = workspace;
        this.config = config;
    }
}
