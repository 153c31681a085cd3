/*
 * Shows the recent-calls list with a text search and a dialpad. createView inflates the layout and
 * builds the binding, or throws if a required child is missing. onViewCreated then starts a
 * background refresh, registers the update receiver, loads the call button image, observes the
 * host activity's contacts and wires every listener. filter rebuilds the adapter's filtered list
 * from its full list, and onResume calls it with an empty query. The receiver registered in
 * onViewCreated is unregistered in onDestroyView.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import calling.themes.screens.R;
import calling.themes.screens.utils.MyTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Recent calls with a search field and a dialpad. createView builds the binding, and
 * onViewCreated relies on it already being set.
 */
public class RecentsFragment extends BaseFragment {

    /**
     * Assigned only by createView, and only once every required child has been found. Code that
     * runs before then sees null.
     */
    public RecentsBinding binding;

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so those two calls have to
     * stay paired.
     */
    public final UpdateReceiver updateReceiver = new UpdateReceiver(this, 2);

    /**
     * Registered while the fragment is being constructed, because it is a field initializer. The
     * result is passed to a ContactsObserver bound to this fragment.
     */
    public final ResultLauncher resultLauncher = (ResultLauncher) registerForResult(new ActivityResultContracts.StartActivityForResult(), new ContactsObserver(this, 9));

    /**
     * filter does nothing while this is null.
     */
    public RecentsAdapter adapter;

    @Override
    public final void onViewCreated() {

        // Starts a new thread on every view creation, so the refresh work does not run on the
        // thread calling onViewCreated.
        new Thread(new RefreshRunnable(this, 11)).start();

        // The receiver gets only broadcasts whose action is exactly RECENT_UPDATE.
        IntentFilter filter = new IntentFilter("RECENT_UPDATE");

        // From API 33 the flag RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        // Older releases have no flag argument, so they use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(updateReceiver, filter);
        }




        // The button is 20 percent of the screen width, cut to an int: a width of 1080 gives 216.
        int buttonSize = (int) (CallHolder.getScreenWidth() * 0.2);
        // The image path is the stored aBtn value, or the default when none is stored, followed by
        // /a.svg. A stored value of x gives x/a.svg.
        String path = Prefs.getString(requireContext(), "aBtn", Prefs.DEFAULT_BUTTON) + "/a.svg";
        SvgImage svg = CallHolder.loadSvg(buttonSize, requireContext(), path);
        // If loading fails and returns null, the call button keeps whatever drawable it already
        // has.
        if (svg != null) {
            PictureDrawable pictureDrawable = new PictureDrawable(svg.toPicture());
            // The bounds are set to the picture's own size, so the drawable is drawn at its
            // natural dimensions.
            pictureDrawable.setBounds(0, 0, pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight());
            binding.call.setImageDrawable(pictureDrawable);
        }


        ContactsFeed contacts = requireHostActivity().getContacts();
        ViewLifecycleHolder owner = viewLifecycleOwner;
        // The observer is bound to the view's lifecycle holder, not to the fragment, so that
        // holder must exist here. It exists only between view creation and destruction.
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        contacts.observe(owner, new ContactsObserver(this, 10));


        DividerDecoration divider = new DividerDecoration(requireContext());
        // requireNonNull throws NullPointerException if the divider drawable cannot be loaded,
        // which stops onViewCreated before any listener is set.
        divider.divider = Objects.requireNonNull(AppCompatResources.getDrawable(requireContext(), R.drawable.divider_recent));

        // The divider decoration is added before the spacing decoration, and RecyclerView applies
        // decorations in the order they were added.
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.addItemDecoration(new SpacingDecoration());

        ((AppCompatEditText) binding.search.input).setOnFocusChangeListener(new FocusListener(this, 2));
        ((AppCompatEditText) binding.search.input).addTextChangedListener(new SearchTextWatcher(this, 1));

        ((AppCompatImageButton) binding.search.clear).setOnClickListener(new KeypadClick(this, 1));
        ((AppCompatImageButton) binding.search.clear).setOnLongClickListener(new KeypadLongClick(this, 1));

