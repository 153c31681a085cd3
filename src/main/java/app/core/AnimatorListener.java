/*
 * One animator listener class serving three roles picked by kind. Kind 0 keeps a TransitionHost's
 * list of current animators and a map of running animators in step. Kind 1 forwards start, end and
 * cancel to an AnimationStateCallback. Any other kind pushes an AnimatedViewState's controller to
 * fraction 1 on end and asks the owner view to reapply insets. The casts on target and owner
 * depend on kind, so a mismatched pair throws ClassCastException at the first callback.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;

public final class AnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object owner;

    /**
     * kind must agree with the target and owner types the callbacks cast to; kind 0 objects come
     * from the two-argument constructor.
     */
    public AnimatorListener(Object target, View owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                ((AnimationStateCallback) this.target).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((ArrayMap) this.target).remove(animator);
                ((TransitionHost) this.owner).currentAnimators.remove(animator);
                return;
            case 1:
                ((AnimationStateCallback) this.target).onEnd();
                return;
            default:
                ((AnimatedViewState) this.target).controller.setFraction(1.0f);
                ViewCompat.requestApplyInsets((View) this.owner);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((TransitionHost) this.owner).currentAnimators.add(animator);
                return;
            case 1:
                ((AnimationStateCallback) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Kind 0 form: target is the map of running animators, and owner is the host whose
     * currentAnimators list is kept.
     */
    public AnimatorListener(TransitionHost transitionHost, ArrayMap runningAnimators) {
        this.kind = 0;
        this.owner = transitionHost;
        this.target = runningAnimators;
    }
}
