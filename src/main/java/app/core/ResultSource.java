/*
 * Owns a single PendingResult, created with the source and never replaced.
 */
package app.core;

/** Source of a PendingResult that a ResultForwarder completes. */
public final class ResultSource {
    public final PendingResult result = new PendingResult();
}
