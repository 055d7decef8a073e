// Stand-in for AutoImageSlider (not on Maven Central): a ViewPager that shows a SliderViewAdapter,
// fades pages in for FADETRANSFORMATION, and moves to the next page every few seconds once
// startAutoCycle() has run.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {
    private final ViewPager pager;
    private IndicatorAnimations indicatorAnimation;
    private final int scrollTimeInMillis = 2000;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), true);
            }
            postDelayed(this, scrollTimeInMillis);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    /** This stand-in draws no page indicator; the chosen animation is only kept. */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        if (animation == SliderAnimations.FADETRANSFORMATION) {
            pager.setPageTransformer(false, (page, position) -> page.setAlpha(Math.max(0f, 1f - Math.abs(position))));
        }
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeInMillis);
    }
}
