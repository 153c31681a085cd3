/*
 * Builds a non-cancelable sheet dialog from the sheet_theme layout and checks that each required
 * child view exists. When all are found, onCreateView binds them into a CompositeHolder, starts
 * the countdown, loads a banner into the ad container, wires the done button and returns the root.
 * If any view is missing, it throws with that view's resource name.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import calling.themes.screens.R;

public class ProgressSheetFragment extends BaseSheetDialogFragment {
    public int counter;
    public boolean loading;
    public CompositeHolder binding;
    public ClickHandler presenter;
    public ProgressCountdown countdown;

    /**
     * Creates the countdown for this fragment. onCreateView starts it once every view is bound.
     */
    public ProgressSheetFragment() {
        countdown = new ProgressCountdown(this);
    }

    public ProgressSheetFragment(int i) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Sets the stored flag and, if a dialog already exists, the dialog too, so the sheet is
        // not cancelable either way.
        this.cancelable = false;
        if (this.dialog != null) {
            this.dialog.setCancelable(false);
        }

        // The inflater passed in is not used. A cached inflater is created on the first call and
        // reused after that.
        LayoutInflater themeInflater = layoutInflater;
        if (themeInflater == null) {
            themeInflater = createLayoutInflater(null);
            layoutInflater = themeInflater;
        }

        View inflated = themeInflater.inflate(R.layout.sheet_theme, null, false);
        // id always holds the id being looked up, so the exception below names the first view
        // that is missing.
        int id = R.id.ad;
        RelativeLayout adLayout = (RelativeLayout) ParcelChecks.findChildViewById(inflated, R.id.ad);
        if (adLayout != null) {
            id = R.id.adTxt;
            // adTxt is only checked for presence. It is not passed to CompositeHolder.
            AppCompatTextView adText = (AppCompatTextView) ParcelChecks.findChildViewById(inflated, R.id.adTxt);
            if (adText != null) {
                id = R.id.count;
                AppCompatTextView countView = (AppCompatTextView) ParcelChecks.findChildViewById(inflated, R.id.count);
                if (countView != null) {
                    id = R.id.done;
                    AppCompatTextView doneView = (AppCompatTextView) ParcelChecks.findChildViewById(inflated, R.id.done);
                    if (doneView != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ParcelChecks.findChildViewById(inflated, R.id.progressBar);
                        if (progressBar != null) {
                            id = R.id.status;
                            AppCompatTextView statusView = (AppCompatTextView) ParcelChecks.findChildViewById(inflated, R.id.status);
                            if (statusView != null) {
                                this.binding = new CompositeHolder((LinearLayoutCompat) inflated, adLayout, countView, doneView, progressBar, statusView, 4);
                                // Starts only after every required view has been found, so a
                                // layout that fails to bind never starts the countdown or loads
                                // the banner.
                                this.countdown.start();
                                BannerAds.load(this.requireContext(), (RelativeLayout) this.binding.adContainer);
                                LinearLayoutCompat sheet = (LinearLayoutCompat) this.binding.root;
                                AppCompatTextView doneButton = (AppCompatTextView) this.binding.doneButton;
                                doneButton.setOnClickListener(new ActionClickListener(this, 7));
                                return sheet;
                            }
                        }
                    }
                }
            }
        }

        // Throws the exception named below; no partial binding is kept.
        String missing = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
