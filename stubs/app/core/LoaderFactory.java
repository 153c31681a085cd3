// Stand-in for the ads SDK's loader factory.
package app.core;

public interface LoaderFactory {
}
