// Stand-in for the ads SDK's preloadable ad kinds.
package app.core;

public enum AdKind {
    AppOpen, Rewarded
}
