// Stand-in for the ads SDK's view loader.
package app.core;

public interface ViewLoader {
}
