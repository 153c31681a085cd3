/*
 * Shows a screen that lists blocked numbers. onCreate inflates the layout, looks up each required
 * child view in turn, and only then builds the binding, toolbar, back handling, list divider and
 * helper. The options menu's add item opens AddNumberActivity through a launcher held in a field,
 * and the home item goes through the same back dispatcher that onCreate set up. onDestroy repeats
 * the image loader clear that onCreate performs, reaching the activity through the helper's owner.
 */
package calling.themes.screens.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import calling.themes.screens.R;

import java.util.ArrayList;
import java.util.Objects;

import app.core.BackDispatcher;
import app.core.ParcelChecks;
import app.core.DividerDecoration;
import app.core.ResultLauncher;
import app.core.ClickHandler;
import app.core.CallHolder;
import app.core.ViewDragCallback;
import app.core.MultiTypeAdapter;
import app.core.BlockListHelper;
import app.core.ActivityFinisher;
import app.core.BaseActivity;
import app.core.ImageLoader;
import app.core.BlockListBinding;

public class BlockListActivity extends BaseActivity
{

    public BlockListBinding binding;
    public BlockListActivity activity;
    public BackDispatcher backNavigator;
    public ArrayList blockedNumbers;
    public MultiTypeAdapter settings;
    public BlockListHelper blockHelper;

    /**
     * Built as a field initializer, so the launcher exists before onCreate runs; results are
     * delivered to the ClickHandler bound to this activity.
     */
    public final ResultLauncher addNumberLauncher = (ResultLauncher) registerLauncher(new ActivityResultContracts.StartActivityForResult(), new ClickHandler(this, 4));

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // Serves as the Context for the divider, its drawable and the add-number intent.
        activity = this;
        blockedNumbers = new ArrayList<>();

        // Inflated with no parent and not attached; it becomes the content view only after every
        // child lookup below has succeeded.
        View view = getLayoutInflater().inflate(R.layout.activity_block_list, null, false);

        // Look up each required child view; the id of the first missing one is reported
        int missingId = R.id.ad;
        RelativeLayout adLayout = (RelativeLayout) ParcelChecks.findChildViewById(view, R.id.ad);
        if (adLayout != null)
        {
            // missingId is advanced just before each lookup, so if, for example, the progress bar
            // is absent, the exception below names R.id.progressBar.
            missingId = R.id.empty;
            AppCompatTextView emptyView = (AppCompatTextView) ParcelChecks.findChildViewById(view, R.id.empty);
            if (emptyView != null)
            {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ParcelChecks.findChildViewById(view, R.id.progressBar);
                if (progressBar != null)
                {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ParcelChecks.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null)
                    {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ParcelChecks.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null)
                        {
                            // The layout's root must be a LinearLayoutCompat; any other root type
                            // fails this cast with ClassCastException.
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            binding = new BlockListBinding(root, adLayout, emptyView, progressBar, recyclerView, toolbar);
                            setContentView(root);
                            ViewDragCallback.attach(this, binding.root);

                            binding.toolbar.setTitle(getResources().getString(R.string.activity_block_list));
                            setToolbarAsBar(binding.toolbar);

                            CallHolder supportActionBar = getBarHolder();
                            // Fails at once with NullPointerException if no bar holder is
                            // available after setting the toolbar; the second lookup below is
                            // checked the same way.
                            Objects.requireNonNull(supportActionBar);
                            supportActionBar.setHomeAsUpEnabled(true);

                            CallHolder supportActionBar2 = getBarHolder();
                            Objects.requireNonNull(supportActionBar2);
                            supportActionBar2.applyHomeAsUp();

                            // Kept in a field so the home button in onOptionsItemSelected can go
                            // through the same back callback.
                            backNavigator = getBackDispatcher();
                            backNavigator.addCallback(this, new ActivityFinisher(this, 5));

                            DividerDecoration itemDecoration = new DividerDecoration(activity);
                            Drawable b = AppCompatResources.getDrawable(activity, R.drawable.divider_recent);
                            // A divider drawable that cannot be loaded stops onCreate here instead
                            // of leaving the decoration without a divider.
                            Objects.requireNonNull(b);
                            itemDecoration.divider = b;
                            binding.recyclerView.addItemDecoration(itemDecoration);

                            ImageLoader.with(this).clear(5);
                            blockHelper = new BlockListHelper(this);
                            return;
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.block_list, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        // Null when onCreate threw before the helper was assigned, so the clear is skipped in that
        // case.
        if (blockHelper != null)
            ImageLoader.with((BlockListActivity) blockHelper.owner).clear(5);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        int itemId = menuItem.getItemId();
        // The home id comes from the up arrow enabled in onCreate.
        if (itemId == android.R.id.home)
            backNavigator.dispatchBack();
        else if (itemId == R.id.add)
        {
            // The result of AddNumberActivity arrives at the launcher's ClickHandler and is not
            // handled in this method.
            Intent intent = new Intent(activity, AddNumberActivity.class);
            intent.putExtra("favorite", 982);
            addNumberLauncher.launch(intent);
        }
        // The superclass is called for every item, including the two handled above.
        return super.onOptionsItemSelected(menuItem);
    }
}
