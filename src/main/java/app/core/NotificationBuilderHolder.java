/*
 * Each constructor fills one group of slots and leaves the rest null, so a caller must read only
 * the group its constructor set. inflate builds the slide group on top of the five-value
 * constructor, with root as the inflated view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calling.themes.screens.R;

/**
 * Merged holder: the speed-dial row's views (5 values), an animation slide's views (inflate),
 * a notification's context and builder (BigPictureStyleHelper), an ad request's params, adapter
 * and format (RtbAdLoader).
 */
public final class NotificationBuilderHolder implements Query {
    public Object root;
    public Object actionButton;
    public Object countView;
    public Object nameView;
    public Object numberView;
    public Object kenBurnsView;
    public Object frontImage;
    public Object backImage;
    public Object context;
    public Object builder;
    public Object params;
    public Object adapter;
    public Object format;
    public Object signals;

    public NotificationBuilderHolder(Object root, Object actionButton, Object countView, Object nameView, Object numberView) {
        this.root = root;
        this.actionButton = actionButton;
        this.countView = countView;
        this.nameView = nameView;
        this.numberView = numberView;
    }

    /**
     * Fills only params, adapter and format; signals is set by no constructor.
     */
    public NotificationBuilderHolder(Object params, Object adapter, Object format) {
        this.params = params;
        this.adapter = adapter;
        this.format = format;
    }

    /**
     * Fills only context and builder.
     */
    public NotificationBuilderHolder(Object context, Object builder) {
        this.context = context;
        this.builder = builder;
    }

    /** The slide row of adapter_slide: root, Ken Burns background, front and back images. */
    public static NotificationBuilderHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // row.
        View view = inflater.inflate(R.layout.adapter_slide, parent, false);
        NotificationBuilderHolder holder = new NotificationBuilderHolder(view, null, null, null, null);
        // Each lookup yields null when the id is absent from adapter_slide.
        holder.kenBurnsView = view.findViewById(R.id.kenBurns);
        holder.frontImage = view.findViewById(R.id.front);
        holder.backImage = view.findViewById(R.id.back);
        return holder;
    }
}
