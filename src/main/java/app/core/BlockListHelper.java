/*
 * Wires up the block list screen. The constructor creates the activity's MultiTypeAdapter over the
 * activity's blockedNumbers list, attaches it to the recycler view and loads once. load refills
 * that shared list from the system block list and turns each number into a BlockedContact through
 * a contacts lookup. It then updates the progress and empty views and refreshes the adapter.
 */
package app.core;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import calling.themes.screens.activities.BlockListActivity;

/** Shows the blocked numbers in the block list (MultiTypeAdapter 0), or its empty view. */
public final class BlockListHelper {
    public final Object owner;

    public BlockListHelper(BlockListActivity activity) {
        this.owner = activity;
        // The adapter is stored on the activity and must exist before load runs, because load
        // calls its refresh.
        activity.settings = new MultiTypeAdapter(0);
        activity.settings.host = activity;
        // The adapter holds the activity's own list, not a copy, so load's changes show after
        // refresh without assigning items again.
        activity.settings.items = activity.blockedNumbers;
        activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.recyclerView.setAdapter(activity.settings);
        // The first load runs only after the adapter is attached.
        load();
    }

    /** Reads the blocked numbers again; only the default phone app may read them. */
    public void load() {
        BlockListActivity activity = (BlockListActivity) owner;
        // The list is cleared first, so a repeated load replaces the rows instead of appending
        // duplicates.
        activity.blockedNumbers.clear();
        String[] columns = {BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER};
        // A SecurityException from this query is caught below; the list then stays empty and the
        // screen shows its empty view.
        try (Cursor cursor = activity.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                activity.blockedNumbers.add(contactFor(activity, cursor.getString(0)));
            }
        } catch (SecurityException notDefaultDialer) {
            // The list stays empty.
        }
        // These steps run both after success and after a caught SecurityException, so the spinner
        // goes away in either case.
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.emptyView.setVisibility(activity.blockedNumbers.isEmpty() ? View.VISIBLE : View.GONE);
        activity.settings.refresh();
    }

    private static BlockedContact contactFor(BlockListActivity activity, String number) {
        // Defaults to the number as the name and no photo; this is used when no contact matches.
        BlockedContact contact = new BlockedContact(number, number, null);
        Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] columns = {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI};
        try (Cursor cursor = activity.getContentResolver().query(lookup, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Example: a contact with no photo gives a null PHOTO_URI, so photoUri stays null
                // while the name still comes from the contact.
                contact = new BlockedContact(cursor.getString(0), number, cursor.getString(1) == null ? null : Uri.parse(cursor.getString(1)));
            }
        }
        return contact;
    }
}
