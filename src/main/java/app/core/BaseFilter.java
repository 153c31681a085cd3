/*
 * Abstract filter bound to its FilterHost; subclasses decide whether items and values are
 * constrained.
 */
package app.core;

public abstract class BaseFilter {
    public final FilterHost owner;

    public BaseFilter(FilterHost owner) {
        this.owner = owner;
    }

    public abstract boolean hasConstraint(FilterTarget item);

    public abstract boolean isConstrained(Object value);
}
