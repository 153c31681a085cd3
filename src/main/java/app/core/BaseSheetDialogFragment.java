/*
 * Bottom sheet fragment that routes view creation through a two-argument onCreateView. It builds
 * its dialog as a CancelableDialog with the fragment's theme, and it guards dismissal with a
 * one-shot flag.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet whose subclass builds its view in onCreateView(inflater, container). */
public class BaseSheetDialogFragment extends BottomSheetDialogFragment {
    public Dialog dialog;
    public boolean dismissed;
    public boolean shownByMe;
    public boolean cancelable = true;
    public LayoutInflater layoutInflater;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreateView(inflater, container);
        // cancelable is applied after the subclass builds the view, so a subclass may change it
        // while building and the change still takes effect.
        setCancelable(cancelable);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is stored in the dialog field as well as returned, so other code can reach it
        // through this fragment.
        dialog = new CancelableDialog(requireContext(), getTheme());
        return dialog;
    }

    public LayoutInflater createLayoutInflater(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    public void dismissSheet(boolean allowStateLoss, boolean fromOnDismiss) {
        // Only the first call dismisses the sheet; later calls return at once, so the sheet is
        // never dismissed twice through this method.
        if (dismissed) {
            return;
        }
        dismissed = true;
        shownByMe = false;
        // dismiss fails once the host's state has been saved. dismissAllowingStateLoss still works
        // then, but the dismissal may be lost on restore.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
