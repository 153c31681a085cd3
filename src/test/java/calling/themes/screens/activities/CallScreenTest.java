/*
 * Exercises the call screen end to end. Calls stands in for telecom, delivering calls and state
 * changes to CallService and logging what the app asks back, while a stub contacts provider
 * resolves one number to a name. Each test opens the CallActivity or SimActivity that CallService
 * started and drives buttons or notification actions. It then checks the telecom requests, the
 * views, the posted notifications, the torch, the recent-calls table and the sent broadcasts. Work
 * the app posts to the main looper runs only when a test idles it, so the order of idle calls
 * matters, and every deliver clears the logged requests.
 */
package calling.themes.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.PictureDrawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.Prefs;
import app.core.RecentDbHelper;
import calling.themes.screens.Calls;
import calling.themes.screens.R;
import calling.themes.screens.utils.CallService;
import calling.themes.screens.utils.MyTextView;

/** Part B: calls through CallService, the call screen's buttons, its notifications and CallBroadcast. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    private Application app;
    private NotificationManager notifications;

    /** Contacts with one person, Ann, at 5551234. */
    public static final class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The cursor takes the caller's projection as its columns. Its one-value row fits only
            // a one-column projection, because MatrixCursor rejects a row of any other length.
            MatrixCursor cursor = new MatrixCursor(p);
            // Only a last path segment of 5551234 matches. Every other number gets an empty
            // cursor, and the screen then shows the number itself.
            if (uri.getLastPathSegment().equals("5551234")) cursor.addRow(new Object[]{"Ann"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
        // Granted so that the app's notifications are posted and can be read back through the
        // shadow.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Registered under the contacts authority, so the app's contact lookups reach this stub.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
    }

    /** Opens the screen that CallService started. */
    private CallActivity ring(String number, int state) {
        Calls.deliver(number, state);
        Intent started = shadowOf(app).getNextStartedActivity();
        // CallService must have started CallActivity, not some other screen, for this state.
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent, so the screen receives the extras that CallService put in
        // it.
        return Robolectric.buildActivity(CallActivity.class, started).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification callNotification() {
        // Uses a null tag and id 2552. The shadow returns null when nothing is posted under them,
        // which the decline test relies on.
        return shadowOf(notifications).getNotification(null, 2552);
    }

    @Test
    public void incomingCallShowsContactAppliedThemeNotificationAndFlash() throws Exception {
        // Stores the chosen button animation and turns flash on. The flash feature and camera 0
        // below must exist for the torch to be switched.
        Prefs.putInt(app, "aAnim", R.anim.a1);
        Prefs.putBoolean(app, "PREF_FLASH", true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Counts only switches to on, so 3 means three separate flashes.
        int[] torchOn = {0};
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override public void onTorchModeChanged(String id, boolean on) { if (on) torchOn[0]++; }
        }, new Handler(Looper.getMainLooper()));

        CallActivity screen = ring("5551234", Call.STATE_RINGING);

        assertEquals("Ann", screen.binding.nameOrNumber.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.incomingButtons.getVisibility());
        assertTrue(screen.binding.incomingAccept.getDrawable() instanceof PictureDrawable);
        assertTrue(screen.binding.incomingDecline.getDrawable() instanceof PictureDrawable);
        assertTrue(screen.binding.incomingAccept.getAnimation() instanceof TranslateAnimation);
        Notification incoming = callNotification();
        assertEquals(2, incoming.actions.length);
        assertNotNull(incoming.fullScreenIntent);
        // Shuts down the flash executor and waits for its tasks, then idles the looper, because
        // the torch callback was registered on a main-looper handler.
        screen.flashController.executor.shutdown();
        assertTrue(screen.flashController.executor.awaitTermination(10, TimeUnit.SECONDS));
        idle();
        assertEquals(3, torchOn[0]);
    }

    @Test
    public void answerFromNotificationOrButtonShowsInCallButtonsAndTicks() throws Exception {
        Calls.deliver("5550000", Call.STATE_RINGING);
        ActivityController<CallActivity> ringing =
                Robolectric.buildActivity(CallActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Action 0 of the ringing notification answers the call; its pending intent reaches the
        // app only once the looper is idled.
        callNotification().actions[0].actionIntent.send();
        idle();
        assertEquals(List.of("answerCall"), Calls.requests);
        ringing.destroy(); // the answered screen replaces it
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, screen.binding.ongoingButtons.getVisibility());
        Calls.setState(Call.STATE_ACTIVE);
        // 2.5 s of looper time after the call turns active shows 00:02, the whole seconds elapsed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:02", screen.binding.status.getText().toString());
        Calls.setState(Call.STATE_DISCONNECTED);
        // only the live screen records the call, and an answered call is no missed call
        try (Cursor rows = new RecentDbHelper(app, "recent_db", null, 1).getReadableDatabase()
                .query("recent_table", new String[]{"duration"}, null, null, null, null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("00:02", rows.getString(0));
        }
        // 232365 is the id of the missed-call notification checked in the decline test, and an
        // answered call must not post it.
        assertNull(shadowOf(notifications).getNotification(null, 232365));

        // deliver clears the request log, so the next check sees only this second answer.
        screen = ring("5550000", Call.STATE_RINGING);
        screen.binding.incomingAccept.performClick();
        assertEquals(List.of("answerCall"), Calls.requests);
        assertEquals(View.GONE, screen.binding.incomingButtons.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.ongoingButtons.getVisibility());
        // Answering from the button turns the call notification into an ongoing one.
        assertTrue((callNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void outgoingCallShowsOutgoingLayoutAndOngoingNotification() {
        CallActivity screen = ring("5550000", Call.STATE_DIALING);
        // 5550000 has no contact row, so the number is shown as the name.
        assertEquals("5550000", screen.binding.nameOrNumber.getText().toString());
        assertEquals(View.GONE, screen.binding.incomingButtons.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.ongoingButtons.getVisibility());
        assertEquals("Outgoing..", screen.binding.status.getText().toString());
        assertTrue((callNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void inCallControlsHoldSpeakerMuteAndKeypad() {
        CallActivity screen = ring("5550000", Call.STATE_DIALING);
        // Hold toggles: the text is blue while held, then white again, with unholdCall sent on the
        // second click.
        screen.binding.holdButton.performClick();
        assertEquals(screen.blueColor, screen.binding.holdButton.getCurrentTextColor());
        screen.binding.holdButton.performClick();
        assertEquals(screen.whiteColor, screen.binding.holdButton.getCurrentTextColor());
        screen.binding.speakerButton.performClick();
        screen.binding.muteButton.performClick();
        assertEquals(screen.blueColor, screen.binding.muteButton.getCurrentTextColor());

        screen.binding.dialpadIcon.performClick();
        assertEquals(View.VISIBLE, screen.binding.dialpadPanel.getVisibility());
        screen.binding.x5.performClick();
        // Each key plays a tone and stops it after a delay; 300 ms of looper time lets the stop
        // run before the next key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        screen.binding.x7.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("holdCall", "unholdCall", "setAudioRoute", "mute", "playDtmfTone", "stopDtmfTone",
                "playDtmfTone", "stopDtmfTone"), Calls.requests);
        // Entries 2, 3 and 6 are setAudioRoute, mute and the second playDtmfTone. The route is
        // speaker, mute is true, and the tone's second argument is the digit '7'.
        assertEquals(CallAudioState.ROUTE_SPEAKER, Calls.requestArgs.get(2)[0]);
        assertEquals(true, Calls.requestArgs.get(3)[0]);
        assertEquals('7', Calls.requestArgs.get(6)[1]);
        assertEquals("57", screen.binding.digitsText.getText().toString());
        screen.binding.keyBack.performClick();
        assertEquals("5", screen.binding.digitsText.getText().toString());
        // Back deletes one digit, and a long press clears the rest.
        screen.binding.keyBack.performLongClick();
        assertEquals("", screen.binding.digitsText.getText().toString());
        screen.binding.dialpadIcon.performClick();
        assertEquals(View.GONE, screen.binding.dialpadPanel.getVisibility());
    }

    @Test
    public void declinedCallEndsOnceIsRecordedAndOffersCallBack() throws Exception {
        CallActivity screen = ring("5551234", Call.STATE_RINGING);
        screen.binding.incomingDecline.performClick();
        // telecom then reports the disconnect: the screen has already ended the call
        Calls.setState(Call.STATE_DISCONNECTED);
        // The screen asked to disconnect once and did not ask again when telecom reported the
        // disconnect.
        assertEquals(List.of("disconnectCall"), Calls.requests);
        assertTrue(screen.isFinishing());
        assertNull(callNotification());
        SQLiteDatabase db = new RecentDbHelper(app, "recent_db", null, 1).getReadableDatabase();
        try (Cursor row = db.query("recent_table", new String[]{"name", "number", "type", "duration"}, null, null, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("Ann", row.getString(0));
            assertEquals("5551234", row.getString(1));
            // The row stores type 3 and a zero duration for this declined call.
            assertEquals(3, row.getInt(2));
            assertEquals("00:00", row.getString(3));
        }

        // Kept so that its Call Back action can be sent after another call has come and gone.
        Notification missed = shadowOf(notifications).getNotification(null, 232365);
        assertEquals("Call Back", missed.actions[0].title.toString());
        // Call Back after another call still dials the missed call's number.
        ring("5550202", Call.STATE_DIALING);
        Calls.setState(Call.STATE_DISCONNECTED);
        missed.actions[0].actionIntent.send();
        idle();
        Intent callBack = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, callBack.getAction());
        assertEquals("tel:5551234", callBack.getDataString());
        // Sending Call Back also cancels the missed-call notification.
        assertNull(shadowOf(notifications).getNotification(null, 232365));
    }

    @Test
    public void remoteHangUpEndsTheCallAndRecentCallsStayCappedAt700() {
        // Fills the table to 700 rows, old0 to old699, with timestamps from -1,000,000,000 upward,
        // older than the new call.
        SQLiteDatabase db = new RecentDbHelper(app, "recent_db", null, 1).getWritableDatabase();
        for (int i = 0; i < 700; i++) {
            ContentValues values = new ContentValues();
            values.put("number", "old" + i);
            values.put("time_stamp", i - 1_000_000_000);
            db.insert("recent_table", null, values);
        }
        CallActivity screen = ring("5550000", Call.STATE_DIALING);
        Calls.setState(Call.STATE_ACTIVE);
        Calls.setState(Call.STATE_DISCONNECTED);
        assertTrue(screen.isFinishing());
        try (Cursor rows = db.query("recent_table", new String[]{"number", "type"}, null, null, null, null, "id")) {
            assertEquals(700, rows.getCount());
            rows.moveToFirst();
            // Ordered by id, old0 was dropped and the new call appended, keeping the table at 700
            // rows; the new row has type 2.
            assertEquals("old1", rows.getString(0));
            rows.moveToLast();
            assertEquals("5550000", rows.getString(0));
            assertEquals(2, rows.getInt(1));
        }
    }

    @Test
    public void callWaitingForSimOpensSimChoiceHandsOnTheAccountAndOpensTheCallScreen() {
        TelecomManager telecomManager = app.getSystemService(TelecomManager.class);
        // Both accounts point at CallService's component, so the chooser lists SIM 1 at position 0
        // and SIM 2 at position 1.
        PhoneAccountHandle sim1 = new PhoneAccountHandle(new ComponentName(app, CallService.class), "sim1");
        PhoneAccountHandle sim2 = new PhoneAccountHandle(new ComponentName(app, CallService.class), "sim2");
        telecomManager.registerPhoneAccount(PhoneAccount.builder(sim1, "SIM 1").setIsEnabled(true).build());
        telecomManager.registerPhoneAccount(PhoneAccount.builder(sim2, "SIM 2").setIsEnabled(true).build());

        Calls.deliver("5550000", Call.STATE_SELECT_PHONE_ACCOUNT);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SimActivity.class.getName(), started.getComponent().getClassName());
        SimActivity sim = Robolectric.buildActivity(SimActivity.class, started).setup().get();
        // The list is the first child of the content view.
        ListView list = (ListView) ((ViewGroup) sim.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("SIM 2", list.getAdapter().getItem(1).toString());
        // Choosing position 1 sends phoneAccountSelected with sim2 as its second argument,
        // finishes the chooser and starts CallActivity.
        list.performItemClick(null, 1, 1);
        assertEquals(List.of("phoneAccountSelected"), Calls.requests);
        assertEquals(sim2, Calls.requestArgs.get(0)[1]);
        assertTrue(sim.isFinishing());
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, started).setup().get();
        // Once an account is picked, the screen opens in the outgoing state.
        assertEquals("Outgoing..", screen.binding.status.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.ongoingButtons.getVisibility());
    }

    @Test
    public void removedCallAsksRecentsToReload() {
        Calls.deliver("5550000", Call.STATE_DIALING);
        Calls.setState(Call.STATE_DISCONNECTED);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, since others may have been sent earlier.
        assertEquals("RECENT_UPDATE", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void keypadKeyDrawsItsTitleAndSubtitle() {
        // Inflated under AppTheme so the layout's theme attributes resolve without an activity.
        View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.activity_call, null);
        MyTextView key = root.findViewById(R.id.x2);
        // Laid out 200 wide, so text centred on the key is drawn at x = 100.
        key.layout(0, 0, 200, 100);
        List<String> drawn = new ArrayList<>();
        // This Canvas subclass records each drawText call as text@x instead of drawing.
        key.onDraw(new Canvas() {
            @Override public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text + "@" + (int) x);
            }
        });
        // The title comes first and then the subtitle, both at the horizontal centre, and the
        // title paint is opaque white.
        assertEquals(List.of("2@100", "ABC@100"), drawn);
        assertEquals(0xFFFFFFFF, key.titlePaint.getColor());
    }
}
