package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }

    public final int getBoundPosition() {
        return getBindingAdapterPosition();
    }
}
