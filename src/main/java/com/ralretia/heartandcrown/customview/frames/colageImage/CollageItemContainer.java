/*
 * Draws one collage cell: a bitmap shown through a matrix and clipped to the cell's shape.
 * fitImage resets the matrix to a centre crop when a bitmap is set, the size changes or refresh
 * runs. Drags, zoom steps and rotate steps are then added onto the matrix. The clip comes from one
 * of three paths, or from a rounded rectangle when there is no path. Selection, touches and
 * changes go to CollageState.itemListener, a listener that every cell shares.
 */
package com.ralretia.heartandcrown.customview.frames.colageImage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import editor.collage.core.view.frame.support.CollageState;
import editor.collage.core.view.frame.support.CollageTouchListener;

/**
 * One collage cell: shows its photo clipped to the cell shape. The photo starts centre-cropped;
 * dragging moves it, and zoomIn/zoomOut/rotateLeft/rotateRight change it step by step. Touches
 * outside the shape are not taken. The selected cell draws a pink outline, other cells a grey one
 * while borders are shown.
 */
public class CollageItemContainer extends View {
    /**
     * Each zoomIn scales by 1%. zoomOut divides by the same factor, so one step in and one step
     * out return to the earlier scale.
     */
    private static final float ZOOM_STEP = 1.01f;
    /**
     * One degree per rotate step.
     */
    private static final float ROTATE_STEP = 1f;

    private Bitmap bitmap;
    /**
     * Holds all of the user's pan, zoom and rotation. fitImage resets it, so those are lost when a
     * bitmap is set or the size changes.
     */
    private final Matrix matrix = new Matrix();
    private Path pathDefine;
    private Path pathDefineWithCorner;
    private Path pathOneShape;
    private int space;
    private int radius;
    private boolean selected;
    private boolean borderShown;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The previous touch point, from which each drag step's offset is computed.
     */
    private float lastX, lastY;

    public CollageItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before a border is drawn. Until then, borderPaint has Paint's default fill style
     * and its default stroke width.
     */
    public void initView() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Doesn't redraw by itself. It changes which path clip() picks at the next draw.
     */
    public void setSpace(int space) {
        this.space = space;
    }

    public void setPathDefine(Path path) {
        this.pathDefine = path;
        invalidate();
    }

    /** The shape shrunk by the spacing, used as the clip while spacing is on. */
    public void setPathDefineWithCorner(Path path) {
        this.pathDefineWithCorner = path;
        invalidate();
    }

    public void setPathOneShape(Path path) {
        this.pathOneShape = path;
        invalidate();
    }

    /** Applies changed layout params (size after spacing) and redraws. */
    public void updateSpace() {
        requestLayout();
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitImage();
        invalidate();
    }

    public void setRealPx(float x) {
        setX(x);
    }

    public void setRealPy(float y) {
        setY(y);
    }

    /** Refits the photo to the cell after a size change; activity may be null. */
    public void refresh(Activity activity) {
        // requestLayout comes first, then fitImage, which falls back to the layout params if the
        // view has no measured size yet.
        Runnable r = () -> {
            requestLayout();
            fitImage();
            invalidate();
        };
        // Without an activity, the work is posted to the view's own queue, which runs once the
        // view is attached.
        if (activity != null) activity.runOnUiThread(r);
        else post(r);
    }

    /**
     * show: draw the grey outline; other: this is not the selected cell (the selected one keeps
     * its pink outline).
     */
    public void showBorder(boolean show, boolean other) {
        borderShown = show;
        // other false makes this the selected cell, so it draws the pink outline.
        selected = !other;
        invalidate();
    }

    public void deselect() {
        selected = false;
        invalidate();
    }

    public void zoomIn() {
        transform(ZOOM_STEP, 0);
    }

    public void zoomOut() {
        transform(1 / ZOOM_STEP, 0);
    }

    public void rotateLeft() {
        transform(1, -ROTATE_STEP);
    }

