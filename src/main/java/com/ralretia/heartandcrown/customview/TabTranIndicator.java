/*
 * Lays out a horizontal, scrollable row of TextView tabs built from a list of titles. setTitles
 * only stores the titles, and refreshTabs then rebuilds the row. A tap only reports its position.
 * The highlight moves when setCurrentTab is called, which refreshTabs also does to restore the
 * stored tab.
 */
package com.ralretia.heartandcrown.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of text tabs. The current tab is drawn in the accent colour; a tap reports its
 * position to the listener, which then calls setCurrentTab.
 */
public class TabTranIndicator extends HorizontalScrollView {
    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    /** The same listener under the name the editor uses. */
    public interface TabListener extends OnTabSelectListener {
    }

    /**
     * The scroll view's single child, which holds one TextView per title.
     */
    private final LinearLayout row;
    private List<String> titles = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public TabTranIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setTabTitles(List<String> titles) {
        setTitles(titles);
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Rebuilds one tab view per title. */
    public void refreshTabs() {
        row.removeAllViews();
        // 12dp in pixels. At density 2.0 this is 24px, giving 24px side padding and 12px top and
        // bottom padding.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each tab's lambda keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setOnClickListener(v -> {
                if (listener != null) listener.onTabSelected(position);
            });
            row.addView(tab);
        }
        // Reapplies the stored selection to the new views. A stored index beyond the new titles
        // leaves every tab grey.
        setCurrentTab(currentTab);
    }

    public void setCurrentTab(int position) {
        // Stored so that refreshTabs can highlight the same tab again after rebuilding.
        currentTab = position;
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#FF5A7D") : Color.GRAY);
        }
    }

}
