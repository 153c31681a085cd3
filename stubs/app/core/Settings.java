// Stand-in for the ads SDK's settings singleton: flag values (one registry, under two names), mute and volume.
package app.core;

import java.util.HashMap;

public final class Settings {
    public static final Settings instance = new Settings();
    public final HashMap flags = Flags.values, store = flags;
    public boolean muted;
    public float volume;
}
