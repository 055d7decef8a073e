/*
 * Builds an ad panel, centered on a translucent black backdrop, holding an ad image, a close
 * button and, depending on closeType, either a logo or two filler bands. There are three layouts:
 * compact, large and default. The constructor runs buildLayout, which sets the mode flags and then
 * asks computeSizes for an 11-entry table of pixel sizes. It creates child views with numeric ids,
 * and later methods look those views up again through findView. applyBitmaps and setAdImage fill
 * the views and refit their heights to each bitmap's aspect ratio, and releaseResources detaches
 * and recycles the bitmaps that applyBitmaps stored. The close button's corner, size and margin
 * come from the shared AdStyle.itemFactory settings.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The view registers itself as the click listener for the ad image and, in large mode, for the
 * logo, while the close button gets its own listener.
 */
public abstract class AdContentView extends AdImageView {
    /**
     * Compact mode is chosen when closeType is 0: it has no logo, and colored bands fill the space
     * above and below a full-width image.
     */
    public boolean isCompact = false;
    /**
     * Large mode is chosen when closeType is 2048 or more; the lower bits of closeType then carry
     * the logo's alignment and size.
     */
    public boolean isLarge = false;
    /**
     * Null until applyBitmaps runs, and reset to null by releaseResources.
     */
    public Bitmap imageBitmap = null;
    public Bitmap buttonBitmap = null;

    public AdContentView(Context context, int h, int w, int closeType) {
        super(context);
        buildLayout(context, h, w, closeType);
    }

    public void buildLayout(Context context, int h, int w, int closeType) {
        setBackgroundColor(0xa0000000);
        // The flags must be set before computeSizes, which branches on them; any closeType from 1
        // to 2047 leaves both false and is then read as an image scale in thousandths.
        if (closeType == 0) isCompact = true;
        else if (closeType >= 2048) isLarge = true;

        // Index layout: 0-1 image width/height, 2-3 logo width/height, 4-5 panel width/height, 6
        // close image size, 7 close margin, 8 close edge margin, 9 padding on the sides facing the
        // aligned corner, 10 padding on the inner sides.
        int [] sizes = computeSizes(w, h, closeType);
        int imgW = sizes[0];
        int imgH = sizes[1];
        int backW = sizes[4];
        int backH = sizes[5];
        int closeItemS = sizes[6];
        int closeItemM = sizes[7];
        int closeItemR = sizes[8];
        int closeItemP = sizes[9];
        int closeImageP = sizes[10];

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(backW, backH);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // All other children go into this container, so their parent-relative rules refer to the
        // backW by backH panel, not to the whole backdrop.
        RelativeLayout content_view = ViewFactory.createRelativeLayout(context,layoutParams,1);
        addView(content_view);

        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(imgW, imgH);
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Id 2 is also the anchor that the bands' ABOVE and BELOW rules point at and that
        // getAdImageView and setAdImage find.
        ImageView ad_imageview = ViewFactory.createImageView(context,imgParams,2);
        ad_imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ad_imageview.setOnClickListener(this);
        content_view.addView(ad_imageview);

        if (isCompact || isLarge) {
            // add decoration
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // With a MATCH_PARENT height, ALIGN_PARENT_TOP plus ABOVE id 2 stretches this band
            // from the container's top down to the image's top edge; the bottom band mirrors this
            // below the image.
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params1.addRule(RelativeLayout.ABOVE, 2);
            ViewGroup top_view = ViewFactory.createRelativeLayout(context, params1, 16);
            content_view.addView(top_view);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params2.addRule(RelativeLayout.BELOW,2);
            ViewGroup bottom_view = ViewFactory.createRelativeLayout(context,params2,17);
            content_view.addView(bottom_view);

            if (isLarge) {
                // Example: closeType 3062 gives align 3062 & 3 = 2 (horizontal center) and va
                // (3062 >> 2) & 3 = 1 (bottom), and computeSizes reads (3062 >> 4) & 0x7F = 63 as
                // the logo size step; a field value of 3 falls to the default case.
                int align = (closeType) & 0x03; // 0=Left 1=Right 2=Center
                int va = (closeType >> 2) & 0x03; // 0=Top 1=Bottom 2=Vcenter
                int sizeL = sizes[2];
                int sizeS = sizes[3];

                RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(sizeL, sizeS);
                switch (align) {
                    case 0:
                        logoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        break;
                    case 1:
                        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        break;
                    case 2:
                        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        break;
                    default:
                        logoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        break;
                }

                switch (va) {
                    case 0:
                        logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        break;
                    case 1:
                        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        break;
                    case 2:
                        logoParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        break;
                    default:
                        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        break;
                }

                // Unlike the default-layout logo, this one is clickable like the ad image.
                ImageView ad_logo = ViewFactory.createImageView(context,logoParams, 4);
                ad_logo.setScaleType(ImageView.ScaleType.FIT_XY);
                ad_logo.setOnClickListener(this);
                content_view.addView(ad_logo);
            }
        } else {
            // Added after the ad image, so it draws above it; at scale 1000 on a 1080-wide
            // portrait panel it is 1040x1450 against the image's 845x1268.
            RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(sizes[2], sizes[3]);
            logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ImageView ad_logo = ViewFactory.createImageView(context,logoParams, 4);
            ad_logo.setScaleType(ImageView.ScaleType.FIT_XY);
            content_view.addView(ad_logo);
        }

        // add close button
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                closeItemS+closeItemP+closeImageP, closeItemS+closeItemP+closeImageP);
        // The button side is S+P+IP, and the padding puts closeItemP on the two sides touching its
        // corner and closeImageP on the two inner sides, so the drawable area is exactly
        // closeItemS; for compact 1080x1920 with both scales at 1 that is side 108+10+53 = 171 and
        // area 108.
        int padTop;
        int padBot;
        int padLeft;
        int padRight;

