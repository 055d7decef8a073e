/*
 * Hosts ListAppFragment in a FrameLayout whose id is generated once and saved with the state. On
 * recreation the container gets the same id, so the restored child fragment finds its container
 * again.
 */
package com.ralretia.heartandcrown.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.libgocross.view.list_app.ListAppFragment;

/**
 * The store screen of Home's store icon: the cross-promotion list of the maker's apps.
 */
public class StoreFragment extends MySupportFragment {

    private static final String KEY_CONTAINER_ID = "store_container_id";

    private int containerId = View.NO_ID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // A saved id is restored before a new one is generated; a fresh id would orphan the
        // restored child.
        if (containerId == View.NO_ID && savedInstanceState != null) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        layout.setId(containerId);
        return layout;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (containerId != View.NO_ID) {
            outState.putInt(KEY_CONTAINER_ID, containerId);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child is added only on first creation. On recreation the child manager restores the
        // existing ListAppFragment, and adding another would stack two copies.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(view.getId(), new ListAppFragment()).commit();
        }
    }
}
