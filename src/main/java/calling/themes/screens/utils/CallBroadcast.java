/*
 * Reacts to taps on call notification actions: an int extra chooses whether to answer the call
 * held in CallHolder and open CallActivity, hang it up, or dial a missed number back. Every action
 * needs a current call, and with none the broadcast is ignored.
 */
package calling.themes.screens.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.Call;
import android.telecom.VideoProfile;

import calling.themes.screens.activities.CallActivity;

import app.core.BaseUiElement;
import app.core.CallHolder;
import app.core.CallNotificationHelper;

public class CallBroadcast extends BroadcastReceiver {
    //Este OnReceive detecta qué acción se tocó en la notificación de llamada
    @Override
    public final void onReceive(Context context, Intent intent) {
        CallService service = CallHolder.callService;
        CallNotificationHelper notification = new CallNotificationHelper(service);
        // A missing extra reads as 0, so it answers the call.
        int extra = intent.getIntExtra("3D_notification", 0);
        Call call = CallHolder.currentCall;
        if (call != null) {
            switch (extra) {
                case 0:
                    call.answer(VideoProfile.STATE_AUDIO_ONLY);
                    Intent launchIntent = new Intent(context, CallActivity.class);
                    launchIntent.putExtra("STATE_CALL", 1);
                    // NEW_TASK is needed to start an activity from a receiver's context, and
                    // CLEAR_TASK drops any older task so the call screen starts fresh.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                    break;
                case 1:
                    call.disconnect();
                    break;
                case 15:
                    // The missed call's number, which the Call Back intent carries.
                    String number = intent.getStringExtra("number");
                    if (number != null) {
                        BaseUiElement.callNumber(context, number);
                        // Cancels the notification posted under this id with no tag, and only once
                        // dialing has started.
                        notification.notificationManager.cancel(null, 232365);
                    }
                    break;
            }
        }
    }
}
