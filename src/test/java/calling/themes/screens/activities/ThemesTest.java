/*
 * Robolectric tests for browsing theme pages, previewing and applying a theme, building one from
 * pickers, choosing a swipe style, and the auto caller, checked through what the call screen later
 * shows. Screens are chained by hand: a click starts an intent, next() pops it from the
 * application's queue and checks its target, and the test builds that activity from the intent.
 * Prefs carries state between screens. sBg, sBtn and sAnim hold the preview, aBtn the applied
 * button set, and AUTO_CALLER and POSITION_SWIPE the settings. row() forces a layout so that list
 * rows exist before they are clicked.
 */
package calling.themes.screens.activities;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.core.ApplyClickListener;
import app.core.Prefs;
import app.core.ProgressSheetFragment;
import app.core.ThemeListAdapter;
import app.core.Utils;
import calling.themes.screens.Calls;
import calling.themes.screens.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Themes: browse, apply, create, swipe style, auto caller. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    /**
     * Activities started through the application context land in this application's shadow queue,
     * and Prefs is read and written through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static View row(RecyclerView list, int position) {
        // Posted work is run first so adapters and their data are in place. Then the whole window
        // is measured and laid out at a fixed 720x1280 so the list creates its view holders.
        ShadowLooper.idleMainLooper();
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // Scrolling and laying out again binds a holder for the position. If the position was
        // never bound, findViewHolderForAdapterPosition gives null and .itemView throws.
        list.scrollToPosition(position);
        root.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the next start from the application and fails unless it targets the given screen. The
     * intent is returned so the caller can build that screen from it, or hand it to receiveResult.
     */
    private Intent next(Class<? extends Activity> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The call screen that a ringing call opens now. */
    private CallActivity ring() {
        // The notification permission is granted before the ringing call is delivered. Idling then
        // lets CallActivity be started, and next() checks that start before the screen is built
        // from its intent.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Calls.deliver("5550100", Call.STATE_RINGING);
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(CallActivity.class, next(CallActivity.class)).setup().get();
    }

    // The pager steps through the ready themes; a tap stores the preview keys and opens ApplyActivity.
    @Test
    public void themesPagerStepsAndTapOpensPreview() {
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        ViewPager2 pager = (ViewPager2) themes.binding.viewPager;
        // Index of the last theme. At least two themes are needed for the prev and next checks to
        // mean anything.
        int last = Utils.backgrounds(app).size() - 1;
        assertTrue(last > 0);
        // The pager starts at 0, so prev only shows a toast. Clicking next last + 1 times reaches
        // the end and then hits the limit once: with 3 backgrounds (last = 2) the clicks go 0→1,
        // 1→2, then toast.
        themes.findViewById(R.id.prev).performClick();
        assertEquals("No more previous item.", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i <= last; i++) {
            themes.findViewById(R.id.next).performClick();
        }
        assertEquals("No more next item.", ShadowToast.getTextOfLatestToast());
        assertEquals(last, pager.getCurrentItem());

        // The pager's first child is its inner RecyclerView. Tapping the row copies that theme's
        // background, button set and animation into sBg, sBtn and sAnim.
        row((RecyclerView) pager.getChildAt(0), last).performClick();
        ApplyClickListener theme = ((ThemeListAdapter) pager.getAdapter()).themes.get(last);
        assertEquals(theme.background, Prefs.getString(app, "sBg", null));
        assertEquals(theme.button, Prefs.getString(app, "sBtn", null));
        // Prefs.getInt takes the default value first.
        assertEquals(theme.animation, Prefs.getInt(0, app, "sAnim"));
        next(ApplyActivity.class);
    }

    // A theme tapped in the pager is previewed; APPLY runs the sheet's countdown; DONE stores the theme, and the next call shows it.
    @Test
    public void appliedThemeIsWhatTheNextCallShows() {
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        ViewPager2 pager = (ViewPager2) themes.binding.viewPager;
        // One next click moves to page 1, the theme whose buttons are btns/1.
        themes.findViewById(R.id.next).performClick();
        row((RecyclerView) pager.getChildAt(0), 1).performClick();
        assertEquals("btns/1", ((ThemeListAdapter) pager.getAdapter()).themes.get(1).button);
        // ApplyActivity is built from the exact intent the tap started, so it sees whatever extras
        // that intent carried.
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, next(ApplyActivity.class)).setup().get();
        ((View) apply.binding.applyText).performClick();
        ShadowLooper.idleMainLooper();
        ProgressSheetFragment sheet = (ProgressSheetFragment) apply.getSupportFragmentManager().findFragmentByTag("theme");
        assertNotNull(sheet);
        // Advancing the clock 4 seconds runs the sheet's countdown to 100% before DONE is pressed.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("100%", ((TextView) sheet.binding.countText).getText().toString());
        ((View) sheet.binding.doneButton).performClick();
        // DONE relabels the button, shows a toast and copies the button set into aBtn. The call
        // screen reads that key, not sBtn.
        assertEquals("APPLIED", ((TextView) apply.binding.applyText).getText().toString());
        assertEquals("Successfully applied.", ShadowToast.getTextOfLatestToast());
        assertEquals("btns/1", Prefs.getString(app, "aBtn", null));

        // The call screen follows the applied set, not a later preview (btns/9 has no SVGs).
        Prefs.putString(app, "sBtn", "btns/9");
        // ring() opens a new CallActivity each time, so each check reads the stored keys afresh.
        assertTrue(ring().binding.incomingAccept.getDrawable() instanceof PictureDrawable);
        Prefs.putString(app, "aBtn", "btns/9");
        assertTrue(!(ring().binding.incomingAccept.getDrawable() instanceof PictureDrawable));
    }

    // Applying needs the default dialer (else a dialog leads to its setting) and no auto caller.
    @Test
    public void applyNeedsDefaultDialerAndNoAutoCaller() {
        // With the auto caller on, apply only shows auto_msg and never adds the "theme" sheet.
        Prefs.putBoolean(app, "AUTO_CALLER", true);
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        ((View) apply.binding.applyText).performClick();
        assertEquals(app.getString(R.string.auto_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(null, apply.getSupportFragmentManager().findFragmentByTag("theme"));

        // Adding another app's activity for ACTION_DIAL changes what the default-dialer check
        // sees. AUTO_CALLER is still on, yet the next click shows the dialog, so the dialer check
        // comes before the auto-caller check.
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.other.dialer";
        other.activityInfo.name = "Dialer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL), other);
        ((View) apply.binding.applyText).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's start of the default-apps settings is only seen after idling.
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.MANAGE_DEFAULT_APPS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    /** Opens a picker of the create screen, taps its row and DONE, and hands the result back. */
    private void pick(CreateActivity create, int button, Class<? extends Activity> screen, int position) {
        // Opens a picker from the create screen, taps a row and DONE in it, then hands the result
        // back.
        create.findViewById(button).performClick();
        Intent pick = next(screen);
        Activity picker = Robolectric.buildActivity(screen, pick).setup().get();
        row(picker.findViewById(R.id.recyclerView), position).performClick();
        picker.findViewById(R.id.done).performClick();
        // The picker's result intent is delivered to the create screen as RESULT_OK for the same
        // request intent. The create screen learns the choice only this way.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    // A theme built from a picked background, button set and animation is stored as the preview and opened.
    @Test
    public void createdThemeComesBackAndOpensPreview() {
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class).setup().get();
        // The picks are background row 2, button row 1 and animation row 2. They come out as
        // backgrounds(app).get(2), "btns/1" and R.anim.a2 below.
        pick(create, R.id.pickBg, BGActivity.class, 2);
        pick(create, R.id.pickBtn, BTNActivity.class, 1);
        pick(create, R.id.pickAnim, AnimActivity.class, 2);

        create.findViewById(R.id.applyText).performClick();
        assertEquals(Utils.backgrounds(app).get(2), Prefs.getString(app, "sBg", null));
        assertEquals("btns/1", Prefs.getString(app, "sBtn", null));
        assertEquals(R.anim.a2, Prefs.getInt(0, app, "sAnim"));
        next(ApplyActivity.class);
    }

    // The tapped swipe style is kept under POSITION_SWIPE and moves the themes pager's pages.
    @Test
    public void swipeStyleIsKeptAndUsedByThePager() throws Exception {
        SwipeStyleActivity styles = Robolectric.buildActivity(SwipeStyleActivity.class).setup().get();
        RecyclerView list = styles.binding.recyclerView;
        // The list's adapter is set asynchronously. The loop waits up to 500 × 10 ms = 5 s, idling
        // the main looper each time, until the adapter appears.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(16, list.getAdapter().getItemCount());
        // Tapping style 3 finishes the screen with ssp = 3 in its result and stores 3 under
        // POSITION_SWIPE.
        row(list, 3).performClick();
        assertTrue(styles.isFinishing());
        assertEquals(3, shadowOf(styles).getResultIntent().getIntExtra("ssp", -1));
        assertEquals(3, Prefs.getInt(0, app, "POSITION_SWIPE"));

        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        ViewPager2 pager = (ViewPager2) themes.binding.viewPager;
        // Page 0 is laid out first so it exists. Dragging 200 px then makes the stored style's
        // transform change that page's scale away from 1.
        View page = row((RecyclerView) pager.getChildAt(0), 0);
        pager.beginFakeDrag();
        pager.fakeDragBy(-200);
        assertNotEquals(1f, page.getScaleX(), 0.001f);
    }

    // With the auto caller on, a call takes a random button set from the assets, not the applied one.
    @Test
    public void autoCallerPicksFromTheAssets() {
        // btns/9 has no SVGs, so a PictureDrawable on the accept button proves the button came
        // from a random asset set rather than the applied aBtn.
        Prefs.putString(app, "aBtn", "btns/9");
        Prefs.putBoolean(app, "AUTO_CALLER", true);
        assertTrue(ring().binding.incomingAccept.getDrawable() instanceof PictureDrawable);
    }
}
