/*
 * Robolectric tests for the settings screen, the default-dialer and MIUI prompts, back handling on
 * each screen, and the application's start. Each test builds an activity with
 * buildActivity(...).setup() and clicks views or presses back through the dispatcher. It then
 * reads the intents that were started from the shadow activity, and the stored values through
 * Prefs. Prefs values outlive one activity within a test, so a second SettingActivity sees what
 * the first one wrote. Work that the code posts instead of running in place is only seen after the
 * main looper is idled.
 */
package calling.themes.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.FlowInfoImpl;
import app.core.Prefs;
import calling.themes.screens.R;

/** Settings, the default-dialer prompt, the MIUI prompt, back handling and the application. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPromptsTest {
    /**
     * Runs every task queued on the main looper. The review flow's answer and the end of the ad
     * load are only observable after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next intent started from the activity and returns its target class name. Each call
     * consumes one intent, so successive calls see successive starts. If nothing was started, the
     * null intent makes this throw.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsSwitchesAreStoredAndRowsOpenTheirScreens() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The first click turns flash on and the second turns it off. After each click the stored
        // flag and the switch must agree.
        settings.findViewById(R.id.rowFlash).performClick();
        assertTrue(Prefs.getBoolean(settings, "PREF_FLASH"));
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switchFlash)).isChecked());
        settings.findViewById(R.id.rowFlash).performClick();
        assertFalse(Prefs.getBoolean(settings, "PREF_FLASH"));
        settings.findViewById(R.id.rowAutoCaller).performClick();
        assertTrue(Prefs.getBoolean(settings, "AUTO_CALLER"));

        // A fresh instance shows that the switches are filled from Prefs on create: auto caller is
        // still on, and flash is off after its second click.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.switchAutoCaller)).isChecked());
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.switchFlash)).isChecked());
        // Each row starts its own screen. nextStarted consumes one intent per check, so the three
        // asserts match the three clicks in order.
        reopened.findViewById(R.id.rowSwipeStyle).performClick();
        assertEquals(SwipeStyleActivity.class.getName(), nextStarted(reopened));
        reopened.findViewById(R.id.rowBlockList).performClick();
        assertEquals(BlockListActivity.class.getName(), nextStarted(reopened));
        reopened.findViewById(R.id.rowSpeedDial).performClick();
        assertEquals(SpeedDialActivity.class.getName(), nextStarted(reopened));
    }

    @Test
    public void defaultDialerPromptAsksThenContinuesToTheMainScreen() {
        DefaultDIalerActivity prompt = Robolectric.buildActivity(DefaultDIalerActivity.class).setup().get();
        prompt.findViewById(R.id.setDefault).performClick();
        // The prompt uses startActivityForResult. Feeding RESULT_CANCELED back shows that even a
        // refused request leads on to MainActivity and finishes the prompt.
        Intent request = shadowOf(prompt).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_DEFAULT_APPS_SETTINGS", request.getAction());
        shadowOf(prompt).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), nextStarted(prompt));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void xiaomiPromptOpensTheMiuiPermissionEditor() {
        XiaomiActivity prompt = Robolectric.buildActivity(XiaomiActivity.class).setup().get();
        prompt.findViewById(R.id.openPermissions).performClick();
        Intent editor = shadowOf(prompt).getNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", editor.getAction());
        // The editor is targeted by an explicit component, and this app's package goes in
        // extra_pkgname. The prompt finishes as soon as the editor is started.
        assertEquals("com.miui.permcenter.permissions.PermissionsEditorActivity", editor.getComponent().getClassName());
        assertEquals(prompt.getPackageName(), editor.getStringExtra("extra_pkgname"));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void backFinishesEachScreenAndTheMainScreenAfterTheReviewFlow() {
        Class<?>[] screens = {AddNumberActivity.class, BlockListActivity.class, SpeedDialActivity.class,
                SettingActivity.class, DefaultDIalerActivity.class, XiaomiActivity.class};
        // Every screen listed must be a ComponentActivity for the cast, and back must finish it.
        // The simple name becomes the assert message, so a failure names the screen.
        for (Class<?> screen : screens) {
            ComponentActivity activity = (ComponentActivity) Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }

        // From the launcher, back runs through the flow that the review service answered with.
        MainActivity skip = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the review request complete and set flowInfo before back is pressed. With
        // the flow the service returned here, back finishes at once.
        idle();
        assertNotNull(skip.flowInfo);
        skip.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(skip.isFinishing());

        // A flow with a dialog hands back to Play's wrapper screen; its result finishes the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Giving FlowInfoImpl a PendingIntent makes back start PlayCoreDialogWrapperActivity
        // instead of finishing. The main screen stays open until that screen answers.
        PendingIntent confirm = PendingIntent.getActivity(main, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        main.flowInfo = new FlowInfoImpl(confirm, false);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        Intent review = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        ((ResultReceiver) review.getParcelableExtra("result_receiver")).send(0, null);
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void applicationStartsTheAppOpenAdLoad() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The application builds its appOpenAdLoader during startup with a reference back to
        // itself. The load is already running before the looper is idled.
        assertSame(app, app.appOpenAdLoader.app);
        assertTrue(app.appOpenAdLoader.isLoading);
        idle();
        // The stand-in fills no ad: the load ends.
        assertFalse(app.appOpenAdLoader.isLoading);
    }
}
