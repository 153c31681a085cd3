/*
 * Holds an activity's result code and optional Intent so they can travel through a Parcel and
 * print readably. The parcel layout is the code, then a presence flag, then the Intent only when
 * the flag is nonzero.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
  public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(0);

  public final int resultCode;
  public final Intent data;

  public ActivityResult(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }

  public ActivityResult(Parcel in) {
    resultCode = in.readInt();
    // A zero flag means no Intent was written, so nothing more is read; this order must mirror
    // writeToParcel exactly.
    data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    String str;
    switch (resultCode) {
      case Activity.RESULT_OK:
        str = "RESULT_OK";
        break;
      case Activity.RESULT_CANCELED:
        str = "RESULT_CANCELED";
        break;
      default:
        // Codes other than OK and CANCELED print as their number.
        str = String.valueOf(resultCode);
        break;
    }
    return "ActivityResult{"
        + "resultCode=" + str
        + ", data=" + data + '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(resultCode);
    dest.writeInt(data == null ? 0 : 1);
    if (data != null) {
      data.writeToParcel(dest, flags);
    }
  }
}
