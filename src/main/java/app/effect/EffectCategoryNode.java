package app.effect;

import com.ralretia.heartandcrown.models.EffectCateModel;

import e.f.a.b.a.c.c.a;
import e.f.a.b.a.c.c.b_2;

import java.util.ArrayList;
import java.util.List;

public class EffectCategoryNode extends a {

    public List<EffectNode> effects;

    public EffectCateModel category;

    @Override
    public List<b_2> a() {
        // Copies the children into a new list each call; a null effects list makes addAll throw
        // NullPointerException.
        List<b_2> children = new ArrayList<>();
        children.addAll(effects);
        return children;
    }

    public EffectCateModel getCategory() {
        return category;
    }
}
