package com.ralretia.heartandcrown.adapters.dialogpro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import e.e.a.b_2;
import e.e.a.l.j.h_2;
import e.e.a.p.d_2;
import e.e.a.p.e_2;
import e.e.a.p.h.i_2;
import e.n.a.b.n.a;

import java.util.List;

/**
 * Overlay thumbnails come from two sources. Online effects use a URL built from the thumbnail
 * name. Local effects use their raw id.
 */
public class ProOverlayAdapter extends RecyclerView.Adapter<ProOverlayAdapter.ThumbHolder> {
    public Context context;
    public List<EffectModel> effects;

    public ProOverlayAdapter(Context context, List<EffectModel> effects) {
        this.context = context;
        this.effects = effects;
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_pro, parent, false);
        return new ThumbHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        EffectModel effect = effects.get(position);
        if (effect.isOnline()) {
            // Online effects with a null thumbnail start no request, so the view is not touched
            // for them.
            if (effect.getThumbnail() != null) {
                // A new progress drawable is made for each bind: 5 px stroke, 35 px radius, red.
                // It is started here so it animates while it is shown.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(35f);
                circularProgressDrawable.setColorSchemeColors(Color.RED);
                circularProgressDrawable.start();
                e_2 options = new e_2()
                        .f(h_2.a)
                        .s0(key -> {
                        })
                        .l0(circularProgressDrawable)
                        .m0(Priority.LOW);

                // The thumbnail value is appended to a fixed base path. It must be a name relative
                // to that path, not a full URL.
                b_2.u(context).t("https://assets.example/heartcrown/effect/effect_image/" + effect.getThumbnail())
                        .a(options).A0(new d_2<Drawable>() {
                            @Override
                            public boolean a(@Nullable GlideException e, Object model, i_2<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean b(Drawable resource, Object model, i_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).L0(holder.imageView);

            }
        } else {
            String uri = "drawable://" + effect.getRawID();
            e.n.a.b.d_2.g().d(uri, holder.imageView, new a() {
                @Override
                public void a(String imageUri, View view) {

                }

                @Override
                public void b(String imageUri, View view, Bitmap loadedImage) {

                }

                @Override
                public void c(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void d(String imageUri, View view) {

                }
            });
        }
        // Visibility is set on every bind, so a reused holder never keeps the previous item's
        // state. Non-pro items are GONE and take no space.
        if (effect.isPro()) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ThumbHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_pro);

        }


    }
}
