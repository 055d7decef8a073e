// Stand-in for Spotlight (com.takusemba:spotlight, not on Maven Central): shape.Shape, the hole cut at a target.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface Shape {
    void draw(Canvas canvas, PointF point, float value, Paint paint);
}
