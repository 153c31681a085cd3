package app.core;

/** Told when an adapter finishes initializing. */
public interface AdapterListener {
}
