/*
 * Holds a set of views or objects under one type, and kind records which constructor filled it.
 * Fields that the chosen constructor does not set stay null. Most fields are typed Object, so
 * users must cast them to the view or type they expect.
 */
package app.core;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import calling.themes.screens.R;

/**
 * Merged holder: the progress sheet's views (kind 4), a theme screen's views (kind 0: themes pager,
 * apply preview, pick lists), and an app-open ad loader's parts (kind 5, ProviderFactory).
 */
public final class CompositeHolder implements LoaderSource {
    public final int kind;
    public Object root;
    public Object adContainer;
    public Object countText;
    public Object doneButton;
    public ProgressBar progressBar;
    public Object statusText;
    public Object viewPager;
    public Object applyText;
    public Object kenBurns;
    public RecyclerView recyclerView;
    public Object wrapper;
    public Object stage;
    public Object tracker;
    public String adUnitId;
    public Object slot;

    /**
     * Stores the given views as they are; the caller supplies the kind.
     */
    public CompositeHolder(Object root, Object adContainer, Object countText, Object doneButton, ProgressBar progressBar, Object statusText, int kind) {
        this.kind = kind;
        this.root = root;
        this.adContainer = adContainer;
        this.countText = countText;
        this.doneButton = doneButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    /**
     * Always kind 5, and only the ad-loader fields are set.
     */
    public CompositeHolder(Object wrapper, Object stage, Object tracker, String adUnitId, Object slot) {
        this.kind = 5;
        this.wrapper = wrapper;
        this.stage = stage;
        this.tracker = tracker;
        this.adUnitId = adUnitId;
        this.slot = slot;
    }

    /** Kind 0: a theme screen's layout, bound by its ids. */
    public CompositeHolder(View root) {
        this.kind = 0;
        this.root = root;
        // Each lookup gives null when the layout lacks that id, so a screen holding only some of
        // these views leaves the others null.
        viewPager = root.findViewById(R.id.viewPager);
        applyText = root.findViewById(R.id.applyText);
        kenBurns = root.findViewById(R.id.kenBurns);
        doneButton = root.findViewById(R.id.done);
        progressBar = root.findViewById(R.id.progressBar);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
