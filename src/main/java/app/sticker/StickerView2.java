/*
 * Shows one image sticker on a canvas as an absolute layout: a bordered content box holding the
 * image, with four corner handles for delete, copy, flip and a combined resize-rotate. The
 * constructor only builds the child views; setImage then sizes everything from the bitmap, adds
 * the children, wires listeners and places them. A shared touch listener records the gesture's
 * start state on ACTION_DOWN. On each ACTION_MOVE it either drags the whole view or scales and
 * rotates it about its center, then writes the new frames back into layout params. Selection is
 * shared through the canvas layout's selectedSticker field, and an eraser mode sends image touches
 * to the draw view instead.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralretia.heartandcrown.customview.DrawView;
import com.ralretia.heartandcrown.stickereditor.CanvasLayout;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.common.AppUtils;

public class StickerView2 extends AbsoluteLayout {

    public static final String TAG = StickerView2.class.getName();
    /**
     * One listener instance shared by the image and the resize handle; setModeEraser swaps it off
     * the image and back again.
     */
    private StickerTouchListener touchListener;

    CanvasLayout canvasLayout;

    /**
     * Reused buffer for the parent's on-screen position, filled by updateCenter on each
     * ACTION_DOWN.
     */
    private int[] location = new int[2];

    StickerStyle stickerStyle;

    private RelativeLayout contentLayout;
    private DrawView drawView;
    private ImageView deleteButton;
    private ImageView copyButton;
    private ImageView flipButton;
    private ImageView resizeButton;

    boolean selected;
    boolean eraserMode = false;

    float startRotation;
    private DisplayMetrics metrics;

    /**
     * Window in degrees around each multiple of 90 within which snapAngle rounds the rotation onto
     * that multiple.
     */
    private float angleSnap = 3;

    /**
     * Next scaleX the flip handle applies to the image: -1 mirrors, 1 restores; it toggles after
     * each click.
     */
    private int flipDirection = -1;

    /**
     * Corner handle size (24dp), half of it (used to inset the content box so the handles sit
     * centered on its corners) and the 6dp gap between border and image, all in pixels set by
     * initView.
     */
    private int handleSize, halfHandleSize, padding;

    /**
     * This view's frame in parent coordinates, captured on ACTION_DOWN; every move is computed
     * from this snapshot, so changes don't accumulate across MOVE events.
     */
    private int top, bottom, right, left;
    /**
     * On-screen center of this view at ACTION_DOWN, in the same raw coordinates as
     * MotionEvent.getRawX and getRawY.
     */
    private Point center;
    private int lastX, lastY;
    private int downX, downY;
    /**
     * Reused: first the finger's offset from the center, then on MOVE the per-side growth handed
     * to applyTransform.
     */
    private int deltaX, deltaY;
    private double startDistance, currentDistance;
    private float startAngle, currentAngle;
    private int width, height;

    private AbsoluteLayout.LayoutParams flipParams, deleteParams, copyParams, resizeParams, contentParams,
            selfParams;
    private RelativeLayout.LayoutParams drawParams;
    private boolean touchable = true;
    private Bitmap bitmap;
    StickerListener stickerListener;

    /**
     * Components of the unit vector along this view's diagonal, set once in setImage; they split a
     * change in finger-to-center distance into horizontal and vertical growth per side.
     */
    double widthRatio;
    double heightRatio;

    private int stickerWidth, stickerHeight;

    /**
     * Handed back to the listener on removal and copy; a copy is created with this same id.
     */
    private String stickerId;

    /**
     * Builds the child views and sizes only; the sticker stays empty until setImage is called.
     */
    public StickerView2(Context context, CanvasLayout canvasLayout, String stickerId) {
        super(context);

        this.stickerId = stickerId;
        initView(context, canvasLayout);
    }

    /**
     * Creates the content box, the draw view and the four handle images, and derives handle and
     * padding sizes from screen density, e.g. at density 2 a 48px handle, 24px half and 12px
     * padding. Nothing is added as a child here; that happens in setImage.
     */
    public void initView(Context context, CanvasLayout canvasLayout) {

        this.canvasLayout = canvasLayout;
        this.stickerStyle = new StickerStyle();

        this.contentLayout = new RelativeLayout(context);
        this.drawView = new DrawView(context);
        this.drawView.setDrawingCacheEnabled(true);
        this.drawView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.deleteButton = new ImageView(context);
        this.copyButton = new ImageView(context);
        this.flipButton = new ImageView(context);
        this.resizeButton = new ImageView(context);

        this.metrics = context.getResources().getDisplayMetrics();
        startRotation = 0;
        this.touchListener = new StickerTouchListener();

        this.handleSize = Math.round(24.0f * this.metrics.density);
        this.halfHandleSize = Math.round((24.0f * this.metrics.density) / 2.0f);
        this.padding = Math.round(6.0f * this.metrics.density);

    }

    /**
     * Places the handles at the corners of the frame set up in setImage: delete at the origin,
     * copy top right, flip bottom left, resize bottom right, where the right and bottom offsets
     * equal the content box size so each handle overlaps a corner. Adding them after the content
     * box draws them above it. Needs stickerWidth and stickerHeight set first.
     */
    private void initControls() {
        this.deleteParams = new AbsoluteLayout.LayoutParams(this.handleSize, this.handleSize, 0, 0);
        this.resizeParams = new AbsoluteLayout.LayoutParams(this.handleSize, this.handleSize,
                this.stickerWidth + (this.padding * 2), this.stickerHeight + (this.padding * 2));
        this.flipParams = new AbsoluteLayout.LayoutParams(this.handleSize, this.handleSize, 0,
                this.stickerHeight + (this.padding * 2));
        this.copyParams = new AbsoluteLayout.LayoutParams(this.handleSize, this.handleSize,
                this.stickerWidth + (this.padding * 2), 0);

        this.deleteButton.setImageResource(R.drawable.n_cancel);
        this.copyButton.setImageResource(R.drawable.n_plus);
        this.resizeButton.setImageResource(R.drawable.n_resize);
        this.flipButton.setImageResource(R.drawable.n_flip);

        this.resizeButton.setLayoutParams(this.resizeParams);
        this.deleteButton.setLayoutParams(this.deleteParams);
        this.copyButton.setLayoutParams(this.copyParams);
        this.flipButton.setLayoutParams(this.flipParams);

        addView(this.resizeButton);
        addView(this.deleteButton);
        addView(this.copyButton);
        addView(this.flipButton);
    }

    /**
     * Requires this view to already hold AbsoluteLayout.LayoutParams, since the cast below assumes
     * them. Runs addDrawLayer, initControls, setupListeners and layoutChildren in that order, each
     * reading values the step before set. Example at density 2 on a 1080px wide screen with a
     * 400x300 bitmap: stickerWidth 540, stickerHeight 540*300/400 = 405, frame 48+540+24 = 612
     * wide and 48+405+24 = 477 high.
     */
    public void setImage( Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Calculate the desired width and height while maintaining aspect ratio
        int maxWidth = AppUtils.getSystemDisplayMetrics().widthPixels/2;
        this.stickerWidth = maxWidth;
        // Integer division truncates, so the height can be a pixel short of the exact ratio; a
        // bitmap of width zero throws ArithmeticException.
        this.stickerHeight = maxWidth * bitmapHeight / bitmapWidth;

        // Size this view to hold the sticker plus the handle and the padding
        this.selfParams = (AbsoluteLayout.LayoutParams) getLayoutParams();
        this.selfParams.height = handleSize + stickerHeight + (padding * 2);
        this.selfParams.width = handleSize + stickerWidth + (padding * 2);

        // For the 612x477 frame the diagonal is about 775.9, giving heightRatio about 0.615 and
        // widthRatio about 0.789.
        heightRatio = ((double) selfParams.height / Math.hypot(selfParams.width, selfParams.height));
        widthRatio = (double) selfParams.width / Math.hypot(selfParams.width, selfParams.height);


        // Keep the bitmap in the style and show it in the draw layer
        stickerStyle.setBitmap(bitmap);
        addDrawLayer(bitmap);
        // Kept as the original for resetBitmap; setBitmap later changes only the draw view, not
        // this field.
        this.bitmap = bitmap;

        initControls();
        setupListeners();
        layoutChildren();
    }


    /**
     * The image and the resize handle share one touch listener, which tells them apart by the view
     * it receives; delete, copy and flip act on clicks.
     */
    private void setupListeners() {
        resizeButton.setClickable(true);
        drawView.setClickable(true);

        copyButton.setOnClickListener(view -> copySticker(view));
        resizeButton.setOnTouchListener(touchListener);
        drawView.setOnTouchListener(touchListener);
        this.deleteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                removeSticker();
            }
        });
        this.flipButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Applies the stored direction before toggling, so the first click mirrors the
                // image (-1) and the next restores it (1); only the draw view is flipped, not the
                // handles.
                StickerView2.this.drawView.setScaleX((float) StickerView2.this.flipDirection);
                if (StickerView2.this.flipDirection == -1) {
                    StickerView2.this.flipDirection = 1;
                } else {
                    StickerView2.this.flipDirection = -1;
                }
            }
        });
    }

    private StickerView2 getInstance() {
        return this;
    }

    /**
     * Adds the parent's screen position to the midpoint of the frame snapshot, so the center
     * matches the raw screen coordinates of touch events; must run after top, bottom, left and
     * right are captured.
     */
    private void updateCenter() {
        if (this.center == null) {
            this.center = new Point();
        }

        ((View) getParent()).getLocationOnScreen(location);

        this.center.x = this.location[0] + ((this.right + this.left) / 2);
        this.center.y = this.location[1] + ((this.bottom + this.top) / 2);
    }


    private class StickerTouchListener implements OnTouchListener {
        private StickerTouchListener() {
        }

        /**
         * Returns false on every event, so the view's own touch handling still runs after this
         * listener. Nothing happens while the canvas has stickers disabled.
         */
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (!StickerView2.this.canvasLayout.stickersEnabled) {
                return false;
            }
            // A touch on a sticker that isn't the current selection moves selection here; the
            // previous sticker keeps its controls if this one is in eraser mode. Since
            // showControls notifies the listener, such a touch reports onStickerSelected twice,
            // once more on ACTION_DOWN.
            if (StickerView2.this.canvasLayout.selectedSticker != StickerView2.this || !StickerView2.this.selected) {
                if (!(StickerView2.this.canvasLayout.selectedSticker == null || StickerView2.this.eraserMode)) {
                    StickerView2.this.canvasLayout.selectedSticker.hideControls();
                }
                StickerView2.this.showControls();
            }
            // Other actions, such as ACTION_UP, change no state.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (StickerView2.this.stickerListener != null) {
                        StickerView2.this.stickerListener.onStickerSelected(StickerView2.this);
                    }
                    // Brings the sticker above its siblings, then records the frame, center, raw
                    // down point, the finger's distance and angle from the center, and the current
                    // rotation; every MOVE is measured against these.
                    StickerView2.this.moveToFront();
                    StickerView2.this.top = StickerView2.this.getTop();
                    StickerView2.this.bottom = StickerView2.this.getBottom();
                    StickerView2.this.right = StickerView2.this.getRight();
                    StickerView2.this.left = StickerView2.this.getLeft();

                    StickerView2.this.updateCenter();

                    StickerView2.this.downX = (int) motionEvent.getRawX();
                    StickerView2.this.downY = (int) motionEvent.getRawY();

                    StickerView2.this.deltaX = StickerView2.this.downX - StickerView2.this.center.x;
                    StickerView2.this.deltaY = StickerView2.this.downY - StickerView2.this.center.y;

                    StickerView2.this.startDistance = Math.hypot((double) StickerView2.this.deltaX,
                            (double) StickerView2.this.deltaY);
                    // atan2 gives degrees between -180 and 180, with y pointing down the screen.
                    StickerView2.this.startAngle = (float) Math.toDegrees(Math.atan2((double) StickerView2.this.deltaY,
                            (double) StickerView2.this.deltaX));
                    StickerView2.this.startRotation = StickerView2.this.getRotation();
                    break;
                case MotionEvent.ACTION_MOVE:
                    StickerView2.this.lastX = (int) motionEvent.getRawX();
                    StickerView2.this.lastY = (int) motionEvent.getRawY();

                    // The center stays as measured on ACTION_DOWN; resizing grows all four sides
                    // equally, so the center does not move.
                    StickerView2.this.deltaX = StickerView2.this.lastX - StickerView2.this.center.x;
                    StickerView2.this.deltaY = StickerView2.this.lastY - StickerView2.this.center.y;

                    StickerView2.this.currentAngle = (float) Math.toDegrees(Math.atan2((double) StickerView2.this.deltaY,
                            (double) StickerView2.this.deltaX));
                    StickerView2.this.currentDistance = Math.hypot((double) StickerView2.this.deltaX,
                            (double) StickerView2.this.deltaY);

                    // The change in finger-to-center distance becomes each side's growth along the
                    // diagonal; with widthRatio 0.789 and heightRatio 0.615, moving 100px further
                    // out gives deltaX 78 and deltaY 61 after truncation, widening the frame by
                    // 156 and heightening it by 122.
                    StickerView2.this.deltaX = (int) ((StickerView2.this.widthRatio
                            * (StickerView2.this.currentDistance - StickerView2.this.startDistance)));
                    StickerView2.this.deltaY = (int) ((StickerView2.this.heightRatio
                            * (StickerView2.this.currentDistance - StickerView2.this.startDistance)));

                    // Target rotation is the rotation at ACTION_DOWN plus how far the finger has
                    // turned around the center since then.
                    StickerView2.this.applyTransform(view, StickerView2.this.deltaX, StickerView2.this.deltaY,
                            StickerView2.this.lastX - StickerView2.this.downX, StickerView2.this.lastY - StickerView2.this.downY,
                            (StickerView2.this.currentAngle - StickerView2.this.startAngle) + StickerView2.this.startRotation);

                    // The parent places children from their layout params on its next layout pass,
                    // so the frames set by layout() are copied into those params to keep them.
                    StickerView2.this.saveLayoutParams();
                    StickerView2.this.invalidate();
                    break;
            }
            return false;
        }
    }

    /**
     * For the resize handle, sets the snapped rotation and moves every side of the ACTION_DOWN
     * frame out by deltaX and deltaY; for the image, shifts that frame by the finger's travel dx,
     * dy. Any other view only gets its children laid out again.
     */
    private void applyTransform(View view, int deltaX, int deltaY, int dx, int dy, float angle) {
        if (view == this.resizeButton) {
            this.setRotation(snapAngle(angle));
            // Rejects a height below two handles: with a 477px frame and 48px handles, deltaY of
            // -191 gives 477 - 382 = 95, under 96, so nothing is laid out, though the rotation
            // above is already applied. Width is not checked.
            if ((this.bottom - this.top) + (deltaY * 2) < this.handleSize * 2) {
                return;
            } else {
                layout(this.left - deltaX, this.top - deltaY, this.right + deltaX, this.bottom + deltaY);
            }
        } else if (view == this.drawView) {
            layout(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
        }
        layoutChildren();
    }


    /**
     * Shows the handles and border and records this sticker as the canvas's selection; it does not
     * hide the previously selected sticker, which onTouch does before calling here.
     */
    public void showControls() {
        this.deleteButton.setVisibility(View.VISIBLE);
        this.resizeButton.setVisibility(View.VISIBLE);
        this.contentLayout.setBackgroundResource(R.drawable.rounded_border_tv);
        this.copyButton.setVisibility(View.VISIBLE);
        this.flipButton.setVisibility(View.VISIBLE);
        this.canvasLayout.selectedSticker = StickerView2.this;
        this.selected = true;
        if (this.stickerListener != null) {
            this.stickerListener.onStickerSelected(StickerView2.this);
        }
    }

    /**
     * clearDrawing runs first because leaving eraser mode can make resize, copy and flip visible
     * again while delete is still shown; hiding them afterwards keeps them hidden. The canvas's
     * selectedSticker still points at this sticker, and the cleared selected flag is what lets
     * onTouch show the controls again.
     */
    public void hideControls() {
        clearDrawing();
        this.deleteButton.setVisibility(INVISIBLE);
        this.resizeButton.setVisibility(INVISIBLE);
        this.flipButton.setVisibility(INVISIBLE);
        this.contentLayout.setBackgroundResource(R.drawable.bg_no_clipart);
        this.copyButton.setVisibility(INVISIBLE);
        this.selected = false;
    }

    /**
     * Detaches from the canvas layout and reports the id; a copy made by copySticker reports the
     * same id.
     */
    public void removeSticker() {
        canvasLayout.removeView(this);
        if (stickerListener != null) {
            stickerListener.onStickerRemoved(stickerId);
        }
    }



    /**
     * Java's % keeps the dividend's sign, so the remainder lies between -90 and 90. Within 3
     * degrees past a multiple of 90 the angle drops back to it: 92 becomes 90, -181 becomes -180.
     * Within 3 degrees before one it jumps forward: 88.5 gives multiplier 0+1, so 90; -268 gives
     * -2-1, so -270. Anything else is returned unchanged.
     */
    private float snapAngle(float angle) {
        float remainder = angle % 90.0f;
        if (((double) Math.abs(remainder)) < ((double) this.angleSnap)) {
            return angle - remainder;
        }
        if (((double) Math.abs(remainder)) > ((double) 90.0f - this.angleSnap)) {
            float newAngleMultiplier = (float) ((int) (angle / 90.0f));
            if (angle > 0.0f) {
                newAngleMultiplier += 1.0f;
            } else {
                newAngleMultiplier -= 1.0f;
            }
            return newAngleMultiplier * 90.0f;
        }
        return angle;
    }

    /**
     * Writes each view's current frame into the layout params object it already holds, changing
     * them in place. Flip takes x from the delete handle and y from the resize handle, matching
     * where layoutChildren puts it. The draw view gets only width and height, since its
     * RelativeLayout margins set its position.
     */
    private void saveLayoutParams() {
        this.selfParams = (AbsoluteLayout.LayoutParams) getLayoutParams();
        this.deleteParams = (AbsoluteLayout.LayoutParams) this.deleteButton.getLayoutParams();
        this.copyParams = (AbsoluteLayout.LayoutParams) this.copyButton.getLayoutParams();
        this.resizeParams = (AbsoluteLayout.LayoutParams) this.resizeButton.getLayoutParams();
        this.contentParams = (AbsoluteLayout.LayoutParams) this.contentLayout.getLayoutParams();
        this.drawParams = (RelativeLayout.LayoutParams) this.drawView.getLayoutParams();
        this.flipParams = (AbsoluteLayout.LayoutParams) this.flipButton.getLayoutParams();
        this.selfParams.height = getBottom() - getTop();
        this.selfParams.width = getRight() - getLeft();
        this.selfParams.x = getLeft();
        this.selfParams.y = getTop();
        this.deleteParams.width = this.deleteButton.getRight() - this.deleteButton.getLeft();
        this.deleteParams.height = this.deleteButton.getBottom() - this.deleteButton.getTop();
        this.deleteParams.x = this.deleteButton.getLeft();
        this.deleteParams.y = this.deleteButton.getTop();
        this.copyParams.width = this.copyButton.getRight() - this.copyButton.getLeft();
        this.copyParams.height = this.copyButton.getBottom() - this.copyButton.getTop();
        this.copyParams.x = this.copyButton.getLeft();
        this.copyParams.y = this.copyButton.getTop();
        this.flipParams.width = this.flipButton.getRight() - this.flipButton.getLeft();
        this.flipParams.height = this.flipButton.getBottom() - this.flipButton.getTop();
        this.flipParams.x = this.deleteButton.getLeft();
        this.flipParams.y = this.resizeButton.getTop();
        this.resizeParams.width = this.resizeButton.getRight() - this.resizeButton.getLeft();
        this.resizeParams.height = this.resizeButton.getBottom() - this.resizeButton.getTop();
        this.resizeParams.x = this.resizeButton.getLeft();
        this.resizeParams.y = this.resizeButton.getTop();
        this.contentParams.width = this.contentLayout.getRight() - this.contentLayout.getLeft();
        this.contentParams.height = this.contentLayout.getBottom() - this.contentLayout.getTop();
        this.contentParams.x = this.contentLayout.getLeft();
        this.contentParams.y = this.contentLayout.getTop();
        this.drawParams.width = this.drawView.getRight() - this.drawView.getLeft();
        this.drawParams.height = this.drawView.getBottom() - this.drawView.getTop();
    }

    /**
     * Places children for the current size: resize bottom right, copy in resize's column on
     * delete's row, flip in delete's column on resize's row, the content box inset by half a
     * handle, and the image inset by the padding inside it. Delete isn't moved and keeps its
     * origin from its params. Resize must come before copy and flip, and the content box before
     * the image, since later calls read earlier bounds.
     */
    private void layoutChildren() {
        this.width = getWidth();
        this.height = getHeight();
        this.resizeButton.layout(this.width - this.handleSize, this.height - this.handleSize, this.width,
                this.height);
        this.copyButton.layout(this.resizeButton.getLeft(), this.deleteButton.getTop(),
                this.resizeButton.getRight(), this.deleteButton.getBottom());
        this.flipButton.layout(this.deleteButton.getLeft(), this.resizeButton.getTop(),
                this.deleteButton.getRight(), this.resizeButton.getBottom());
        this.contentLayout.layout(this.halfHandleSize, this.halfHandleSize, this.width - this.halfHandleSize,
                this.height - this.halfHandleSize);
        this.drawView.layout(this.padding, this.padding, this.contentLayout.getWidth() - this.padding,
                this.contentLayout.getHeight() - this.padding);
    }

    /**
     * Sizes the content box to the image plus padding on both sides, offset by half a handle, and
     * puts the draw view inside with equal margins; with the numbers from setImage that is a
     * 564x429 box at 24,24 holding a 540x405 image. setImage calls it after stickerWidth and
     * stickerHeight are set.
     */
    public void addDrawLayer( Bitmap bitmap) {
        this.contentParams = new AbsoluteLayout.LayoutParams((this.padding * 2) + this.stickerWidth,
                (this.padding * 2) + this.stickerHeight, this.halfHandleSize, this.halfHandleSize);

        this.drawParams = new RelativeLayout.LayoutParams(this.stickerWidth, this.stickerHeight);
        this.drawParams.leftMargin = this.padding;
        this.drawParams.rightMargin = this.padding;
        this.drawParams.topMargin = this.padding;
        this.drawParams.bottomMargin = this.padding;
        this.drawView.setBitmap(bitmap);

        contentLayout.setBackgroundResource(R.drawable.rounded_border_tv);
        contentLayout.addView(drawView, drawParams);

        addView(contentLayout, contentParams);
    }


    /**
     * Serves as the image's touch listener in eraser mode instead of touchListener, so image
     * touches reach only the draw view and never drag, resize or change selection.
     */
    private boolean onEraserTouch(View view, MotionEvent event) {
        drawView.onTouch(event);
        return false;
    }

    public void setUndoRedoButtons(ImageView undoButton, ImageView redoButton) {
        if (drawView != null) {
            drawView.setButtons(undoButton, redoButton);
        }
    }

    /**
     * Enabling hides resize, copy and flip as GONE while delete stays, and sends image touches to
     * onEraserTouch. Disabling brings those handles back only when delete is shown, which isShown
     * also requires of every ancestor, so a deselected sticker stays bare; the image returns to
     * the shared touch listener.
     */
    public void setModeEraser(boolean enable) {
        eraserMode = enable;
        if (enable) {
            this.resizeButton.setVisibility(GONE);
            this.copyButton.setVisibility(GONE);
            this.flipButton.setVisibility(GONE);
            this.drawView.setOnTouchListener((view, event) -> onEraserTouch(view, event));
            this.drawView.onReady();
        } else {
            if (this.deleteButton.isShown()) {
                this.resizeButton.setVisibility(VISIBLE);
                this.copyButton.setVisibility(VISIBLE);
                this.flipButton.setVisibility(VISIBLE);
            }
            this.drawView.setOnTouchListener(touchListener);
        }
    }

    public void setColor(int color) {
        stickerStyle.setColor(color);
        this.drawView.setColorFilter(color);
    }

    public float getOpacity() {
        return this.drawView.getAlpha();
    }

    /**
     * Changes only the draw view's alpha, not the style's; an IllegalStateException from the draw
     * view is printed and otherwise ignored.
     */
    public void setOpacity(float opacityInEraserView) {
        if (drawView != null) {
            try {
                drawView.setAlpha(opacityInEraserView);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    }

    public void setBitmap(Bitmap bitmap) {
        drawView.setBitmap(bitmap);
    }

    /**
     * Restores full opacity and hands the draw view the bitmap saved in setImage, not any bitmap
     * given later through setBitmap.
     */
    public void resetBitmap() {
        try {
            drawView.setAlpha(1f);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        drawView.resetBitmap(bitmap);
    }

    public void redoDrawing() {
        if (drawView != null) {
            drawView.redo();
        }
    }

    public void undoDrawing() {
        if (drawView != null) {
            drawView.undo();
        }
    }

    public void setOpacityEraser(int progress) {
        if (drawView != null) {
            drawView.setOpacity(progress);
        }
    }

    public void setSizeEraser(int progress) {
        if (drawView != null) {
            drawView.setEraserSize(progress);
        }
    }

    /**
     * Leaves eraser mode before the draw view saves and clears, whereas clearDrawing clears first
     * and then leaves eraser mode.
     */
    public void finishDrawing() {
        setModeEraser(false);
        drawView.saveAndClear();
    }

    public void clearDrawing() {
        drawView.clear();
        setModeEraser(false);
    }

    public StickerStyle getStickerStyle() {
        if (stickerStyle != null) {
            return stickerStyle;
        }
        return null;
    }

    public void setTouchAble(boolean able) {
        this.touchable = able;
    }

    public void moveToFront() {
        this.bringToFront();
    }

    public void setImageStickerListener(StickerView2.StickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    /**
     * onStickerAdded and onStickerRemoved receive the sticker id; onStickerSelected receives the
     * view itself.
     */
    public interface StickerListener{
        void onStickerSelected(StickerView2 sticker);

        void onStickerAdded(String stickerId);

        void onStickerRemoved(String stickerId);
    }

    /**
     * Asks the canvas layout for a new sticker with the same id and the image currently shown,
     * whose drawable must be a BitmapDrawable for the cast to succeed. The new sticker gets this
     * sticker's listener and is reported as selected and added only when a listener is set.
     */
    private void copySticker(View view) {
        // Copy the sticker using the stickerId
        StickerView2 newSticker = canvasLayout.createSticker(stickerId, ((BitmapDrawable) this.drawView.getDrawable()).getBitmap(), canvasLayout);

        if (stickerListener != null) {
            newSticker.setImageStickerListener(stickerListener);
            stickerListener.onStickerSelected(newSticker);
            stickerListener.onStickerAdded(stickerId);
        }
    }

}
