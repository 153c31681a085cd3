/*
 * Confirms an unblock by deleting the number's rows from the platform block list, showing a toast
 * and reloading the list. The adapter's host must be a BlockListActivity, or the cast fails.
 */
package app.core;

import android.content.DialogInterface;
import android.provider.BlockedNumberContract;
import android.widget.Toast;

import calling.themes.screens.activities.BlockListActivity;

/** The block list's "Yes" to unblock: removes the number from the block list and reloads it. */
public final class UnblockClickListener implements DialogInterface.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final ContactModel contact;
    public final String number;

    public UnblockClickListener(MultiTypeAdapter adapter, ContactModel contact, String number) {
        this.adapter = adapter;
        this.contact = contact;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BlockListActivity activity = (BlockListActivity) adapter.host;
        // Removes only rows whose original number matches exactly. The number is passed as a
        // selection argument rather than joined into the query string. The platform lets only
        // permitted apps write here, and for any other app this call throws.
        activity.getContentResolver().delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?", new String[]{number});
        // Shown whatever the deletion returns, since the row count is not checked.
        Toast.makeText(activity, "Successfully unblocked.", Toast.LENGTH_SHORT).show();
        // Reloads after the delete, so the list no longer shows the removed number.
        activity.blockHelper.load();
    }
}
