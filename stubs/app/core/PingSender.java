// Stand-in for the ads SDK's ping sender.
package app.core;

public interface PingSender {
}
