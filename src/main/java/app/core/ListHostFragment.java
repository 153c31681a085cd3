/*
 * Declares an abstract tab that subclasses complete by handling tapped rows.
 */
package app.core;

/** A tab whose list rows report their taps here. */
public abstract class ListHostFragment extends BaseFragment {
    public abstract void onItemClicked(ListItem item);
}
