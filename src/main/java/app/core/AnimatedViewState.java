package app.core;

import androidx.core.view.WindowInsetsAnimationCompat;

public final class AnimatedViewState {
    public final WindowInsetsAnimationCompat controller;

    public AnimatedViewState(WindowInsetsAnimationCompat controller) {
        this.controller = controller;
    }
}
