package com.ralretia.heartandcrown.adapters.dialogpro;

import android.content.Context;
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
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import e.e.a.b_2;
import e.e.a.l.j.h_2;
import e.e.a.p.d_2;
import e.e.a.p.e_2;
import e.e.a.p.h.i_2;

import java.util.List;

/**
 * Shows sticker previews by URL and flags each sticker once its preview has arrived.
 */
public class ProStickerAdapter extends RecyclerView.Adapter<ProStickerAdapter.StickerHolder> {
    public Context context;
    public List<Sticker> stickers;

    public ProStickerAdapter(Context context, List<Sticker> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @NonNull
    @Override
    public StickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_pro, parent, false);
        return new StickerHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerHolder holder, int position) {
        holder.bind(stickers.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull StickerHolder holder) {
        super.onViewRecycled(holder);
        b_2.u(context).l(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    /**
     * Not static because load() needs the outer adapter's context.
     */
    public class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public StickerHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_pro);
        }

        public void bind(Sticker sticker) {
            load(sticker, sticker.getPreviewUrl(), imageView);
        }

        public final void load(Sticker sticker, String uriMedia, ImageView ivMedia) {
            // A new progress drawable is made for each load: 5 px stroke, 35 px radius, red. It is
            // started here so it spins while it is shown.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(35f);
            circularProgressDrawable.setColorSchemeColors(Color.RED);
            circularProgressDrawable.start();
            e_2 options = new e_2()
                    .f(h_2.a)
                    .l0(circularProgressDrawable)
                    .m0(Priority.LOW)
                    .h();
            b_2.u(context).t(uriMedia)
                    .a(options)
                    .A0(new d_2<Drawable>() {
                        @Override
                        public boolean a(@Nullable GlideException e, Object model, i_2<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean b(Drawable resource, Object model, i_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Only the callback that receives the Drawable marks the sticker
                            // loaded. The one that receives a GlideException leaves the flag
                            // unchanged.
                            sticker.setLoaded(true);
                            return false;

                        }
                    })
                    .L0(ivMedia);

        }

    }
}
