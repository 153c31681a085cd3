/*
 * Robolectric tests drive the block list, add-number and speed-dial screens against two in-memory
 * content providers registered under the system blocked-number and contacts authorities. setUp
 * resets the providers' static lists and reseeds two contacts before each test. Every test
 * therefore starts with Ann unstarred, Bob starred and nothing blocked. Tests reach rows by
 * forcing a measure and layout of the RecyclerView, and drain the main looper when a dialog click
 * queues work. Assertions check both the views and the providers' lists, which the screens change
 * through the resolver.
 */
package calling.themes.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ContactModel;
import app.core.RequestHolder;
import calling.themes.screens.R;

/** Block list, add number and speed dial, on in-memory blocked-number and contacts providers. */
@RunWith(RobolectricTestRunner.class)
public class ContactListsTest {
    /** The system block list: original_number rows; call("is_blocked") answers "blocked". */
    public static class BlockedProvider extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates and the test read one list;
         * setUp clears it, because it would otherwise carry over between tests.
         */
        static final List<String> numbers = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and URI: every query returns all stored numbers, in
         * insertion order, under the single column original_number.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"original_number"});
            for (String n : numbers) cursor.addRow(new Object[]{n});
            return cursor;
        }
        /**
         * Appends even when the number is already present; refusing duplicates is left to the
         * caller's is_blocked check.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { numbers.add(values.getAsString("original_number")); return uri; }
        /**
         * Removes only the first exact match of args[0] and returns 1 or 0 so the caller can tell
         * whether anything was removed; a null args array would throw.
         */
        @Override public int delete(Uri uri, String s, String[] args) { return numbers.remove(args[0]) ? 1 : 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Answers any method name the same way: the "blocked" flag is whether arg is in the list,
         * so "5551234" gives true once a test has added it.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putBoolean("blocked", numbers.contains(arg));
            return result;
        }
    }

    /** Contacts: rows of _id, display_name, data1 (number), starred, photo_uri. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Each row follows the order of columns: id string, name, number, starred as 0 or 1, photo
         * URI. update writes index 3 in place, so the tests read the starred change straight from
         * this list.
         */
        static final List<Object[]> rows = new ArrayList<>();
        static final List<String> columns = Arrays.asList("_id", "display_name", "data1", "starred", "photo_uri");

        @Override public boolean onCreate() { return true; }
        /**
         * A null projection means all five columns. Each output value is found by looking up the
         * requested column's index in columns; a column outside that list gives index -1 and would
         * throw.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] a, String o) {
            if (projection == null) projection = columns.toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : matching(uri, selection)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row[columns.indexOf(projection[i])];
                cursor.addRow(values);
            }
            return cursor;
        }
        /**
         * Sets starred on every row the URI matches and ignores the selection; getAsInteger gives
         * null when the key is absent, which would then be stored.
         */
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) {
            List<Object[]> hit = matching(uri, null);
            for (Object[] row : hit) row[3] = values.getAsInteger("starred");
            return hit.size();
        }
        /**
         * Chooses rows by URI path. A /phone_lookup path matches the last segment against the
         * number, and a /contacts path matches it against the id. Any other path returns all rows
         * when selection is null, and only starred rows otherwise. For example, /contacts/1 yields
         * Ann, and a selected query on another path yields only Bob after setUp.
         */
        private static List<Object[]> matching(Uri uri, String selection) {
            List<Object[]> hit = new ArrayList<>();
            String key = uri.getLastPathSegment();
            for (Object[] row : rows) {
                boolean match = uri.getPath().startsWith("/phone_lookup") ? row[2].equals(key)
                        : uri.getPath().startsWith("/contacts") ? row[0].equals(key)
                        : selection == null || (int) row[3] == 1;
                if (match) hit.add(row);
            }
            return hit;
        }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    /**
     * Lists are cleared and reseeded before the providers are registered, so whatever the
     * activities load reads these fresh rows.
     */
    @Before
    public void setUp() {
        BlockedProvider.numbers.clear();
        ContactsProvider.rows.clear();
        ContactsProvider.rows.add(new Object[]{"1", "Ann", "5551234", 0, null});
        ContactsProvider.rows.add(new Object[]{"2", "Bob", "5559876", 1, null});
        Robolectric.setupContentProvider(BlockedProvider.class, "com.android.blockednumber");
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
    }

    /**
     * Runs the tasks queued on the paused main looper, such as work posted by a dialog button,
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fixed 1080x1920 measure and layout makes the RecyclerView bind its children. getChildAt
     * counts attached children, which equals the adapter position only while the list is
     * unscrolled.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /**
     * Passes the request code in the "favorite" extra and sets the input text after setup, so the
     * text arrives as typing into the running screen would.
     */
    private static AddNumberActivity addNumber(int request, String typed) {
        Intent intent = new Intent().putExtra("favorite", request);
        AddNumberActivity activity = Robolectric.buildActivity(AddNumberActivity.class, intent).setup().get();
        ((EditText) ((RequestHolder) activity.binding.holder).numberInput).setText(typed);
        return activity;
    }

    /**
     * Two blocked numbers, one of them Ann's, give two rows, with the name taken from contacts.
     * Confirming the unblock dialog on row 1 removes "5550000". The add item must start the add
     * screen for a result with 982. The provider is emptied before RESULT_OK, so a reload shows up
     * as zero rows and a visible empty view.
     */
    @Test
    public void blockListShowsUnblocksAndReloadsAfterAdd() {
        BlockedProvider.numbers.addAll(Arrays.asList("5551234", "5550000"));
        BlockListActivity activity = Robolectric.buildActivity(BlockListActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertEquals("Ann", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());

        // Rows follow provider order, so row 1 is "5550000".
        row(list, 1).findViewById(R.id.unblock).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("5551234"), BlockedProvider.numbers);
        assertEquals(1, list.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.add);
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddNumberActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(982, add.getIntExtra("favorite", 0));
        // Clearing here proves the list is queried again on the result instead of being kept.
        BlockedProvider.numbers.clear();
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /**
     * With 982, backspace turns "5551234" into "555123", and tapping the first row blocks exactly
     * that text, returns RESULT_OK and finishes. A second attempt on the same number toasts and
     * stays open. With 981 and empty input, row 0 is Ann, who gets starred; "9876" leaves Bob,
     * already starred. With 983, row 1 hands back Bob as a serialized ContactModel.
     */
    @Test
    public void addNumberStarsBlocksAndReturnsByExtra() {
        AddNumberActivity block = addNumber(982, "5551234");
        ((View) ((RequestHolder) block.binding.holder).backspace).performClick();
        assertEquals("555123", ((EditText) ((RequestHolder) block.binding.holder).numberInput).getText().toString());
        row(block.binding.recyclerView, 0).performClick();
        // Only the shortened number is stored, which shows the tap uses the input's current text
        // rather than the starting text.
        assertEquals(Arrays.asList("555123"), BlockedProvider.numbers);
        assertTrue(block.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(block).getResultCode());

        AddNumberActivity again = addNumber(982, "555123");
        row(again.binding.recyclerView, 0).performClick();
        assertEquals("Already blocked.", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());

        // 981 lists contacts only; Ann (row 0) gets starred, Bob is already.
        AddNumberActivity star = addNumber(981, "");
        row(star.binding.recyclerView, 0).performClick();
        // Index 3 is the starred column, set to 1 through the provider's update.
        assertEquals(1, ContactsProvider.rows.get(0)[3]);
        assertTrue(star.isFinishing());
        AddNumberActivity starred = addNumber(981, "9876");
        row(starred.binding.recyclerView, 0).performClick();
        assertEquals("Already set favorite.", ShadowToast.getTextOfLatestToast());

        AddNumberActivity pick = addNumber(983, "5559876");
        assertEquals(2, pick.binding.recyclerView.getAdapter().getItemCount());
        row(pick.binding.recyclerView, 1).performClick();
        ContactModel model = (ContactModel) shadowOf(pick).getResultIntent().getSerializableExtra("model");
        assertEquals("Bob", model.name);
        assertEquals("5559876", model.number);
    }

    /**
     * The list has ten slots, and an empty slot 3 shows the placeholder. Its button starts the
     * picker with 983, and the returned ContactModel fills the slot. After a full teardown, a new
     * instance still shows Ann's number, so the assignment outlives the activity. Pressing the
     * button again restores the placeholder and leaves null at index 3 of slots.
     */
    @Test
    public void speedDialSlotsAreAddedKeptAndDeleted() {
        ActivityController<SpeedDialActivity> controller = Robolectric.buildActivity(SpeedDialActivity.class).setup();
        SpeedDialActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Add speed dial", ((TextView) row(list, 3).findViewById(R.id.number)).getText().toString());

        row(list, 3).findViewById(R.id.addDeleteContact).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(983, pick.getIntExtra("favorite", 0));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("model", new ContactModel("Ann", "5551234")));
        assertEquals("Ann", ((TextView) row(list, 3).findViewById(R.id.name)).getText().toString());
        // Destroying the first instance means the relaunch below can only see the slot through
        // storage outside its fields.
        controller.pause().stop().destroy();

        SpeedDialActivity restarted = Robolectric.buildActivity(SpeedDialActivity.class).setup().get();
        RecyclerView again = restarted.findViewById(R.id.recyclerView);
        assertEquals("5551234", ((TextView) row(again, 3).findViewById(R.id.number)).getText().toString());
        row(again, 3).findViewById(R.id.addDeleteContact).performClick();
        assertEquals("Add speed dial", ((TextView) row(again, 3).findViewById(R.id.number)).getText().toString());
        assertEquals(null, restarted.slots.get(3));
    }
}
