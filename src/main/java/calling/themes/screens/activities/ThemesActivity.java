/*
 * Shows the theme pages in a ViewPager2 and keeps two public values for the button listeners: the
 * adapter's item count and the index of the page on screen. The prev, next and create buttons each
 * get a ThemesClickListener holding the activity and kind 0, 1 or 2, and back presses go to an
 * ActivityFinisher of kind 16.
 */
package calling.themes.screens.activities;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.core.ActivityFinisher;
import app.core.BaseActivity;
import app.core.CompositeHolder;
import app.core.Prefs;
import app.core.SwipeStyle;
import app.core.ThemeListAdapter;
import app.core.ThemesClickListener;
import calling.themes.screens.R;

/** The ready themes in a pager, with previous/next and the way to create one. */
public final class ThemesActivity extends BaseActivity {
    public int currentIndex;
    public int itemCount;
    public ThemesActivity activity;
    public CompositeHolder binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View root = getLayoutInflater().inflate(R.layout.activity_themes, null);
        setContentView(root);
        binding = new CompositeHolder(root);
        ViewPager2 pager = (ViewPager2) binding.viewPager;
        ThemeListAdapter adapter = new ThemeListAdapter(this);
        // Read once, before the pager gets the adapter, so a later change in the adapter's size
        // does not update itemCount.
        itemCount = adapter.getItemCount();
        pager.setAdapter(adapter);
        // The transformer is built from the saved POSITION_SWIPE value each time the screen is
        // created.
        pager.setPageTransformer(new SwipeStyle(Prefs.getInt(0, this, "POSITION_SWIPE")));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Follows every page change, swipes included, not only those started by the
                // buttons.
                currentIndex = position;
            }
        });
        root.findViewById(R.id.prev).setOnClickListener(new ThemesClickListener(this, 0));
        root.findViewById(R.id.next).setOnClickListener(new ThemesClickListener(this, 1));
        root.findViewById(R.id.create).setOnClickListener(new ThemesClickListener(this, 2));
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 16));
    }
}
