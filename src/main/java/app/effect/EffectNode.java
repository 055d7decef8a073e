package app.effect;

import com.ralretia.heartandcrown.models.EffectModel;

import e.f.a.b.a.c.c.b_2;

import java.util.List;

public class EffectNode extends b_2 {

    public EffectModel effect;

    public boolean selected;

    @Override
    public List<b_2> a() {
        // Leaf node: returns null rather than an empty list, so callers must check for null.
        return null;
    }

    public EffectModel getEffect() {
        return effect;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
