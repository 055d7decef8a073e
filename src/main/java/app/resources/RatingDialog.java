/*
 * Shows a dialog built from a custom layout whose close button dismisses it and whose other
 * buttons call ShareUtils, three of them with a fixed app package name. A touch handler lights the
 * stars up to the one touched, records rated and fiveStar, and notifies OnRatingListener when four
 * or five stars are chosen. The dialog, builder and star views live in fields of a lazily created
 * shared instance.
 */
package app.resources;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import java.util.Objects;

public class RatingDialog implements View.OnTouchListener{

    /**
     * getInstance creates this on its first call, and later calls return the same object.
     */
    public static RatingDialog instance;

    public AlertDialog dialog;
    public AlertDialog.Builder builder;
    /**
     * rated becomes true on any star touch. fiveStar is true only when the fifth star was the last
     * one touched.
     */
    public boolean rated, fiveStar = false;



    public OnRatingListener listener;

    public static RatingDialog getInstance() {
        if(instance == null){
            instance = new RatingDialog();
        }
        return instance;
    }

    private void dismissDialog(View view){
        dialog.dismiss();
    }

    public void showDialog(Context context){
        View customLayout = LayoutInflater.from(context).inflate(LayoutIds.dialog_share_app,null);

        ImageView btnClose = customLayout.findViewById(ViewIds.btn_close_dialog);

        ImageView btnFace = customLayout.findViewById(ViewIds.btn_face);
        ImageView btnInstagram = customLayout.findViewById(ViewIds.btn_instagram);
        ImageView btnWhatsapp = customLayout.findViewById(ViewIds.btn_whatsapp);
        ImageView btnMore = customLayout.findViewById(ViewIds.btn_more);


        builder = new AlertDialog.Builder(context);
        builder.setView(customLayout);
        builder.setCancelable(true);

        // Each call replaces dialog and builder, so the close button of an older dialog dismisses
        // the newest one.
        dialog = builder.create();
        dialog.show();

        btnClose.setOnClickListener(this::dismissDialog);

        btnFace.setOnClickListener(view -> {ShareUtils.shareToApp(context,"com.facebook.katana");});
        btnInstagram.setOnClickListener(view -> {ShareUtils.shareToApp(context,"com.instagram.android");});
        btnWhatsapp.setOnClickListener(view -> {ShareUtils.shareToApp(context,"com.whatsapp");});
        btnMore.setOnClickListener(view -> {ShareUtils.shareToOthers(context);});

        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window, before the background is
        // changed.
        Objects.requireNonNull(window);
        // A transparent window background lets the custom layout's own background show in place of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);

    }











    /**
     * Every branch returns false, so the touch is not consumed and the view's other touch handling
     * still runs. Star images update on each event of a gesture, but the listener fires only on
     * ACTION_DOWN, so one press notifies it once. Example: touching the third star lights stars
     * one to three and clears four and five.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == ViewIds.one_star) {
            rated = true;
            fiveStar = false;
            star1.setImageResource(DrawableIds.ic_star_on);
            star2.setImageResource(DrawableIds.ic_star_off);
            star3.setImageResource(DrawableIds.ic_star_off);
            star4.setImageResource(DrawableIds.ic_star_off);
            star5.setImageResource(DrawableIds.ic_star_off);

        } else if (view.getId() == ViewIds.two_star) {
            rated = true;
            fiveStar = false;
            star1.setImageResource(DrawableIds.ic_star_on);
            star2.setImageResource(DrawableIds.ic_star_on);
            star3.setImageResource(DrawableIds.ic_star_off);
            star4.setImageResource(DrawableIds.ic_star_off);
            star5.setImageResource(DrawableIds.ic_star_off);

        } else if (view.getId() == ViewIds.three_star) {
            rated = true;
            fiveStar = false;
            star1.setImageResource(DrawableIds.ic_star_on);
            star2.setImageResource(DrawableIds.ic_star_on);
            star3.setImageResource(DrawableIds.ic_star_on);
            star4.setImageResource(DrawableIds.ic_star_off);
            star5.setImageResource(DrawableIds.ic_star_off);

        } else if (view.getId() == ViewIds.four_star) {
            rated = true;
            fiveStar = false;
            star1.setImageResource(DrawableIds.ic_star_on);
            star2.setImageResource(DrawableIds.ic_star_on);
            star3.setImageResource(DrawableIds.ic_star_on);
            star4.setImageResource(DrawableIds.ic_star_on);
            star5.setImageResource(DrawableIds.ic_star_off);
            // Four stars also count as a high rating while fiveStar stays false, which lets
            // callers tell four from five.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) listener.onHighRating();

        } else if (view.getId() == ViewIds.five_star) {
            rated = true;
            fiveStar = true;
            star1.setImageResource(DrawableIds.ic_star_on);
            star2.setImageResource(DrawableIds.ic_star_on);
            star3.setImageResource(DrawableIds.ic_star_on);
            star4.setImageResource(DrawableIds.ic_star_on);
            star5.setImageResource(DrawableIds.ic_star_on);
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) listener.onHighRating();

        } else return false;

        return false;

    }

    /** Notified when four or five stars are chosen. */
    public interface OnRatingListener{
        void onHighRating();
    }

    /**
     * onTouch uses these star views directly, so they must be assigned before any touch reaches
     * it.
     */
    public ImageView star1,star2,star3,star4,star5;


}
