/*
 * Static contact and telephony helpers. The three contact lookups share one pattern: the number is
 * URI-encoded onto the PhoneLookup filter URI, one column is queried, and the first row gives the
 * answer. isBlocked asks the system block list, isDefaultDialer resolves the dial intent, and
 * callNumber starts a call.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/** Contact and phone helpers shared by the screens. */
public abstract class BaseUiElement {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** The contact's display name for the number, or null when no contact has it. */
    public static String lookupContactName(Context context, String number) {
        // Uri.encode keeps characters such as + or # from being read as URI syntax, so the number
        // reaches the lookup exactly as typed.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // try-with-resources closes the cursor on every path and also accepts a null cursor from
        // the query; a null cursor falls through to a null result.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // When several contacts match, the first row's name is returned.
                return cursor.getString(0);
            }
        }
        return null;
    }

    /** Calls the number. */
    public static void callNumber(Context context, String number) {
        // ACTION_CALL places the call without showing the dial screen. It needs the call-phone
        // permission; without it, startActivity throws SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service or the
        // application, start the call screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether the package is the one that handles the dial screen (the default phone app). */
    public static boolean isDefaultDialer(PackageManager packageManager, String packageName) {
        // MATCH_DEFAULT_ONLY limits the result to the activity the system would open for a plain
        // dial intent. When nothing matches, or there is no activity info, the method returns
        // false.
        ResolveInfo info = packageManager.resolveActivity(new Intent(Intent.ACTION_DIAL), PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null && packageName.equals(info.activityInfo.packageName);
    }

    /** The contact id (_id) of the number's contact, or null when no contact has it. */
    public static String getContactId(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_id"}, null, null, null)) {
            // A null cursor or an empty result gives null instead of an exception.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Whether the number's contact is starred. */
    public static boolean isFavorite(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"starred"}, null, null, null)) {
            // Any starred value other than 1, or no matching contact, counts as not a favourite.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }

    /** Whether the number is in the system block list. */
    public static boolean isBlocked(Context context, String number) {
        return android.provider.BlockedNumberContract.isBlocked(context, number);
    }
}
