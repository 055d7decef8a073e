/*
 * Keeps a single shared instance holding the six adjustment values between calls. Callers pick a
 * tool with setSelectedIndex, set bitmapFilter as the source, then call processFilter with a
 * seek-bar value. That call stores the value for the selected tool and re-renders the source with
 * all six values. Without a source it returns null.
 */
package com.ralretia.heartandcrown.models;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Holds the adjustment tools (exposure, shadow, temperature, tint, highlight, contrast, in list
 * order) and their seek-bar values (0..200, 100 = unchanged), and renders them onto bitmapFilter.
 */
public class ThumbAdjustManager {
    /**
     * Created on the first getInstance call; every caller then shares its values and selection.
     */
    private static ThumbAdjustManager instance;

    public int progressExpose = 100;
    public int progressShadow = 100;
    public int progressTemp = 100;
    public int progressTint = 100;
    public int progressHighlight = 100;
    public int progressContrast = 100;
    public Bitmap bitmapFilter;
    private int selectedIndex;
    private final List<ThumbAdjust> thumbAdjustList = new ArrayList<>();

    public static ThumbAdjustManager getInstance() {
        if (instance == null) instance = new ThumbAdjustManager();
        return instance;
    }

    private ThumbAdjustManager() {
        // This order fixes the indices 0..5 that processFilter's switch maps to the progress
        // fields.
        int[] names = {R.string.adjust_exposure, R.string.adjust_shadow, R.string.adjust_temperature,
                R.string.adjust_tint, R.string.adjust_highlight, R.string.adjust_contrast};
        for (int name : names) thumbAdjustList.add(new ThumbAdjust(name, R.drawable.adjust_icon));
    }

    public List<ThumbAdjust> getThumbAdjustList() {
        return thumbAdjustList;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Stores progress for the selected tool and returns bitmapFilter with all six values applied.
     */
    public Bitmap processFilter(int progress, Context context) {
        // An index outside 0..5 stores nothing but still renders with the current values.
        switch (selectedIndex) {
            case 0: progressExpose = progress; break;
            case 1: progressShadow = progress; break;
            case 2: progressTemp = progress; break;
            case 3: progressTint = progress; break;
            case 4: progressHighlight = progress; break;
            case 5: progressContrast = progress; break;
        }
        // The value is stored even when there is no source bitmap, so it applies to the next
        // render.
        if (bitmapFilter == null) return null;
        // Worked values for each tool. Exposure (p-100)/100 gives -1.0 at 0, 0 at 100 and 1.0 at
        // 200. Shadow keeps only the upper half, so 150 gives 0.5 and anything at or below 100
        // gives 0. Highlight caps at 1.0, so 50 gives 0.5. Temperature runs from 3000 to 7000 with
        // 5000 at 100. Tint runs from -200 to 200. Contrast is p/100, so 100 gives 1.0.
        List<GPUImageFilter> filters = Arrays.asList(
                new GPUImageExposureFilter((progressExpose - 100) / 100f),
                new GPUImageHighlightShadowFilter(Math.max(0, progressShadow - 100) / 100f,
                        Math.min(100, progressHighlight) / 100f),
                new GPUImageWhiteBalanceFilter(5000 + (progressTemp - 100) * 20, (progressTint - 100) * 2),
                new GPUImageContrastFilter(progressContrast / 100f));
        GPUImage gpuImage = new GPUImage(context);
        // bitmapFilter is never reassigned here. Each call starts from the same source, so
        // adjustments do not pile up across calls.
        gpuImage.setImage(bitmapFilter);
        gpuImage.setFilter(new GPUImageFilterGroup(filters));
        return gpuImage.getBitmapWithFilterApplied();
    }
}
