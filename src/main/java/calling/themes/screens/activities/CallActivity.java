/*
 * Shows the full-screen call screen for the Telecom call stored in CallHolder, and records that
 * call when it ends. onCreate binds the layout, sets up a flash controller, and reads the call
 * handle to get the number and contact name. It registers callCallback on the call, then branches
 * on the STATE_CALL extra: a ringing state shows the incoming notification and may start a flash
 * task, and any other value shows the ongoing notification and buttons. It then chooses the button
 * set, background and animation, either from prefs or at random from the assets when AUTO_CALLER
 * is set, and hands this activity to every listener it creates. endCall runs once, guarded by
 * disconnectHandled: it cancels the call notification, disconnects, removes the ticker, may post a
 * missed-call notice, saves a row to recent_table and finishes. The public fields are the state
 * shared with the listener, callback and ticker objects, which all receive this activity.
 */
package calling.themes.screens.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import calling.themes.screens.R;
import calling.themes.screens.kenburnsview.KenBurnsView;
import calling.themes.screens.utils.CallBroadcast;
import calling.themes.screens.utils.CallService;
import calling.themes.screens.utils.MyTextView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;

import app.core.CallBinding;
import app.core.FlashTask;
import app.core.CallNotifications;
import app.core.ParcelChecks;
import app.core.BaseUiElement;
import app.core.CallHolder;
import app.core.CallButtonListener;
import app.core.CallStateCallback;
import app.core.DurationTicker;
import app.core.BackPressCallback;
import app.core.RecentDbHelper;
import app.core.CallNotificationHelper;
import app.core.NotificationBuilder;
import app.core.FlashController;
import app.core.ClickAction;
import app.core.KeyLongClickListener;
import app.core.SvgImage;
import app.core.Prefs;
import app.core.BaseActivity;

public class CallActivity extends BaseActivity {

    /**
     * Taken from CallHolder.currentCall in onCreate and used there without a null check. endCall
     * checks it for null before disconnecting.
     */
    public Call call;
    /**
     * Set to this in onCreate and used as the Context for prefs, assets, Glide, notifications and
     * the database. It is null until onCreate runs.
     */
    public CallActivity callActivity;
    
    /**
     * Created in onCreate with no Looper argument, so it posts to the thread that built it.
     * endCall removes tickRunnable from it.
     */
    public Handler handler;
    public CallBinding binding;
    public Vibrator vibrator;

    public FlashController flashController;
    public CallService callService;

    public int blueColor, whiteColor;

    /**
     * Not assigned anywhere in this class.
     */
    public int savedState;

    /**
     * Starts as "00:00". endCall writes whatever value it holds at that moment into the duration
     * column.
     */
    public String duration = "00:00";
    /**
     * Can become null after the contact lookup in onCreate. In that case the screen shows the
     * number, and endCall stores a null name.
     */
    public String contactName = "";
    public String phoneNumber = "";

    public final int updateIntervalMs = 1000;
    /**
     * incoming is set from the intent extra in onCreate, and answered is not set in this class.
     * Together they choose the type code that endCall saves; disconnectHandled makes endCall run
     * only once.
     */
    public boolean incoming, answered, disconnectHandled;
    /**
     * All three start false and are not changed in this class.
     */
    public boolean onHold, speakerOn, muted;
    /**
     * Built when the object is constructed, before onCreate, so it holds the activity before any
     * view exists. It is registered on the call only after the binding is ready.
     */
    public final CallStateCallback callCallback = new CallStateCallback(this);

