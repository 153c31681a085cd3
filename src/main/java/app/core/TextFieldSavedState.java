/*
 * Saves a text field's error and end-icon flag on top of the parent's saved state. The constructor
 * reads the fields back in the same order writeToParcel writes them: the parent's part, then the
 * error, then the flag.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** A text field's error text and end icon state. */
public final class TextFieldSavedState extends SavedStateBase {
    public static final Parcelable.Creator<TextFieldSavedState> CREATOR = new SavedStateCreator(9);
    public final CharSequence error;
    public final boolean isEndIconChecked;

    public TextFieldSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        // The flag is stored as 1 or 0, and only 1 reads back as true.
        isEndIconChecked = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must come first, because the constructor's super call reads it first.
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(error, dest, flags);
        dest.writeInt(isEndIconChecked ? 1 : 0);
    }
}
