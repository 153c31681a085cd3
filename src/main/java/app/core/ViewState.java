package app.core;

public class ViewState {
    public final DrawableState drawableState = new DrawableState();
}