    public void rotateRight() {
        transform(1, ROTATE_STEP);
    }

    /**
     * The scale and rotation are added after the existing transform and pivot on the cell centre,
     * so each step turns around the middle of the cell however far the photo has been dragged.
     */
    private void transform(float scale, float degrees) {
        float cx = width() / 2f, cy = height() / 2f;
        matrix.postScale(scale, scale, cx, cy);
        matrix.postRotate(degrees, cx, cy);
        invalidate();
        if (CollageState.itemListener != null) CollageState.itemListener.onItemChanged();
    }

    private int width() {
        // Before layout, getWidth is 0, so the layout params width is used. Negative values such
        // as MATCH_PARENT (-1) make fitImage skip the fit.
        return getWidth() > 0 ? getWidth() : getLayoutParams() != null ? getLayoutParams().width : 0;
    }

    private int height() {
        return getHeight() > 0 ? getHeight() : getLayoutParams() != null ? getLayoutParams().height : 0;
    }

    /** Centre-crops the photo into the cell. */
    private void fitImage() {
        matrix.reset();
        int w = width(), h = height();
        if (bitmap == null || w <= 0 || h <= 0) return;
        // The larger ratio makes the photo cover the whole cell. A 600x600 bitmap in a 300x200
        // cell gives max(0.5, 0.333) = 0.5, so it is drawn at 300x300 and shifted by (0, -50),
        // cropping 50px at the top and at the bottom.
        float scale = Math.max(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
    }

    /**
     * pathOneShape wins. The corner path is used only while space is above 0; otherwise pathDefine
     * is used. The result can be null.
     */
    private Path clip() {
        if (pathOneShape != null) return pathOneShape;
        if (space > 0 && pathDefineWithCorner != null) return pathDefineWithCorner;
        return pathDefine;
    }

    /** True when (x, y) lies in the cell shape; without a shape, the whole cell counts. */
    public boolean containsPoint(float x, float y) {
        Path clip = clip();
        if (clip == null) return true;
        // Region.setPath needs a clip region, so the path's own bounds are used as the clip.
        // Coordinates are truncated to ints.
        RectF bounds = new RectF();
        clip.computeBounds(bounds, true);
        Region region = new Region();
        region.setPath(clip, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains((int) x, (int) y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path clip = clip();
        canvas.save();
        // With no path, a positive radius clips to a rounded rectangle the size of the view. With
        // neither, the photo is drawn unclipped.
        if (clip != null) {
            canvas.clipPath(clip);
        } else if (radius > 0) {
            Path round = new Path();
            round.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(round);
        }
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        canvas.restore();
        // The outline follows the same clip path, or the view's edge when there is no path. Pink
        // takes priority over grey.
        if (selected || borderShown) {
            borderPaint.setColor(selected ? Color.parseColor("#FF5A7D") : Color.LTGRAY);
            if (clip != null) canvas.drawPath(clip, borderPaint);
            else canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CollageTouchListener listener = CollageState.itemListener;
        // getAction keeps the pointer index bits, so events for a second finger going down or up
        // match no case and go to super.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a press outside the shape leaves the whole gesture to views
                // underneath, such as an overlapping cell.
                if (!containsPoint(event.getX(), event.getY())) return false;
                lastX = event.getX();
                lastY = event.getY();
                // The listener hears of the selection before this cell marks itself selected and
                // redraws.
                if (listener != null) listener.onItemSelected(this);
                selected = true;
                invalidate();
                if (listener != null) {
                    listener.onItemTouch(this, event);
                    listener.onItemStateChanged(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is added after the existing transform, so the photo moves in view
                // pixels. A move from (100,100) to (110,95) shifts it by +10 and -5.
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                if (listener != null) listener.onItemChanged();
                return true;
            case MotionEvent.ACTION_UP:
            // Up and cancel are handled the same way. Both report the touch and the end of the
            // interaction, and neither moves the photo.
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onItemTouch(this, event);
                    listener.onItemStateChanged(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
