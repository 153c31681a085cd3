/*
 * Fixes the fragment's view callbacks so that subclasses override createView and the no-argument
 * onViewCreated instead. A wrapper of the view lifecycle owner lives from view creation until
 * onDestroyView. Result registration and the host lookups are thin wrappers over Fragment.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import calling.themes.screens.activities.MainActivity;

/** A tab of MainActivity: builds its view in createView and sets it up in onViewCreated(). */
public class BaseFragment extends Fragment {
    public ViewLifecycleHolder viewLifecycleOwner;

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // The method is final, so subclasses build their views only through createView. Its
        // default of null gives a fragment without a view.
        return createView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle state) {
        // The wrapper is set before the subclass hook runs, so onViewCreated() can already use
        // viewLifecycleOwner.
        viewLifecycleOwner = new ViewLifecycleHolder(getViewLifecycleOwner());
        onViewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The wrapper is dropped together with the view, so it is null between views and never
        // outlives the view it belongs to.
        viewLifecycleOwner = null;
    }

    public final Object registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }

    public final MainActivity requireHostActivity() {
        // Throws ClassCastException when the fragment is hosted by any other activity, and
        // IllegalStateException when it is not attached.
        return (MainActivity) requireActivity();
    }

    public final Context requireHostContext() {
        return requireContext();
    }
}
