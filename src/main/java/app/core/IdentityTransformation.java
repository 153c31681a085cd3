package app.core;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Leaves the resource as it is and writes nothing to the digest. One shared INSTANCE serves every
 * caller.
 */
public final class IdentityTransformation implements ResourceTransform {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final ResourceHolder transform(Context context, ResourceHolder resource, int outWidth, int outHeight) {
        return resource;
    }
}
