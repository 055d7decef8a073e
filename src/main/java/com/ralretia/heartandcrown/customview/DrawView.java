/*
 * An ImageView for erasing parts of its bitmap with a finger, with undo and redo. Touch events
 * passed to onTouch build a smoothed Path drawn with a clearing paint. Each finished stroke goes
 * onto undoStack, which onDraw replays over the image to erase it. Undo and redo move entries
 * between the two stacks and update the colour and enabled state of the two buttons given to
 * setButtons. saveAndClear flattens the image and all strokes into a new bitmap and empties the
 * stroke history.
 */
package com.ralretia.heartandcrown.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralretia.heartandcrown.models.DrawModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.ArrayList;
import java.util.Stack;

public class DrawView extends AppCompatImageView {
    public float lastX;
    public float lastY;

    public float offset = 0;

    public int minSize = 50;
    public int maxSize = 200;


    public Paint paint;
    public Paint cursorPaint;
    public Path path;
    public Bitmap bitmap; //current state of bitmap;

    /**
     * An entry is either a stroke, with a (path, paint) pair and a null bitmap, or a bitmap
     * snapshot, with a null pair. onDraw draws only the stroke entries.
     */
    public final Stack<Pair<Pair<Path, Paint>, Bitmap>> undoStack = new Stack<>();


    public final Stack<Pair<Pair<Path, Paint>, Bitmap>> redoStack = new Stack<>();


    public ArrayList<DrawModel> drawModels;

    //draw properties
    public int brushRadius = 0;
    public boolean touching = false;
    public Boolean enabled = true;
    public ImageView undoButton, redoButton;

    public DrawView(Context context) {
        super(context);
        initPaint();
    }

    public void onReady() {

    }

    /**
     * Converts using densityDpi / 160. For example, at 480 dpi 5 dp becomes 15 px and 20 dp
     * becomes 60 px.
     */
    public final float dpToPx(float dp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }


    /**
     * The view is drawn into a new bitmap of its current size, so the result contains both the
     * image and the erase strokes. The view must already be laid out with a nonzero size, because
     * createBitmap rejects a zero width or height.
     */
    private Bitmap getBitmap() {
        Bitmap result = Bitmap.createBitmap(getWidth(),
                getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        draw(canvas);
        canvas.setBitmap(null);
        return result;
    }

    public void onTouch(MotionEvent event) {
        // All touches are ignored until a bitmap has been set.
        if (bitmap != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (!enabled) return;
                    touching = true;
                    // offset is taken away from both axes so that a shifted view can still map
                    // touches onto its own coordinates. With the default of 0 the coordinates are
                    // used as given.
                    startStroke(event.getX() - offset, event.getY() - offset);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {

                    if (!enabled) return;
                    smoothTo(event.getX() - offset, event.getY() - offset);
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (!enabled) return;
                    endStroke();
                    touching = false;
                    invalidate();
                    break;
                }
            }
        }
    }

    public void clear() {
        if (undoStack != null) undoStack.clear();

        if (drawModels != null) drawModels.clear();
        invalidate();

    }

