// Stand-in for the ads SDK's timeout policy.
package app.core;

public interface TimeoutPolicy {
}
