/*
 * Parcels an image's uri, name and MIME type, written in that order; any of them may be null.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** An image's uri, name and MIME type. */
public final class ImageSource implements Parcelable {
    public static final Parcelable.Creator<ImageSource> CREATOR = new ParcelCreator(5);
    /**
     * The fields are mutable and set after construction, because the class has no constructor.
     */
    public Uri uri;
    public String name;
    public String mimeType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeString(mimeType);
    }
}
