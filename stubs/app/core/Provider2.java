// Stand-in for the dependency-injection provider interface.
package app.core;

public interface Provider2 {
    Object get();
}
