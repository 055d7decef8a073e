/*
 * Stores one axis and one pivot value and sets that axis's pivot on a view in applyTo.
 * PIVOT_CENTER means half of the view's current width or height, read at the time of the call. Any
 * other value is used as pixels.
 */
package com.ralretia.libgocross.utils;

import android.view.View;

/**
 * A pivot point on one axis of an item view, used by the item transformers.
 */
public class Pivot {
    private static final int AXIS_X = 0;
    private static final int PIVOT_CENTER = -1;

    private final int axis;
    private final int pivotPoint;

    public Pivot(int axis, int pivotPoint) {
        this.axis = axis;
        this.pivotPoint = pivotPoint;
    }

    public void applyTo(View view) {
        if (axis == AXIS_X) {
            view.setPivotX(pivotPoint == PIVOT_CENTER ? view.getWidth() * 0.5f : pivotPoint);
        } else {
            view.setPivotY(pivotPoint == PIVOT_CENTER ? view.getHeight() * 0.5f : pivotPoint);
        }
    }

    public enum X {
        CENTER;

        public Pivot create() {
            return new Pivot(AXIS_X, PIVOT_CENTER);
        }
    }

    public enum Y {
        CENTER;

        public Pivot create() {
            return new Pivot(1, PIVOT_CENTER);
        }
    }
}
