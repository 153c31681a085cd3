package app.core;

import android.content.Intent;
import android.view.View;

import calling.themes.screens.activities.AddNumberActivity;
import calling.themes.screens.activities.SpeedDialActivity;

/** Kind 1: a speed-dial slot's button; an empty slot picks a contact, a filled one is cleared. */
public final class ViewClickAction implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final ViewHolderBase holder;
    public final Object value;
    public final int kind;

    public ViewClickAction(MultiTypeAdapter adapter, ViewHolderBase holder, Object value, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SpeedDialActivity activity = (SpeedDialActivity) adapter.host;
        int slot = holder.getBoundPosition();
        if (value == null) {
            activity.pendingSlot = slot;
            Intent intent = new Intent(activity, AddNumberActivity.class);
            intent.putExtra("favorite", 983);
            activity.pickLauncher.launch(intent);
        } else {
            activity.saveSlot(slot, null);
        }
    }
}
