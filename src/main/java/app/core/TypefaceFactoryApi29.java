/*
 * Loads fonts straight from resources instead of temporary files. It builds one FontFamily from
 * every file that loads and lets Typeface.CustomFallbackBuilder pick the face nearest the
 * requested style. Style bit 0 maps to weight 700 versus 400, and bit 1 maps to italic versus
 * upright slant. When no file loads, it returns null.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;

/**
 * Puts every readable font file in one family and lets the platform pick the closest to style.
 */
public final class TypefaceFactoryApi29 extends TypefaceFactory {
    @Override
    public Typeface createFromFontFiles(Context context, FontFilesEntry entry, Resources res, int style) {
        FontFamily.Builder family = null;
        for (int i = 0; i < entry.resourceIds.length; i++) {
            try {
                Font font = new Font.Builder(res, entry.resourceIds[i])
                        .setWeight(entry.weights[i]).setSlant(entry.italics[i] ? 1 : 0).build();
                if (family == null) {
                    // The first readable font starts the family, because FontFamily.Builder needs
                    // one font to be created.
                    family = new FontFamily.Builder(font);
                } else {
                    // addFont rejects a second font with the same weight and slant; that exception
                    // is caught below, so the duplicate is dropped.
                    family.addFont(font);
                }
            } catch (Exception e) {
                // An unreadable file is left out.
            }
        }
        if (family == null) {
            return null;
        }
        FontStyle wanted = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        return new Typeface.CustomFallbackBuilder(family.build()).setStyle(wanted).build();
    }
}
