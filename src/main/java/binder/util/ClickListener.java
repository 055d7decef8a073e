package binder.util;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's debouncing click listener, with the method name the view bindings override. */
public abstract class ClickListener extends DebouncingOnClickListener {
    public abstract void onClicked(View v);

    @Override
    public final void doClick(View v) {
        onClicked(v);
    }
}
