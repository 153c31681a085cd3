package app.core;

import calling.themes.screens.R;

/** MyTextView's attributes: subtitleColor, titleColor, subtitleSize, titleSize, subtitle, title. */
public final class CustomViewAttrs {
    public static final int[] styleable = R.styleable.CustomViewAttrs;
}
