package app.core;

import android.graphics.Typeface;

/**
 * Receives either a loaded typeface or a numeric failure reason.
 */
public interface TypefaceCallback {
    void onSuccess(Typeface typeface);

    // reason: -3 load error, -2 wrong certificates, -1 provider not found, 1 font not found.
    void onFailure(int reason);
}
