// Stand-in for the ads SDK's session source.
package app.core;

public interface ValueSource {
    Session2 getSession();
}
