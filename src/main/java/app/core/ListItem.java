package app.core;

/** A row that a ListHostFragment's list hands to onItemClicked. */
public interface ListItem {
}
