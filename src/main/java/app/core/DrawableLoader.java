package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableLoader {
    public static Drawable load(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
