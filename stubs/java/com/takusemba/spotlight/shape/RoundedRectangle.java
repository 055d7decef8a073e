// Stand-in for Spotlight (com.takusemba:spotlight): shape.RoundedRectangle, a rounded hole centred on the anchor.
package com.takusemba.spotlight.shape;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class RoundedRectangle implements Shape {
    private final float height;
    private final float width;
    private final float radius;
    private final long duration;
    private final TimeInterpolator interpolator;

    public RoundedRectangle(float height, float width, float radius, long duration, TimeInterpolator interpolator) {
        this.height = height;
        this.width = width;
        this.radius = radius;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /**
     * This stub's Shape declares only draw, so these two getters implement nothing, unlike
     * Spotlight's Shape, which also declares duration and interpolator.
     */
    public long getDuration() {
        return duration;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        float halfWidth = width / 2 * value;
        float halfHeight = height / 2 * value;
        canvas.drawRoundRect(new RectF(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight),
                radius, radius, paint);
    }
}
