/*
 * Handles activity results for several screens, picked by kind. It reloads the block list or the
 * favourites after a sub-screen returns, moves on from the default-dialer prompt, or stores a
 * picked contact in a speed-dial slot. The result is cast to ActivityResult up front, though only
 * kind 6 reads it.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import calling.themes.screens.activities.BlockListActivity;
import calling.themes.screens.activities.DefaultDIalerActivity;
import calling.themes.screens.activities.MainActivity;
import calling.themes.screens.activities.SpeedDialActivity;
import calling.themes.screens.activities.XiaomiActivity;

/**
 * Merged result callback; kind fixes target: 3 holds the ApplyClickListener of a progress sheet,
 * 4 reloads the block list, 5 continues from the default-dialer prompt to the main screen (and the
 * MIUI permission prompt on Xiaomi), 6 puts the picked contact in the speed-dial slot,
 * 7 reloads the favourites.
 */
public final class ClickHandler implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        switch (kind) {
            case 4:
                ((BlockListActivity) target).blockHelper.load();
                return;
            case 5: {
                DefaultDIalerActivity activity = (DefaultDIalerActivity) target;
                // Back to the main screen below, or a new one when there is none.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                // The manufacturer is matched ignoring case, so "Xiaomi" and "XIAOMI" both
                // qualify; this screen starts after MainActivity, so it lands on top.
                if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                    activity.startActivity(new Intent(activity, XiaomiActivity.class));
                }
                // Finishing the prompt keeps Back from returning to it.
                activity.finish();
                return;
            }
            case 6:
                // A cancelled pick or missing data leaves the slot as it was. The "model" extra
                // must be a ContactModel, or the cast throws.
                if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                    ((SpeedDialActivity) target).setSlot((ContactModel) activityResult.getData().getExtras().get("model"));
                }
                return;
            case 7:
                ((FavoritesFragment) target).load();
                return;
            // Any other kind, 3 among them, does nothing with the result.
            default:
        }
    }
}
