/*
 * Full-screen video overlay with a centred video surface, a bottom-left time label and a
 * bottom-right volume toggle. A top-right close button is added only when
 * AdStyle.styleFactory.selected is false. The views are looked up again later by ids 201–204.
 * Sizes come from calculate, which scales with screen width. A tap inside the band set by
 * setBounds toggles the controls. Once the media reports its duration, the panel shows it and
 * posts two delayed tasks on its Handler. The static helpers forward to instance methods.
 */
package ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
public class VideoPanel extends RelativeLayout implements MediaListener {
    /**
     * Touch band used by onTouchEvent, set by setBounds from the screen size given to the
     * constructor.
     */
    public float bottom;
    public float left;
    public float right;

    public float top;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that created the
     * panel.
     */
    public Handler handler = new Handler();
    public Runnable hideRunnable = new PlayTimeTicker(this);
    /**
     * Current state of all controls; controlVisibility flips it and applies it to each one.
     */
    public int visibility = View.VISIBLE;

    public VideoPanel(Context context, int screenW, int screenH) {
        super(context);
        init(context, screenW, screenH);
    }

    public static Handler getHandler(VideoPanel container) {
        return container.handler;
    }

    /**
     * The panel fills its parent and carries viewId so callers can find it.
     */
    public static VideoPanel create(Context context, int screenW, int screenH, int viewId) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        VideoPanel container = new VideoPanel(context, screenW, screenH);
        container.setId(viewId);
        container.setLayoutParams(params);
        return container;
    }

    public static void setControlsVisibility(VideoPanel container, boolean forceHide) {
        container.controlVisibility(forceHide);
    }

    public static boolean updateTimeOf(VideoPanel container, int timeMs) {
        return container.setTime(timeMs);
    }

    public static void onVolumeClick(VideoPanel videoPanel) {
        videoPanel.changeVolumn();
    }

    @Override
    public void onReady() {
    }

    /**
     * Shows the duration, then posts hideRunnable after 1000 ms and a new PlayStartTask after 3000
     * ms; each further call posts another pair.
     */
    @Override
    public void onDuration(int duration) {
        setTime(duration);
        handler.postDelayed(hideRunnable, 1000);
        handler.postDelayed(new PlayStartTask(this), 3000);
    }

    /**
     * The surface gets the media size from calculate. Each button's box is icon size plus margin
     * plus touch extra, and the padding keeps the small margin on the outer corner edges and the
     * larger touch extra on the inner ones. For a portrait width of 1000, the box is 72 + 23 + 84
     * = 179 px.
     */
    public final void init(Context context, int screenW, int screenH) {
        float screenWidth = (float) screenW;
        float screenHeight = (float) screenH;
        setBounds(screenWidth, screenHeight);
        int[] calculate = calculate(screenWidth, screenHeight);

        RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(calculate[4], calculate[5]);
        mediaLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        VideoSurfaceView videoSurfaceView = ViewFactory.createCustomView(context, mediaLayoutParams, 201);
        videoSurfaceView.setMedieViewListener(this);

        RelativeLayout.LayoutParams timeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        timeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        timeLayoutParams.leftMargin = 5;
        TextView timeTextView = ViewFactory.createTextView(context, timeLayoutParams, 204);
        timeTextView.setTextColor(0xFFFFFFFF);
        timeTextView.setTextSize(14.0f);

        int buttonMargin = calculate[0];
        int touchExtra = calculate[1];
        int buttonDp = calculate[2];
        int buttonWidth = buttonDp + buttonMargin + touchExtra;
        int buttonHeight = calculate[3] + buttonMargin + touchExtra;
        RelativeLayout.LayoutParams volumeLayoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        volumeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        volumeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ImageButton volumeButton = ViewFactory.createImageButton(context, volumeLayoutParams, 202);
        volumeButton.setBackgroundColor(Color.TRANSPARENT);
        volumeButton.setScaleType(ImageView.ScaleType.FIT_XY);
        volumeButton.setPadding(touchExtra, touchExtra, buttonMargin, buttonMargin);
        // Tag 1 means sound on; changeVolumn reads and flips it.
        volumeButton.setTag(1);
        volumeButton.setImageBitmap(ImageAssets.volumeOnImage());
        volumeButton.setOnClickListener(new VolumeClickListener(this));

        addView(videoSurfaceView);
        addView(timeTextView);
        addView(volumeButton);
        if (!AdStyle.styleFactory.selected) {
            RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
            closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImageButton closeButton = ViewFactory.createImageButton(context, closeLayoutParams, 203);
            closeButton.setBackgroundColor(Color.TRANSPARENT);
            closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
            closeButton.setPadding(touchExtra, buttonMargin, buttonMargin, touchExtra);
            closeButton.setImageBitmap(ImageAssets.closeImage());
            addView(closeButton);
        }
    }

    public final void controlVisibility(boolean forceHide) {
        // Forcing or a visible state gives INVISIBLE, otherwise VISIBLE; only the three controls
        // change, never the video surface.
        visibility = (forceHide || visibility == View.VISIBLE) ? View.INVISIBLE : View.VISIBLE;

        TextView timeTextView = getTimeView();
        if (timeTextView != null) {
            timeTextView.setVisibility(visibility);
        }

        ImageButton volumeBtn = getVolumnButton();
        if (volumeBtn != null) {
            volumeBtn.setVisibility(visibility);
        }

        ImageButton closeBtn = getCloseButton();
        if (closeBtn != null) {
            closeBtn.setVisibility(visibility);
        }
    }

    public ImageButton getCloseButton() {
        return (ImageButton) ViewFactory.findView(this, 203);
    }

    public VideoSurfaceView getMediaView() {
        return (VideoSurfaceView) ViewFactory.findView(this, 201);
    }

    public TextView getTimeView() {
        return (TextView) ViewFactory.findView(this, 204);
    }

    public ImageButton getVolumnButton() {
        return (ImageButton) ViewFactory.findView(this, 202);
    }

    // [0] margin, [1] touch extra, [2]/[3] button size, [4]/[5] media view size
    public final int[] calculate(float w, float h) {
        // Base size is the width times 7.2% in portrait or 3.6% in landscape. For portrait width
        // 1000, the base is 72, the margin int(23.98) = 23, the touch extra int(84.02) = 84 and
        // the icon int(72.5) = 72. Only the first six of the twenty slots are filled.
        int[] buttonSizes = new int[20];
        int totalWidth, totalHeight;
        float sWidth = w;
        float ratio = 0.072f;

        // Landscape at aspect 1.5 or more gives -1 for both, the MATCH_PARENT value; otherwise the
        // size is width by width*9/16, so 1920x1080 gives -1 while 1200x1000 gives 1200x675.
        if (w > h) {
            totalWidth = w / h >= 1.5f ? -1 : (int) w;
            totalHeight = w / h >= 1.5f ? -1 : (int) ((9.0f * w) / 16.0f);
            ratio = 0.036f;
        } else {
            totalWidth = (int) w;
            totalHeight = (int) ((9.0f * w) / 16.0f);
        }

        float videoWidth = sWidth * ratio;
        int guideKnob = (int) (videoWidth * 0.333f);
        int touchExtra = (int) (videoWidth * 1.167f);
        int buttonSize = (int) (videoWidth + 0.5f);

        buttonSizes[0] = guideKnob;
        buttonSizes[1] = touchExtra;
        buttonSizes[2] = buttonSize;
        buttonSizes[3] = buttonSize;
        buttonSizes[4] = totalWidth;
        buttonSizes[5] = totalHeight;
        return buttonSizes;
    }

    /**
     * Does nothing unless both the button and the surface are found; tag 1 mutes and shows the off
     * icon, any other tag restores volume.
     */
    public final void changeVolumn() {
        ImageButton volumeBtn = getVolumnButton();
        VideoSurfaceView videoView = getMediaView();
        if (volumeBtn != null && videoView != null) {
            if (((Integer) volumeBtn.getTag()) == 1) {
                volumeBtn.setTag(0);
                volumeBtn.setImageBitmap(ImageAssets.volumeOffImage());
                videoView.mute();
            } else {
                volumeBtn.setTag(1);
                volumeBtn.setImageBitmap(ImageAssets.volumeOnImage());
                videoView.applyVolume();
            }
        }
    }

    // touch area that toggles the controls: full width, middle 80% of the height
    public final void setBounds(float sWidth, float sHeight) {
        // For a height of 1000, top = (1000 − 800) / 2 = 100 and bottom = 900.
        left = 0.0f;
        right = sWidth;
        top = (sHeight - 0.8f * sHeight) * 0.5f;
        bottom = sHeight - top;
    }

    /**
     * Shows whole seconds, padded to two digits: 5400 ms gives "05", 75000 gives "75", 125000
     * gives "125", with no minutes. A missing label or a negative time returns false.
     */
    public final boolean setTime(int timeMs) {
        TextView timeTextView = getTimeView();
        if (timeTextView == null) {
            return false;
        }
        if (timeMs < 0) {
            return false;
        }
        String formatted = String.valueOf(timeMs / 1000);
        if (formatted.length() == 1) {
            formatted = "0" + formatted;
        }
        timeTextView.setText(formatted);
        return true;
    }

    /**
     * Returns true for every event, so touches do not reach views behind the panel; only an
     * ACTION_DOWN strictly inside the band toggles the controls.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        if (x <= left || x >= right || y <= top || y >= bottom) {
            return true;
        }
        controlVisibility(false);
        return true;
    }
}
