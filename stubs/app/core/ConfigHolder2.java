// Stand-in for the ads SDK's shared config holder.
package app.core;

public class ConfigHolder2 {
    public static final ConfigHolder2 INSTANCE = new ConfigHolder2();
}
