/*
 * Places ad views on screen. The constructor gathers the ad collaborators and takes the listener
 * from adConfig. showInWindow adds a wrapped web view straight to the window manager when the
 * slot's permission is granted and an Activity context and web view exist; attachOverlay moves the
 * holder's expanded or collapsed view into a given container, sized by the fullScreen flag.
 * addRuleForPosition turns a corner code into RelativeLayout alignment rules.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;

public final class OverlayLayoutManager {

    public final AdManager adManager;
    
    public final AdConfig adConfig;

    public final AdListener listener;

    public final AdSlot adSlot;

    public final Sizer sizer;
    
    public final Executor executor;

    public final ViewLoader viewLoader;

    public final OverlayHolder overlayHolder;
    
    public final WebViewFactory webViewFactory;
    public final TaskTimer timer;    
    

    public OverlayLayoutManager(AdManager adManager, AdConfig adConfig, AdSlot adSlot, OverlayHolder overlayHolder, ViewLoader viewLoader, WebViewFactory webViewFactory, Executor executor, TaskTimer timer, Sizer sizer) {

        this.adManager = adManager;
        this.adConfig = adConfig;
        // Copied once at construction; a listener set on adConfig later is not seen here.
        this.listener = adConfig.listener;
        this.adSlot = adSlot;
        this.overlayHolder = overlayHolder;
        this.viewLoader = viewLoader;
        this.webViewFactory = webViewFactory;
        this.executor = executor;
        this.timer = timer;
        this.sizer = sizer;

    }

    /**
     * Maps a position to parent-alignment rules: 0 top-left, 2 bottom-right, 3 bottom-left,
     * anything else top-right.
     */
    public static void addRuleForPosition(RelativeLayout.LayoutParams layoutParams, int position) {
        if (position == 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (position != 2) {
            // Any code other than 0, 2 or 3, e.g. 1 or 7, ends up top-right.
            if (position != 3) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                return;
            }
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    /**
     * Shows the given ad as an overlay attached to the window manager.
     *
     * @param adContainer the ad to overlay
     */
    public final void showInWindow(AdContainer adContainer) {
        // A null container, a missing permission or a non-Activity context ends the call with
        // nothing added, and only the last logs a warning; a missing factory or web view is
        // skipped without a log.
        if (adContainer != null) {
            Context context = adContainer.getView().getContext();
            if (CallHolder.hasPermission(context, this.adSlot.permission)) {
                if (!(context instanceof Activity)) {
                    Log.w("Activity context is needed for policy validator.");
                } else if (this.webViewFactory != null && adContainer.getWebView() != null) {
                    try {
                        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        // The factory wraps the web view for this window manager, and
                        // CallHolder.createLayoutParams supplies the window layout.
                        windowManager.addView(this.webViewFactory.create(adContainer.getWebView(), windowManager), CallHolder.createLayoutParams());
                    } catch (ViewException e) {
                        // A ViewException is logged and no overlay is added.
                        Log.e("web view can not be obtained", e);
                    }
                }
            }
        }
    }

    public final boolean attachOverlay(ViewGroup viewGroup, boolean expanded) {
        View view;
        if (expanded) {
            // The view reference is read while holding the overlayHolder lock.
            synchronized (this.overlayHolder) {
                view = this.overlayHolder.expandedView;
            }
        } else {
            synchronized (this.overlayHolder) {
                view = this.overlayHolder.collapsedView;
            }
        }
        // Returns false and leaves the container untouched when no view of the requested kind is
        // held.
        if (view == null) {
            return false;
        }
        // The container is emptied and the view detached from any earlier parent first, because
        // addView throws if the view already has a parent.
        viewGroup.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // true gives a centered MATCH_PARENT view and false a centered WRAP_CONTENT one.
        boolean fullScreen = ((Boolean) Settings.instance.flags.get(Flags.fullScreen)).booleanValue();
        // A null flag value throws on unboxing.
        ViewGroup.LayoutParams layoutParams = fullScreen
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        viewGroup.addView(view, layoutParams);
        return true;
    }

    /**
     * CENTER_INSIDE scales an image down to fit without cropping and never scales it up.
     */
    public static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_INSIDE;
}
