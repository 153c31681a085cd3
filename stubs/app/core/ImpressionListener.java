// Stand-in for the ads SDK's impression listener.
package app.core;

public interface ImpressionListener {
}
