package app.core;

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

import androidx.appcompat.widget.AppCompatTextView;

import calling.themes.screens.R;
import calling.themes.screens.activities.CallDetailsActivity;

/**
 * One listener type serves every button on the call details screen. actionId picks the action, and
 * any id outside 0–9 falls through to the favorite toggle.
 */
public final class CallDetailsClickListener implements View.OnClickListener {

    public final CallDetailsActivity activity;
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
                Toast.makeText(context, "Copied" + str, 0).show();
                break;
            case 1:
                callDetailsActivity = this.activity;
                Context context2 = callDetailsActivity.context;
                String shareText = "Name " + callDetailsActivity.contactName + "\nNumber " + callDetailsActivity.phoneNumber;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                // Checking for a handler first shows a toast instead of letting startActivity
                // throw ActivityNotFoundException when no app accepts text.
                if (shareIntent.resolveActivity(context2.getPackageManager()) != null) {
                    context2.startActivity(Intent.createChooser(shareIntent, "Share on:"));
                } else {
                    Toast.makeText(context2, "No app available to handle action.", 0).show();
                }
                break;
            case 2:
                callDetailsActivity = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(callDetailsActivity.context);
                builder.setTitle(callDetailsActivity.contactName + "\n" + callDetailsActivity.phoneNumber);
                builder.setMessage("Delete this contact?");
                builder.setNegativeButton("No", null);
                builder.setPositiveButton("Yes", new DeleteConfirmListener(this,1));
                AlertDialog create = builder.create();
                create.show();
                int a = ColorResolver.getColor(callDetailsActivity.context, R.color.blue);
                // getButton returns the buttons only after show(), so the colors must be set here.
                // -2 is the negative button and -1 the positive one.
                create.getButton(-2).setTextColor(a);
                create.getButton(-1).setTextColor(a);
                break;
            case 3:
                this.activity.actionHandler.dispatchBack();
                break;
            case 4:
                edit(this.activity);
                break;
            case 5:
                // Separators are stripped so the link carries a bare number. For example, "+1
                // 555-0100" becomes "+15550100".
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
                    context1.startActivity(intent6);
                    return;
                } catch (ActivityNotFoundException e5) {
                    Toast.makeText(context1, "No app available to handle action.", 0).show();
                    return;
                }
            case 7:
                callDetailsActivity = this.activity;
                // The provider write goes by the old flag, and the flag flips only afterwards. The
                // delete matches original_number exactly as stored.
                if (callDetailsActivity.isBlocked) {
                    Context context3 = callDetailsActivity.context;
                    String[] strArr = {callDetailsActivity.phoneNumber};
                    context3.getContentResolver().delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI, "original_number = ?", strArr);
                } else {
                    Context context4 = callDetailsActivity.context;
                    String str3 = callDetailsActivity.phoneNumber;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("original_number", str3);
                    context4.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues);
                }
                // z keeps the old state, so the label names the next action. After blocking it
                // reads "Unblock".
                boolean z = callDetailsActivity.isBlocked;
                callDetailsActivity.isBlocked = !z;
                if (!z) {
                    ((AppCompatTextView) callDetailsActivity.binding.tvBlock).setText("Unblock");
                    break;
                } else {
                    ((AppCompatTextView) callDetailsActivity.binding.tvBlock).setText("Block");
                    break;
                }
            case 8:
                CallDetailsActivity callDetailsActivity10 = this.activity;
                // An empty number gets a toast instead of an smsto: URI with no recipient.
                if (!callDetailsActivity10.phoneNumber.isEmpty()) {
                    Context context6 = callDetailsActivity10.context;
                    String str1 = callDetailsActivity10.phoneNumber;
                    try {
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        // The number is URI-encoded so characters like "+" and "#" survive in the
                        // smsto: URI.
                        intent3.setData(Uri.parse("smsto:" + Uri.encode(str1)));
                        context6.startActivity(intent3);
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(context6, "No app available to handle action.", 0).show();
                        return;
                    } catch (NullPointerException e2) {
                        e2.printStackTrace();
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(callDetailsActivity10.context, "Enter valid number.", 0).show();
                    return;
                }
            case 9:
                CallDetailsActivity callDetailsActivity9 = this.activity;
                if (!callDetailsActivity9.phoneNumber.isEmpty()) {
                    Context context5 = callDetailsActivity9.context;
                    String str2 = callDetailsActivity9.phoneNumber;
                    BaseUiElement.callNumber(context5, str2);
                    return;
                }
                Toast.makeText(callDetailsActivity9.context, "Enter valid number.", 0).show();
                return;
            default:
                setAsFav(this.activity);
                break;
        }
    }

    private void edit(CallDetailsActivity activity){
        CallDetailsActivity callDetailsActivity7 = activity;
        // The label decides the mode. "Edit" in any case edits the existing contact, and any other
        // text inserts a new one.
        if (((AppCompatTextView) callDetailsActivity7.binding.tvEdit).getText().toString().equalsIgnoreCase("Edit")) {
            try {
                Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(callDetailsActivity7.phoneNumber));
                // Only the first matching row's _id is used.
                Cursor query = callDetailsActivity7.getContentResolver().query(withAppendedPath, new String[]{"_id"}, (String) null, (String[]) null, (String) null);
                // The cursor is closed on both paths before leaving.
                if (query == null || !query.moveToFirst()) {
                    if (query != null) {
                        query.close();
                    }
                    Toast.makeText(callDetailsActivity7.context, "Contact not found.", 0).show();
                    return;
                }
                String string = query.getString(query.getColumnIndexOrThrow("_id"));
                query.close();
                Uri withAppendedId = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(string));
                Intent intent5 = new Intent("android.intent.action.EDIT");
                intent5.setData(withAppendedId);
                intent5.putExtra("name", callDetailsActivity7.contactName);
                // This asks the contacts editor to return here after saving.
                intent5.putExtra("finishActivityOnSaveCompleted", true);
                callDetailsActivity7.startActivity(intent5);
            } catch (Exception e4) {
                e4.printStackTrace();
                Toast.makeText(callDetailsActivity7.context, "Can't edit this contact.", 0).show();
            }
        } else {
            try {
                Intent intent4 = new Intent("android.intent.action.INSERT");
                intent4.setType("vnd.android.cursor.dir/contact");
                intent4.putExtra("phone", callDetailsActivity7.phoneNumber);
                intent4.putExtra("finishActivityOnSaveCompleted", true);
                callDetailsActivity7.startActivity(intent4);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(callDetailsActivity7.context, "Can't edit this contact.", 0).show();
            }
        }
    }

    // 1. WhatsApp package names
    private static final String[] WHATSAPP_PACKAGES = {
            "com.whatsapp",
            "com.whatsapp.w4b"
    };

    // 2. Check if either WhatsApp variant is installed
    private  boolean isWhatsAppInstalled(Context context) {
        // Either the consumer or the business package counts. A missing package throws
        // NameNotFoundException, which just moves on to the next one.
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


    private  void sendWhatsAppRequest(CallDetailsActivity callDetailsActivity7,String formattedNumber) {
        // 3. If neither is installed, tell the user and stop

        if (!isWhatsAppInstalled(callDetailsActivity7.context)) {
            Toast.makeText(callDetailsActivity7.context,"WhatsApp is not installed." , Toast.LENGTH_SHORT).show();
                return;
        }


        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "https://wa.me/" + formattedNumber;
            intent.setData(Uri.parse(url));
            // NEW_TASK is set on the link intent. A handler is resolved before starting, and a
            // toast is shown if none is found.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (intent.resolveActivity(callDetailsActivity7.getPackageManager()) != null) {
                callDetailsActivity7.startActivity(intent);
            } else {
                Toast.makeText(callDetailsActivity7.context, "Failed to open whatsApp.", 0).show();
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * This toggles the contact's starred column between 0 and 1. Afterwards i holds the number of
     * rows updated, and it stays 0 when no contact row is found.
     */
    private  void setAsFav(CallDetailsActivity callDetailsActivity){
        CallDetailsActivity callDetailsActivity12 = callDetailsActivity;
        if (!callDetailsActivity12.phoneNumber.isEmpty()) {
            String contactIdFromPhoneNumber = BaseUiElement.getContactId(callDetailsActivity12.context, callDetailsActivity12.phoneNumber);
            Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactIdFromPhoneNumber);
            Cursor query = callDetailsActivity12.getContentResolver().query(withAppendedPath, (String[]) null, (String) null, (String[]) null, (String) null);
            int i = 0;
            if (query != null && query.moveToFirst()) {
                int i2 = query.getInt(query.getColumnIndex("starred"));
                ContentValues contentValues = new ContentValues();
                if (i2 == 0) {
                    i = 1;
                }
                contentValues.put("starred", Integer.valueOf(i));
                i = callDetailsActivity12.getContentResolver().update(withAppendedPath, contentValues, (String) null, (String[]) null);
                query.close();
            } else if (query != null) {
                query.close();
            }
            // The flag and the label flip only when a row was updated, so they follow the stored
            // value.
            boolean z2 = i > 0 ? !callDetailsActivity12.isFavorite : callDetailsActivity12.isFavorite;
            callDetailsActivity12.isFavorite = z2;
            if (z2) {
                ((AppCompatTextView) callDetailsActivity12.binding.tvFavorite).setText(" Remove from Favorite ");
            } else {
                ((AppCompatTextView) callDetailsActivity12.binding.tvFavorite).setText(" Set as Favorite ");
            }
            // RESULT_OK (-1) is set only when a row actually changed.
            if (i > 0) {
                Intent intent2 = new Intent();
                callDetailsActivity12.setResult(-1, intent2);
            }
        }
    }

}