        // The call, keypad-open and keypad-close buttons share the KeypadClick class. Its second
        // argument selects the action, so each code must stay matched to its view.
        binding.call.setOnClickListener(new KeypadClick(this, 2));
        binding.keypadOpen.setOnClickListener(new KeypadClick(this, 3));
        binding.keypadClose.setOnClickListener(new KeypadClick(this, 4));
        // The dialpad number field uses watcher code 0, while the search input uses code 1, so
        // typing in either place is handled separately.
        binding.number.addTextChangedListener(new SearchTextWatcher(this,0));

        // The back key has both a click and a long-click handler, built with code 0 of the same
        // classes used for the search clear button.
        binding.keyBack.setOnClickListener(new KeypadClick(this, 0));
        binding.keyBack.setOnLongClickListener(new KeypadLongClick(this, 0));

        // Collects the twelve dialpad keys, ten digits plus asterisk and hash, so that one loop
        // can attach their listeners.
        List<MyTextView> digits = new ArrayList<>();
        digits.add(binding.x0);
        digits.add(binding.x1);
        digits.add(binding.x2);
        digits.add(binding.x3);
        digits.add(binding.x4);
        digits.add(binding.x5);
        digits.add(binding.x6);
        digits.add(binding.x7);
        digits.add(binding.x8);
        digits.add(binding.x9);
        digits.add(binding.asterisk);
        digits.add(binding.hash);

