/*
 * An ImageView that lets the user erase parts of its drawn image with a finger. Touch events
 * passed to handleTouch build a smoothed Path with a clearing paint. Each finished stroke is saved
 * with the paint it used. onDraw draws the image, then every saved stroke and the stroke in
 * progress clear pixels above it, and a circle marks the touch point. Nothing is drawn or accepted
 * until enabled is set to true.
 */
package com.ralretia.heartandcrown.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralretia.heartandcrown.models.DrawModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;
import com.zxy.tiny.Tiny;

import app.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawEffect extends AppCompatImageView {
    public float lastX;
    public float lastY;

    public Paint circlePaint;
    public final int minSize = 50;
    public final int maxSize = 300;
    public Paint paint;
    public Path path;
    public Bitmap bitmap;
    public List<DrawModel> drawModels;
    public boolean enabled = false;
    public Tiny.BitmapCompressOptions tiny = new Tiny.BitmapCompressOptions();
    /**
     * Starting far off-screen keeps the cursor circle out of view until the first touch sets a
     * real position.
     */
    public float touchX = -1000f, touchY = -1000f;
    public float circleRadius = 75, brushRadius = 1;


    public DrawEffect(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }


    private Bitmap getBitmap() {
        Bitmap result = Bitmap.createBitmap(getWidth(),
                getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        draw(canvas);
        canvas.setBitmap(null);
        return result;
    }

    /**
     * This is not a View override, so the owner must forward MotionEvents to it. Events other than
     * down, move and up are ignored.
     */
    public void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!enabled) return;

                startStroke(event.getX(), event.getY());
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                if (!enabled) return;
                extendStroke(event.getX(), event.getY());
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!enabled) return;
                endStroke();
                invalidate();
                break;
            }
        }
    }

    public void clearDrawing() {
        drawModels.clear();
        circleRadius=brushRadius;
        invalidate();

    }

    public final void initPaint() {
        drawModels = new ArrayList<>();
        path = new Path();
        paint = new Paint();
        // The CLEAR transfer mode makes every stroke wipe what lies under it to transparent
        // instead of painting a colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // A width of 150 equals what setBrushSize gives for a value of 40 (40/100 × 250 + 50).
        paint.setStrokeWidth(150f);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        float dp = AppUtils.dpToPx(1.0f, getContext());
        circlePaint.setStrokeWidth(dp);
        circlePaint.setColor(getResources().getColor(R.color.pink_3));
        circleRadius = 75;
        // 75 equals what setBrushCircle gives for a value of 40 (25 + 40/100 × 125).
        brushRadius = 75;
    }

    public final void extendStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // The touch position is updated on every move, so the cursor circle follows the finger
        // even when no path segment is added.
        touchX = x;
        touchY = y;
        // A segment is added only after the finger moves 100 px or more on either axis. For
        // example, with the last point at (0,0), a move to (120,10) adds a curve ending at (60,5)
        // and makes (120,10) the new last point. A move to (50,50) only moves the cursor.
        if (dx >= 100 || dy >= 100) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    public final void startStroke(float x, float y) {
        this.lastX = x;
        this.lastY = y;
        touchX = x;
        touchY = y;
        path.moveTo(x, y);
        invalidate();
    }


    public final void endStroke() {
        // The stroke is closed at the last point that was accepted, not at the final finger
        // position, which may be up to 100 px away.
        path.lineTo(lastX, lastY);
        // The finished Path is stored and a new one is started, so later moves cannot change a
        // saved stroke.
        drawModels.add(new DrawModel(path, paint));
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (enabled) {
            // The strokes are drawn after super.onDraw, so they clear pixels of the image that has
            // just been drawn.
            canvas.save();
            if (drawModels != null && drawModels.size() > 0) {
                for (DrawModel drawModel : drawModels) {
                    canvas.drawPath(drawModel.getPath(), drawModel.getPaint());
                }
            }
            canvas.drawPath(path, paint);
            canvas.drawCircle(touchX, touchY, circleRadius, circlePaint);
            canvas.restore();
        }
    }


    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
        this.bitmap = bitmap;
    }

    // giá trị từ 0-100


    public void setBrushCircle(int value) {
        // value is mapped from 0..100 onto a radius of 25..150. For example, 40 gives 25 + 0.4 ×
        // 125 = 75. The same number is stored as brushRadius, which clearDrawing copies back.
        float range = 125.0f;
        float minValue = 25f;
        float radius = (value / 100.0f) * range;
        circleRadius = minValue + radius;
        brushRadius = circleRadius;
        invalidate();
    }
    // giá trị từ 0-100

    public void setBrushSize(int value) {
        Log.d("dsk2", "setBrushSize: "+value);
        // The paint is copied before its width changes. Saved strokes keep a reference to the old
        // Paint, so without the copy every earlier stroke would take on the new width. value
        // 0..100 maps to 50..300, for example 40 becomes 150.
        paint=new Paint(paint);
        float range=250f;
        float minvalue=50f;
        float width=value/100f*range+minvalue;
        paint.setStrokeWidth(width);
    }

}
