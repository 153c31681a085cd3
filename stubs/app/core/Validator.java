// Stand-in for the ads SDK's ad response validator.
package app.core;

public final class Validator {
}
