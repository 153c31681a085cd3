/*
 * Encodes tagged fields into a Parcel. Fixed-size values get an exact header up front, while
 * variable data opens a long-form header with a zero size, writes its payload, then goes back to
 * patch the size. Calls to beginHeader and finishHeader must pair up and may nest, as the object
 * header around its fields does.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the tagged layout SafeParcelReader reads: each field is a header int (field id in the low 16
 * bits, size in the high 16, or 0xFFFF and a size int after it) and its data.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts a field (or, with id 20293, an object) whose size is filled in by finishHeader. */
    public static int beginHeader(Parcel parcel, int id) {
        // Always the long form, so the payload size need not be known yet; the returned position
        // is just past the zero placeholder.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // Sizes from 0xFFFF up cannot fit in 16 bits; for example id 1 with size 4 packs as
        // 0x00040001.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder sits 4 bytes before start; if the payload runs from 8 to 20, 12 is
        // written at 4 and the position returns to 20.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // Numbers are always written, even zero, unlike the null-skipping writers below.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    /** Null values are left out, so the reader keeps its default. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishHeader(parcel, start);
        }
    }

    public static void writeTypedList(Parcel parcel, int id, List list) {
        if (list != null) {
            int start = beginHeader(parcel, id);
            parcel.writeTypedList(list);
            finishHeader(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list) {
        if (list != null) {
            int start = beginHeader(parcel, id);
            parcel.writeStringList(list);
            finishHeader(parcel, start);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder binder) {
        if (binder != null) {
            int start = beginHeader(parcel, id);
            parcel.writeStrongBinder(binder);
            finishHeader(parcel, start);
        }
    }
}
