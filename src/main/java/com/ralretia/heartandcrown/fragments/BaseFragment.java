/*
 * Treats the fragment as ready only while it is attached, added, not being removed and has a view.
 */
package com.ralretia.heartandcrown.fragments;

public class BaseFragment extends MySupportFragment {

    @Override
    public boolean isFragmentReady() {
        return !isRemoving() && getActivity() != null && !isDetached() && isAdded() && getView() != null;
    }
}
