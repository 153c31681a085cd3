// Stand-in for the ads SDK's request parcel, built from the app context and request data.
package app.core;

import android.content.Context;

public final class AdRequestParcels {
    public final String packageName;
    public final AdRequestData data;

    public AdRequestParcels(String packageName, AdRequestData data) {
        this.packageName = packageName;
        this.data = data;
    }

    public static AdRequestParcels create(Context context, AdRequestData data) {
        return new AdRequestParcels(context.getPackageName(), data);
    }
}
