/*
 * Dispatches one shared click handler across many screens: the constructor stores a target object
 * and an integer kind, and onClick casts the target to the type that kind expects and runs that
 * screen's action. Kinds 0 to 11 each have a branch, and any other value falls to the default
 * branch, which treats the target as an ActivityHolder. A wrong pairing of kind and target is only
 * caught when the view is clicked, as a ClassCastException. The actions include deleting the last
 * typed digit, posting to a handler, cancelling a dialog, opening dialer settings, swapping a
 * two-value state, returning a result code, closing an apply sheet and opening a permission
 * editor.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import calling.themes.screens.activities.AddNumberActivity;
import calling.themes.screens.activities.ApplyActivity;
import calling.themes.screens.activities.DefaultDIalerActivity;
import calling.themes.screens.activities.MainActivity;
import calling.themes.screens.activities.XiaomiActivity;
import calling.themes.screens.kenburnsview.KenBurnsView;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime type of target, because each branch
     * casts without checking.
     */
    public final int kind;

    /**
     * Object the chosen branch acts on; kind fixes its expected type, e.g. kind 1 needs an
     * AddNumberActivity and kind 8 a Toolbar.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless the pre-29 dialer branch finds a system app that handles the dial
        // action.
        String packageName = null;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((Task) target).run();
                return;
            case 1:
                AddNumberActivity activity = (AddNumberActivity) target;
                // Works as a backspace: text "5551" becomes "555", the cursor moves to the end at
                // index 3, and onNumberChanged receives "555".
                Editable text = ((AppCompatEditText) ((RequestHolder) activity.binding.holder).numberInput).getText();
                // Fails at once with NullPointerException if the field has no Editable, instead of
                // later at toString.
                Objects.requireNonNull(text);
                String current = text.toString();
                int length = current.length();
                // An empty field has nothing to delete, so focus is cleared and onNumberChanged is
                // not called.
                if (length > 0) {
                    String newNumber = current.substring(0, length - 1);
                    ((AppCompatEditText) ((RequestHolder) activity.binding.holder).numberInput).setText(newNumber);
                    ((AppCompatEditText) ((RequestHolder) activity.binding.holder).numberInput).setSelection(newNumber.length());
                    activity.onNumberChanged(newNumber);
                } else {
                    ((AppCompatEditText) ((RequestHolder) activity.binding.holder).numberInput).clearFocus();
                }
                return;
            case 2:
                HandlerDialog dialog = (HandlerDialog) target;
                // Posts message code 1 carrying the dialog's payload; obtainMessage takes a pooled
                // Message and sendToTarget queues it on the handler's thread.
                dialog.handler.obtainMessage(1, dialog.payload).sendToTarget();
                return;
            case 3:
                CancelableDialog cancelableDialog = (CancelableDialog) target;
                // The dialog is cancelled only when it is cancelable, showing and allowed to close
                // on outside touch; any other combination leaves it open.
                if (cancelableDialog.cancelable) {
                    if (cancelableDialog.isShowing()) {
                        // The theme's windowCloseOnTouchOutside value is read once and cached, and
                        // cancelOnTouchInit stops later clicks from reading it again; a missing
                        // attribute counts as true.
                        if (!cancelableDialog.cancelOnTouchInit) {
                            TypedArray cancelOnTouchOutsideByAttributes = cancelableDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                            cancelableDialog.cancelOnTouchOutside = cancelOnTouchOutsideByAttributes.getBoolean(0, true);
                            // A TypedArray must be recycled after reading.
                            cancelOnTouchOutsideByAttributes.recycle();
                            cancelableDialog.cancelOnTouchInit = true;
                        }
                        if (cancelableDialog.cancelOnTouchOutside) {
                            cancelableDialog.cancel();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                int sdkInt = Build.VERSION.SDK_INT;
                DefaultDIalerActivity defaultDIalerActivity = (DefaultDIalerActivity) target;
                Intent intent;
                // API 29 and later opens the default-apps settings screen; older versions use the
                // change-default-dialer action, naming a package when one is found.
                if (sdkInt >= 29) {
                    intent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
                } else {
                    intent = null;
                    try {
                        intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                        // Take the first system app that handles the dial action
                        for (ResolveInfo resolveInfo : defaultDIalerActivity.getPackageManager().queryIntentActivities(new Intent("android.intent.action.DIAL"), 0)) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            if ((activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                packageName = activityInfo.packageName;
                                break;
                            }
                        }
                        // With no system dial handler the intent is still launched, only without
                        // the package extra.
                        if (packageName != null) {
                            intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", packageName);
                        }
                    } catch (Exception e) {
                        // A failure while querying is only printed; the intent still launches if
                        // it was created before the failure.
                        e.printStackTrace();
                    }
                }
                if (intent != null) {
                    // The outcome arrives through the activity's dialerLauncher callback.
                    defaultDIalerActivity.dialerLauncher.launch(intent);
                }
                return;
            case 5:
                StateToggler toggler = (StateToggler) target;
                // Swaps state 2 and 1 in both directions; any other value, such as 0, is left
                // unchanged.
                int currentState = toggler.state;
                if (currentState == 2) {
                    toggler.setState(1);
                    return;
                } else if (currentState == 1) {
                    toggler.setState(2);
                    return;
                } else {
                    return;
                }
            case 6:
                ButtonViewHolder resultHolder = (ButtonViewHolder) target;
                // The holder's result code goes back to the calling activity with RESULT_OK, then
                // that activity finishes and MainActivity.afterFinish runs on it.
                int resultCode = resultHolder.getResultCode();
                Activity resultActivity = resultHolder.holder.activity;
                Intent res = new Intent();
                res.putExtra("ssp", resultCode);
                // The code travels under the "ssp" extra.
                resultActivity.setResult(Activity.RESULT_OK, res);
                resultActivity.finish();
                MainActivity.afterFinish(resultActivity);
                return;
            case 7:
                ProgressSheetFragment sheet = (ProgressSheetFragment) target;
                ClickHandler clickHandler = sheet.presenter;
                boolean loading = sheet.loading;
                CountDownTimer countdown = sheet.countdown;
                // The sheet's presenter wraps an ApplyClickListener whose target is the
                // ApplyActivity and which holds the chosen background, button and animation.
                ApplyClickListener cl = (ApplyClickListener) clickHandler.target;
                // If the sheet is still loading, the click completes the apply: it marks the
                // activity applied, stores the choices under "aBg", "aBtn" and "aAnim", shows
                // APPLIED and a toast. Otherwise it restores the APPLY label and cancels the
                // countdown.
                if (loading) {
                    ApplyActivity applyActivity = (ApplyActivity) cl.target;
                    applyActivity.applied = true;
                    ApplyActivity hostActivity = applyActivity.hostActivity;
                    Prefs.putString(hostActivity, "aBg", cl.background);
                    ApplyActivity appliedActivity = (ApplyActivity) cl.target;
                    Prefs.putString(appliedActivity.hostActivity, "aBtn", cl.button);
                    Prefs.putInt(appliedActivity.hostActivity, "aAnim", cl.animation);
                    ((AppCompatTextView) appliedActivity.binding.applyText).setText("APPLIED");
                    Toast.makeText(appliedActivity.hostActivity, "Successfully applied.", Toast.LENGTH_SHORT).show();
                } else {
                    ((AppCompatTextView) ((ApplyActivity) cl.target).binding.applyText).setText("APPLY");
                    countdown.cancel();
                }
                Dialog sheetDialog = sheet.dialog;
                if (sheetDialog instanceof CancelableDialog) {
                    CancelableDialog bottomDialog = (CancelableDialog) sheetDialog;
                    // initConfig runs when config is still null, so reading config.enabled below
                    // cannot hit a null config.
                    if (bottomDialog.config == null) {
                        bottomDialog.initConfig();
                    }
                    DialogConfig disableAnimation = bottomDialog.config;
                    boolean disableAnimationState = disableAnimation.enabled;
                }
                sheet.dismissSheet(false, false);
                // After the sheet is dismissed, the KenBurnsView is unpaused, its lastFrameTime is
                // set to the current time and invalidate requests a redraw.
                KenBurnsView kenBurnsView = (KenBurnsView) ((ApplyActivity) cl.target).binding.kenBurns;
                kenBurnsView.paused = false;
                kenBurnsView.lastFrameTime = System.currentTimeMillis();
                kenBurnsView.invalidate();
                return;
            case 8:
                ((Toolbar) target).collapseActionView();
                return;
            case 9:
                XiaomiActivity xiaomiActivity = (XiaomiActivity) target;
                String pkg = xiaomiActivity.getPackageName();
                // Opens the permission editor for this package in a new task; if that activity
                // class is missing it tries a second class in the same package, and if that is
                // missing too the error is ignored.
                try {
                    Intent editorIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    editorIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    editorIntent.putExtra("extra_pkgname", pkg);
                    editorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    xiaomiActivity.startActivity(editorIntent);
                } catch (ActivityNotFoundException e) {
                    try {
                        Intent fallbackIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        fallbackIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        fallbackIntent.putExtra("extra_pkgname", pkg);
                        fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        xiaomiActivity.startActivity(fallbackIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // Finishes whether or not either editor opened.
                xiaomiActivity.finish();
                return;
            case 10:
                ((SwitchController) target).setChecked(true);
                return;
            case 11:
                ((ConfigHolder) target).settings.enabled = true;
                return;
            default:
                // Any kind outside 0 to 11, e.g. 12 or -1, sets the holder's state to 2 and
                // finishes its activity.
                ActivityHolder holder = (ActivityHolder) target;
                holder.state = 2;
                holder.activity.finish();
                return;
        }
    }
}
