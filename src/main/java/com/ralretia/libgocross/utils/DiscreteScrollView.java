/*
 * Builds a paging carousel from a horizontal LinearLayoutManager and a PagerSnapHelper, both
 * attached in the constructor. Every scroll step and every layout pass runs the item transformer
 * over the visible children, giving each an offset from -1 to 1. When scrolling comes to rest, or
 * after scrollToPosition, the view looks up the snapped child. It tells the listeners only when
 * that child's adapter position differs from the last one reported.
 */
package com.ralretia.libgocross.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import e.app.ui.PageTransformer;

/**
 * RecyclerView that shows one item at a time, snaps to the nearest item, applies an item transformer
 * while scrolling and reports the item that ends up in the centre.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@NonNull T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private PageTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    private boolean slideOnFling;
    /**
     * Starts at NO_POSITION, so the first item that settles at a real position is always reported.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                applyItemTransformation();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Reports only when idle, so listeners get the final snapped item and not every
                // item passed during a drag or fling.
                if (newState == SCROLL_STATE_IDLE) notifyCurrentItem();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    public void setItemTransformer(PageTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setSlideOnFling(boolean result) {
        slideOnFling = result;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<ViewHolder> listener) {
        listeners.add(listener);
    }

    @Nullable
    public ViewHolder getViewHolder(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // Posted so the lookup runs after the next layout has placed the target child; before that
        // layout the child may not be attached yet.
        post(this::notifyCurrentItem);
    }

    /**
     * With slideOnFling false, a velocity of 4000 px/s is passed on as 1000. Integer division
     * rounds toward zero, so -6 becomes -1.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Without slideOnFling a fling moves at most one item, which the snap helper gives anyway
        // for small velocities.
        return super.fling(slideOnFling ? velocityX : velocityX / 4, slideOnFling ? velocityY : velocityY / 4);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs the transform again after layout, because children placed or resized without a
        // scroll would otherwise keep their old transform.
        applyItemTransformation();
    }

    private void notifyCurrentItem() {
        View centre = snapHelper.findSnapView(layoutManager);
        if (centre == null) return;
        int position = getChildAdapterPosition(centre);
        if (position == NO_POSITION || position == currentPosition) return;
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(centre);
        // Iterates over a copy, so a listener can add listeners during the callback without
        // breaking the loop.
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) return;
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float centre = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Skips children that have not been measured yet, since they would cause a division by
            // zero.
            if (size == 0) continue;
            float childCentre = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            // The offset is the distance from the view's centre measured in item sizes, then
            // clamped. With a 1000-wide view and a 400-wide child centred at 900, (900-500)/400 =
            // 1.0. A child centred at 300 gives -0.5.
            float position = Math.max(-1f, Math.min(1f, (childCentre - centre) / size));
            itemTransformer.transformPage(child, position);
        }
    }
}
