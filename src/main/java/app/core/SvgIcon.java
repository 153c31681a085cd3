/*
 * Mutable holder for an icon's name, url, size, picture and placeholder drawables.
 */
package app.core;

import android.graphics.drawable.PictureDrawable;

public final class SvgIcon {
    public String name;
    public String url;
    public int size;
    public PictureDrawable picture;
    public PictureDrawable placeholder;

    public SvgIcon() {
    }
}
