/*
 * Pairs a target with the FilterState constraints it was built with.
 */
package app.core;

public final class FilterTarget {
    public final FilterState constraints;

    public FilterTarget(FilterState constraints) {
        this.constraints = constraints;
    }
}
