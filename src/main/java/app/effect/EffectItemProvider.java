package app.effect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.ralretia.heartandcrown.adapters.NodeTreeAdapter;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.common.AppUtils;
import e.e.a.l.j.h_2;
import e.f.a.b.a.c.c.b_2;
import e.f.a.b.a.f.a;

import java.util.List;

public class EffectItemProvider extends a {

    public NodeTreeAdapter.EffectClickListener clickListener;

    @Override
    public int h() {
        return 3;
    }

    @Override
    public int i() {
        return R.layout.item_rcv_effect;
    }

    @Override
    public void p(BaseViewHolder holder) {
        super.p(holder);
    }

    @Override
    public void a(BaseViewHolder helper, b_2 data) {
        EffectNode entity = (EffectNode) data;
        if (entity == null || entity.getEffect() == null) {
            return;
        }
        EffectModel effect = entity.getEffect();
        helper.c(R.id.tv_name_effect, effect.getName());
        ImageView img_effect = helper.a(R.id.img_effect);
        // Color.parseColor throws IllegalArgumentException on an unrecognised format; null or
        // blank values fall back to white.
        if (effect.getBackgroundColor() != null && !AppUtils.isBlank(effect.getBackgroundColor())) {
            img_effect.setBackgroundColor(Color.parseColor(effect.getBackgroundColor()));
        } else {
            img_effect.setBackgroundColor(Color.WHITE);
        }
        if (effect.isOnline()) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(g());
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(35f);
            circularProgressDrawable.setColorSchemeColors(Color.RED);
            circularProgressDrawable.start();
            e.e.a.p.e_2 options = new e.e.a.p.e_2()
                    .f(h_2.a)
                    .s0(key -> {

                    })
                    .l0(circularProgressDrawable)
                    .m0(Priority.LOW);
            // With no thumbnail name nothing is requested, and the ImageView keeps whatever it
            // showed before.
            if (effect.getThumbnail() != null) {
                e.n.a.b.d_2
                        .g()
                        .d("https://media.example/heartcrown/effect/effect_image/" + effect.getThumbnail(), img_effect, new e.n.a.b.n.a() {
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
        } else {
            String url = "drawable://" + effect.getRawID();
            e.n.a.b.d_2
                    .g()
                    .d(url, img_effect, new e.n.a.b.n.a() {
                        @Override
                        public void a(String s, View view) {

                        }

                        @Override
                        public void b(String s, View view, Bitmap bitmap) {
                            // Only a completed load marks the effect loaded, and the click handler
                            // below ignores effects until then.
                            effect.setLoaded(true);
                        }

                        @Override
                        public void c(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void d(String s, View view) {

                        }
                    });
        }

        View select_effect = helper.a(R.id.select_effect);
        View img_iap = helper.a(R.id.img_iap);
        // Both branches set visibility because holders are reused; setting only one would leave a
        // stale badge from another effect.
        if (effect.isPro()) {
            img_iap.setVisibility(View.VISIBLE);
        } else {
            img_iap.setVisibility(View.GONE);
        }
        // Same for the selection marker: always set, never left from a previous bind.
        if (entity.selected) {
            select_effect.setVisibility(View.VISIBLE);
        } else {
            select_effect.setVisibility(View.GONE);
        }
    }

    @Override
    public void m(BaseViewHolder helper, View view, b_2 data, int position) {
        super.m(helper, view, data, position);
        if (s() != null) {
            EffectNode entity = (EffectNode) data;
            // An effect that has not finished loading cannot be picked; the user gets a toast that
            // depends on network state instead.
            if (entity.getEffect().isLoaded()) {
                // The listener is told before the selection flags change.
                if (clickListener != null) {
                    clickListener.onEffectClick(entity.getEffect());
                }
                // Clears every effect in every category, so exactly one effect stays selected
                // across the tree. Assumes s() is a NodeTreeAdapter and every child an EffectNode,
                // otherwise ClassCastException.
                List<EffectCategoryNode> nodes = ((NodeTreeAdapter) s()).nodes;
                for (EffectCategoryNode node : nodes) {
                    if (node.a() != null) {
                        for (b_2 child : node.a()) {
                            ((EffectNode) child).setSelected(false);
                        }
                    }
                }
                // Must come after the clearing loop, or it would be reset to false.
                entity.setSelected(true);
                // A full refresh is needed because the previously selected effect may sit in any
                // category.
                s().notifyDataSetChanged();
            } else {
                if (AppUtils.isNetworkAvailable(this.a_4)) {
                    Toast.makeText(this.a_4, R.string.please_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.a_4, R.string.pls_connect, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void setClickListener(NodeTreeAdapter.EffectClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
