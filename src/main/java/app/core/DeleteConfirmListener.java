/*
 * When the user confirms, looks up the contact id for the details screen's number and deletes that
 * contact through the content resolver. It then finishes the screen with RESULT_OK, so the caller
 * can tell something changed.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import calling.themes.screens.activities.CallDetailsActivity;

/** Kind 1: the call details' "Yes" to delete: deletes the number's contact and closes the screen. */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CallDetailsClickListener listener;
    public final int kind;

    public DeleteConfirmListener(CallDetailsClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CallDetailsActivity activity = listener.activity;
        String contactId = BaseUiElement.getContactId(activity.context, activity.phoneNumber);
        // With no matching contact, it only shows a toast; the screen stays open and no result is
        // set.
        if (contactId == null) {
            Toast.makeText(activity.context, "Contact not found.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Deleting the aggregate contact URI removes the whole contact, not just this one number.
        activity.getContentResolver().delete(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId), null, null);
        Toast.makeText(activity.context, "Contact deleted.", Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
