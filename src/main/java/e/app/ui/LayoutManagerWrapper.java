/*
 * Thin delegate over a RecyclerView.LayoutManager. Custom layout code can attach, detach, measure,
 * position, offset, recycle and scroll children through this one object. Most methods forward the
 * call unchanged. addAndMeasureView bundles fetching, adding and measuring a child, and the two
 * size helpers add margins to the decorated measured size. The only state is the wrapped manager
 * given at construction.
 */
package e.app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerWrapper {

    public RecyclerView.LayoutManager layoutManager;

    /**
     * Must be non-null, since every method dereferences it without a check.
     */
    public LayoutManagerWrapper(@NonNull RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void attachView(View child) {
        this.layoutManager.attachView(child);
    }

    public void detachAndScrapAttachedViews(RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapAttachedViews(recycler);
    }

    public void detachAndScrapView(View child, RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapView(child, recycler);
    }

    public void detachView(View child) {
        this.layoutManager.detachView(child);
    }

    public View getChildAt(int index) {
        return this.layoutManager.getChildAt(index);
    }

    public int getChildCount() {
        return this.layoutManager.getChildCount();
    }

    public int getHeight() {
        return this.layoutManager.getHeight();
    }

    public int getItemCount() {
        return this.layoutManager.getItemCount();
    }

    /**
     * Must run during a layout pass while the recycler is valid. The view comes from the recycler,
     * either reused or newly bound, is added as the last child and measured with zero used space.
     * It comes back measured but not yet positioned, so the caller must still call
     * layoutDecoratedWithMargins.
     */
    public View addAndMeasureView(int position, RecyclerView.Recycler recycler) {
        View viewForPosition = recycler.getViewForPosition(position);
        this.layoutManager.addView(viewForPosition);
        this.layoutManager.measureChildWithMargins(viewForPosition, 0, 0);
        return viewForPosition;
    }

    /**
     * Decorated height includes item-decoration insets; margins are added on top. For example, 200
     * + 8 top + 8 bottom gives 216. The cast throws if the view's params are not
     * MarginLayoutParams.
     */
    public int getDecoratedHeightWithMargins(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    /**
     * Same as the height helper across the width: 120 decorated plus 4 left and 4 right margins
     * gives 128.
     */
    public int getDecoratedWidthWithMargins(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    public int getPosition(View view) {
        return this.layoutManager.getPosition(view);
    }

    public int getWidth() {
        return this.layoutManager.getWidth();
    }

    public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
        this.layoutManager.layoutDecoratedWithMargins(child, left, top, right, bottom);
    }

    /**
     * Moves the attached children without remeasuring or relaying them out.
     */
    public void offsetChildrenHorizontal(int dx) {
        this.layoutManager.offsetChildrenHorizontal(dx);
    }

    public void offsetChildrenVertical(int dy) {
        this.layoutManager.offsetChildrenVertical(dy);
    }

    /**
     * Goes straight to the recycler; the wrapped layout manager takes no part in it.
     */
    public void recycleView(View view, RecyclerView.Recycler recycler) {
        recycler.recycleView(view);
    }

    public void removeAllViews() {
        this.layoutManager.removeAllViews();
    }

    public void removeAndRecycleAllViews(RecyclerView.Recycler recycler) {
        this.layoutManager.removeAndRecycleAllViews(recycler);
    }

    public void requestLayout() {
        this.layoutManager.requestLayout();
    }

    public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
        this.layoutManager.startSmoothScroll(smoothScroller);
    }
}
