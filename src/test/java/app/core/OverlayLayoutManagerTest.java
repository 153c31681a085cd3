/*
 * Tests three pieces of the overlay code under Robolectric. The first checks which two
 * RelativeLayout rules each position number sets. The second checks how attachOverlay moves the
 * holder's expanded view out of its old parent and into a container. The third checks where
 * PopupScrollListener places the popup relative to an anchor's visible rectangle. One activity,
 * built when the test class is constructed, supplies the context for every view, and the popup
 * test captures the y that the listener passes to a proxied WindowManager instead of showing a
 * real window.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayLayoutManagerTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void rulesPerPosition() {
        // The index is the position, and each pair lists RelativeLayout verbs that must be set to
        // TRUE. Verbs 9 to 12 are the parent-left, top, right and bottom alignments, so positions
        // 0 to 3 run top-left, top-right, bottom-right, bottom-left, and position 4 repeats
        // top-right.
        int[][] expected = {{10, 9}, {10, 11}, {12, 11}, {12, 9}, {10, 11}};
        for (int position = 0; position < expected.length; position++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 1);
            OverlayLayoutManager.addRuleForPosition(params, position);
            int[] rules = params.getRules();
            // Exactly two rules are non-zero, so a position must never add an alignment beyond its
            // pair.
            assertEquals(2, java.util.Arrays.stream(rules).filter(r -> r != 0).count());
            for (int verb : expected[position]) assertEquals(RelativeLayout.TRUE, rules[verb]);
        }
    }

    @Test
    public void attachOverlayMovesTheHeldViewIntoTheContainer() {
        OverlayHolder holder = new OverlayHolder();
        OverlayLayoutManager manager = new OverlayLayoutManager(null, new AdConfig(), null, holder, null, null, null, null, null);
        FrameLayout container = new FrameLayout(activity), oldParent = new FrameLayout(activity);
        container.addView(new View(activity));
        oldParent.addView(holder.expandedView = new View(activity));

        // Passing false returns false. After true, the old parent is empty and the container again
        // holds one child rather than two.
        assertFalse(manager.attachOverlay(container, false));
        assertTrue(manager.attachOverlay(container, true));
        assertEquals(0, oldParent.getChildCount());
        assertEquals(1, container.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.expandedView.getLayoutParams();
        // -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the moved view wraps its content and is
        // centred.
        assertEquals(-2, params.width);
        assertEquals(17, params.gravity);
    }

    @Test
    public void popupFollowsTheAnchorEdgeForItsPlacement() {
        View content = new View(activity);
        activity.setContentView(content);
        List<Integer> ys = new ArrayList<>();
        // Every WindowManager call records the y of its second argument, read as LayoutParams, and
        // returns null, so the list holds one y per onScrollChanged.
        WindowManager windowManager = (WindowManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{WindowManager.class}, (proxy, method, args) -> ys.add(((WindowManager.LayoutParams) args[1]).y) ? null : null);
        // The anchor reports a fixed visible rectangle from y 300 to y 500, whatever its real
        // layout is.
        FrameLayout anchor = new FrameLayout(activity) {
            @Override
            public boolean getGlobalVisibleRect(Rect r, Point offset) {
                r.set(0, 300, 100, 500);
                return true;
            }
        };
        for (String placement : new String[]{"0", "1", "2"}) {
            new PopupScrollListener(anchor, () -> content, placement, new WindowManager.LayoutParams(), 40, windowManager)
                    .onScrollChanged();
        }
        // With 40 passed in, placement 0 gives 300 - 40 = 260, measured from the top edge.
        // Placements 1 and 2 both give 500 - 40 = 460, measured from the bottom edge.
        assertEquals(List.of(260, 460, 460), ys);
    }
}
