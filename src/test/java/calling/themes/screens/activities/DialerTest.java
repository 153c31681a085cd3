/*
 * Robolectric tests drive the main dialer screen, its recents-with-dialpad and favourites tabs,
 * and the call details screen. They run against a one-person in-memory contacts provider and the
 * real recents database. Loading finishes off the main thread, so waitFor polls by sleeping and
 * advancing the main looper until a condition holds. recents launches MainActivity and returns the
 * fragment tagged "f0" once its adapter holds the expected row count. Tests then click views and
 * read started intents, toasts and the provider's change log. notDefaultDialer strips
 * MainActivity's intent filters so the app no longer answers DIAL.
 */
package calling.themes.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.core.ContactInfo;
import app.core.FavoritesFragment;
import app.core.FlowInfoImpl;
import app.core.RecentDbHelper;
import app.core.RecentsFragment;
import calling.themes.screens.R;

/** Part C: the launcher MainActivity, its recents/dialpad and favourites tabs, and call details. */
@RunWith(RobolectricTestRunner.class)
public class DialerTest {
    /** Contacts with one person, Ann (id 7, starred) at 5551234; records deletes and updates. */
    public static final class Contacts extends ContentProvider {
        /**
         * Records each write as "delete <uri>" or "update <uri> <values>". It is static so the
         * test reads what the provider instance saw, and setUp clears it.
         */
        static final List<String> changes = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Every query yields at most one row, Ann's. The last path segment decides: a segment that
         * is neither all digits nor "null" matches, as do "7" and "5551234", while another number
         * such as "5550009" gives an empty cursor. Requested columns are filled from the map,
         * unknown ones with null. A null projection takes the map's key order.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            Map<String, Object> ann = new HashMap<>();
            ann.put("_id", "7");
            ann.put("contact_id", "7");
            ann.put("display_name", "Ann");
            ann.put("data1", "5551234");
            ann.put("starred", 1);
            String[] columns = p != null ? p : ann.keySet().toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            String last = uri.getLastPathSegment();
            if (!last.matches("\\d+|null") || last.equals("7") || last.equals("5551234")) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) row[i] = ann.get(columns[i]);
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        /**
         * Both writes report one affected row whatever the URI, so callers treat every delete and
         * update as successful.
         */
        @Override public int delete(Uri uri, String s, String[] a) { changes.add("delete " + uri); return 1; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { changes.add("update " + uri + " " + v); return 1; }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Contacts.changes.clear();
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // Granting READ_CONTACTS lets the screens' contact queries reach this provider instead of
        // being refused.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /**
     * Polls up to 500 times. Each round sleeps 10 ms for background threads and advances the
     * paused main looper by 20 ms so posted results are delivered. The final assert fails the test
     * if the condition is still false after roughly five seconds of sleep.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Writes straight into recent_table with fixed time and date strings, so rows differ only in
     * name, number and type; a null name stays null in the row. try-with-resources closes the
     * helper right after the insert.
     */
    private void addRecent(String name, String number, int type) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("number", number);
        values.put("time", "10:00 AM");
        values.put("date", "01 Jan, 26");
        values.put("type", type);
        try (RecentDbHelper db = new RecentDbHelper(app, "recent_db", null, 1)) {
            db.getWritableDatabase().insert("recent_table", null, values);
        }
    }

    /** No activity but the resolver handles DIAL, as when another app is the default dialer. */
    private void notDefaultDialer() {
        shadowOf(app.getPackageManager()).clearIntentFilterForActivity(new ComponentName(app, MainActivity.class));
    }

    /**
     * Kept from the latest recents call so a test can drive the lifecycle and read the activity
     * afterwards.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Launches the main screen and waits until the recents tab shows the rows. */
    private RecentsFragment recents(int rows) throws InterruptedException {
        // ViewPager2's FragmentStateAdapter tags the position-0 fragment "f0". The fragment
        // appears and its adapter fills only after loading, which is why there are two waits.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecentsFragment fragment = (RecentsFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        waitFor(() -> fragment.adapter != null && fragment.adapter.all.size() == rows);
        return fragment;
    }

