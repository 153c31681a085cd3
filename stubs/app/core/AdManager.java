// Stand-in for the ads SDK's ad manager.
package app.core;

public interface AdManager {
}
