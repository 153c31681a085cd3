/*
 * Handles the in-call screen buttons: each listener is bound to a CallActivity and an action code,
 * and onClick reads and updates that activity's call, call service, flags and view binding. Hold,
 * speaker, mute and dialpad are toggles that flip a boolean or a visibility and tint their button
 * blue when active and white when not. Action 0 answers an incoming call, 1 and 2 both end it, and
 * any code above 6 deletes the last dialed digit.
 */
package app.core;

import android.content.res.ColorStateList;
import android.os.VibrationEffect;
import android.telecom.CallAudioState;
import android.telecom.VideoProfile;
import android.view.View;

import androidx.core.widget.TextViewCompat;

import calling.themes.screens.activities.CallActivity;

public final class CallButtonListener implements View.OnClickListener {

    /**
     * Picks the behavior in onClick; codes 0 to 6 have their own branches and all other codes act
     * as backspace.
     */
    public final int action;
    
    public final CallActivity activity;

    public CallButtonListener(CallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                // Without a call only the vibration below runs.
                if (activity.call != null) {
                    try {

                        // The cancel id must equal the id the incoming notification was posted
                        // with, and the tag is null.
                        int notificationId = 2552;
                        
                        (new CallNotificationHelper(activity.callActivity)).notificationManager.cancel(null, notificationId);

                        // Answers audio only, then posts an ongoing notification and swaps the
                        // incoming button row for the ongoing one.
                        activity.call.answer(VideoProfile.STATE_AUDIO_ONLY);
                        
                        CallNotifications.showOngoing(activity.callActivity, activity.contactName, activity.phoneNumber, "Incoming");

                        activity.binding.incomingButtons.setVisibility(View.GONE);
                        activity.binding.ongoingButtons.setVisibility(View.VISIBLE);
                    }
                    catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }

                
                // A 25 ms one-shot vibration follows the tap whenever the device has a vibrator,
                // even when there was no call to answer.
                if (activity.vibrator.hasVibrator()) {
                    VibrationEffect vibrationEffect = VibrationEffect.createOneShot(25L, 2);
                    activity.vibrator.vibrate(vibrationEffect);
                }


                return;

            // Codes 1 and 2 behave the same.
            case 1:
                activity.endCall();
                return;

            case 2:
                activity.endCall();
                return;

            case 3:

                // onHold is flipped after the command on every click, so it tracks the last
                // request rather than a state the call reports.
                if (activity.onHold) {

                    TextViewCompat.setCompoundDrawableTintList(activity.binding.holdButton, ColorStateList.valueOf(activity.whiteColor));
                    activity.binding.holdButton.setTextColor(activity.whiteColor);
                    activity.call.unhold();
                }
                else {
                    TextViewCompat.setCompoundDrawableTintList(activity.binding.holdButton, ColorStateList.valueOf(activity.blueColor));
                    activity.binding.holdButton.setTextColor(activity.blueColor);

                    activity.call.hold();

                }
                activity.onHold = !activity.onHold;

                return;

            case 4:
                
                // Switches between earpiece and speaker; speakerOn only changes when a call
                // service exists, so it stays in step with the route last set.
                if (activity.callService != null) {

                    // Blue marks an active button.
                    if (activity.speakerOn) {

                        TextViewCompat.setCompoundDrawableTintList(activity.binding.speakerButton, ColorStateList.valueOf(activity.whiteColor));
                        activity.binding.speakerButton.setTextColor(activity.whiteColor);
                        activity.callService.setAudioRoute(CallAudioState.ROUTE_EARPIECE);
                    }
                    else {
                        TextViewCompat.setCompoundDrawableTintList(activity.binding.speakerButton, ColorStateList.valueOf(activity.blueColor));
                        activity.binding.speakerButton.setTextColor(activity.blueColor);
                        activity.callService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
                    }
                    activity.speakerOn = !activity.speakerOn ;
                }

                return;

            case 5:

                // Without a call service the mute state and button colors stay unchanged.
                if (activity.callService != null) {
                    // Read before the call and flipped after it: false leads to setMuted(true) and
                    // becomes true.
                    boolean mute = activity.muted;
                    if (mute) {

                        TextViewCompat.setCompoundDrawableTintList(activity.binding.muteButton, ColorStateList.valueOf(activity.whiteColor));
                        activity.binding.muteButton.setTextColor(activity.whiteColor);
                        activity.callService.setMuted(false);
                    }
                    else {
                        TextViewCompat.setCompoundDrawableTintList(activity.binding.muteButton, ColorStateList.valueOf(activity.blueColor));
                        activity.binding.muteButton.setTextColor(activity.blueColor);


                        activity.callService.setMuted(true);

                    }

                    activity.muted = !activity.muted;
                }
                return;

            case 6:

                // The panel's own visibility is the state, so no flag is kept: visible becomes
                // GONE with a white icon, anything else VISIBLE with a blue icon.
                if (activity.binding.dialpadPanel.getVisibility() == View.VISIBLE) {

                    activity.binding.dialpadIcon.setImageTintList(ColorStateList.valueOf(activity.whiteColor));
                    activity.binding.dialpadPanel.setVisibility(View.GONE);
                } else {

                    activity.binding.dialpadIcon.setImageTintList(ColorStateList.valueOf(activity.blueColor));
                    activity.binding.dialpadPanel.setVisibility(View.VISIBLE);
                }
                return;

            default:

                // Backspace on digitsText: "123" becomes "12", and empty text is left unchanged.
                String currentText = activity.binding.digitsText.getText().toString();

                if (!currentText.isEmpty()) {
                    // Remove the last character from the string
                    String newText = currentText.substring(0, currentText.length() - 1);

                    // Update the input with the new string
                    activity.binding.digitsText.setText(newText);
                }
                return;
        }

    }

    
}