    /**
     * Looks up the holder by adapter position rather than child index, so the position is exact.
     * An unbound position returns null, and reading itemView would then throw.
     */
    private static View row(RecentsFragment fragment, int position) {
        RecyclerView list = fragment.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each call pops one intent from the application's started-activity queue; null means nothing
     * was started since the last pop.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The app is not the default dialer, so launch loads Ann into getContacts and starts
     * DefaultDIalerActivity; the toolbar items start themes and settings. A second launch starts
     * nothing, and with flowInfo set, back finishes it. After two full leave-and-return cycles,
     * back still finishes the first activity.
     */
    @Test
    public void mainScreenFeedsContactsStartsThemesSettingsPromptAndBackFinishes() throws Exception {
        notDefaultDialer();
        recents(0);
        waitFor(() -> main.getContacts().getValue() != null);
        assertEquals("Ann", main.getContacts().getValue().get(0).name);
        assertEquals(DefaultDIalerActivity.class.getName(), nextStarted().getComponent().getClassName());

        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.themes, 0);
        assertEquals(ThemesActivity.class.getName(), nextStarted().getComponent().getClassName());
        toolbar.getMenu().performIdentifierAction(R.id.settings, 0);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The prompt is a first-launch one; back with a review flow set ends through the flow.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(nextStarted());
        again.flowInfo = new FlowInfoImpl(null, true);
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());

