/*
 * Wraps one private SharedPreferences file, named by name, behind static getters and putters; each
 * call fetches the file from the context.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import calling.themes.screens.R;

/** The app's settings: applied/preview theme, flash and auto-caller switches. */
public final class Prefs {
    public static final String name = "prefs";
    public static final String DEFAULT_BUTTON = "btns/0";
    public static final String DEFAULT_BACKGROUND = "file:///android_asset/bgs/0/0.webp";
    public static final int DEFAULT_ANIM = R.anim.a0;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * Takes the default first, unlike getString.
     */
    public static int getInt(int defValue, Context context, String key) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
