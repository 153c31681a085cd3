/*
 * Collects the theme assets (background paths, the button-set count and animation ids) and draws
 * one theme into three image views. It also wraps the AsyncResult types in factory methods for
 * catching, transforming and timing out, delegating to those classes.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.PictureDrawable;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import calling.themes.screens.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/** Static helpers: the theme assets and their preview; future chains for the fetchers. */
public final class Utils {

    /** Every background in the assets, as file:///android_asset/bgs/FOLDER/FILE. */
    public static ArrayList<String> backgrounds(Context context) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // Walks two levels down: each folder under bgs, then each file within it.
            for (String folder : context.getAssets().list("bgs")) {
                for (String file : context.getAssets().list("bgs/" + folder)) {
                    list.add("file:///android_asset/bgs/" + folder + "/" + file);
                }
            }
        } catch (IOException e) {
            // An IOException stops the walk, and the paths gathered before it are still returned.
            e.printStackTrace();
        }
        return list;
    }

    /** How many button sets btns/0, btns/1… the assets hold. */
    public static int buttonSets(Context context) {
        try {
            // Each entry under btns counts as one set, so a list of 3 entries means btns/0 through
            // btns/2.
            return context.getAssets().list("btns").length;
        } catch (IOException e) {
            // Reports 0 on failure; ThemeListAdapter raises that to 1.
            return 0;
        }
    }

    /** The accept-button animations of array r_anim. */
    public static int[] animations(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.r_anim);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            // An entry that is not a resource falls back to R.anim.a0.
            ids[i] = array.getResourceId(i, R.anim.a0);
        }
        // The TypedArray is recycled once the ids have been copied out, since it cannot be used
        // after that.
        array.recycle();
        return ids;
    }

    /** Shows a theme as the call screen would: background, accept/decline SVGs, accept animation. */
    public static void showTheme(Context context, ImageView bg, ImageView accept, ImageView decline, String background, String button, int animation) {
        Glide.with(context).load(background).into(bg);
        // Sizes both buttons to a fifth of the screen width; for example, 1080 px gives 216.
        int width = (int) (CallHolder.getScreenWidth() * 0.2);
        SvgImage acceptSvg = CallHolder.loadSvg(width, context, button + "/a.svg");
        SvgImage declineSvg = CallHolder.loadSvg(width, context, button + "/d.svg");
        // The icons are replaced only when both SVGs load, so a card never shows one new button
        // beside one old one.
        if (acceptSvg != null && declineSvg != null) {
            accept.setImageDrawable(new PictureDrawable(acceptSvg.toPicture()));
            decline.setImageDrawable(new PictureDrawable(declineSvg.toPicture()));
        }
        // Runs even when the SVGs failed, animating whatever the accept view already shows.
        accept.startAnimation(AnimationUtils.loadAnimation(context, animation));
    }

    public static BaseAsyncResult immediateFailedFuture(Throwable failure) {
        return BaseAsyncResult.failed(failure);
    }

    /** Maps a failure of the given type with fn on executor; other outcomes pass through. */
    public static CatchingAsyncResult catching(AsyncResult input, Class type, Function fn, Executor executor) {
        return new CatchingAsyncResult(input, type, fn, executor);
    }

    public static AsyncResult catchingFluent(FluentAsyncResult input, Class type, Function fn, Executor executor) {
        // Forwards unchanged, because a FluentAsyncResult is passed where an AsyncResult is
        // expected.
        return catching(input, type, fn, executor);
    }

    /** Maps the value with fn on executor. */
    public static TransformedAsyncResult transform(AsyncResult input, Function fn, Executor executor) {
        return new TransformedAsyncResult(input, fn, executor);
    }

    /** Like transform, where fn may return an AsyncResult that is then followed. */
    public static BaseAsyncResult transformAsync(AsyncResult input, Function fn, Executor executor) {
        // Delegates straight to transform, with the same input, function and executor.
        return transform(input, fn, executor);
    }

    public static BaseAsyncResult withTimeout(AsyncResult input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        // Delegates to BaseAsyncResult.withTimeout, with the scheduler supplying the timer.
        return BaseAsyncResult.withTimeout(input, time, unit, scheduler);
    }
}
