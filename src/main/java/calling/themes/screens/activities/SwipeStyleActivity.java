/*
 * Builds the transition pick screen from the shared pick layout. It hides the done button, shows
 * the progress bar and gives the recycler a vertical list layout before anything is loaded. It
 * then starts a SwipeStyleLoader on a new thread with the activity and an empty list, so the
 * loading work never runs on the main thread.
 */
package calling.themes.screens.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.ActivityFinisher;
import app.core.BaseActivity;
import app.core.CompositeHolder;
import app.core.SwipeStyleLoader;
import calling.themes.screens.R;

import java.util.ArrayList;

/** The list of page transitions for the themes pager; a tap keeps one and closes the list. */
public final class SwipeStyleActivity extends BaseActivity {
    public SwipeStyleActivity activity;
    public CompositeHolder binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View root = getLayoutInflater().inflate(R.layout.activity_pick, null);
        setContentView(root);
        binding = new CompositeHolder(root);
        ((View) binding.doneButton).setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new Thread(new SwipeStyleLoader(this, new ArrayList(), 0)).start();
        // Back presses go to an ActivityFinisher of kind 15 instead of the default finish.
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 15));
    }
}
