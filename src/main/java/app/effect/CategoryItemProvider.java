/*
 * Binds category rows in the expandable effect tree, showing each category's name and icon.
 * Tapping a row expands or collapses its effect children. View type 1 keeps these rows apart from
 * the effect rows of type 3, so the adapter can pick the right provider for each node.
 */
package app.effect;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralretia.heartandcrown.models.EffectCateModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

public class CategoryItemProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_genre;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        EffectCategoryNode entity = (EffectCategoryNode) data;
        // A missing node or category returns before any view is touched, so a recycled row keeps
        // whatever it showed before.
        if (entity == null || entity.getCategory() == null) return;
        EffectCateModel cate = entity.getCategory();
        helper.setText(R.id.list_item_genre_name, cate.getNameCate());
        ImageView img_icon = helper.getView(R.id.img_icon);
        // A null or empty icon name falls back to the bundled drawable instead of requesting the
        // bare folder URL.
        if (cate.getIcon() != null && !cate.getIcon().isEmpty()) {
            Glide.with(getContext())
                    .load("https://media.example/heartcrown/effect/effect_cate/" + cate.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_icon);
        } else {
            Glide.with(getContext()).load(R.drawable.eq_24px).into(img_icon);
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Clicks are ignored while getAdapter() returns null.
        if (getAdapter() != null) {
            getAdapter().expandOrCollapse(position, true, true, null);
        }
    }
}
