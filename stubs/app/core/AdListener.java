// Stand-in for the ads SDK's ad listener.
package app.core;

public interface AdListener {
}
