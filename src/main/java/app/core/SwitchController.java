/*
 * Connects a CompoundButton to a boolean preference under key. It restores the saved value when
 * constructed, then writes every later change back.
 */
package app.core;

import android.widget.CompoundButton;

/** A settings switch that stores its state under key. */
public final class SwitchController implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton view;
    public final String key;

    public SwitchController(CompoundButton view, String key) {
        this.view = view;
        this.key = key;
        // Sets the saved state before attaching the listener, so this first setChecked does not
        // write the value straight back.
        view.setChecked(Prefs.getBoolean(view.getContext(), key));
        view.setOnCheckedChangeListener(this);
    }

    public void setChecked(boolean checked) {
        view.setChecked(checked);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Fires for taps and for setChecked calls alike, but only when the checked state actually
        // changes.
        Prefs.putBoolean(view.getContext(), key, checked);
    }
}
