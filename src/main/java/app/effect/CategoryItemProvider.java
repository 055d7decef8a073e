package app.effect;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralretia.heartandcrown.models.EffectCateModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import e.e.a.l.j.h_2;
import e.f.a.b.a.c.c.b_2;
import e.f.a.b.a.f.a;

public class CategoryItemProvider extends a {

    @Override
    public int h() {
        return 1;
    }

    @Override
    public int i() {
        return R.layout.list_item_genre;
    }

    @Override
    public void a(BaseViewHolder helper, b_2 data) {
        EffectCategoryNode entity = (EffectCategoryNode) data;
        // The cast runs first, so a node of another type throws ClassCastException; a null node or
        // missing category leaves the row unbound.
        if (entity == null || entity.getCategory() == null) return;
        EffectCateModel cate = entity.getCategory();
        helper.c(R.id.list_item_genre_name, cate.getNameCate());
        ImageView img_icon = helper.a(R.id.img_icon);
        // A missing or empty icon name uses the bundled drawable instead of requesting the bare
        // folder URL.
        if (cate.getIcon() != null && !cate.getIcon().isEmpty()) {
            e.e.a.b_2.u(g())
                    .t("https://media.example/heartcrown/effect/effect_cate/" + cate.getIcon())
                    .f(h_2.a)
                    .L0(img_icon);
        } else {
            e.e.a.b_2.u(g()).s(R.drawable.eq_24px).L0(img_icon);
        }

    }

    @Override
    public void m(BaseViewHolder helper, View view, b_2 data, int position) {
        // Clicks are ignored while s() returns null.
        if (s() != null) {
            s().e0(position);
        }
    }
}
