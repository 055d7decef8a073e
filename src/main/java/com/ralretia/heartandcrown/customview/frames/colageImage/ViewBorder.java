package com.ralretia.heartandcrown.customview.frames.colageImage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Paints the spacing of shaped templates: a band of the background colour, as wide as the
 * spacing, around each cell and the collage edge, with the corner radius. With a single shape it
 * outlines that shape instead, under the template's mirror transform (scale x, scale y,
 * rotation). Templates of plain, circle and heart cells (NONE) draw no border.
 */
public class ViewBorder extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TYPE_BORDER_DRAW typeBorderDraw = TYPE_BORDER_DRAW.NONE;
    private float sx = 1f, sy = 1f;
    private int rotation;
    private Path pathOneShape;
    private int space;
    private int corner;
    private int borderWidth, borderHeight;
    private ArrayList<CollageItemContainer> items = new ArrayList<>();

    public ViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
    }

    public void setTypeBorderDraw(TYPE_BORDER_DRAW type) {
        this.typeBorderDraw = type;
        invalidate();
    }

    public void setTransform(float sx, float sy, int rotation) {
        this.sx = sx;
        this.sy = sy;
        this.rotation = rotation;
        invalidate();
    }

    public void setPathOneShape(Path path) {
        this.pathOneShape = path;
        invalidate();
    }

    public void setSpace(int space) {
        this.space = space;
        invalidate();
    }

    public void setCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    public void setBorderSize(int width, int height) {
        this.borderWidth = width;
        this.borderHeight = height;
        invalidate();
    }

    public void setBorderBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setListItemCollage(ArrayList<CollageItemContainer> items) {
        this.items = items;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (space <= 0 || typeBorderDraw == TYPE_BORDER_DRAW.NONE) return;
        paint.setStrokeWidth(space * 2f);
        if (pathOneShape != null) {
            canvas.save();
            canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
            canvas.scale(sx, sy, getWidth() / 2f, getHeight() / 2f);
            canvas.drawPath(pathOneShape, paint);
            canvas.restore();
            return;
        }
        canvas.drawRoundRect(new RectF(0, 0, borderWidth, borderHeight), corner, corner, paint);
        paint.setStrokeWidth(space);
        for (CollageItemContainer item : items) {
            RectF r = new RectF(item.getX(), item.getY(), item.getX() + item.getWidth(), item.getY() + item.getHeight());
            canvas.drawRoundRect(r, corner, corner, paint);
        }
    }
}
