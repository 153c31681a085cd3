/*
 * One click listener serves two screens, chosen by kind: 0 for the apply screen and 1 for the
 * theme list. On the apply screen it first requires the app to be the default dialer, then shows a
 * toast or pauses the background animation and shows a progress sheet; when the app is not the
 * default dialer it shows a dialog asking the user to enable it. On the list it stores the chosen
 * background, animation and button, then opens the apply screen.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import calling.themes.screens.R;
import calling.themes.screens.activities.ApplyActivity;
import calling.themes.screens.kenburnsview.KenBurnsView;

public final class ApplyClickListener implements View.OnClickListener {

  /**
   * Holds either an ApplyActivity or a ThemeListAdapter; onClick casts it by kind, so the pair
   * must match as the constructors set it.
   */
  public final Object target;
  public final String background;
  public final int animation;
  public final String button;
  public final int kind;

  public ApplyClickListener(ThemeListAdapter target, String background, int animation, String button) {
    kind = 1;
    this.target = target;
    this.background = background;
    this.animation = animation;
    this.button = button;
  }

  public ApplyClickListener(ApplyActivity target, String background, String button, int animation) {
    kind = 0;
    this.target = target;
    this.background = background;
    this.button = button;
    this.animation = animation;
  }

  @Override
  public final void onClick(View view) {
    Object target = this.target;
    switch (kind) {
      case 0: {
        ApplyActivity activity = (ApplyActivity) target;
        if (BaseUiElement.isDefaultDialer(activity.getPackageManager(), activity.getPackageName())) {
          // Auto caller mode is checked before the already-applied flag, and both of these paths
          // only show a toast.
          if (Prefs.getBoolean(activity.thisActivity, "AUTO_CALLER")) {
            Toast.makeText(activity.thisActivity, activity.getString(R.string.auto_msg), Toast.LENGTH_SHORT).show();
          } else if (activity.applied) {
            Toast.makeText(activity.thisActivity, "Already applied", Toast.LENGTH_SHORT).show();
          } else {
            KenBurnsView kenBurnsView = (KenBurnsView) activity.binding.kenBurns;
            // Pauses the Ken Burns background before the progress sheet appears.
            kenBurnsView.paused = true;
            ClickHandler listener = new ClickHandler(this, 3);
            ProgressSheetFragment sheet = new ProgressSheetFragment(0);
            sheet.countdown = new ProgressCountdown(sheet);
            sheet.presenter = listener;
            FragmentHost fragmentManager = activity.getFragmentHost();
            sheet.dismissed = false;
            sheet.shownByMe = true;
            FragmentCommit transaction = new FragmentCommit(fragmentManager);
            transaction.reorderingAllowed = true;
            transaction.add(0, sheet, "theme", 1);
            transaction.commit(false);
          }
        } else {
          AlertDialog.Builder builder = new AlertDialog.Builder(activity.thisActivity);
          builder.setMessage("Enable default phone app from setting.");
          builder.setNegativeButton("Cancel", null);
          builder.setPositiveButton("Ok", new DialerPromptListener(this, 0));
          AlertDialog dialog = builder.create();
          dialog.show();
          int color = activity.thisActivity.getResources().getColor(R.color.blue, null);
          // getButton returns null until show() has run, so this must stay after it.
          dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
          dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
        }
        return;
      }
      default:{
        long now = System.currentTimeMillis();
        ThemeListAdapter adapter = (ThemeListAdapter) target;
        // Clicks within 1000 ms of the last accepted one are ignored; a click at 1500 ms after one
        // at 1000 ms is dropped. lastClickTime changes only after a launch, so dropped clicks do
        // not extend the window.
        if (now - adapter.lastClickTime <= 1000) {
          return;
        }
        // The selection is written to preferences before the apply screen is started.
        Prefs.putString(adapter.activity, "sBg", background);
        Prefs.putInt(adapter.activity, "sAnim", animation);
        Prefs.putString(adapter.activity, "sBtn", button);
        adapter.activity.startActivity(new Intent(adapter.activity, ApplyActivity.class));
        adapter.lastClickTime = now;
        return;
      }
    }
  }
}
