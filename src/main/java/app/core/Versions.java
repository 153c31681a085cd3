package app.core;

import android.os.Build;

public final class Versions {
    public static final int current = Build.VERSION.SDK_INT;
}
