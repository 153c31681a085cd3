/*
 * Lazy holders and thin wrappers over AppCompatActivity. getBackDispatcher and getFragmentHost
 * create their object on first use and return that same object afterwards. registerLauncher wraps
 * a result registration, and the toolbar helpers go through the support action bar.
 */
package app.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of every screen: back dispatcher, result launchers, toolbar as action bar, fragment host.
 */
public class BaseActivity extends AppCompatActivity {

    public BackDispatcher backDispatcher;
    public FragmentHost fragmentHost;

    public final BackDispatcher getBackDispatcher() {
        // The dispatcher is created on the first call and reused after that, so every caller
        // shares one dispatcher and its callback list.
        if (backDispatcher == null) {
            backDispatcher = new BackDispatcher(this);
        }
        return backDispatcher;
    }

    public final FragmentHost getFragmentHost() {
        if (fragmentHost == null) {
            fragmentHost = new FragmentHost(this);
        }
        return fragmentHost;
    }

    /** Registers an activity-result launcher; call it while the activity is being constructed. */
    public final Object registerLauncher(ActivityResultContract contract, ActivityResultCallback callback) {
        // registerForActivityResult throws IllegalStateException once the activity has reached
        // STARTED, which is why registration must happen early.
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }

    public final void setToolbarAsBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support action bar, or null when the screen has none. */
    public final CallHolder getBarHolder() {
        ActionBar bar = getSupportActionBar();
        // A new CallHolder wraps the bar on every call. setToolbarAsBar must run first for a
        // toolbar-based screen to get a non-null result.
        return bar == null ? null : new CallHolder(bar);
    }
}
