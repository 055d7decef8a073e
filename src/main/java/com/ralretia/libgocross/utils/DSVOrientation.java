/*
 * Pairs each scroll direction with the RecyclerView orientation constant that setOrientation
 * passes to the layout manager.
 */
package com.ralretia.libgocross.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll direction of a DiscreteScrollView.
 */
public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