    public final void initPaint() {
        drawModels = new ArrayList<>();
        path = new Path();
        paint = new Paint();


        // The brush limits are set in dp, so the eraser covers the same physical size on any
        // screen. At 480 dpi the range is 15..60 px.
        minSize = (int) dpToPx(5);
        maxSize = (int) dpToPx(20);




        cursorPaint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The starting width is half of maxSize, and the cursor radius is half of that width, so
        // the circle outlines the stroke. At 480 dpi this gives a width of 30 and a radius of 15.
        paint.setStrokeWidth(maxSize/2);
        brushRadius=maxSize/4;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cursorPaint.setColor(Color.parseColor("#FF5A7D"));
        cursorPaint.setAntiAlias(false);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(dpToPx(2));
        BlurMaskFilter blurFilter = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);

    }

    public final void smoothTo(float x, float y) {
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;

    }

    public final void startStroke(float x, float y) {
        this.lastX = x;
        this.lastY = y;
        // Starting a new stroke drops the redo history, because redoing after a new edit would no
        // longer match. setButtons must have been called first, since the redo button is used
        // here.
        redoStack.clear();
        disableButton(redoButton);
        path.moveTo(x, y);
        invalidate();
    }

    public final void endStroke() {
        path.lineTo(lastX, lastY);
        drawModels.add(new DrawModel(path, paint));
        // The same Path and Paint objects are pushed, and then a new Path is started, so the saved
        // entry is not changed by later moves.
        undoStack.push(new Pair<>(new Pair<>(path, paint), null));
        path = new Path();
        enableButton(undoButton);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (enabled && bitmap != null) {
            if (undoStack != null && undoStack.size() > 0) {
                // Strokes are replayed in push order on every draw, so an undone stroke disappears
                // once it leaves this stack.
                for (Pair<Pair<Path, Paint>, Bitmap> pair : undoStack) {
                    if (pair.first != null) {
                        canvas.drawPath(pair.first.first, pair.first.second);
                    }
                }
            }
            canvas.drawPath(path, paint);
            if (touching)
                canvas.drawCircle( lastX, lastY, brushRadius, cursorPaint);
        }
    }




    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void redo() {
        if (redoStack.size() > 0) {
            Pair<Pair<Path, Paint>, Bitmap> state = redoStack.pop();

            // A bitmap entry swaps bitmaps. The current bitmap is pushed onto the undo stack and
            // the stored one becomes current. A stroke entry is moved back onto the undo stack as
            // it is.
            if (state.second != null) {
                undoStack.push(new Pair<>(null, bitmap));
                bitmap = state.second;
            } else {
                undoStack.push(state);
            }
            if (redoStack.isEmpty()) disableButton(redoButton);
            enableButton(undoButton);
            invalidate();
        }

    }

    public void resetBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        drawModels.clear();
        undoStack.clear();
        invalidate();
    }

    /**
     * Both buttons must be set before any stroke, undo or redo, because those methods change the
     * buttons' state without a null check.
     */
    public void setButtons(ImageView undoButton, ImageView redoButton) {
        this.undoButton = undoButton;
        this.redoButton = redoButton;

    }

    public final void disableButton(ImageView redo) {
        redo.setEnabled(false);
        redo.setColorFilter(getResources().getColor(R.color.grey));

    }

    public final void enableButton(ImageView redo) {
        redo.setEnabled(true);
        redo.setColorFilter(getResources().getColor(R.color.pink_2));
    }

    public void undo() {
        if (undoStack.size() > 0) {
            Pair<Pair<Path, Paint>, Bitmap> state = undoStack.pop();

            // This mirrors redo. A bitmap entry saves the current bitmap for redo and restores the
            // stored one, while a stroke entry simply moves to the redo stack. The undo button is
            // disabled once the stack is empty.
            if (state.second != null) {
                redoStack.push(new Pair<>(null, bitmap));
                bitmap = state.second;
            } else {
                redoStack.push(state);
            }
            if (undoStack.isEmpty()) disableButton(undoButton);
            enableButton(redoButton);
            invalidate();
        }
    }


    public void saveAndClear() {
        // The rendered view, with all strokes applied, becomes the new base bitmap. The stroke
        // history is then cleared, so these erasures can no longer be undone one by one.
        bitmap = getBitmap();
        drawModels.clear();
        if (undoStack != null) undoStack.clear();
        invalidate();
        setImageBitmap(bitmap);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public void setOpacity(int opacity) {
        float range = 100.0f;
        float minOpacity = 0.0f;
        float maxOpacity = 255.0f;

        float alphaValue = minOpacity + (opacity / range) * (maxOpacity - minOpacity);

        if (alphaValue > 255) {
            alphaValue = 255;
        }
    }



    // Function to set the size of the eraser

    public void setEraserSize(int value) {
        // value 0..100 is mapped linearly from minSize to maxSize. For example, at 480 dpi a value
        // of 50 gives 15 + 45 × 0.5 = 37.5 px, with a cursor radius of 18.
        float eraserSize = minSize + (maxSize - minSize) * (value / 100.0f);

        // The paint is copied so strokes already on the undo stack keep their own width.
        paint=new Paint(paint);

        paint.setStrokeWidth(eraserSize);
       brushRadius=(int)(eraserSize/2);
    }

    public void setStrokeWidth(int value) {
        // The width is set directly in pixels with no clamping, and the cursor radius is half of
        // it. For example, 40 gives a radius of 20.
        paint=new Paint(paint);

        paint.setStrokeWidth(value);
        brushRadius=value/2;
    }
}
