package app.core;

import android.app.Activity;
import android.content.Context;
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
    

    public OverlayLayoutManager(AdManager adManager, AdConfig adConfig, AdSlot adSlot, OverlayHolder AdOverlayHolder, ViewLoader viewLoader, WebViewFactory webViewFactory, Executor executor, TaskTimer timer, Sizer sizer) {

        this.adManager = adManager;
        this.adConfig = adConfig;
        // The listener is read once here, so a later change to adConfig.listener is not picked up.
        this.listener = adConfig.listener;
        this.adSlot = adSlot;
        this.overlayHolder = AdOverlayHolder;
        this.viewLoader = viewLoader;
        this.webViewFactory = webViewFactory;
        this.executor = executor;
        this.timer = timer;
        this.sizer = sizer;

    }

    /**
     * Maps a position to parent-alignment rules: 0 top-left, 2 bottom-right, 3 bottom-left,
     * anything else top-right. 9/10/11/12 are ALIGN_PARENT_LEFT/TOP/RIGHT/BOTTOM.
     */
    public static void addRuleForPosition(RelativeLayout.LayoutParams layoutParams, int i) {
        if (i == 0) {
            layoutParams.addRule(10);
            layoutParams.addRule(9);
        } else if (i != 2) {
            if (i != 3) {
                layoutParams.addRule(10);
                layoutParams.addRule(11);
                return;
            }
            layoutParams.addRule(12);
            layoutParams.addRule(9);
        } else {
            layoutParams.addRule(12);
            layoutParams.addRule(11);
        }
    }

    /**
     * Shows the given ad as an overlay attached to the window manager.
     *
     * @param adContainer the ad to overlay
     */
    public final void showInWindow(AdContainer adContainer) {
        // Returns quietly for a null container, a missing permission, a non-Activity context (this
        // one is logged), or a missing factory or web view.
        if (adContainer != null) {
            Context context = adContainer.getView().getContext();
            if (CallHolder.hasPermission(context, this.adSlot.permission)) {
                if (!(context instanceof Activity)) {
                    Log.w("Activity context is needed for policy validator.");
                } else if (this.webViewFactory != null && adContainer.getWebView() != null) {
                    try {
                        WindowManager windowManager = (WindowManager) context.getSystemService("window");
                        windowManager.addView(this.webViewFactory.create(adContainer.getWebView(), windowManager), CallHolder.createLayoutParams());
                    } catch (ViewException e) {
                        Log.e("web view can not be obtained", e);
                    }
                }
            }
        }
    }

    public final boolean attachOverlay(ViewGroup viewGroup, boolean z) {
        View view;
        if (z) {
            // Only the read is guarded by the holder's lock. The view is used after the lock is
            // released.
            synchronized (this.overlayHolder) {
                view = this.overlayHolder.expandedView;
            }
        } else {
            synchronized (this.overlayHolder) {
                view = this.overlayHolder.collapsedView;
            }
        }
        if (view == null) {
            return false;
        }
        // The view must leave its old parent first, because addView throws IllegalStateException
        // for a child that already has one.
        viewGroup.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        boolean booleanValue = ((Boolean) Settings.instance.flags.get(Flags.fullScreen)).booleanValue();
        // Full screen uses MATCH_PARENT (-1), otherwise WRAP_CONTENT (-2), centered by gravity 17.
        // A null flag value throws on unboxing.
        ViewGroup.LayoutParams layoutParams = booleanValue ? new FrameLayout.LayoutParams(-1, -1, 17) : new FrameLayout.LayoutParams(-2, -2, 17);
        viewGroup.addView(view, layoutParams);
        return true;
    }

    public static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_INSIDE;
}