        if (AdStyle.itemFactory.alignTop) {
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            padTop = closeItemP;
            padBot = closeImageP;
        } else {
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            padTop = closeImageP;
            padBot = closeItemP;
        }

        if (AdStyle.itemFactory.alignRight) {
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            padLeft = closeImageP;
            padRight = closeItemP;
        } else {
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            padLeft = closeItemP;
            padRight = closeImageP;
        }

        if (closeItemR > 0) {
            closeParams.rightMargin = closeItemR;
            closeParams.topMargin = closeItemR;
        }

        ImageButton close_but = ViewFactory.createImageButton(context, closeParams, 3);
        close_but.setPadding(padLeft, padTop, padRight, padBot);
        close_but.setOnClickListener(new ButtonClickListener2(this));

        content_view.addView(close_but);
    }

    /**
     * imgBitmap must be non-null whenever the logo view exists. Both bitmaps are kept so
     * releaseResources can recycle them.
     */
    public void applyBitmaps(Bitmap imgBitmap, Bitmap butBitmap) {
        // Compact mode creates no id 4 view, so the null check skips the logo there; large mode
        // keeps the logo's computed width and recomputes its height from the bitmap.
        ImageView logo_view = (ImageView) findView(4);
        if (logo_view != null) {
            logo_view.setImageBitmap(imgBitmap);
            if (isLarge) {
                // resize imageview
                float bmpW = imgBitmap.getWidth();
                float bmpH = imgBitmap.getHeight();
                // Example: width 540 and a 200x100 bitmap give height 540 * 0.5 = 270.
                logo_view.getLayoutParams().height = (int) (logo_view.getLayoutParams().width * (bmpH / bmpW));
            }
        }
        ImageButton close_button = (ImageButton) findView(3);
        if (close_button != null) {
            // A transparent background makes only the supplied bitmap show, stretched by FIT_XY to
            // fill the area inside the padding.
            close_button.setBackgroundColor(0x00000000);
            close_button.setImageBitmap(butBitmap);
            close_button.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        imageBitmap = imgBitmap;
        buttonBitmap = butBitmap;
    }

    /**
     * Fractions are rounded to nearest by adding 0.5 before the int cast.
     */
    public final int [] computeSizes(int w, int h, int closeType) {
        int [] sizes = new int[11];
        if (isCompact || isLarge) {
            float pic_width = w;
            float pic_height;
            float closeRate;
            if (w>h) { // wider than high
                // The image always spans the full width w, at 16:9 in landscape and 2:3 in
                // portrait; for example, 1080x1920 gives 1080x1620.
                pic_height = 0.5625f*pic_width;
                closeRate = 0.0516f;
            } else {
                pic_height = pic_width*1.5f;
                closeRate = 0.0833f;
            }

            // Example for 1080x1920: 0.0833 * 1080 * 1.2 = 107.96 px; the margin is taken from
            // this size before closeSizeScale is applied.
            float closeSize = closeRate*pic_width*1.2f;
            float closeMargin = closeSize * AdStyle.itemFactory.closeMarginScale;
            closeSize = AdStyle.itemFactory.closeSizeScale * closeSize;

            // image size
            sizes[0] = (int) (pic_width + 0.5f);
            sizes[1] = (int) (pic_height + 0.5f);
            // logo size
            if (isCompact) {
                sizes[2] = ViewGroup.LayoutParams.MATCH_PARENT;
                // The bands split the height the image leaves free: (1920 - 1620) / 2 = 150 for
                // 1080x1920.
                sizes[3] = (int) ((h - pic_height)*0.5f);
            } else {
                // The logo side is (k+1)/128 of w, where k is bits 4 to 10 of closeType, so it
                // ranges from 1/128 of w up to the full width; k 63 with w 1080 gives 540, and
                // applyBitmaps later refits the height.
                sizes[2] = (int) ((((closeType>>4) & 0x7F) + 1.0f) * w / 128.0f);
                sizes[3] = sizes[2];
            }

            // background size
            sizes[4] = w;
            sizes[5] = ViewGroup.LayoutParams.MATCH_PARENT;
            // close item size
            sizes[6] = (int) (closeSize + 0.5f);
            sizes[7] = (int) (closeMargin + 0.5f);
            sizes[8] = 0;
            sizes[9] = (int) (closeSize * 0.1f);
            sizes[10] = (int) (closeSize * 0.5f);
        } else {
            // The scale applies only to the ad image: 1000 keeps the base size and 500 halves it,
            // while the logo, panel and close sizes ignore it.
            float rate = closeType / 1000.0f;
            float image_width;
            float image_height;
            float logo_w;
            float logo_h;
            float closeSize;
            float back_width;
            float back_height;

            if (w > h) { // wide screen
                image_width = 0.641f*w*1.1f*rate;
                image_height = 0.563f*image_width;
                logo_w = 0.734f*w*1.1f;
                logo_h = 0.631f*logo_w;
                closeSize = 0.046f*w*1.2f;
                back_width = w*0.75f*1.1f;
                back_height = 0.667f*back_width;
            } else {
                // The portrait panel is 2:3 and full width unless that makes it taller than h;
                // then it is fitted to h, so 1080x1500 gives 1000x1500 instead of 1080x1620.
                back_width = w*1.0f;
                back_height = 1.5f*back_width;
                if (back_height > h) {
                    back_height = h*1.0f;
                    back_width = 0.6667f*back_height;
                }
                logo_w = back_width*0.963f;
                logo_h = logo_w*1.394f;
                image_width = 0.782f*back_width*rate;
                image_height = 1.501f*image_width;
                closeSize = 0.085f*back_width*1.2f;
            }
            // As in the other branch, the offset comes from the close size before closeSizeScale.
            float closeOffset = closeSize * AdStyle.itemFactory.closeMarginScale;
            closeSize = AdStyle.itemFactory.closeSizeScale * closeSize;

            // image size
            sizes[0] = (int) (image_width + 0.5f);
            sizes[1] = (int) (image_height + 0.5f);

            // logo size
            sizes[2] = (int) (logo_w + 0.5f);
            sizes[3] = (int) (logo_h + 0.5f);

            // background size
            sizes[4] = (int) (back_width + 0.5f);
            sizes[5] = (int) (back_height + 0.5f);

            // close item size
            sizes[6] = (int) (closeSize + 0.5f);
            sizes[7] = (int) (closeOffset + 0.5f);
            sizes[8] = 0;
            // With zero edge padding, the button side is closeSize plus 0.6 of it, and the
            // drawable area is again closeSize.
            sizes[9] = 0;
            sizes[10] = (int) (closeSize * 0.6f);
        }
        return sizes;
    }

    @Override
    public void releaseResources() {
        // The base class releases its own resources first.
        super.releaseResources();

        ImageView logo_view = (ImageView) findView(4);
        if (logo_view != null) {
            // Each view is cleared before its bitmap is recycled, because Android throws if a view
            // later draws a recycled bitmap.
            logo_view.setImageBitmap(null);
        }

        if (imageBitmap != null) {
            imageBitmap.recycle();
            imageBitmap = null;
        }
        ImageButton close_button = (ImageButton) findView(3);
        if (close_button != null) {
            close_button.setImageBitmap(null);
        }
        if (buttonBitmap != null) {
            buttonBitmap.recycle();
            buttonBitmap = null;
        }
    }

    public ImageView getAdImageView() {
        ImageView ad_imageview = (ImageView) findView(2);
        return ad_imageview;
    }

    @Override
    public void setAdImage(Bitmap bitmap) {
        super.setAdImage(bitmap);
        // In compact and large modes, the image's height is refit from its layout width; width
        // 1080 and a 1200x675 bitmap give 607. The bands then take the colors AdUtils.getEdgeColor
        // returns for the bitmap, with second argument 0 for the top band and 1 for the bottom.
        if (isCompact || isLarge) {
            ImageView ad_imageview = (ImageView) findView(2);
            if (ad_imageview != null) {
                // resize imageview
                float bmpW = bitmap.getWidth();
                float bmpH = bitmap.getHeight();
                ad_imageview.getLayoutParams().height = (int) (ad_imageview.getLayoutParams().width * (bmpH / bmpW));
            }
            ViewGroup topFiller = (ViewGroup)findView(16);
            if (topFiller != null) {
                int topEdgeColor = AdUtils.getEdgeColor(bitmap, 0, 10);
                topFiller.setBackgroundColor(topEdgeColor);
            }
            ViewGroup bottomFiller = (ViewGroup)findView(17);
            if (bottomFiller != null) {
                int bottomEdgeColor = AdUtils.getEdgeColor(bitmap, 1, 10);
                bottomFiller.setBackgroundColor(bottomEdgeColor);
            }
        }
    }
}
