/*
 * Routes a back press to the screen stored in target, chosen by the mode number given at
 * construction. Most modes finish their activity, and several then call MainActivity.afterNavigate
 * with it. Two modes use finishAffinity, and the fragment host, the recents search and the main
 * screen follow their own paths. Each case casts target to a fixed class, so a target and mode
 * that disagree throw ClassCastException on the first back press.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.LinearLayoutCompat;

import calling.themes.screens.activities.AddNumberActivity;
import calling.themes.screens.activities.AnimActivity;
import calling.themes.screens.activities.ApplyActivity;
import calling.themes.screens.activities.BGActivity;
import calling.themes.screens.activities.BTNActivity;
import calling.themes.screens.activities.BlockListActivity;
import calling.themes.screens.activities.CallDetailsActivity;
import calling.themes.screens.activities.CreateActivity;
import calling.themes.screens.activities.DefaultDIalerActivity;
import calling.themes.screens.activities.MainActivity;
import calling.themes.screens.activities.SettingActivity;
import calling.themes.screens.activities.SimActivity;
import calling.themes.screens.activities.SpeedDialActivity;
import calling.themes.screens.activities.SwipeStyleActivity;
import calling.themes.screens.activities.ThemesActivity;
import calling.themes.screens.activities.XiaomiActivity;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Back handler shared by many screens. mode fixes the target type, and the handler's cast must
 * match it. The Object constructor creates the callback enabled; the FragmentHost constructor
 * creates it disabled and always uses mode 9.
 */
public final class ActivityFinisher extends OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed. Values 0 to 16 have their own case, and any other
     * value falls to the default branch.
     */
    public final int mode;
    public final Object target;

    public ActivityFinisher(Object target, int mode) {
        super(true);
        this.mode = mode;
        this.target = target;
    }

    public ActivityFinisher(FragmentHost fragmentHost) {
        super(false);
        this.mode = 9;
        this.target = fragmentHost;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0:
                ((AddNumberActivity) this.target).finish();
                return;
            case 1:
                // The activity is finished first and afterNavigate is then called with it. Modes
                // 2, 3, 4, 6, 12 and 15 repeat this same pair.
                AnimActivity animActivity = (AnimActivity) this.target;
                animActivity.finish();
                MainActivity.afterNavigate(animActivity);
                return;
            case 2:
                ApplyActivity applyActivity = (ApplyActivity) this.target;
                applyActivity.finish();
                MainActivity.afterNavigate(applyActivity);
                return;
            case 3:
                BGActivity bgActivity = (BGActivity) this.target;
                bgActivity.finish();
                MainActivity.afterNavigate(bgActivity);
                return;
            case 4:
                BTNActivity btnActivity = (BTNActivity) this.target;
                btnActivity.finish();
                MainActivity.afterNavigate(btnActivity);
                return;
            case 5:
                ((BlockListActivity) this.target).finish();
                return;
            case 6:
                CallDetailsActivity callDetailsActivity = (CallDetailsActivity) this.target;
                callDetailsActivity.finish();
                MainActivity.afterNavigate(callDetailsActivity);
                return;
            case 7:
                ((CreateActivity) this.target).finish();
                return;
            case 8:
                ((DefaultDIalerActivity) this.target).finishAffinity();
                return;
            case 9:
                FragmentHost fragmentHost = (FragmentHost) this.target;
                // executePending runs before backCallback is read, so the choice between popping
                // and dispatching is made after that call.
                fragmentHost.executePending(true);
                // If the host's own callback is disabled, the press is passed to backDispatcher
                // instead of popping the back stack.
                if (fragmentHost.backCallback.isEnabled()) {
                    fragmentHost.popBackStack();
                    return;
                } else {
                    fragmentHost.backDispatcher.dispatch();
                    return;
                }
            case 10:
                RecentsFragment recentsFragment = (RecentsFragment) this.target;
                // A back press while search is open closes the search and restores the title and
                // idle view. It also clears the input and the filter, and only a later back press
                // finishes the activity.
                if (recentsFragment.binding.searchContainer.getVisibility() == View.VISIBLE) {
                    ((LinearLayoutCompat) recentsFragment.binding.topBar.titleContainer).setVisibility(View.VISIBLE);
                    recentsFragment.binding.searchContainer.setVisibility(View.GONE);
                    recentsFragment.binding.idleView.setVisibility(View.VISIBLE);
                    recentsFragment.binding.searchInput.setText("");
                    recentsFragment.filter("");
                    return;
                }
                recentsFragment.requireActivity().finish();
                return;
            case 11:
                MainActivity mainActivity = (MainActivity) this.target;
                FlowInfo flowInfo = mainActivity.flowInfo;
                // Without flowInfo the main screen simply finishes. With it, this press never
                // finishes the activity and only starts the flow below.
                if (flowInfo != null) {
                    EventBuilder manager = mainActivity.flowManager;
                    FlowInfoImpl info = (FlowInfoImpl) flowInfo;
                    PendingResult pending;
                    if (info.skipDialog) {
                        // Nothing to show: complete right away
                        pending = new PendingResult();
                        pending.setResult(null);
                    } else {
                        // The launched activity receives three extras: the confirmation intent,
                        // the decor view's current system UI visibility as window_flags, and a
                        // ResultForwarder built from the manager's Handler and source. pending is
                        // taken from source, so the listener below is attached to that outcome.
                        Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", info.confirmationIntent);
                        intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        ResultSource source = new ResultSource();
                        // manager.payload must be a Handler here, or this cast throws.
                        Handler handler = (Handler) manager.payload;
                        intent.putExtra("result_receiver", new ResultForwarder(handler, source));
                        mainActivity.startActivity(intent);
                        pending = source.result;
                    }
                    // Both branches reach this line, so the same listener with code 3 is attached
                    // whether the result was completed at once or comes later from the launched
                    // activity.
                    pending.addListener(new CallbackAdapter(this, 3));
                    return;
                }
                mainActivity.finish();
                return;
            case 12:
                Activity settingActivity = (SettingActivity) this.target;
                settingActivity.finish();
                MainActivity.afterNavigate(settingActivity);
                return;
            case 13:
                ((SimActivity) this.target).finish();
                return;
            case 14:
                ((SpeedDialActivity) this.target).finish();
                return;
            case 15:
                SwipeStyleActivity swipeStyleActivity = (SwipeStyleActivity) this.target;
                swipeStyleActivity.finish();
                MainActivity.afterNavigate(swipeStyleActivity);
                return;
            case 16:
                ((ThemesActivity) this.target).finish();
                return;
            // Reached for mode 17 and any other unmatched value, including negatives, so every
            // unlisted mode is treated as a XiaomiActivity.
            default:
                ((XiaomiActivity) this.target).finishAffinity();
                return;
        }
    }
}
