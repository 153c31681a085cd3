/*
 * Shares the live telecom call and in-call service as static fields so any screen can reach them,
 * and wraps one screen's action bar for its up button. The static helpers read the display width,
 * render an SVG asset as a square, load a round contact photo through Glide, test a runtime
 * permission and build full-screen translucent window parameters.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.telecom.Call;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;

import calling.themes.screens.utils.CallService;

/**
 * Holds the current call and in-call service (set by CallService), screen helpers, and, as an
 * instance, a screen's support action bar.
 */
public final class CallHolder {

    /**
     * Static and unsynchronized, so the last write wins, and it reads as null until something sets
     * it.
     */
    public static Call currentCall;
    public static CallService callService;

    public final ActionBar bar;

    public CallHolder(ActionBar bar) {
        this.bar = bar;
    }

    public final void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public final void applyHomeAsUp() {
        bar.setHomeButtonEnabled(true);
    }

    /**
     * Reads the system resources, so this is the whole display's width in pixels, not one
     * window's.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Loads an SVG asset sized to width x width, or null when it can't be read or parsed. */
    public static SvgImage loadSvg(int width, Context context, String path) {
        try {
            SVG svg = SVG.getFromAsset(context.getAssets(), path);
            // Width and height both take the width, giving a square document; for example, width
            // 300 gives a 300 x 300 image.
            svg.setDocumentWidth(width);
            svg.setDocumentHeight(width);
            return new SvgImage(svg);
        } catch (Exception e) {
            // Any failure, such as a missing asset or bad markup, becomes null, so callers must
            // check the result before drawing.
            return null;
        }
    }

    /** Shows a contact photo, or the placeholder when there is none. */
    public static void loadPhoto(Context context, Object photoUri, Drawable placeholder, AppCompatImageView view) {
        // The same drawable serves as placeholder and error image, so a null or unloadable URI
        // still shows it, and circleCrop makes the photo round.
        Glide.with(context).load(photoUri).placeholder(placeholder).error(placeholder).circleCrop().into(view);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static WindowManager.LayoutParams createLayoutParams() {
        // Flags 0 with a translucent pixel format give a panel that fills its parent window and
        // can hold see-through pixels.
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                0, PixelFormat.TRANSLUCENT);
    }
}
