/*
 * Leaf node for one effect, with no children. The item provider reads its selected flag to show or
 * hide the selection marker.
 */
package app.effect;

import com.ralretia.heartandcrown.models.EffectModel;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class EffectNode extends BaseNode {

    public EffectModel effect;

    public boolean selected;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public EffectModel getEffect() {
        return effect;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
