/*
 * Holds one parsed SVG and renders it on demand.
 */
package app.core;

import android.graphics.Picture;

import com.caverock.androidsvg.SVG;

/** A parsed button-set SVG (AndroidSVG). */
public final class SvgImage {
    public final SVG svg;

    public SvgImage(SVG svg) {
        this.svg = svg;
    }

    public final Picture toPicture() {
        // Every call renders again and returns a new Picture.
        return svg.renderToPicture();
    }
}
