/*
 * Category node holding one category model and its effect nodes. getChildNode copies the effects
 * into a fresh list on each call, so edits to the returned list leave effects unchanged.
 */
package app.effect;

import com.ralretia.heartandcrown.models.EffectCateModel;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class EffectCategoryNode extends BaseExpandNode {

    public List<EffectNode> effects;

    public EffectCateModel category;

    @Override
    public List<BaseNode> getChildNode() {
        List<BaseNode> children = new ArrayList<>();
        children.addAll(effects);
        return children;
    }

    public EffectCateModel getCategory() {
        return category;
    }
}
