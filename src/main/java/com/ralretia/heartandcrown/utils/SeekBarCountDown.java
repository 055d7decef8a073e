/*
 * Draws a rounded track with a filled progress part that ends at the thumb's x position, and lets
 * the user drag it when canTouch is set. Progress and thumbX are kept in step both ways:
 * setProgress maps a 0–100 value to a pixel x, while drags clamp x through moveThumb and map it
 * back to a progress value. onLayout reapplies the stored progress so the thumb follows size
 * changes. The listener gets live values during moves and a final value on release.
 */
package com.ralretia.heartandcrown.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import tools.base.ext.context.ContextExtKt;
import tools.base.utils.screen.ScreenUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SeekBarCountDown extends View {
    public Map<Integer, View> views = new LinkedHashMap<Integer, View>();
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thumbOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thumbFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF backgroundRect = new RectF(0, 0, 0, 0);
    public final RectF progressRect = new RectF(0, 0, 0, 0);
    /**
     * Percentage shown by the bar; setProgress stores whatever it is given without clamping.
     */
    public int progress;
    /**
     * Scale used when turning a drag position back into progress.
     */
    public int maxProgress = 100;
    public int countDownSeconds = 60;
    public int stepSize = 5;
    public float thumbRadius;
    public float cornerRadius;
    public float padding = 20f;
    public float trackInset = 25f;
    /**
     * Pushes the progress bar's top down and extends the bottoms of both bars; it stays 0 unless
     * changed from outside.
     */
    public float verticalOffset;
    /**
     * Pixel x where the progress fill ends.
     */
    public float thumbX;
    public float labelX;
    public ProgressListener listener;
    /**
     * When false, touch events are still consumed but change nothing.
     */
    public boolean canTouch;

    // Clamps the thumb between the left and right padding.
    public final void moveThumb(float touchX) {
        if (touchX <= padding) {
            thumbX = padding;
        } else if (touchX >= getWidth() - padding) {
            thumbX = getWidth() - padding;
        } else {
            thumbX = touchX;
        }
    }

    public SeekBarCountDown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarCountDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radii are converted from dp so the shape scales with screen density.
        cornerRadius = ScreenUtils.INSTANCE.dpToPx(context, 33f);
        thumbRadius = ScreenUtils.INSTANCE.dpToPx(context, 22f);

        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.color_seekbar_count_down_background));
        backgroundPaint.setStrokeWidth(3f);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.color_progress_count_down));
        progressPaint.setStrokeWidth(3f);
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        thumbFillPaint.setColor(Color.WHITE);
        labelPaint.setColor(ContextCompat.getColor(context, R.color.color_progress_count_down));
        thumbOutlinePaint.setColor(Color.WHITE);
        thumbOutlinePaint.setStrokeWidth(3f);
        thumbOutlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public final boolean getCanTouch() {
        return canTouch;
    }

    public final void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // Both rects are recomputed on every draw because the view's size can change between
        // frames.
        backgroundRect.top = 0f;
        backgroundRect.bottom = getHeight() + verticalOffset;
        backgroundRect.left = padding;
        backgroundRect.right = getWidth() - padding;
        progressRect.top = verticalOffset;
        progressRect.bottom = getHeight() + verticalOffset;
        progressRect.left = padding;
        // The fill ends at thumbX, so when thumbX equals padding the progress rect has zero width.
        progressRect.right = thumbX;

        c.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
        // Drawn after the background so the fill sits on top.
        c.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // At construction getWidth() is 0, so thumbX would collapse to padding; reapplying
        // progress after layout places the thumb using the real width.
        setProgress(progress);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (canTouch) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press moves the thumb but leaves progress unchanged and notifies no one
                    // until the first move.
                    moveThumb(event.getX());
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveThumb(event.getX());
                    // For a touch past the right edge, the expression reduces to maxProgress, e.g.
                    // 100.
                    if (event.getX() >= getWidth()) {
                        progress = (getWidth() * maxProgress) / getWidth();
                    } else {
                        // Example: width 440, padding 20, thumbX 220 gives (200 × 100) / 400 = 50.
                        progress = (int) (((thumbX - padding) * maxProgress) / (getWidth() - padding * 2));
                    }
                    // The label's offset grows with digit count: 10 px left of the thumb for one
                    // digit, 14 dp for 100 or more, and 15 px otherwise.
                    if (progress < 10) {
                        labelX = thumbX - 10f;
                    } else if (progress >= 100) {
                        labelX = thumbX - ContextExtKt.dpToPx(getContext(), 14);
                    } else {
                        labelX = thumbX - 15f;
                    }
                    if (listener != null) {
                        listener.onProgressChanged(progress);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Progress is not recomputed on release, so the committed value is the one
                    // from the last move, or the earlier value if there was no move.
                    moveThumb(event.getX());
                    if (listener != null) {
                        listener.onProgressCommitted(progress);
                    }
                    break;
            }
            invalidate();
        }
        return true;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        // Inverse of the drag mapping: width 440, padding 20 and progress 50 give 400 × 50 / 100 +
        // 20 = 220.
        thumbX = ((getWidth() - (2 * padding)) * progress) / 100 + padding;
        if (progress < 10) {
            labelX = thumbX - 10f;
        } else if (progress >= 100) {
            labelX = thumbX - ContextExtKt.dpToPx(getContext(), 14);
        } else {
            labelX = thumbX - 15f;
        }
        invalidate();
    }

    /**
     * onProgressChanged fires on every move while dragging; onProgressCommitted fires once when
     * the finger lifts.
     */
    public interface ProgressListener {
        void onProgressChanged(int progress);

        void onProgressCommitted(int progress);
    }
}
