// Stand-in for the ads SDK's signal collector settings.
package app.core;

public final class CollectorSettings {
}