    /**
     * The order of steps matters here. The binding must exist before the call details are read,
     * because the name is written into binding.nameOrNumber. The flash controller must also be set
     * up before the incoming branch reads its fields.
     */
    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);

        Window window = getWindow();
        // Turning the screen on and showing over the lock screen lets a ringing call appear on a
        // locked device. The navigation bar is hidden in sticky immersive mode.
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Bind the views of the call layout; every one of them is required
        View root = getLayoutInflater().inflate(R.layout.activity_call, null, false);
        // The add view is only checked for presence, and no reference to it is kept.
        requireView(root, R.id.add);
        MyTextView asteriskView = (MyTextView) requireView(root, R.id.asterisk);
        MyTextView hashView = (MyTextView) requireView(root, R.id.hash);
        AppCompatTextView holdView = (AppCompatTextView) requireView(root, R.id.hold);
        KenBurnsView imgView = (KenBurnsView) requireView(root, R.id.img);
        LinearLayoutCompat incLL = (LinearLayoutCompat) requireView(root, R.id.incLL);
        AppCompatImageView incomingAcceptView = (AppCompatImageView) requireView(root, R.id.incomingAccept);
        AppCompatImageView incomingDeclineView = (AppCompatImageView) requireView(root, R.id.incomingDecline);
        AppCompatImageView keyBackView = (AppCompatImageView) requireView(root, R.id.keyBack);
        AppCompatImageView keypadView = (AppCompatImageView) requireView(root, R.id.keypad);
        AppCompatTextView muteView = (AppCompatTextView) requireView(root, R.id.mute);
        AppCompatTextView nameOrNumberView = (AppCompatTextView) requireView(root, R.id.nameOrNumber);
        AppCompatTextView numberView = (AppCompatTextView) requireView(root, R.id.number);
        LinearLayoutCompat outLL = (LinearLayoutCompat) requireView(root, R.id.outLL);
        AppCompatImageView outgoingDeclineView = (AppCompatImageView) requireView(root, R.id.outgoingDecline);
        LinearLayoutCompat rlKeypad = (LinearLayoutCompat) requireView(root, R.id.rlKeypad);
        AppCompatTextView speakerView = (AppCompatTextView) requireView(root, R.id.speaker);
        AppCompatTextView statusView = (AppCompatTextView) requireView(root, R.id.status);
        MyTextView x0 = (MyTextView) requireView(root, R.id.x0);
        MyTextView x1 = (MyTextView) requireView(root, R.id.x1);
        MyTextView x2 = (MyTextView) requireView(root, R.id.x2);
        MyTextView x3 = (MyTextView) requireView(root, R.id.x3);
        MyTextView x4 = (MyTextView) requireView(root, R.id.x4);
        MyTextView x5 = (MyTextView) requireView(root, R.id.x5);
        MyTextView x6 = (MyTextView) requireView(root, R.id.x6);
        MyTextView x7 = (MyTextView) requireView(root, R.id.x7);
        MyTextView x8 = (MyTextView) requireView(root, R.id.x8);
        MyTextView x9 = (MyTextView) requireView(root, R.id.x9);

        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout rootLayout = (FrameLayout) root;
        // CallBinding takes its arguments by position, so the order must match its constructor.
        // Two views of the same type in swapped places would still compile but would wire the
        // wrong view.
        binding = new CallBinding(rootLayout, asteriskView, hashView, holdView, imgView,
                incLL, incomingAcceptView, incomingDeclineView, keyBackView, keypadView,
                muteView, nameOrNumberView, numberView, outLL, outgoingDeclineView,
                rlKeypad, speakerView, statusView, x0, x1,
                x2, x3, x4, x5, x6,
                x7, x8, x9);
        setContentView(rootLayout);

        getBackDispatcher().addCallback(this, new BackPressCallback(true));

        callActivity = this;

        handler = new Handler();

        // flash controller for the flashlight feature
        FlashController flash = new FlashController();
        flash.enabled = true;
        flash.flashing = false;
        flash.cameraId = null;
        // hasFlash, flashPrefEnabled and cameraId must all pass before a flash task is started for
        // an incoming call.
        flash.hasFlash = callActivity.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        CameraManager cameraManager = flash.cameraManager = (CameraManager) callActivity.getSystemService(Context.CAMERA_SERVICE);
        flash.flashPrefEnabled = Prefs.getBoolean(callActivity, "PREF_FLASH");
        // A single-thread executor runs flash tasks off the UI thread, one at a time.
        flash.executor = Executors.newSingleThreadExecutor();
        try {
            // Only the first camera id is used. If the device lists no cameras, cameraId stays
            // null and no flash starts; an access error is only logged.
            String[] cameraIds = cameraManager.getCameraIdList();
            if (cameraIds.length > 0) {
                flash.cameraId = cameraIds[0];
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        flashController = flash;

        // Initialize call and service
        this.call = CallHolder.currentCall;
        this.callService = CallHolder.callService;

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        blueColor = ContextCompat.getColor(callActivity, R.color.blue);
        whiteColor = ContextCompat.getColor(callActivity, R.color.white);
        
        try {
            // Get call details directly from the Call object
            Uri handleUri = call.getDetails().getHandle();
            if (handleUri != null) {
                // For a tel: handle such as "tel:5551234", the scheme-specific part is "5551234".
                this.phoneNumber = handleUri.getSchemeSpecificPart();  // Extract phone number
                this.contactName = BaseUiElement.lookupContactName(callActivity, phoneNumber);

                binding.nameOrNumber.setText(contactName == null ? phoneNumber : contactName); // set name or number
            }

            // call status watcher callback
            call.registerCallback(callCallback);

            // A missing extra defaults to STATE_RINGING, so an intent without STATE_CALL is
            // treated as an incoming call.
            if (getIntent().getIntExtra("STATE_CALL", Call.STATE_RINGING) == Call.STATE_RINGING) {
                // Incoming
                this.incoming = true;
                CallNotifications.showIncoming(callActivity, contactName, phoneNumber);

                if (flashController.hasFlash && flashController.flashPrefEnabled && flashController.cameraId != null) {
                    // The task is submitted to the controller's executor, so it does not block
                    // onCreate.
                    FlashTask asyncFlash = new FlashTask(this.flashController, 3);
                    flashController.executor.submit(asyncFlash);
                }
            } else {
                // Outgoing
                this.incoming = false;
                CallNotifications.showOngoing(callActivity, contactName, phoneNumber, "Outgoing");

                binding.incomingButtons.setVisibility(View.GONE);
                binding.ongoingButtons.setVisibility(View.VISIBLE);
                binding.status.setText("Outgoing..");
            }

        } catch (NullPointerException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // 20% of the screen width: 1080 px gives 216. This value is passed to loadSvg for both
        // button images.
        int m = (int) (CallHolder.getScreenWidth() * 0.2);
        // Button set, background and animation chosen in the settings
        String btn = Prefs.getString(callActivity, "aBtn", Prefs.DEFAULT_BUTTON);
        String bg = Prefs.getString(callActivity, "aBg", Prefs.DEFAULT_BACKGROUND);
        // Unlike getString, this call takes the default value first, then the context and the key.
        int anim = Prefs.getInt(Prefs.DEFAULT_ANIM, callActivity, "aAnim");
        if (Prefs.getBoolean(callActivity, "AUTO_CALLER")) {
            // pick a random button set, background and animation from the assets

            int btnLength = 0;
            try {
                // The folder name is built from a random index rather than from the listed names,
                // so it relies on entries named 0, 1, 2 and so on. With 5 entries, btn becomes one
                // of btns/0 through btns/4.
                btnLength = callActivity.getAssets().list("btns").length;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // When the listing fails or is empty, btns/0 is used.
            btn = "btns/0";
            if (btnLength > 0) {
                btn = "btns/" + new Random().nextInt(btnLength);
            }

            bg = Prefs.DEFAULT_BACKGROUND;
            String[] set;
            try {
                set = callActivity.getAssets().list("bgs");

                if (set != null) {
                    int length = set.length;
                    if (length > 0) {
                        Random random = new Random();
                        String folder = set[random.nextInt(length)];
                        String inFolder = "bgs/" + folder;

                        String[] list = callActivity.getAssets().list(inFolder);
                        if (list != null && list.length > 0) {

                            bg = "file:///android_asset/" + inFolder + "/"
                                    + random.nextInt(list.length) + ".webp";
                        }
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            // Picks a random entry of R.array.r_anim. R.anim.a0 is used when the picked entry is
            // not a resource.
            TypedArray animField = callActivity.getResources().obtainTypedArray(R.array.r_anim);
            anim = R.anim.a0;
            if (animField != null) {

                anim = animField.getResourceId(new Random().nextInt(animField.length()), R.anim.a0);
                animField.recycle();
            }
        }

        // load background
        Glide.with(callActivity).load(bg).into(binding.img);

        // Arrow Images Stylized
        SvgImage r = CallHolder.loadSvg(m, callActivity, btn + "/a.svg");
        SvgImage d = CallHolder.loadSvg(m, callActivity, btn + "/d.svg");

        if ((r != null) && (d != null)) {
            Picture pictureA = r.toPicture();
            PictureDrawable drawableA = new PictureDrawable(pictureA);

            Picture pictureD = d.toPicture();
            PictureDrawable drawableD = new PictureDrawable(pictureD);

            // The drawable's bounds are set to its intrinsic size.
            drawableA.setBounds(0, 0,
                    drawableA.getIntrinsicWidth(),
                    drawableA.getIntrinsicHeight());
            binding.incomingAccept.setImageDrawable(drawableA);

            drawableD.setBounds(0, 0,
                    drawableD.getIntrinsicWidth(),
                    drawableD.getIntrinsicHeight());

            binding.incomingDecline.setImageDrawable(drawableD);
            binding.outgoingDecline.setImageDrawable(drawableD);
        }

        // The chosen animation is started only on the accept view.
        Animation animAsset = AnimationUtils.loadAnimation(callActivity, anim);
        binding.incomingAccept.startAnimation(animAsset); // accept

        // Now onClickListeners
        // Incoming Accept
        binding.incomingAccept.setOnClickListener(new CallButtonListener(this, 0));

        // Incoming Decline
        binding.incomingDecline.setOnClickListener(new CallButtonListener(this, 1));
        // Outgoing Decline
        binding.outgoingDecline.setOnClickListener(new CallButtonListener(this, 2));

        // Hold
        binding.holdButton.setOnClickListener(new CallButtonListener(this, 3));

        // Speaker
        binding.speakerButton.setOnClickListener(new CallButtonListener(this, 4));

        // Mute
        binding.muteButton.setOnClickListener(new CallButtonListener(this, 5));

        // Keypad
        binding.dialpadIcon.setOnClickListener(new CallButtonListener(this, 6));

        // Keypad back key
        binding.keyBack.setOnClickListener(new CallButtonListener(this, 7));
        // The keypad back key also has a long-click listener, separate from its click listener
        // above.
        binding.keyBack.setOnLongClickListener(new KeyLongClickListener(this, 1));

        // The keys are kept in order: digits 0 to 9, then '*' and '#'. Each one gets a ClickAction
        // built with code 4 and its own view.
        List<MyTextView> keypadCon = new ArrayList<>();

        keypadCon.add(binding.x0);
        keypadCon.add(binding.x1);
        keypadCon.add(binding.x2);
        keypadCon.add(binding.x3);
        keypadCon.add(binding.x4);
        keypadCon.add(binding.x5);
        keypadCon.add(binding.x6);
        keypadCon.add(binding.x7);
        keypadCon.add(binding.x8);
        keypadCon.add(binding.x9);
        keypadCon.add(binding.asterisk); // '*' character
        keypadCon.add(binding.hash); // '#' character

        for (MyTextView keyPadSet : keypadCon) {
            keyPadSet.setOnClickListener(new ClickAction(this, 4, keyPadSet));
        }
    }

    // Looks up a required view of the inflated layout and fails when it is missing
    private static View requireView(View root, int id) {
        // When the id is missing, the error message gives the resource name of the id.
        View found = ParcelChecks.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * The steps run in this order: a guard, cancelling the notification, disconnecting, removing
     * the ticker, picking the type code, a possible missed-call notice, saving the record,
     * vibrating and finishing.
     */
    public final void endCall() {
        // runs once: ends the call, records it in the recent list and closes the screen
        if (disconnectHandled) return;
        // The flag is set before any work. A second call returns at once, even if this run later
        // throws.
        disconnectHandled = true;

        Context c = callActivity;
        // The call notification, with no tag, is cancelled before the call is disconnected.
        new CallNotificationHelper(c).notificationManager.cancel(null, CallNotifications.ID);

        if (call != null)
            try{
                // A disconnect failure is rethrown, so the record is not saved and the screen does
                // not finish.
                call.disconnect();
            }catch(Exception e){
                throw new RuntimeException(e);
            }

        // Removes any pending run of the ticker from the handler.
        handler.removeCallbacks(tickRunnable);

        String phoneInfo = phoneNumber;
        // A PhoneLookup filter URI for the number, stored as dp_uri. The number is encoded, so
        // "555 1234" becomes "555%201234".
        String dp = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneInfo)).toString();

        // The time uses a 12-hour clock with AM/PM, and the date uses a two-digit year, both in
        // the default locale.
        String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
        String date = new SimpleDateFormat("dd MMM, yy", Locale.getDefault()).format(new Date());

        // The type code is 1 for an answered incoming call, 2 for an answered outgoing call and 3
        // for an unanswered incoming call. An unanswered outgoing call keeps 0.
        int code = 0;

        // check for missed call if ringing and not answered
        if (answered) {
            if (incoming) {
                // incoming answered call
                code = 1;
            } else {
                // outgoing called call
                code = 2;
            }
        } else {
            if (incoming) {
                // missed on ringing state
                code = 3;

                Context context = callActivity;
                String contactInfo = contactName, number = phoneNumber;

                String channelId = "id_missed";
                String channelName = "missed call";

                // Create the missed call notification channel
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

                AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

                channel.setSound(soundUri, audioAttributes);

                // Register the channel with the system
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);

                // Define an Intent to trigger when the notification is clicked
                Intent notificationIntent = new Intent(context, CallActivity.class);
                                           notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                notificationIntent.putExtra("STATE_CALL", 7);

                // The two request codes keep the two PendingIntents apart. FLAG_UPDATE_CURRENT
                // replaces the extras of an existing one, so Call Back uses the latest missed
                // number.
                final int CALL_REQUEST_CODE = 10, CALL_BACK_REQUEST_CODE = 11;
                PendingIntent openAppIntent = PendingIntent.getActivity(context, CALL_REQUEST_CODE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                Intent callBackIntent = new Intent(context, CallBroadcast.class);
                callBackIntent.putExtra("3D_notification", 15);
                callBackIntent.putExtra("number", number);

                PendingIntent callBackAppIntent = PendingIntent.getBroadcast(context, CALL_BACK_REQUEST_CODE, callBackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                NotificationBuilder contentBuilder = new NotificationBuilder(context, channelId);
                contentBuilder.priority = 0;
                // The title falls back to the number when the contact name is null or empty.
                contentBuilder.contentTitle = NotificationBuilder.limitText(contactInfo == null || contactInfo.isEmpty() ? number : contactInfo);
                contentBuilder.contentText = NotificationBuilder.limitText("missed call");
                contentBuilder.contentIntent = openAppIntent;
                contentBuilder.notification.icon = R.mipmap.notification;
                contentBuilder.setFlag(Notification.FLAG_AUTO_CANCEL);

                contentBuilder.category =  "call";

                contentBuilder.addAction(R.drawable.notification_accept, "Call Back", callBackAppIntent);

                CallNotificationHelper ohNo = new CallNotificationHelper(context);

                int ID = 232365;

                // The notice with the same ID is cancelled first, so only the latest missed-call
                // notice stays visible.
                ohNo.notificationManager.cancel(null, ID);

                contentBuilder.visibility = Notification.VISIBILITY_PUBLIC;

                // From Android 13, POST_NOTIFICATIONS is a runtime permission. The notice is
                // posted only when the permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // now we need notification permission
                    int permissionCode = ParcelChecks.checkPermission(context, "android.permission.POST_NOTIFICATIONS");

                    if (permissionCode == PackageManager.PERMISSION_GRANTED) {
                        ohNo.notify(ID, contentBuilder.build());
                    }
                } else {
                    ohNo.notify(ID, contentBuilder.build());
                }
            }
        }

        // db saving code

         Context context = callActivity;
        // Opens the recent_db database at version 1 through RecentDbHelper.
        SQLiteOpenHelper dbManager = new RecentDbHelper(context, "recent_db", null, 1);

        // A null name is stored when there is no contact or when the name equals the number. For
        // example, name "555" with number "555" stores null.
        String name = contactName != null && !contactName.equals(phoneNumber) ? contactName : null;
        String number = phoneNumber;

        String durations = duration;
        long stamp = System.currentTimeMillis();

        // Get a writable database
        SQLiteDatabase db = dbManager.getWritableDatabase();

        // If there are 700 or more records, delete the oldest one
        try (Cursor countCursor = db.query("recent_table", new String[]{"COUNT(*)"},
                null, null, null, null, null)) {
            // When the table holds 700 or more rows, one round of deletion runs before the insert.
            // Deleting by time_stamp value removes every row with that oldest stamp. If the table
            // already holds more than 700 rows, it still shrinks by only that much per call.
            if (countCursor.moveToFirst() && countCursor.getInt(0) >= 700) {
                try (Cursor oldestEntryCursor = db.query("recent_table", new String[]{"time_stamp"},
                        null, null, null, null, "time_stamp ASC LIMIT 1")) {

                    if (oldestEntryCursor.moveToFirst()) {
                        long oldestTimestamp = oldestEntryCursor.getLong(0);

                        // Delete the oldest record
                        db.delete("recent_table", "time_stamp = ?", new String[]{String.valueOf(oldestTimestamp)});
                    }
                }
            }
        }

        // Insert the new record
        ContentValues values = new ContentValues();
        values.put("dp_uri", dp);
        values.put("name", name);
        values.put("number", number);
        values.put("duration", durations);
        values.put("time", time);
        values.put("date", date);
        values.put("type", code);
        values.put("time_stamp", stamp);

        db.insert("recent_table", null, values);
        // The helper is closed right after the insert.
        dbManager.close();

        // vibrate little bit
        if (vibrator.hasVibrator()) {
            // A 25 ms one-shot vibration at amplitude 2, on the 1 to 255 scale.
            VibrationEffect effect = VibrationEffect.createOneShot(25L, 2);
            vibrator.vibrate(effect);
        }

        // finish comes last, so the screen closes only after the record is saved.
        finish();
    }

    /**
     * Created with this activity when the object is constructed. endCall removes it from the
     * handler.
     */
    public final DurationTicker tickRunnable = new DurationTicker(this, 1);
}
