/*
 * Starts a transaction on the host's manager when built. add may be called any number of times
 * before commit, and commit may run only once because a transaction can't be committed twice.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** One transaction on a FragmentHost. */
public final class FragmentCommit {
    public final FragmentTransaction transaction;
    public boolean reorderingAllowed;

    public FragmentCommit(FragmentHost host) {
        transaction = host.manager.beginTransaction();
    }

    /** command 1 adds; a container id of 0 adds the fragment without a view container. */
    public void add(int containerId, Fragment fragment, String tag, int command) {
        transaction.add(containerId, fragment, tag);
    }

    public void commit(boolean allowStateLoss) {
        // Reordering lets the manager optimise operations across transactions. It is applied only
        // here, so set the flag before calling commit.
        transaction.setReorderingAllowed(reorderingAllowed);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
