/*
 * Loads the recent-calls table and shows it in the recents list in two steps, passing the rows
 * from a background thread to the UI thread. The load step reads the table, fills missing names
 * from the activity's contacts and posts a second instance that carries the rows. The show step
 * puts the rows in the fragment's adapter, creating and attaching the adapter when needed, then
 * reapplies the current filter. Both steps share the fragment's binding and adapter, and each
 * returns quietly once the activity or view is gone.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import calling.themes.screens.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 11 reads recent_table newest first off the UI thread and hands the rows to kind 12 on it,
 * which shows them (or the empty view) with the current search query applied.
 */
public final class RefreshRunnable implements Runnable {
    public final RecentsFragment fragment;
    public final int kind;
    public final ArrayList<ContactInfo> rows;

    public RefreshRunnable(RecentsFragment fragment, int kind) {
        this(fragment, kind, null);
    }

    public RefreshRunnable(RecentsFragment fragment, int kind, ArrayList<ContactInfo> rows) {
        this.fragment = fragment;
        this.kind = kind;
        this.rows = rows;
    }

    @Override
    public void run() {
        // Any kind other than 11 takes the show path, which reads rows, so that path needs an
        // instance built with a row list.
        if (kind == 11) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            if (activity == null) {
                return;
            }
            // The load runs on the current thread before anything is posted. If
            // getContacts().getValue() is null, rows keep the names stored in the table.
            activity.runOnUiThread(new RefreshRunnable(fragment, 12, load(activity, activity.getContacts().getValue())));
            return;
        }
        // The view may be destroyed before the posted step runs, so the binding is left alone
        // then.
        if (fragment.getView() == null) {
            return;
        }
        RecentsBinding binding = fragment.binding;
        RecentsAdapter adapter = fragment.adapter;
        if (adapter == null) {
            adapter = new RecentsAdapter(fragment);
            fragment.adapter = adapter;
        }
        // A recreated view (back from the back stack) gets the kept adapter again.
        if (binding.recyclerView.getAdapter() != adapter) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
            binding.recyclerView.setAdapter(adapter);
        }
        // The adapter's full list is replaced first, then filter rebuilds the visible rows from it
        // using the query the adapter kept.
        adapter.all.clear();
        adapter.all.addAll(rows);
        binding.progressBar.setVisibility(View.GONE);
        // The empty view follows the whole table, not the rows left after filtering.
        binding.empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.filter(adapter.query);
    }

    /** The rows of recent_table, newest first; a saved contact's name fills a row stored without one. */
    public static ArrayList<ContactInfo> load(Context context, List<ContactInfo> contacts) {
        ArrayList<ContactInfo> list = new ArrayList<>();
        // The database and cursor close when the loop ends or throws. A missing column makes
        // getColumnIndexOrThrow throw IllegalArgumentException.
        try (SQLiteDatabase db = new RecentDbHelper(context, "recent_db", null, 1).getReadableDatabase();
             Cursor c = db.query("recent_table", null, null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                ContactInfo info = new ContactInfo();
                info.id = c.getString(c.getColumnIndexOrThrow("id"));
                info.name = c.getString(c.getColumnIndexOrThrow("name"));
                info.number = c.getString(c.getColumnIndexOrThrow("number"));
                info.photoUri = c.getString(c.getColumnIndexOrThrow("dp_uri"));
                info.label = c.getString(c.getColumnIndexOrThrow("time")) + ", " + c.getString(c.getColumnIndexOrThrow("date"));
                info.type = c.getInt(c.getColumnIndexOrThrow("type"));
                // position is the row's index in the returned list, so the newest row gets 0.
                info.position = list.size();
                // Only rows stored without a name are looked up. The first contact whose number
                // PhoneNumberUtils.compare treats as the same gives its name, and the loop stops
                // there.
                if (info.name == null && contacts != null) {
                    for (ContactInfo contact : contacts) {
                        if (android.telephony.PhoneNumberUtils.compare(contact.number, info.number)) {
                            info.name = contact.name;
                            break;
                        }
                    }
                }
                list.add(info);
            }
        }
        return list;
    }
}