        // Leaving the screen twice (details opened and closed, then home) keeps the tabs running.
        controller.pause().stop().restart().start().resume().pause().stop().restart().start().resume();

        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Rows are inserted as Bob, an unnamed 5551234 and an unnamed 5559999. Newest-first puts
     * 5559999, type 2, on top, labelled with its number and "Outgoing". Search matches names
     * regardless of case ("BO" finds Bob) and also numbers ("999"). A RECENT_UPDATE broadcast
     * reloads the list, with the new row first.
     */
    @Test
    public void recentsNewestFirstWithContactNamesAndSearchFilters() throws Exception {
        addRecent("Bob", "5550001", 1);
        addRecent(null, "5551234", 3);
        addRecent(null, "5559999", 2);
        RecentsFragment fragment = recents(3);
        View first = row(fragment, 0);
        assertEquals("5559999", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("Outgoing  10:00 AM, 01 Jan, 26", ((TextView) first.findViewById(R.id.status)).getText().toString());
        // A row stored without a name gets the saved contact's.
        waitFor(() -> "Ann".equals(fragment.adapter.all.get(1).name));

        TextView input = (TextView) fragment.binding.search.input;
        input.setText("BO");
        // The filter is applied as soon as the text changes, so no wait is needed.
        assertEquals(1, fragment.adapter.filtered.size());
        assertEquals("Bob", fragment.adapter.filtered.get(0).name);
        input.setText("999");
        assertEquals("5559999", fragment.adapter.filtered.get(0).number);
        fragment.binding.search.clear.performClick();
        assertEquals(3, fragment.adapter.filtered.size());
        input.setText("ann");
        // With "ann" typed, a long press must empty the input and bring back all three rows.
        fragment.binding.search.clear.performLongClick();
        assertEquals("", input.getText().toString());
        assertEquals(3, fragment.adapter.getItemCount());

        // A call that ends (RECENT_UPDATE) reloads the list.
        addRecent("Cy", "5550002", 0);
        app.sendBroadcast(new Intent("RECENT_UPDATE"));
        waitFor(() -> fragment.adapter.all.size() == 4);
        assertEquals("Cy", fragment.adapter.filtered.get(0).name);
    }

    /**
     * No rows shows the empty view. Calling with no number toasts and starts nothing. Typed keys
     * build "5+1#"; keyBack removes one character and a long press on it clears everything.
     * Calling sends ACTION_CALL with the typed text as the data's scheme-specific part.
     */
    @Test
    public void dialpadOpensTypesDeletesClearsAndCalls() throws Exception {
        RecentsFragment fragment = recents(0);
        assertEquals(View.VISIBLE, fragment.binding.empty.getVisibility());
        fragment.binding.keypadOpen.performClick();
        assertEquals(View.VISIBLE, fragment.binding.layoutKeypad.getVisibility());

        fragment.binding.call.performClick();
        assertEquals("Enter valid number.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        fragment.binding.x5.performClick();
        // A long press on the 0 key types "+" instead of "0", as the expected "5+1#" shows.
        fragment.binding.x0.performLongClick();
        fragment.binding.x1.performClick();
        fragment.binding.hash.performClick();
        assertEquals("5+1#", fragment.binding.number.getText().toString());
        fragment.binding.keyBack.performClick();
        assertEquals("5+1", fragment.binding.number.getText().toString());
        fragment.binding.call.performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("5+1", call.getData().getSchemeSpecificPart());
        fragment.binding.keyBack.performLongClick();
        assertEquals("", fragment.binding.number.getText().toString());

        fragment.binding.keypadClose.performClick();
        assertEquals(View.GONE, fragment.binding.layoutKeypad.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.keypadOpen.getVisibility());
    }

    /**
     * The row's call button dials tel:5550001 in either state. Tapping the row opens
     * CallDetailsActivity with a ContactInfo under "extra" while the app answers DIAL. After
     * notDefaultDialer, the same tap starts nothing and toasts.
     */
    @Test
    public void rowCallsBackAndOpensDetailsOnlyAsDefaultDialer() throws Exception {
        addRecent("Bob", "5550001", 1);
        RecentsFragment fragment = recents(1);
        View row = row(fragment, 0);
        row.findViewById(R.id.call).performClick();
        assertEquals("tel:5550001", nextStarted().getData().toString());

        row.performClick();
        Intent details = nextStarted();
        assertEquals(CallDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Bob", ((ContactInfo) details.getParcelableExtra("extra")).name);

        notDefaultDialer();
        row.performClick();
        assertNull(nextStarted());
        assertEquals("Enable default phone app from setting.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens details with a ContactInfo under "extra" and "recent" set to true; a null name gives
     * the unsaved-number case used at the end of callDetailsActions.
     */
    private CallDetailsActivity details(String name, String number) {
        ContactInfo info = new ContactInfo();
        info.name = name;
        info.number = number;
        Intent intent = new Intent(app, CallDetailsActivity.class).putExtra("extra", info).putExtra("recent", true);
        return Robolectric.buildActivity(CallDetailsActivity.class, intent).setup().get();
    }

    /**
     * Ann is saved with id 7 and starred, so the labels read "Remove from Favorite" and "Edit".
     * Copy, SMS, call and edit act on 5551234, and edit targets contacts/7, the id from the
     * provider. Block toggles its label. Unstarring logs an update with starred=0, and deleting
     * after confirmation logs the delete of contacts/7 and finishes.
     */
    @Test
    public void callDetailsActions() throws Exception {
        CallDetailsActivity activity = details("Ann", "5551234");
        assertEquals(" Remove from Favorite ", activity.binding.tvFavorite.getText().toString());
        assertEquals("Edit", activity.binding.tvEdit.getText().toString());

        activity.findViewById(R.id.tvCopy).performClick();
        assertEquals("5551234", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.tvWhatsApp).performClick();
        assertEquals("WhatsApp is not installed.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tvSms).performClick();
        assertEquals("smsto:5551234", nextStarted().getData().toString());
        activity.findViewById(R.id.tvCall).performClick();
        assertEquals(Intent.ACTION_CALL, nextStarted().getAction());
        activity.findViewById(R.id.tvEdit).performClick();
        Intent edit = nextStarted();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("content://com.android.contacts/contacts/7", edit.getDataString());

        activity.findViewById(R.id.tvBlock).performClick();
        assertEquals("Unblock", activity.binding.tvBlock.getText().toString());
        activity.findViewById(R.id.tvBlock).performClick();
        assertEquals("Block", activity.binding.tvBlock.getText().toString());

        activity.findViewById(R.id.tvFavorite).performClick();
        assertEquals(" Set as Favorite ", activity.binding.tvFavorite.getText().toString());
        assertEquals("update content://com.android.contacts/contacts/7 starred=0", Contacts.changes.get(0));
        // -1 is Activity.RESULT_OK, set once the favourite change is made.
        assertEquals(-1, shadowOf(activity).getResultCode());

        activity.findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so work queued by the dialog click has run before the change log
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("delete content://com.android.contacts/contacts/7", Contacts.changes.get(1));
        assertTrue(activity.isFinishing());

        // An unsaved number: insert instead of edit; back finishes.
        CallDetailsActivity unknown = details(null, "5550009");
        assertEquals("5550009", unknown.binding.name.getText().toString());
        unknown.findViewById(R.id.tvEdit).performClick();
        assertEquals(Intent.ACTION_INSERT, nextStarted().getAction());
        // No mail app: a toast, not a crash. No contact row: the favorite label stays.
        shadowOf(app).checkActivities(true);
        unknown.findViewById(R.id.tvGmail).performClick();
        assertEquals("No app available to handle action.", ShadowToast.getTextOfLatestToast());
        unknown.findViewById(R.id.tvFavorite).performClick();
        assertEquals(" Set as Favorite ", unknown.binding.tvFavorite.getText().toString());
        unknown.findViewById(R.id.back).performClick();
        assertTrue(unknown.isFinishing());
    }

    /**
     * Switching the pager to item 1 without animation creates the fragment tagged "f1", whose
     * adapter lists Ann as the only starred contact. Tapping her row dials tel:5551234, and the
     * main screen stays open.
     */
    @Test
    public void favouritesTabListsStarredAndTapReachesOnItemClicked() throws Exception {
        recents(0);
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f1") != null);
        FavoritesFragment favourites = (FavoritesFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        waitFor(() -> favourites.adapter.getItemCount() == 1);
        RecyclerView list = favourites.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // Pops whatever the launch started, so the next pop belongs to the tap.
        nextStarted();
        row.performClick();
        assertEquals("tel:5551234", nextStarted().getData().toString());
        assertFalse(main.isFinishing());
    }
}
