package calling.themes.screens.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.core.ActivityFinisher;
import app.core.BaseActivity;
import app.core.BaseUiElement;
import app.core.ContactsFeed;
import app.core.EventBuilder;
import app.core.FavoritesFragment;
import app.core.FlowInfo;
import app.core.InterstitialAds;
import app.core.RecentsFragment;
import app.core.ReviewService;
import calling.themes.screens.R;

/** The launcher: the recents and favourites tabs over the contacts feed, and the way to themes and settings. */
public class MainActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    /** The review flow back goes through when set (ActivityFinisher 11), and its manager. */
    public FlowInfo flowInfo;
    public EventBuilder flowManager;
    public final ContactsFeed contacts = new ContactsFeed();

    public final ContactsFeed getContacts() {
        return contacts;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.inflateMenu(R.menu.main);
        toolbar.setOnMenuItemClickListener(this);
        ViewPager2 pager = findViewById(R.id.viewPager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new RecentsFragment() : new FavoritesFragment();
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(position == 0 ? R.string.dl_recents : R.string.dl_favourites)).attach();
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 11));
        // Back goes through the review flow that Play's review service answers with.
        flowManager = new EventBuilder(this, 0, new Handler(Looper.getMainLooper()));
        ReviewService.requestFlow((Handler) flowManager.payload, info -> flowInfo = info);

        // First launch: the default-dialer prompt (it goes on to MIUI's), or MIUI's alone.
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        if (!prefs.getBoolean("launched", false)) {
            prefs.edit().putBoolean("launched", true).apply();
            if (!BaseUiElement.isDefaultDialer(getPackageManager(), getPackageName())) {
                startActivity(new Intent(this, DefaultDIalerActivity.class));
            } else if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                startActivity(new Intent(this, XiaomiActivity.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        contacts.load(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        startActivity(new Intent(this, item.getItemId() == R.id.themes ? ThemesActivity.class : SettingActivity.class));
        return true;
    }

    /** After a secondary screen opens another or closes: the interstitial. */
    public static void afterNavigate(Activity activity) {
        InterstitialAds.show(activity);
    }

    /** After a screen returns its result and finishes: the interstitial. */
    public static void afterFinish(Activity activity) {
        InterstitialAds.show(activity);
    }

    /** After a contact is blocked or picked: the interstitial. */
    public static void onActionCompleted(Activity activity) {
        InterstitialAds.show(activity);
    }
}
