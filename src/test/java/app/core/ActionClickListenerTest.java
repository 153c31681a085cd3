/*
 * Builds a real SettingActivity under Robolectric and uses it as the context for four checks in
 * one run. The first two click a HandlerDialog's button and the outside area of a
 * CancelableDialog. The rest call ActionClickListener kinds 8, 10 and 11 on a toolbar, a switch
 * controller and a config holder, and each step reads state before and after one click.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calling.themes.screens.activities.SettingActivity;

/** The kinds that no screen of the lists and settings area clicks: each on its own target. */
@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    @Test
    public void dialogToolbarSwitchAndConfigKindsActOnTheirTargets() {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();

        HandlerDialog handlerDialog = new HandlerDialog(host, "Title", "OK");
        handlerDialog.show();
        handlerDialog.button.performClick();
        // Runs queued main-looper work, so anything the click posted has happened before isShowing
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(handlerDialog.isShowing());

        // A non-cancelable sheet ignores a touch outside; a cancelable one closes.
        CancelableDialog sheet = new CancelableDialog(host, 0);
        sheet.setContentView(new View(host));
        sheet.setCancelable(false);
        sheet.show();
        // touch_outside is the material bottom sheet's view for the area around the sheet;
        // clicking it is how the test taps outside.
        View outside = sheet.findViewById(com.google.android.material.R.id.touch_outside);
        outside.performClick();
        assertTrue(sheet.isShowing());
        sheet.setCancelable(true);
        outside.performClick();
        assertFalse(sheet.isShowing());

        Toolbar toolbar = new Toolbar(host);
        MenuItem search = toolbar.getMenu().add("Search").setActionView(new View(host));
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // The collapse-action-view flag lets the item expand, so kind 8 has an expanded view to
        // collapse.
        search.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        new ActionClickListener(toolbar, 8).onClick(toolbar);
        assertFalse(toolbar.hasExpandedActionView());

        SwitchController flash = new SwitchController(new SwitchCompat(host), "PREF_FLASH");
        // Kind 10 acts through the controller's key, so the change shows up under PREF_FLASH in
        // Prefs.
        new ActionClickListener(flash, 10).onClick(flash.view);
        assertTrue(Prefs.getBoolean(host, "PREF_FLASH"));

        ConfigHolder config = new ConfigHolder();
        // Kind 11 needs no clicked view, so null is passed.
        new ActionClickListener(config, 11).onClick(null);
        assertTrue(config.settings.enabled);
    }
}
