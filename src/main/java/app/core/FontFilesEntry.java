/*
 * Describes a family as three parallel arrays read by one index: the resource id, weight and
 * italic flag of each font. Their lengths must therefore match.
 */
package app.core;

/**
 * A font family given as font resources, one weight and italic flag each.
 */
public final class FontFilesEntry extends FontFamilyEntry {
    public final int[] resourceIds;
    public final int[] weights;
    public final boolean[] italics;

    public FontFilesEntry(int[] resourceIds, int[] weights, boolean[] italics) {
        this.resourceIds = resourceIds;
        this.weights = weights;
        this.italics = italics;
    }
}
