/*
 * Shows ten speed-dial slots in a list, reading each slot's name and number from Prefs in onCreate
 * and writing them back through saveSlot. The list in slots is shared with the adapter, so
 * saveSlot changes the list, stores the keys and then refreshes the adapter. setSlot fills
 * whichever slot pendingSlot names, so pendingSlot must be set before setSlot runs.
 */
package calling.themes.screens.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.core.ActivityFinisher;
import app.core.BaseActivity;
import app.core.ClickHandler;
import app.core.ContactModel;
import app.core.MultiTypeAdapter;
import app.core.NamedValue;
import app.core.Prefs;
import app.core.ResultLauncher;
import calling.themes.screens.R;

/** Speed dial slots 0-9, each a NamedValue (name, number) or null, kept in Prefs. */
public class SpeedDialActivity extends BaseActivity {
    public final ResultLauncher pickLauncher = (ResultLauncher) registerLauncher(new ActivityResultContracts.StartActivityForResult(), new ClickHandler(this, 6));
    /**
     * Index i holds slot i, and an empty slot is null. The adapter reads this same list, so its
     * size must stay ten.
     */
    public final ArrayList<NamedValue> slots = new ArrayList<>();
    public MultiTypeAdapter adapter;
    /**
     * The slot that setSlot writes to. It is 0 until assigned.
     */
    public int pendingSlot;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_speed_dial);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ls_speed_dial);
        setToolbarAsBar(toolbar);
        getBarHolder().setHomeAsUpEnabled(true);
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 14));
        for (int i = 0; i < 10; i++) {
            String number = Prefs.getString(this, "SPEED_NUMBER_" + i, null);
            // The number is the default for the name lookup. For example, if slot 3 has
            // SPEED_NUMBER_3 but no SPEED_NAME_3, it shows its number as its name.
            slots.add(number == null ? null : new NamedValue(Prefs.getString(this, "SPEED_NAME_" + i, number), number));
        }
        adapter = new MultiTypeAdapter(2);
        adapter.host = this;
        adapter.items = slots;
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** Puts the contact picked through AddNumberActivity (983) in the slot that asked for it. */
    public void setSlot(ContactModel contact) {
        // A contact with no name is saved with its number as the name.
        String name = contact.name == null ? contact.number : contact.name;
        saveSlot(pendingSlot, new NamedValue(name, contact.number));
    }

    public void saveSlot(int slot, NamedValue value) {
        // Using set rather than add keeps the list at ten. A slot outside 0-9 throws
        // IndexOutOfBoundsException here, before anything is stored.
        slots.set(slot, value);
        // A null value passes null for both name and number, which clears the slot.
        Prefs.putString(this, "SPEED_NAME_" + slot, value == null ? null : value.key);
        Prefs.putString(this, "SPEED_NUMBER_" + slot, value == null ? null : value.value);
        // Refresh only after both the list and Prefs are updated, so the row shows the new value.
        adapter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the up arrow through the back dispatcher, so it takes the same path as the
            // back key.
            getBackDispatcher().dispatchBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
