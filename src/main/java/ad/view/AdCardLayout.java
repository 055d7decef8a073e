/*
 * Full-screen ad card: it wraps the given item, builds an AdCardView with a blank mutable bitmap,
 * and once setCardImage gets the creative bitmap, places a media area and a clickable layer over
 * it using rectangles from a layout spec scaled to this view's size. The media area holds a video
 * surface, a dim replay overlay, a progress spinner and a close image, which later code finds by
 * the fixed ids 201 to 205. During playback, showMediaView or replayMedia shows the spinner,
 * onDuration hides it, and completion calls showReplayButtons through MediaCompletionListener.
 * finishAd removes the video view and reports to the listener, and the static helpers expose
 * members to code holding a reference.
 */
package ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

@SuppressLint("ViewConstructor")
public class AdCardLayout extends BaseCardView implements MediaListener {

    public AdListener listener = null;
    public FullScreenAdItem adItem = null;
    public AdCardView cardView = null;
    /**
     * Target size in pixels used to scale spec rectangles; the constructor replaces these
     * defaults.
     */
    public int width = 720;
    public int height = 1280;
    /**
     * Changed only by a third spec section; "Y" makes setCardImage start playback at once instead
     * of waiting for a tap on the overlay.
     */
    public boolean skipEnabled = false;
    /**
     * Set after playback completes; MediaCompletionListener checks it so onShowAd is sent for the
     * first completion only.
     */
    public boolean completed = false;
    /**
     * Sections separated by '|': two "x,y,w,h" rectangles in bitmap pixels, then an optional skip
     * flag; null selects a default in setCardImage.
     */
    public String layoutSpec = null;
    public boolean showButtons = false;

    public AdCardLayout(Context context, AdItem adItem, int width, int height, AdListener listener, String layoutSpec, boolean showButtons) {
        super(context);

        // The item is wrapped and the listener and spec are set before initCardView, because that
        // method passes adItem to the card view and calls the listener.
        this.adItem = new FullScreenAdItem(adItem);
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.layoutSpec = layoutSpec;
        this.showButtons = showButtons;

        initCardView(context, width, height);
    }

    public static FullScreenAdItem getAdItem(AdCardLayout view) {
        return view.adItem;
    }

    public static void showMediaViewFrom(AdCardLayout view) {
        view.showMediaView();
    }

    public static void accessReplayMedia(AdCardLayout view) {
        view.replayMedia();
    }

    public static void accessShowReplayButtons(AdCardLayout view) {
        view.showReplayButtons();
    }

    public static void finishAdFrom(AdCardLayout view, int resultCode) {
        view.finishAd(resultCode);
    }

    /**
     * Returns the value that was passed in, not the previous one.
     */
    public static boolean setCompleted(AdCardLayout view, boolean completed) {
        view.completed = completed;
        return completed;
    }

    public static AdListener getListener(AdCardLayout view) {
        return view.listener;
    }

    public static boolean isCompleted(AdCardLayout view) {
        return view.completed;
    }

