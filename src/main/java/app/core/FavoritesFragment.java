/*
 * Builds the favourites list, fills it from the phone numbers of starred contacts, and loads it
 * once the view is ready. createView must run before load, because load writes into the adapter
 * that createView creates. The add button opens a picker screen through a result launcher.
 */
package app.core;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import calling.themes.screens.R;
import calling.themes.screens.activities.AddNumberActivity;

/** The favourites tab: starred contacts with a number (MultiTypeAdapter 1); a tap calls. */
public class FavoritesFragment extends ListHostFragment {
    /**
     * Built while the fragment object is constructed, before any view exists; results go to
     * ClickHandler kind 7.
     */
    public final ResultLauncher addLauncher = (ResultLauncher) registerForResult(new ActivityResultContracts.StartActivityForResult(), new ClickHandler(this, 7));
    public MultiTypeAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MultiTypeAdapter(1);
        adapter.host = this;
        adapter.items = new ArrayList();
        list.setAdapter(adapter);
        // Adds a favourite through AddNumberActivity (981 stars the picked contact).
        view.findViewById(R.id.add).setOnClickListener(v -> addLauncher.launch(new Intent(requireContext(), AddNumberActivity.class).putExtra("favorite", 981)));
        return view;
    }

    @Override
    public void onViewCreated() {
        load();
    }

    /** Reads the starred contacts again. */
    public void load() {
        // Clearing first makes a reload replace the rows rather than add to them.
        adapter.items.clear();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
        // Returns one row per phone number, sorted by display name, so a starred contact with two
        // numbers appears twice.
        try (Cursor cursor = requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, ContactsContract.CommonDataKinds.Phone.STARRED + " = 1", null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            // A null cursor leaves the list empty; try-with-resources closes a non-null cursor
            // even when an exception is thrown.
            while (cursor != null && cursor.moveToNext()) {
                // The photo column can be null, and it is parsed only when present so that null is
                // never passed to Uri.parse.
                String photo = cursor.getString(2);
                adapter.items.add(new BlockedContact(cursor.getString(0), cursor.getString(1), photo == null ? null : Uri.parse(photo)));
            }
        } catch (SecurityException noContactsPermission) {
            // Nothing to show.
        }
        // The refresh also runs after a missing-permission exception, so rows cleared above
        // disappear from the screen.
        adapter.refresh();
    }

    @Override
    public void onItemClicked(ListItem item) {
        // The item must be a ContactModel; its number is dialled from the fragment's context.
        BaseUiElement.callNumber(requireContext(), ((ContactModel) item).number);
    }
}
