package app.core;

import java.util.WeakHashMap;

public final class rA {
    public static final WeakHashMap a = new WeakHashMap();
}
