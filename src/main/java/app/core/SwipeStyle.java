/*
 * Serves two roles: as a list entry it carries a name and icon, and as a page transformer it uses
 * kind to choose one of fifteen transitions. ViewPager2 calls transformPage for each page with
 * position 0 for the centered page, negative values for pages to its left and positive values for
 * pages to its right. Most cases clamp that distance into offset between 0 and 1 and derive scale,
 * alpha, pivot, rotation or translation from it.
 */
package app.core;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** A swipe style: its list entry (name and picture) or, by its position, the pager's transition. */
public final class SwipeStyle implements ViewPager2.PageTransformer {
    public final String name;
    public final int icon;
    public final int kind;

    public SwipeStyle(String name, int icon) {
        this.name = name;
        this.icon = icon;
        // A list entry gets kind 0, which falls to the default case and leaves pages untouched.
        this.kind = 0;
    }

    /** The transition at this position of SwipeStyleLoader's list. */
    public SwipeStyle(int kind) {
        // A transition-only instance has no name or icon.
        this.name = null;
        this.icon = 0;
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float w = page.getWidth();
        float h = page.getHeight();
        // Clamped so that pages further than one width away act like pages exactly one width away;
        // for example, -1.7 gives 1.
        float offset = Math.min(1, Math.abs(position));
        switch (kind) {
            // At position -0.5, offset 0.5 gives scale 0.75 and alpha 0.5.
            case 1: // Zoom In
                scale(page, 1 - offset / 2);
                page.setAlpha(1 - offset);
                break;
            case 2: // Zoom Out
                // Grows from 1 toward 2 as the page leaves, while fading out.
                scale(page, 1 + offset);
                page.setAlpha(1 - offset);
                break;
            case 3: // Zoom Out Slide
                // The scale never falls below 0.85, and alpha falls only to half.
                scale(page, Math.max(0.85f, 1 - offset));
                page.setAlpha(1 - offset / 2);
                break;
            case 4: // BG to FG
                // Only the page on the left shrinks, so the incoming page stays at full size.
                page.setPivotY(h / 2);
                scale(page, position < 0 ? 1 - offset / 2 : 1);
                break;
            case 5: // FG to BG
                page.setPivotY(h / 2);
                scale(page, position > 0 ? 1 - offset / 2 : 1);
                break;
            case 6: // Cube In
                // Pivots on the edge shared with the center page, so the pair turns like two faces
                // of a cube.
                page.setPivotX(position > 0 ? 0 : w);
                page.setRotationY(-90 * position);
                break;
            case 7: // Cube Out
                page.setPivotX(position < 0 ? w : 0);
                page.setRotationY(90 * position);
                break;
            case 8: // Flip Horizontal
                // Cancels the pager's slide so the page stays in place while it rotates.
                page.setTranslationX(-w * position);
                page.setRotationY(180 * position);
                // Hides the page once it is more than halfway turned, so its mirrored back never
                // shows.
                page.setAlpha(offset < 0.5f ? 1 : 0);
                break;
            case 9: // Flip Vertical
                page.setTranslationX(-w * position);
                page.setRotationX(180 * position);
                page.setAlpha(offset < 0.5f ? 1 : 0);
                break;
            case 10: // Rotate Down
                // Pivots at the bottom center, so pages swing in an arc below the view.
                page.setPivotX(w / 2);
                page.setPivotY(h);
                page.setRotation(-15 * position);
                break;
            case 11: // Rotate Up
                page.setPivotX(w / 2);
                page.setPivotY(0);
                page.setRotation(15 * position);
                break;
            case 12: // Accordion
                page.setPivotX(position < 0 ? 0 : w);
                // At full offset the width scale reaches 0, so the page folds flat against its
                // pivot edge.
                page.setScaleX(1 - offset);
                break;
            case 13: // Depth
                // Only pages to the right are pinned, shrunk and faded, while the page on the left
                // slides away normally.
                if (position > 0) {
                    page.setTranslationX(-w * position);
                    scale(page, 1 - offset / 4);
                    page.setAlpha(1 - offset);
                }
                break;
            case 14: // Stack
                // Pages on the right stay in place under the current page, and pages on the left
                // slide off as usual.
                page.setTranslationX(position < 0 ? 0 : -w * position);
                break;
            case 15: // Tablet
                page.setRotationY(-30 * position);
                break;
            // Unknown kinds also reach this case.
            default: // Default: the plain slide
                break;
        }
    }

    /**
     * Applies the same factor on both axes around the current pivot.
     */
    private static void scale(View page, float scale) {
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
