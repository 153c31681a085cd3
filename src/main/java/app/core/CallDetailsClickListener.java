/*
 * Handles taps on the call-details screen, with one instance per button and the actionId given at
 * construction picking which action runs. Every action reads its inputs (phoneNumber, contactName,
 * context, flags) from the shared CallDetailsActivity. Some actions write state back to it:
 * isBlocked, isFavorite, button labels and the activity result. Actions either hand off to other
 * apps through intents, change the blocked-number or contacts providers directly, or go through
 * the private helpers edit, sendWhatsAppRequest and setAsFav. When no app can take an intent, most
 * actions show a toast instead of letting the exception escape.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import calling.themes.screens.R;
import calling.themes.screens.activities.CallDetailsActivity;

public final class CallDetailsClickListener implements View.OnClickListener {

    public final CallDetailsActivity activity;
    /**
     * Selects the action: 0 copy, 1 share, 2 delete dialog, 3 back, 4 edit or add contact, 5 chat
     * link, 6 mail share, 7 block toggle, 8 SMS, 9 call, and any other value toggles the favorite
     * star.
     */
    public final int actionId;

    public CallDetailsClickListener(CallDetailsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CallDetailsActivity callDetailsActivity;
        switch (this.actionId) {
            case 0:
                callDetailsActivity = this.activity;
                Context context = callDetailsActivity.context;
                String str = callDetailsActivity.phoneNumber;
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied text", str));
                Toast.makeText(context, "Copied" + str, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                callDetailsActivity = this.activity;
                Context context2 = callDetailsActivity.context;
                String shareText = "Name " + callDetailsActivity.contactName + "\nNumber " + callDetailsActivity.phoneNumber;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                // The bare SEND intent is checked here because a chooser wrapper always resolves,
                // so testing it would never reach the toast.
                if (shareIntent.resolveActivity(context2.getPackageManager()) != null) {
                    context2.startActivity(Intent.createChooser(shareIntent, "Share on:"));
                } else {
                    Toast.makeText(context2, "No app available to handle action.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                callDetailsActivity = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(callDetailsActivity.context);
                builder.setTitle(callDetailsActivity.contactName + "\n" + callDetailsActivity.phoneNumber);
                builder.setMessage("Delete this contact?");
                builder.setNegativeButton("No", null);
                // Nothing is deleted in this method; the Yes answer is handled by
                // DeleteConfirmListener with this listener and mode 1.
                builder.setPositiveButton("Yes", new DeleteConfirmListener(this,1));
                AlertDialog dialog = builder.create();
                dialog.show();
                int blue = ContextCompat.getColor(callDetailsActivity.context, R.color.blue);
                // getButton returns the buttons only after show(), so the colors must be set here.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(blue);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(blue);
                break;
            case 3:
                this.activity.actionHandler.dispatchBack();
                break;
            case 4:
                edit(this.activity);
                break;
            case 5:
                // stripSeparators drops formatting characters, so "+1 (555) 123-4567" becomes
                // "+15551234567" before it is appended to the chat link.
                sendWhatsAppRequest(this.activity,PhoneNumberUtils.stripSeparators(this.activity.phoneNumber));
                break;
            case 6:
                callDetailsActivity = this.activity;
                Context context1 = callDetailsActivity.context;
                String str4 = callDetailsActivity.contactName;
                String str5 = callDetailsActivity.phoneNumber;
                try {
                    String str6 = "Name " + str4 + "\nNumber " + str5;
                    Intent intent6  = new Intent("android.intent.action.SEND");
                    // A missing or disabled Gmail package gets the share action's toast.
                    intent6.setPackage("com.google.android.gm");
                    intent6.putExtra("android.intent.extra.TEXT", str6);
                    intent6.setType("text/plain");
                    // There is no resolveActivity check here, so a missing target package surfaces
                    // as ActivityNotFoundException and lands in the catch below.
                    context1.startActivity(intent6);
                    // Returning ends onClick directly, because the try block leaves no path to a
                    // break.
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context1, "No app available to handle action.", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 7:
                callDetailsActivity = this.activity;
                if (callDetailsActivity.isBlocked) {
                    Context context3 = callDetailsActivity.context;
                    String[] strArr = {callDetailsActivity.phoneNumber};
                    // The row is removed only when original_number equals the stored string
                    // exactly, so the same number saved with different formatting is not matched.
                    context3.getContentResolver().delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI, "original_number = ?", strArr);
                } else {
                    Context context4 = callDetailsActivity.context;
                    String str3 = callDetailsActivity.phoneNumber;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("original_number", str3);
                    context4.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues);
                }
                // z keeps the old flag after the provider call. A number that was unblocked (z
                // false) becomes blocked, and the button then offers "Unblock".
                boolean z = callDetailsActivity.isBlocked;
                callDetailsActivity.isBlocked = !z;
                if (!z) {
                    callDetailsActivity.binding.tvBlock.setText("Unblock");
                    break;
                } else {
                    callDetailsActivity.binding.tvBlock.setText("Block");
                    break;
                }
            case 8:
                callDetailsActivity = this.activity;
                // phoneNumber must be non-null here. An empty number only shows a toast and
                // launches nothing.
                if (!callDetailsActivity.phoneNumber.isEmpty()) {
                    Context context6 = callDetailsActivity.context;
                    String str1 = callDetailsActivity.phoneNumber;
                    try {
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        // Uri.encode escapes characters such as '+' and spaces, so "+1 555"
                        // becomes "%2B1%20555" and cannot break the smsto URI.
                        intent3.setData(Uri.parse("smsto:" + Uri.encode(str1)));
                        context6.startActivity(intent3);
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(context6, "No app available to handle action.", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(callDetailsActivity.context, "Enter valid number.", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 9:
                callDetailsActivity = this.activity;
                if (!callDetailsActivity.phoneNumber.isEmpty()) {
                    Context context5 = callDetailsActivity.context;
                    String str2 = callDetailsActivity.phoneNumber;
                    BaseUiElement.callNumber(context5, str2);
                    return;
                }
                Toast.makeText(callDetailsActivity.context, "Enter valid number.", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Any actionId outside 0 to 9 reaches this default branch.
                setAsFav(this.activity);
                break;
        }
    }

    private void edit(CallDetailsActivity activity){
        // The label text decides the mode. "Edit", in any letter case, looks up and edits a
        // contact, and any other label opens contact creation prefilled with the number.
        if (activity.binding.tvEdit.getText().toString().equalsIgnoreCase("Edit")) {
            try {
                // PhoneLookup matches stored numbers against this one. Only the first matching row
                // is used.
                Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(activity.phoneNumber));
                Cursor query = activity.getContentResolver().query(withAppendedPath, new String[]{"_id"}, null, null, null);
                // A null cursor or one with no rows is closed if present, and the user gets a
                // toast with no editor.
                if (query == null || !query.moveToFirst()) {
                    if (query != null) {
                        query.close();
                    }
                    Toast.makeText(activity.context, "Contact not found.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Parsing the _id, or a missing column, can throw. Either exception is caught
                // below and shown as "Can't edit this contact."
                String string = query.getString(query.getColumnIndexOrThrow("_id"));
                query.close();
                // PhoneLookup's _id is the contact id, so it is appended to Contacts.CONTENT_URI
                // to address that contact for editing.
                Uri withAppendedId = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(string));
                Intent intent5 = new Intent("android.intent.action.EDIT");
                intent5.setData(withAppendedId);
                intent5.putExtra("name", activity.contactName);
                // This extra asks the contacts editor to close once the save completes, which
                // returns the user to this screen.
                intent5.putExtra("finishActivityOnSaveCompleted", true);
                activity.startActivity(intent5);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity.context, "Can't edit this contact.", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                Intent intent4 = new Intent("android.intent.action.INSERT");
                intent4.setType("vnd.android.cursor.dir/contact");
                // Only the phone field is prefilled. Unlike the edit path, no name extra is
                // passed.
                intent4.putExtra("phone", activity.phoneNumber);
                intent4.putExtra("finishActivityOnSaveCompleted", true);
                activity.startActivity(intent4);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(activity.context, "Can't edit this contact.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // WhatsApp package names
    private static final String[] WHATSAPP_PACKAGES = {
            "com.whatsapp",
            "com.whatsapp.w4b"
    };

    // Check if either WhatsApp variant is installed
    private  boolean isWhatsAppInstalled(Context context) {
        // Each listed package is tried in turn. A NameNotFoundException just moves on to the next
        // one, and the first package found returns true.
        PackageManager pm = context.getPackageManager();
        for (String pkg : WHATSAPP_PACKAGES) {
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                if (info.packageName.equals(pkg)) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }


    /**
     * The installation check runs first, so the link is never opened when neither package is
     * present.
     */
    private  void sendWhatsAppRequest(CallDetailsActivity activity,String formattedNumber) {
        // If neither is installed, tell the user and stop

        if (!isWhatsAppInstalled(activity.context)) {
            Toast.makeText(activity.context,"WhatsApp is not installed." , Toast.LENGTH_SHORT).show();
                return;
        }


        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "https://wa.me/" + formattedNumber;
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // An https link can also resolve to a browser, so this check passes whenever any app
            // handles the link, not only the chat apps.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity.context, "Failed to open whatsApp.", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the contact's starred column and mirrors the outcome in isFavorite, the button label
     * and the activity result. Nothing happens when phoneNumber is empty.
     */
    private  void setAsFav(CallDetailsActivity activity){
        if (!activity.phoneNumber.isEmpty()) {
            String contactIdFromPhoneNumber = BaseUiElement.getContactId(activity.context, activity.phoneNumber);
            Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactIdFromPhoneNumber);
            Cursor query = activity.getContentResolver().query(withAppendedPath, null, null, null, null);
            // i first holds the new starred value and is later overwritten with the update's row
            // count. It stays 0 when the contact row is not found.
            int i = 0;
            if (query != null && query.moveToFirst()) {
                int starred = query.getInt(query.getColumnIndex("starred"));
                ContentValues contentValues = new ContentValues();
                // The stored value is inverted: starred 0 gives i = 1, and starred 1 leaves i = 0,
                // so writing 0 unstars the contact.
                if (starred == 0) {
                    i = 1;
                }
                contentValues.put("starred", Integer.valueOf(i));
                // i now counts the updated rows, so 0 means nothing changed.
                i = activity.getContentResolver().update(withAppendedPath, contentValues, null, null);
                query.close();
            } else if (query != null) {
                query.close();
            }
            // The flag and the label flip only when a row was updated, so they follow the stored
            // value.
            boolean favorite = i > 0 ? !activity.isFavorite : activity.isFavorite;
            activity.isFavorite = favorite;
            if (favorite) {
                activity.binding.tvFavorite.setText(" Remove from Favorite ");
            } else {
                activity.binding.tvFavorite.setText(" Set as Favorite ");
            }
            // RESULT_OK is set only after a real update, so the activity that started this one
            // sees a result only when the star changed.
            if (i > 0) {
                activity.setResult(Activity.RESULT_OK, new Intent());
            }
        }
    }

}
