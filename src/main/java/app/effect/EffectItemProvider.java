/*
 * Binds effect rows (view type 3) under the expandable categories and handles taps on them.
 * convert fills in the name, background colour, thumbnail and badges. Online effects take their
 * thumbnail from a remote folder, others from a drawable resource id, and a finished load marks
 * the model as loaded. onClick acts only on loaded effects: it notifies the listener, moves the
 * single selection mark to the tapped node and redraws the list. For an unloaded effect it shows a
 * toast chosen by network state.
 */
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class EffectItemProvider extends BaseNodeProvider {

    /**
     * Set through setClickListener; while it is null, taps still move the selection but nobody is
     * notified.
     */
    public NodeTreeAdapter.EffectClickListener clickListener;

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rcv_effect;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onViewHolderCreated(holder, viewType);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        EffectNode entity = (EffectNode) data;
        if (entity == null || entity.getEffect() == null) {
            return;
        }
        EffectModel effect = entity.getEffect();
        helper.setText(R.id.tv_name_effect, effect.getName());
        ImageView img_effect = helper.getView(R.id.img_effect);
        if (effect.getBackgroundColor() != null && !AppUtils.isBlank(effect.getBackgroundColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a non-blank value
            // it cannot parse throws IllegalArgumentException and stops this bind.
            img_effect.setBackgroundColor(Color.parseColor(effect.getBackgroundColor()));
        } else {
            img_effect.setBackgroundColor(Color.WHITE);
        }
        if (effect.isOnline()) {
            // Spinner with a 5px stroke, 35px radius and red colour, started at once so it
            // animates whenever it is shown.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(35f);
            circularProgressDrawable.setColorSchemeColors(Color.RED);
            circularProgressDrawable.start();
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .signature(key -> {

                    })
                    .placeholder(circularProgressDrawable)
                    .priority(Priority.LOW);
            // With no thumbnail name nothing is requested, and the ImageView is cleared.
            if (effect.getThumbnail() != null) {
                // Only onLoadingComplete does anything: it flags the model as loaded, which is
                // what onClick checks before selecting it. A failed or cancelled load leaves the
                // flag false, so the effect stays unselectable until a later bind succeeds.
                ImageLoader
                        .getInstance()
                        .displayImage("https://media.example/heartcrown/effect/effect_image/" + effect.getThumbnail(), img_effect, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                effect.setLoaded(true);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        });
            } else {
                // Cancelling first keeps an earlier load for this recycled view from landing after
                // the image is cleared.
                ImageLoader.getInstance().cancelDisplayTask(img_effect);
                img_effect.setImageDrawable(null);
            }
        } else {
            String url = "drawable://" + effect.getRawID();
            ImageLoader
                    .getInstance()
                    .displayImage(url, img_effect, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            effect.setLoaded(true);
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
        }

        View select_effect = helper.getView(R.id.select_effect);
        View img_iap = helper.getView(R.id.img_iap);
        // Both the pro badge and the selection marker are set on every branch, because recycled
        // rows would otherwise keep the previous effect's state.
        if (effect.isPro()) {
            img_iap.setVisibility(View.VISIBLE);
        } else {
            img_iap.setVisibility(View.GONE);
        }
        if (entity.selected) {
            select_effect.setVisibility(View.VISIBLE);
        } else {
            select_effect.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        // Without an attached adapter, nothing beyond the base handler runs.
        if (getAdapter() != null) {
            EffectNode entity = (EffectNode) data;
            // An effect counts as ready only after its image has finished loading in convert.
            if (entity.getEffect().isLoaded()) {
                if (clickListener != null) {
                    clickListener.onEffectClick(entity.getEffect());
                }
                // Clears every effect in every category, so exactly one effect stays selected
                // across the tree. Assumes getAdapter() is a NodeTreeAdapter and every child an EffectNode,
                // otherwise ClassCastException.
                List<EffectCategoryNode> nodes = ((NodeTreeAdapter) getAdapter()).nodes;
                for (EffectCategoryNode node : nodes) {
                    if (node.getChildNode() != null) {
                        for (BaseNode child : node.getChildNode()) {
                            ((EffectNode) child).setSelected(false);
                        }
                    }
                }
                // The flag is set after all others are cleared, so one node stays selected.
                // notifyDataSetChanged rebinds every row because the old selection may sit in any
                // category.
                entity.setSelected(true);
                getAdapter().notifyDataSetChanged();
            } else {
                // With a network the image may still be on its way, so the user is asked to wait;
                // without one, they are asked to connect.
                if (AppUtils.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), R.string.please_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), R.string.pls_connect, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void setClickListener(NodeTreeAdapter.EffectClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
