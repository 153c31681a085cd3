package app.core;

import android.content.Context;

import java.security.MessageDigest;

public interface ResourceTransform {
    void updateDigest(MessageDigest messageDigest);

    ResourceHolder transform(Context context, ResourceHolder resource, int outWidth, int outHeight);
}
