/*
 * Twelve attribute resource ids, held in one static array in a fixed order for positional lookups.
 */
package app.core;

public abstract class StyleableIds {

    public static final int[] attrIds = new int[]{
            16842948,
            16842987,
            16842993,
            2130969026,
            2130969027,
            2130969028,
            2130969029,
            2130969030,
            2130969178,
            2130969481,
            2130969543,
            2130969549,
    };
}
