/*
 * Loads the device's phone-number rows from the contacts provider on a new background thread and
 * publishes the list with postValue, so observers receive it on the main thread. Without the
 * contacts permission it publishes an empty list instead of failing.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

/** The phone's contacts with a number, loaded off the UI thread; the tabs observe it. */
public final class ContactsFeed extends LiveData<List<ContactInfo>> {

    public final void load(Context context) {
        // The application context outlives the caller, so the background thread holds no activity.
        Context app = context.getApplicationContext();
        // Every call starts its own thread, so overlapping loads post in whatever order they
        // finish.
        new Thread(() -> postValue(query(app))).start();
    }

    public static ArrayList<ContactInfo> query(Context context) {
        ArrayList<ContactInfo> list = new ArrayList<>();
        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return list;
        }
        String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
        // Rows come back sorted by display name, and a contact with several numbers yields one
        // entry per number.
        try (Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            // A null cursor yields an empty list, and try-with-resources closes the cursor even
            // when reading throws.
            while (c != null && c.moveToNext()) {
                ContactInfo info = new ContactInfo();
                info.id = c.getString(0);
                info.name = c.getString(1);
                info.number = c.getString(2);
                info.photoUri = c.getString(3);
                info.position = list.size();
                list.add(info);
            }
        }
        return list;
    }
}
