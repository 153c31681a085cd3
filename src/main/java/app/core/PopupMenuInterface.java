/*
 * Contract for a popup list: callers set its adapter, background, title, size and offsets, can
 * query whether it is showing and its current values, and dismiss it.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupMenuInterface {
    void dismiss();

    Drawable getBackground();

    CharSequence getTitle();

    int getVerticalOffset();

    int getWidth();

    boolean isShowing();

    void setAdapter(ListAdapter listAdapter);

    void setBackground(Drawable drawable);

    void setHorizontalOffset(int offset);

    void setSize(int width, int height);

    void setTitle(CharSequence charSequence);

    void setVerticalOffset(int offset);

    void setWidth(int width);
}
