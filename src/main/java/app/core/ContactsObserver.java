/*
 * Both callbacks ignore their argument and start a new thread that runs RefreshRunnable kind 11 on
 * the fragment. Every contacts change or returned result therefore triggers a full reload off the
 * main thread.
 */
package app.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Reloads the recents list when the contacts change (kind 10, names of rows stored without one) or
 * when call details return (kind 9, the contact may have been edited, deleted or starred).
 */
public final class ContactsObserver implements Observer<List<ContactInfo>>, ActivityResultCallback<Object> {
    public final RecentsFragment fragment;
    public final int kind;

    public ContactsObserver(RecentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<ContactInfo> contacts) {
        new Thread(new RefreshRunnable(fragment, 11)).start();
    }

    @Override
    public void onActivityResult(Object result) {
        new Thread(new RefreshRunnable(fragment, 11)).start();
    }
}
