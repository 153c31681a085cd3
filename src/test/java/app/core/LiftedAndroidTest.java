/*
 * Robolectric checks of assorted platform and androidx helpers: UDP reading, typeface loading and
 * its cache key, a big-picture notification, overflow popups, and the action bar overlay
 * animation. They also cover swipe-to-dismiss dragging, a layout manager's extra layout space,
 * animator and view-removal callbacks, lifecycle attachment and a filtered set query. Each test
 * builds its own objects from the shared application context, and the typeface test also checks
 * that FontFetcher.pendingReplies is drained at the end.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.collection.ArrayMap;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.provider.FontRequest;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiftedAndroidTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void udpSplitsADatagramOverReadsOnLoopback() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free loopback port. The probe closes at once so
        // the source can open that port.
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        UdpDataSource source = new UdpDataSource();
        DataSpec spec = new DataSpec(Uri.parse("udp://127.0.0.1:" + port));
        assertEquals(-1L, source.open(spec));
        byte[] data = new byte[1316];
        // Each byte holds its index cast to byte, so any misplaced byte breaks assertArrayEquals.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        try (DatagramSocket sender = new DatagramSocket()) {
            sender.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
        }
        byte[] out = new byte[1316];
        // One 1316-byte packet is read as 500 + 500 + 316. The rest of the packet stays buffered
        // between reads, and the last read returns only what is left.
        assertEquals(500, source.read(out, 0, 500));
        assertEquals(500, source.read(out, 500, 500));
        assertEquals(316, source.read(out, 1000, 500));
        assertArrayEquals(data, out);
        assertEquals(1316, source.bytesRead);
        assertSame(spec, source.dataSpec);

        UdpDataSource second = new UdpDataSource();
        UdpDataSourceException busy = null;
        try {
            // The first source still holds the port, so this open fails, and its reason is
            // compared below.
            second.open(spec);
        } catch (UdpDataSourceException e) {
            busy = e;
        }
        assertEquals(2001, busy.reason);
        source.close();
        assertNull(source.dataSpec);
    }

    /**
     * Records each outcome in arrival order: a Typeface on success, the int reason on failure.
     */
    static class Recorder implements TypefaceCallback {
        final List<Object> results = new ArrayList<>();
        @Override public void onSuccess(Typeface typeface) { results.add(typeface); }
        @Override public void onFailure(int reason) { results.add(reason); }
    }

    @Test
    public void typefaceLoaderPathsAndCacheKey() throws Exception {
        int id = android.R.color.black;
        // The key joins with hyphens the resource package, the name, the third argument, the id
        // and the weight: android, Roboto, 1, id, 400.
        assertEquals("android-Roboto-1-" + id + "-400", TypefaceLoader.createCacheKey(context.getResources(), id, "Roboto", 1, 400));

        Recorder files = new Recorder();
        // The single file entry has false in its third array, so loadFontFamily returns null and
        // the callback records -3.
        FontFilesEntry unreadable = new FontFilesEntry(new int[] {id}, new int[] {400}, new boolean[] {false});
        assertNull(TypefaceLoader.loadFontFamily(context, unreadable, context.getResources(), id, "f", 0, 0, files, false));
        assertEquals(Arrays.asList(-3), files.results);

        FontQuery query = new FontQuery(new FontRequest("no.such.provider", "no.such.pkg", "name=Roboto", Collections.emptyList()));
        Recorder sync = new Recorder();
        // No such provider exists. With the last argument true, the failure -1 reaches the
        // callback once the main looper is idled.
        assertNull(TypefaceLoader.loadFontFamily(context, new ProviderEntry(query, 0, -1, null), context.getResources(), id, "p", 0, 400, sync, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(-1), sync.results);

        Recorder async = new Recorder();
        ProviderEntry later = new ProviderEntry(query, 1, 500, null);
        // Two identical requests with a 500 ms timeout: each still gets its own -1, and no pending
        // reply is left behind.
        assertNull(TypefaceLoader.loadFontFamily(context, later, context.getResources(), id, "p", 0, 700, async, false));
        assertNull(TypefaceLoader.loadFontFamily(context, later, context.getResources(), id, "p", 0, 700, async, false));
        // Polls up to 100 × 20 ms = 2 s, idling the main looper each time so posted callbacks run.
        for (int i = 0; i < 100 && async.results.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(-1, -1), async.results);
        assertTrue(FontFetcher.pendingReplies.isEmpty());
    }

    @Test
    public void bigPictureStyleSetsPictureAndCollapsedState() {
        Notification.Builder builder = new Notification.Builder(context, "c").setSmallIcon(android.R.drawable.star_on);
        BigPictureStyleHelper style = new BigPictureStyleHelper();
        // A 4×4 bitmap; the width read back from the extras shows this picture was stored.
        style.picture = IconCompat.createWithBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        style.showLargeIcon = true;
        style.applyTo(new NotificationBuilderHolder(context, builder));
        Notification n = builder.build();
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(4, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
    }

    @Test
    public void overflowPopupsClearThePresenterOnDismiss() {
        OverflowMenuPresenter presenter = new OverflowMenuPresenter();
        List<Boolean> closed = new ArrayList<>();
        presenter.menu = closed::add;
        presenter.overflowButton = new View(context);
        View anchor = new View(context);
        OverflowPopupHelper overflow = new OverflowPopupHelper(presenter, context, presenter.menu, anchor);
        presenter.overflowPopup = overflow;
        assertEquals(8388613, overflow.gravity);
        // presenter.menu is closed::add, so the close flag passed on dismiss lands in closed.
        overflow.dismiss();
        assertEquals(Arrays.asList(true), closed);
        assertNull(presenter.overflowPopup);

        MenuItemImpl item = (MenuItemImpl) new MenuBuilder(context).add("sub");
        OverflowPopupHelper sub = new OverflowPopupHelper(presenter, context, new SubMenuModel(item), anchor);
        presenter.actionButtonPopup = sub;
        // The submenu popup anchors on the presenter's overflow button, not on the anchor passed
        // in.
        assertSame(presenter.overflowButton, sub.anchorView);
        sub.dismiss();
        assertNull(presenter.actionButtonPopup);
    }

    @Test
    public void overlayAnimatorHidesAndShowsTheActionBar() {
        // Wrapped in Theme_AppCompat so the AppCompat layout can resolve its theme attributes.
        Context themed = new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat);
        ActionBarOverlayLayout layout = (ActionBarOverlayLayout) LayoutInflater.from(themed)
                .inflate(androidx.appcompat.R.layout.abc_screen_toolbar, null);
        // Attaching to an activity and idling runs layout, so the container has a real height for
        // the translation check.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        View top = layout.findViewById(androidx.appcompat.R.id.action_bar_container);
        assertTrue(top.getHeight() > 0);
        // Kind 1 slides the container up by its full height; idling 2 s lets the animation finish.
        new OverlayAnimator(layout, 1).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-top.getHeight(), top.getTranslationY(), 0.01f);
        new OverlayAnimator(layout, 0).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, top.getTranslationY(), 0.01f);
    }

    @Test
    public void swipeCallbackFadesClampsAndCaptures() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // For a 400 px wide view, fading runs from 0.1 × 400 = 40 px to 0.6 × 400 = 240 px.
        behavior.setStartAlphaSwipeDistance(0.1f);
        behavior.setEndAlphaSwipeDistance(0.6f);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
        SwipeDismissCallback callback = new SwipeDismissCallback(behavior);
        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view);
        view.layout(0, 0, 400, 100);
        assertTrue(callback.tryCaptureView(view, 3));
        // Pointer 3 captures the view, and while it holds it, pointer 4 is refused.
        callback.onViewCaptured(view, 3);
        assertFalse(callback.tryCaptureView(view, 4));
        callback.onViewPositionChanged(view, 140, 0, 140, 0);
        // At left 140 the fade fraction is (140 - 40) / (240 - 40) = 0.5, so alpha is 0.5.
        assertEquals(0.5f, view.getAlpha(), 0.001f);
        // Start-to-end swipes keep left between the start position 0 and the width 400.
        assertEquals(0, callback.clampViewPositionHorizontal(view, -50, -50));
        assertEquals(400, callback.clampViewPositionHorizontal(view, 900, 900));
    }

    @Test
    public void swipeReleasedAtItsTargetIsDismissedAtOnce() throws Exception {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
        List<View> dismissed = new ArrayList<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override public void onDismiss(View view) { dismissed.add(view); }
            @Override public void onDragStateChanged(int state) {}
        });
        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view);
        view.layout(0, 0, 400, 100);
        // The behavior keeps its helper in a package-private field, so reflection puts in one
        // built on this parent with the callback under test.
        java.lang.reflect.Field helper = SwipeDismissBehavior.class.getDeclaredField("viewDragHelper");
        helper.setAccessible(true);
        androidx.customview.widget.ViewDragHelper drag = androidx.customview.widget.ViewDragHelper.create(parent, new SwipeDismissCallback(behavior));
        helper.set(behavior, drag);
        // Down at x 10, move to 410, then up: the view travels 400 px, its full width, before
        // release.
        drag.processTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        drag.processTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_MOVE, 410, 10, 0));
        drag.processTouchEvent(android.view.MotionEvent.obtain(0, 200, android.view.MotionEvent.ACTION_UP, 410, 10, 0));
        assertEquals(400, view.getLeft());
        assertEquals(List.of(view), dismissed);
    }

    @Test
    public void smoothLayoutManagerLaysOutOneViewportBeyondEachEnd() {
        RecyclerView recycler = new RecyclerView(context);
        recycler.layout(0, 0, 300, 500);
        // The third argument sets the axis the extra space follows. Here it is horizontal, giving
        // the 300 px width on both sides.
        SmoothLinearLayoutManager horizontal = new SmoothLinearLayoutManager(new ScrollContainer(recycler), RecyclerView.VERTICAL, RecyclerView.HORIZONTAL);
        int[] extra = new int[2];
        horizontal.calculateExtraLayoutSpace(new RecyclerView.State(), extra);
        assertArrayEquals(new int[] {300, 300}, extra);
        new SmoothLinearLayoutManager(new ScrollContainer(recycler), RecyclerView.VERTICAL, RecyclerView.VERTICAL)
                .calculateExtraLayoutSpace(new RecyclerView.State(), extra);
        assertArrayEquals(new int[] {500, 500}, extra);
        recycler.setLayoutManager(horizontal);
        // isSmoothScrolling checks only that the scroll has started.
        horizontal.smoothScrollToPosition(recycler, null, 5);
        assertTrue(horizontal.isSmoothScrolling());
    }

    @Test
    public void animationCallbacksTrackTintAndRemove() {
        TransitionHost host = new TransitionHost();
        ArrayMap running = new ArrayMap();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        running.put(animator, "info");
        // Start adds the animator to host.currentAnimators; end removes it there and from the
        // running map.
        AnimatorListener tracker = new AnimatorListener(host, running);
        tracker.onAnimationStart(animator);
        assertTrue(host.currentAnimators.contains(animator));
        tracker.onAnimationEnd(animator);
        assertTrue(host.currentAnimators.isEmpty());
        assertTrue(running.isEmpty());

        WindowInsetsAnimationCompat insets = new WindowInsetsAnimationCompat(1, null, 100);
        // Kind 2 sets the insets animation's fraction to 1 when the animator ends.
        new AnimatorListener(new AnimatedViewState(insets), new View(context), 2).onAnimationEnd(animator);
        assertEquals(1f, insets.getFraction(), 0f);

        ViewState state = new ViewState();
        // The checked state maps to the first colour, and the state set is checked, so the start
        // tint resolves to 0xffff0000.
        state.drawableState.tint = new ColorStateList(new int[][] {{android.R.attr.state_checked}, {}}, new int[] {0xffff0000, 0xff0000ff});
        state.drawableState.stateSet = new int[] {android.R.attr.state_checked};
        List<ColorStateList> tints = new ArrayList<>();
        ColorDrawable drawable = new ColorDrawable() {
            @Override public void setTintList(ColorStateList tint) { tints.add(tint); }
        };
        TintAnimationCallback tint = new TintAnimationCallback(state);
        // Start applies a single-colour tint for the current state, and end puts the full list
        // back.
        tint.onAnimationStart(drawable);
        tint.onAnimationEnd(drawable);
        assertEquals(0xffff0000, tints.get(0).getDefaultColor());
        assertSame(state.drawableState.tint, tints.get(1));

        FrameLayout frame = new FrameLayout(context);
        SimpleArrayMap groups = new SimpleArrayMap();
        ListenerTarget target = new ListenerTarget();
        groups.put(frame, new ArrayList<>(Arrays.asList(target)));
        FrameRemovalListener removal = new FrameRemovalListener(new FrameHost(frame), groups);
        // The listener is registered on the target, so removal must also take it off again.
        target.listeners.add(removal);
        removal.onViewRemoved(target);
        assertTrue(((List) groups.get(frame)).isEmpty());
        assertTrue(target.listeners.isEmpty());
    }

    @Test
    public void activityCallbacksAttachTheLifecycleReporter() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        new ActivityCallbacks().onActivityCreated(activity, null);
        // The fragment is added by a transaction, so pending ones are executed before the lookup.
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"));
    }

    @Test
    public void filteredSetQueryMode1ReportsNothing() {
        Row row = new Row();
        FilteredSetQuery plain = new FilteredSetQuery(null, null, 0);
        // In mode 0 a row is reported as added only once, so the second call is empty; removals
        // still report it.
        assertEquals(Collections.singleton(row), plain.getAdded(row));
        assertTrue(plain.getAdded(row).isEmpty());
        assertEquals(Collections.singleton(row), plain.getRemoved(row));
        FilteredSetQuery none = new FilteredSetQuery(null, null, 1);
        assertTrue(none.getAdded(row).isEmpty());
        assertTrue(none.getRemoved(row).isEmpty());
    }
}
