/*
 * Acts as one of several holders, chosen by kind. Kind 6 relays a font result to a callback
 * through a Handler. with() builds a kind 0 holder of a context and the Glide instance.
 * checkInstantiable is a standalone type check.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import com.bumptech.glide.Glide;

import java.lang.reflect.Modifier;

/**
 * Merged holder: AnimActivity's animation ids (owner, data); kind 6 relays a font request's
 * result to its callback on the caller's handler (TypefaceLoader); with() holds Glide for a screen.
 */
public final class ImageLoader {
    public final int kind;
    public Object owner;
    public Object data;
    public Object callback;
    public Object handler;

    public ImageLoader(Object first, int kind, Object second) {
        this.kind = kind;
        // Kind 6 stores the two arguments as callback and handler; every other kind stores them as
        // owner and data.
        if (kind == 6) {
            callback = first;
            handler = second;
        } else {
            owner = first;
            data = second;
        }
    }

    public void onResult(FontResult result) {
        // Both outcomes are posted, so the callback always runs on the handler's thread; this
        // needs a kind 6 instance.
        if (result.result == FontRequestCallback.RESULT_OK) {
            ((Handler) handler).post(new ReplyTask((CallbackAdapter) callback, 5, result.typeface));
        } else {
            ((Handler) handler).post(new ResultRunnable(result.result, 0, (CallbackAdapter) callback));
        }
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context, 0, Glide.get(context));
    }

    /** Trims Glide's memory caches to the given ComponentCallbacks2 trim level. */
    public void clear(int level) {
        ((Glide) data).trimMemory(level);
    }

    /** Why the type can't be built without a constructor, or null when it can. */
    public static String checkInstantiable(Class<?> type) {
        int modifiers = type.getModifiers();
        // Interfaces also carry the abstract modifier, so this check must come first for an
        // interface to get its own message.
        if (Modifier.isInterface(modifiers)) {
            return "interface " + type.getName() + " can't be instantiated";
        }
        if (Modifier.isAbstract(modifiers)) {
            return "abstract class " + type.getName() + " can't be instantiated";
        }
        return null;
    }
}
