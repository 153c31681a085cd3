// Stand-in for the ads SDK's ad policy checker.
package app.core;

public final class Policy {
}
