/*
 * Builds a search bar binding by finding its input and clear views inside a given root view, and
 * fails if either view is absent.
 */
package app.core;

import android.view.View;

import calling.themes.screens.R;

/** The views of the search bar include: its container, the input and the clear button. */
public final class SearchBinding {
    public final View root;
    public final View input;
    public final View clear;
    // The bar is its own title container: ActivityFinisher 10 reads it as topBar.titleContainer.
    public final View titleContainer;

    public SearchBinding(View root, View input, View clear) {
        this.root = root;
        this.input = input;
        this.clear = clear;
        this.titleContainer = root;
    }

    public static SearchBinding bind(View view) {
        // id tracks the view being looked up, so the error names the first one missing: R.id.input
        // when the input is absent, otherwise R.id.clear.
        int id = R.id.input;
        View input = view.findViewById(R.id.input);
        if (input != null) {
            id = R.id.clear;
            View clear = view.findViewById(R.id.clear);
            if (clear != null) {
                return new SearchBinding(view, input, clear);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
