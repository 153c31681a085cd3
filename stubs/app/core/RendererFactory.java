// Stand-in for the ads SDK's renderer factory.
package app.core;

public interface RendererFactory {
}
