/*
 * An ActivityResultLauncher for Intents that forwards launch, unregister and getContract to the
 * wrapped androidx launcher and adds no behaviour of its own.
 */
package app.core;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** The launcher a screen's registerForResult/registerLauncher returns, over androidx's own. */
public final class ResultLauncher extends ActivityResultLauncher<Intent> {
    public final ActivityResultLauncher<Intent> launcher;

    public ResultLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    /**
     * Only the two-argument launch is overridden. The base class's one-argument launch calls it
     * with null options, so that call also reaches the wrapped launcher.
     */
    @Override
    public void launch(Intent input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Intent, ?> getContract() {
        return launcher.getContract();
    }
}
