/*
 * A Parcelable carrying a title, subtitle, text, Uri and selected flag, written field by field in
 * a fixed order.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareInfo implements Parcelable {
    public static final Creator<ShareInfo> CREATOR = new ParcelCreator(7);
    public String title;
    public String subtitle;
    public String text;
    public Uri uri;
    public boolean selected;

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order ParcelCreator 7 reads; uri with writeValue. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(subtitle);
        out.writeString(text);
        // writeValue writes a type tag before the Uri, so a null uri is also written and the
        // reader must use readValue.
        out.writeValue(uri);
        out.writeByte((byte) (selected ? 1 : 0));
    }
}
