/*
 * Carries a badge's full style and content through a Parcel. The constructor fills only resId, so
 * every other field keeps its Java default until it is assigned. Primitive fields therefore start
 * at 0, and boxed fields start at null. The boxed fields let the reader tell "never set" from a
 * real value such as 0. That distinction only holds because those fields are written with
 * writeSerializable, which keeps null.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/** A badge's style and content; boxed fields are null when unset. */
public final class ThemeSettings implements Parcelable {
    public static final Parcelable.Creator<ThemeSettings> CREATOR = new ParcelCreator(4);
    /**
     * The only value the constructor sets.
     */
    public int resId;
    /**
     * Left null when unset, and written as a serializable so the null survives parceling.
     */
    public Integer backgroundColor;
    public Integer textColor;
    public Integer textAppearanceResId;
    public Integer textAppearanceWithTextResId;
    public Integer shapeAppearanceResId;
    public Integer shapeAppearanceOverlayResId;
    public Integer shapeAppearanceWithTextResId;
    /**
     * A plain int, so an unset alpha arrives as 0.
     */
    public int alpha;
    public String text;
    public int number;
    public int maxCharacterCount;
    public int maxNumber;
    public String contentDescription;
    public String textContentDescription;
    public int pluralsResId;
    /**
     * The boxed layout fields from here on follow the same null-means-unset rule as the colors.
     */
    public Integer gravity;
    public Integer horizontalOffset;
    public Integer verticalOffset;
    public Integer horizontalOffsetWithText;
    public Integer verticalOffsetWithText;
    public Integer additionalHorizontalOffset;
    public Integer additionalVerticalOffset;
    public Integer largeFontVerticalOffset;
    public Integer horizontalPadding;
    public Integer verticalPadding;
    public Boolean visible;
    /**
     * Locale is Serializable, which lets it use the same writeSerializable path as the boxed
     * fields.
     */
    public Locale locale;
    public Boolean autoAdjustToBounds;

    public ThemeSettings(int resId) {
        this.resId = resId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Same order as ParcelCreator 4 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitives and strings go through writeInt and writeString, and boxed values through
        // writeSerializable. A reader that takes a field with the wrong method, or out of place,
        // throws off every field after it.
        dest.writeInt(resId);
        dest.writeSerializable(backgroundColor);
        dest.writeSerializable(textColor);
        dest.writeSerializable(textAppearanceResId);
        dest.writeSerializable(textAppearanceWithTextResId);
        dest.writeSerializable(shapeAppearanceResId);
        dest.writeSerializable(shapeAppearanceOverlayResId);
        dest.writeSerializable(shapeAppearanceWithTextResId);
        dest.writeInt(alpha);
        dest.writeString(text);
        dest.writeInt(number);
        dest.writeInt(maxCharacterCount);
        dest.writeInt(maxNumber);
        dest.writeString(contentDescription);
        dest.writeString(textContentDescription);
        dest.writeInt(pluralsResId);
        dest.writeSerializable(gravity);
        dest.writeSerializable(horizontalOffset);
        dest.writeSerializable(verticalOffset);
        dest.writeSerializable(horizontalOffsetWithText);
        dest.writeSerializable(verticalOffsetWithText);
        dest.writeSerializable(additionalHorizontalOffset);
        dest.writeSerializable(additionalVerticalOffset);
        dest.writeSerializable(largeFontVerticalOffset);
        dest.writeSerializable(horizontalPadding);
        dest.writeSerializable(verticalPadding);
        dest.writeSerializable(visible);
        // null written here comes back as null, so an unset locale stays unset.
        dest.writeSerializable(locale);
        dest.writeSerializable(autoAdjustToBounds);
    }
}
