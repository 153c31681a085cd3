/*
 * Tints an animated drawable while it runs. At start it applies the single colour that the tint
 * list gives for the current state set. At the end it restores the full tint list, so the drawable
 * follows state changes again.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {

  public final ViewState target;

  public TintAnimationCallback(ViewState target) {
    this.target = target;
  }

  @Override
  public void onAnimationStart(Drawable drawable) {
    DrawableState state = target.drawableState;
    ColorStateList tint = state.tint;
    // A null tint leaves the drawable untouched in both callbacks.
    if (tint != null) {
      DrawableCompat.setTint(drawable, tint.getColorForState(state.stateSet, tint.getDefaultColor()));
    }
  }

  @Override
  public void onAnimationEnd(Drawable drawable) {
    DrawableState state = target.drawableState;
    ColorStateList tint = state.tint;
    if (tint != null) {
      DrawableCompat.setTintList(drawable, tint);
    }
  }
}
