/*
 * Holds the views of the recents screen in final fields, set once by a constructor that receives
 * views already found in the layout. The dialpad controls, the list with its progress bar and
 * empty view, and the nested search bar binding keep their layout names. Some extra fields are
 * second names for views already held, so other code can reach the same view under either name.
 */
package app.core;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import calling.themes.screens.utils.MyTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of layout fragment_recents; the last fields are the names other readers use. */
public final class RecentsBinding {
    public final LinearLayoutCompat root;
    public final MyTextView asterisk, hash, x0, x1, x2, x3, x4, x5, x6, x7, x8, x9;
    public final AppCompatImageView call, keyBack, keypadClose;
    public final AppCompatTextView empty, number;
    public final FloatingActionButton keypadOpen;
    public final LinearLayoutCompat layoutKeypad;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SearchBinding search;
    public final AppCompatTextView numberInput;
    public final AppCompatEditText searchInput;
    public final View searchContainer, idleView;
    public final SearchBinding topBar;

    public RecentsBinding(LinearLayoutCompat root, MyTextView asterisk, AppCompatImageView call, AppCompatTextView empty,
            MyTextView hash, AppCompatImageView keyBack, AppCompatImageView keypadClose, FloatingActionButton keypadOpen,
            LinearLayoutCompat layoutKeypad, AppCompatTextView number, ProgressBar progressBar, RecyclerView recyclerView,
            SearchBinding search, MyTextView x0, MyTextView x1, MyTextView x2, MyTextView x3, MyTextView x4,
            MyTextView x5, MyTextView x6, MyTextView x7, MyTextView x8, MyTextView x9) {
        this.root = root;
        this.asterisk = asterisk;
        this.call = call;
        this.empty = empty;
        this.hash = hash;
        this.keyBack = keyBack;
        this.keypadClose = keypadClose;
        this.keypadOpen = keypadOpen;
        this.layoutKeypad = layoutKeypad;
        this.number = number;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.search = search;
        this.x0 = x0;
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
        this.x4 = x4;
        this.x5 = x5;
        this.x6 = x6;
        this.x7 = x7;
        this.x8 = x8;
        this.x9 = x9;
        // The five alias fields copy references set above. numberInput is number, idleView is
        // empty and topBar is search. searchContainer and searchInput come from the search
        // binding's root and input, so they change whenever those do.
        this.numberInput = number;
        // The cast requires the search bar's input to be an AppCompatEditText; any other view type
        // makes building the binding throw ClassCastException. search must not be null, since its
        // fields are read here.
        this.searchInput = (AppCompatEditText) search.input;
        this.searchContainer = search.root;
        this.idleView = empty;
        this.topBar = search;
    }
}