    /**
     * Returns null after finishAd has detached the surface, because findView only searches the
     * current descendants.
     */
    public VideoSurfaceView getMediaView() {
        return (VideoSurfaceView) findView(201);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a Back press is handled: it calls finishAd(0), which shows the media container
        // again and reports reason 0. Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finishAd(0);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps an "x,y,w,h" rectangle in bitmap pixels to view pixels, with the bitmap scaled to this
     * view's width and centered vertically. With width 720, height 1280 and a 640x1020 bitmap,
     * scale is 1.125 and yOffset is 66, so "25,414,590,334" becomes Rect(28, 531, 691, 907). The
     * bitmap must be non-null, since its size is read outside the try.
     */
    public final Rect parseRect(String spec, Bitmap bitmap) {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        float scale = (float) width / imageWidth;
        // The cast truncates before the integer division (132.5 becomes 132, then 66). A bitmap
        // taller than the scaled view gives a negative offset.
        int yOffset = (int) (height - imageHeight * scale) / 2;

        try {
            String[] parts = spec.split(",");
            int x = Integer.parseInt(parts[0].trim());
            int y = Integer.parseInt(parts[1].trim());
            int w = Integer.parseInt(parts[2].trim());
            int h = Integer.parseInt(parts[3].trim());
            return new Rect((int) (x * scale), (int) (y * scale + yOffset), (int) ((x + w) * scale), (int) ((y + h) * scale + yOffset));
        } catch (Exception e) {
            // A non-number or fewer than four fields falls back to the rectangle 0,300 to 640,660
            // in bitmap pixels, scaled the same way.
            return new Rect(0, (int) (300 * scale + yOffset), (int) (640 * scale), (int) (660 * scale + yOffset));
        }
    }

    /**
     * Builds and attaches the card view before any creative exists; setCardImage does nothing
     * while cardView is null. The blank bitmap is copied as mutable, so the card view gets a
     * writable bitmap of its own.
     */
    public final void initCardView(Context context, int width, int height) {
        cardView = AdCardView.create(context, width, height, 0);
        Bitmap blankBitmap = ImageAssets.getBlankBitmap();
        cardView.applyBitmaps(null, blankBitmap.copy(blankBitmap.getConfig(), true));
        cardView.setAdItem(adItem);
        cardView.setListener(new OwnerDismissListener(this));
        cardView.getAdImageView().setOnClickListener(null);

        addView(cardView);
        cardView.startLoad();
        if (listener != null) {
            // The listener is called through onBackPressed with the wrapped item right after
            // loading starts.
            listener.onBackPressed(adItem);
        }
    }

    /**
     * The layout is built here rather than in the constructor because every position depends on
     * the bitmap's size through parseRect.
     */
    @Override
    public void setCardImage(Bitmap bitmap) {
        if (cardView != null) {
            cardView.setAdImage(bitmap);
            if (layoutSpec == null) {
                layoutSpec = "25,414,590,334|0,660,640,360";
            }

            // A spec with fewer than two sections throws ArrayIndexOutOfBoundsException here, and
            // parseRect's fallback does not catch it.
            String[] parts = layoutSpec.split("\\|");
            Rect banner = parseRect(parts[0], bitmap);
            final Rect media = parseRect(parts[1], bitmap);

            if (parts.length >= 3) {
                skipEnabled = "Y".equals(parts[2]);
            }

            // The second spec rectangle places a layer whose clicks go to cardView.
            LayoutParams bannerParams = new LayoutParams(media.width(), media.height());
            bannerParams.addRule(ALIGN_PARENT_TOP);
            bannerParams.addRule(ALIGN_PARENT_LEFT);
            bannerParams.leftMargin = media.left;
            bannerParams.topMargin = media.top;
            RelativeLayout bannerLayout = ViewFactory.createRelativeLayout(context, bannerParams, -1);
            bannerLayout.setOnClickListener(cardView);
            addView(bannerLayout);

            // The first spec rectangle places the media container, id 202, which finishAd later
            // hides or shows.
            LayoutParams mediaContainerParams = new LayoutParams(banner.width(), banner.height());
            mediaContainerParams.addRule(ALIGN_PARENT_TOP);
            mediaContainerParams.addRule(ALIGN_PARENT_LEFT);
            mediaContainerParams.leftMargin = banner.left;
            mediaContainerParams.topMargin = banner.top;
            RelativeLayout mediaContainer = ViewFactory.createRelativeLayout(context, mediaContainerParams, 202);
            addView(mediaContainer);

            // -1 is MATCH_PARENT, so the video surface and the replay overlay fill the container.
            LayoutParams mediaParams = new LayoutParams(-1, -1);
            VideoSurfaceView videoView = ViewFactory.createCustomView(context, mediaParams, 201);
            // Stays hidden until showMediaView or replayMedia makes it visible.
            videoView.setVisibility(SurfaceView.INVISIBLE);
            videoView.setOnCompletionListener(new MediaCompletionListener(this));
            videoView.setMedieViewListener(this);
            mediaContainer.addView(videoView);

            View replayOverlay = ViewFactory.createView(context, mediaParams, 204);
            replayOverlay.setBackgroundColor(0x40000000);
            mediaContainer.addView(replayOverlay);

            // Spinner and close image are centered squares one third of the first rectangle's
            // height; with the example in parseRect that is 376 / 3 = 125 pixels.
            LayoutParams progressParams = new LayoutParams(banner.height() / 3, banner.height() / 3);
            progressParams.addRule(CENTER_IN_PARENT);
            ProgressBar progressBar = ViewFactory.createProgressBar(context, progressParams, 203);
            progressBar.setVisibility(INVISIBLE);
            mediaContainer.addView(progressBar);

            LayoutParams closeParams = new LayoutParams(banner.height() / 3, banner.height() / 3);
            closeParams.addRule(CENTER_IN_PARENT);
            ImageView closeImage = ViewFactory.createImageView(context, closeParams, 205);
            closeImage.setLayoutParams(closeParams);
            closeImage.setImageBitmap(ImageAssets.getCloseButton());
            closeImage.setScaleType(ImageView.ScaleType.FIT_XY);
            mediaContainer.addView(closeImage);

            // Playback starts at once only when the skip flag is set and video is supported;
            // otherwise it waits for a tap on the overlay, handled by PrimaryClickListener.
            if (skipEnabled && AdUtils.isVideoSupported(context)) {
                showMediaView();
            } else {
                replayOverlay.setOnClickListener(new PrimaryClickListener(this));
            }

            if (showButtons) {
                LayoutParams buttonContainerParams;
                // The bar is 5% of the view height; for example, 1280 gives 64 pixels.
                int buttonHeight = (int) ((float) height * 0.05F);
                buttonContainerParams = new LayoutParams(-1, buttonHeight);
                buttonContainerParams.addRule(ALIGN_PARENT_BOTTOM);
                LinearLayout buttonContainer = ViewFactory.createLinearLayout(context, buttonContainerParams, -1);
                buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
                buttonContainer.setBackgroundColor(0x60000000);

                // Width 1 with equal weight 10 on both buttons splits the bar evenly, with a 2
                // pixel gap on each side of the split.
                LinearLayout.LayoutParams leftButtonParams = new LinearLayout.LayoutParams(1, -1);
                leftButtonParams.weight = 10.0F;
                leftButtonParams.rightMargin = 2;
                Button leftButton = ViewFactory.createButton(context, leftButtonParams, -1);
                leftButton.setGravity(Gravity.CENTER);
                leftButton.setTextColor(Color.WHITE);
                leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                leftButton.setBackgroundColor(0x80000000);
                leftButton.setPadding(0, 0, 0, 0);
                String leftText = AdStyle.itemFactory.leftText;
                // Text set in the style takes priority; the default text is used only when it is
                // null.
                if (leftText == null) {
                    leftText = AdTextResources.get().defaultLeft;
                }
                leftButton.setText(leftText);

                LinearLayout.LayoutParams rightButtonParams = new LinearLayout.LayoutParams(1, -1);
                rightButtonParams.weight = 10.0F;
                rightButtonParams.leftMargin = 2;
                Button rightButton = ViewFactory.createButton(context, rightButtonParams, -1);
                rightButton.setGravity(Gravity.CENTER);
                rightButton.setTextColor(Color.WHITE);
                rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                rightButton.setBackgroundColor(0x80000000);
                rightButton.setPadding(0, 0, 0, 0);
                String rightText = AdStyle.itemFactory.rightText;
                if (rightText == null) {
                    rightText = AdTextResources.get().defaultRight;
                }
                rightButton.setText(rightText);

                // The swapped style wires skip to the left button and close to the right.
                // Otherwise, the left button closes and the right one uses ClickForwarder.
                if (AdStyle.itemFactory.swapped) {
                    leftButton.setOnClickListener(new SkipClickListener(this));
                    rightButton.setOnClickListener(new CloseClickListener(this));
                } else {
                    leftButton.setOnClickListener(new CloseClickListener(this));
                    rightButton.setOnClickListener(new ClickForwarder(this));
                }

                buttonContainer.addView(leftButton);
                buttonContainer.addView(rightButton);
                addView(buttonContainer);
            }
        }
    }

    /**
     * First detaches the video surface, so later lookups of id 201 return null and replayMedia and
     * showMediaView do nothing. Result code 1 hides the media container and asks the listener to
     * close. Any other code, such as 0 from Back, shows the container, overlay and close image and
     * reports that code.
     */
    public final void finishAd(int resultCode) {
        VideoSurfaceView mediaView = getMediaView();
        if (mediaView != null) {
            mediaView.setVisibility(INVISIBLE);
            // getParent returns a ViewParent, so the view is removed only when that parent is a
            // ViewGroup.
            if (mediaView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
        }

        if (resultCode == 1) {
            View mediaContainer = findView(202);
            if (mediaContainer != null) {
                mediaContainer.setVisibility(INVISIBLE);
            }

            if (listener != null) {
                listener.onCloseRequested();
            }
        } else {
            View mediaContainer = findView(202);

            if (mediaContainer != null) {
                mediaContainer.setVisibility(VISIBLE);
            }

            mediaContainer = findView(204);

            if (mediaContainer != null) {
                mediaContainer.setVisibility(VISIBLE);
            }

            mediaContainer = findView(205);

            if (mediaContainer != null) {
                mediaContainer.setVisibility(VISIBLE);
            }

            if (listener != null) {
                listener.onCloseWithReason(resultCode);
            }
        }
    }

    /**
     * While media starts, the spinner is shown and the overlay and close image are hidden, so
     * INVISIBLE views cannot take taps during loading.
     */
    public final void showProgress() {
        View progressBar = findView(203);

        if (progressBar != null) {
            progressBar.setVisibility(VISIBLE);
        }

        View replayOverlay = findView(204);

        if (replayOverlay != null) {
            replayOverlay.setVisibility(INVISIBLE);
        }

        replayOverlay = findView(205);

        if (replayOverlay != null) {
            replayOverlay.setVisibility(INVISIBLE);
        }
    }

    /**
     * Resumes the existing surface without setting a path or notifying the listener, unlike
     * showMediaView.
     */
    public final void replayMedia() {
        VideoSurfaceView videoView = (VideoSurfaceView) findView(201);
        if (videoView == null) {
            return;
        }

        showProgress();
        videoView.setVisibility(VISIBLE);
        videoView.resume();
    }

    private void showMediaView() {
        VideoSurfaceView videoView = (VideoSurfaceView) findView(201);

        if (videoView == null) {
            return;
        }

        showProgress();
        videoView.setVisibility(VISIBLE);
        // The item's image key is used as the media path, and the listener is told through
        // onPlayAd.
        videoView.setPath(adItem.getImageKey());
        if (listener != null) {
            listener.onPlayAd(adItem);
        }
    }

    /**
     * Replaces the overlay's earlier click listener with ReplayClickListener, so taps after
     * completion replay the media.
     */
    public final void showReplayButtons() {
        View replayOverlay = findView(204);

        if (replayOverlay != null) {
            replayOverlay.setVisibility(VISIBLE);
            replayOverlay.setOnClickListener(new ReplayClickListener(this));
        }

        ImageView closeImage = (ImageView) findView(205);
        if (closeImage != null) {
            closeImage.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onReady() {
        // nothing to do
    }

    /**
     * Hides the spinner on any duration report, whatever the value.
     */
    @Override
    public void onDuration(int progress) {
        View progressBar = findView(203);
        if (progressBar != null) {
            progressBar.setVisibility(INVISIBLE);
        }
    }
}