        for (MyTextView t : digits) {
            // Each listener receives the key view itself, so one handler class can serve every
            // key.
            t.setOnClickListener(new ClickAction(this, 7, t));
            t.setOnLongClickListener(new TextLongClick(this, t));
        }
    }


    /**
     * Lowercases the query with the default locale, and compares contact text lowercased the same
     * way, so matching ignores case. An empty query copies the whole list. Otherwise a contact
     * matches when its name contains the query, or its number when the name is null or empty.
     * Example: query An becomes an and matches the name Joanna, and query 012 matches a nameless
     * contact with number 5550123. The filtered list is cleared first, so repeated calls do not
     * pile up entries.
     */
    public final void filter(String text) {
        if (adapter != null) {
            adapter.query = text.toLowerCase(Locale.getDefault());
            adapter.filtered.clear();
            if (adapter.query.isEmpty()) {
                adapter.filtered.addAll(adapter.all);
            } else {
                for (ContactInfo c : adapter.all) {
                    String name;
                    if (c.name != null && !c.name.isEmpty()) {
                        name = c.name;
                    } else {
                        name = c.number;
                    }

                    if (name.toLowerCase(Locale.getDefault()).contains(adapter.query)) {
                        adapter.filtered.add(c);
                    }
                }
            }

            // Runs after both branches, so the list view is told about every rebuild, including a
            // reset to the full list.
            adapter.refresh();
        }
    }


    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_recents, container, false);
        int id = R.id.asterisk;
        MyTextView asterisk = ParcelChecks.findChildViewById(view, R.id.asterisk);
        if (asterisk != null) {
            id = R.id.call;
            AppCompatImageView call = ParcelChecks.findChildViewById(view, R.id.call);
            if (call != null) {
                id = R.id.empty;
                AppCompatTextView empty = ParcelChecks.findChildViewById(view, R.id.empty);
                if (empty != null) {
                    id = R.id.hash;
                    MyTextView hash = ParcelChecks.findChildViewById(view, R.id.hash);
                    if (hash != null) {
                        id = R.id.keyBack;
                        AppCompatImageView keyBack = ParcelChecks.findChildViewById(view, R.id.keyBack);
                        if (keyBack != null) {
                            id = R.id.keypadClose;
                            AppCompatImageView keypadClose = ParcelChecks.findChildViewById(view, R.id.keypadClose);
                            if (keypadClose != null) {
                                id = R.id.keypadOpen;
                                FloatingActionButton keypadOpen = ParcelChecks.findChildViewById(view, R.id.keypadOpen);
                                if (keypadOpen != null) {
                                    id = R.id.layoutKeypad;
                                    LinearLayoutCompat layoutKeypad = ParcelChecks.findChildViewById(view, R.id.layoutKeypad);
                                    if (layoutKeypad != null) {
                                        id = R.id.number;
                                        AppCompatTextView number = ParcelChecks.findChildViewById(view, R.id.number);
                                        if (number != null) {
                                            id = R.id.progressBar;
                                            ProgressBar progressBar = ParcelChecks.findChildViewById(view, R.id.progressBar);
                                            if (progressBar != null) {
                                                id = R.id.recyclerView;
                                                RecyclerView recyclerView = ParcelChecks.findChildViewById(view, R.id.recyclerView);
                                                if (recyclerView != null) {
                                                    id = R.id.search;
                                                    View searchView = ParcelChecks.findChildViewById(view, R.id.search);
                                                    if (searchView != null) {
                                                        // The search child is wrapped by SearchBinding.bind,
                                                        // which supplies the input and clear views that
                                                        // onViewCreated uses.
                                                        SearchBinding search = SearchBinding.bind(searchView);
                                                        id = R.id.x0;
                                                        MyTextView x0 = ParcelChecks.findChildViewById(view, R.id.x0);
                                                        if (x0 != null) {
                                                            id = R.id.x1;
                                                            MyTextView x1 = ParcelChecks.findChildViewById(view, R.id.x1);
                                                            if (x1 != null) {
                                                                id = R.id.x2;
                                                                MyTextView x2 = ParcelChecks.findChildViewById(view, R.id.x2);
                                                                if (x2 != null) {
                                                                    id = R.id.x3;
                                                                    MyTextView x3 = ParcelChecks.findChildViewById(view, R.id.x3);
                                                                    if (x3 != null) {
                                                                        id = R.id.x4;
                                                                        MyTextView x4 = ParcelChecks.findChildViewById(view, R.id.x4);
                                                                        if (x4 != null) {
                                                                            id = R.id.x5;
                                                                            MyTextView x5 = ParcelChecks.findChildViewById(view, R.id.x5);
                                                                            if (x5 != null) {
                                                                                id = R.id.x6;
                                                                                MyTextView x6 = ParcelChecks.findChildViewById(view, R.id.x6);
                                                                                if (x6 != null) {
                                                                                    id = R.id.x7;
                                                                                    MyTextView x7 = ParcelChecks.findChildViewById(view, R.id.x7);
                                                                                    if (x7 != null) {
                                                                                        id = R.id.x8;
                                                                                        MyTextView x8 = ParcelChecks.findChildViewById(view, R.id.x8);
                                                                                        if (x8 != null) {
                                                                                            id = R.id.x9;
                                                                                            MyTextView x9 = ParcelChecks.findChildViewById(view, R.id.x9);
                                                                                            if (x9 != null) {
                                                                                                // Reached only when all twenty-two lookups returned
                                                                                                // views, so the binding never holds a null child.
                                                                                                this.binding = new RecentsBinding(
                                                                                                    (LinearLayoutCompat) view,
                                                                                                    asterisk,
                                                                                                    call,
                                                                                                    empty,
                                                                                                    hash,
                                                                                                    keyBack,
                                                                                                    keypadClose,
                                                                                                    keypadOpen,
                                                                                                    layoutKeypad,
                                                                                                    number,
                                                                                                    progressBar,
                                                                                                    recyclerView,
                                                                                                    search,
                                                                                                    x0,
                                                                                                    x1,
                                                                                                    x2,
                                                                                                    x3,
                                                                                                    x4,
                                                                                                    x5,
                                                                                                    x6,
                                                                                                    x7,
                                                                                                    x8,
                                                                                                    x9
                                                                                                );
                                                                                                return (LinearLayoutCompat) view;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null. id still holds that child's resource id.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
            )
        );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The receiver must have been registered by onViewCreated. Context.unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        requireContext().unregisterReceiver(updateReceiver);
    }

    @Override
    public final void onPause() {
        // Adds nothing beyond the base behaviour.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resets the adapter to the full list each time the fragment resumes, dropping any earlier
        // query. The search field's text is not changed here.
        filter("");
    }
}
