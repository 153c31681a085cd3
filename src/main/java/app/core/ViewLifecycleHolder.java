package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** The fragment view's lifecycle owner, set between onViewCreated and onDestroyView. */
public final class ViewLifecycleHolder implements LifecycleOwner {
    public final LifecycleOwner owner;

    public ViewLifecycleHolder(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }
}
