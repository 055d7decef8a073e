/*
 * Builds a two-level tree list on BaseNodeAdapter, where category nodes and effect nodes are each
 * drawn by their own registered node provider. Effect taps from EffectItemProvider pass through a
 * relay to the public listener field, which is read at click time, so it can be assigned or
 * replaced after construction.
 */
package com.ralretia.heartandcrown.adapters;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralretia.heartandcrown.models.EffectModel;

import app.effect.EffectCategoryNode;
import app.effect.CategoryItemProvider;
import app.effect.EffectNode;
import app.effect.EffectItemProvider;

import java.util.List;

public class NodeTreeAdapter extends BaseNodeAdapter {
    public List<EffectCategoryNode> nodes;
    public EffectClickListener listener;

    public interface EffectClickListener {
        void onEffectClick(EffectModel model);
    }

    public EffectItemProvider childAdapter;

    public NodeTreeAdapter() {
        super();
        this.addNodeProvider(new CategoryItemProvider());
        childAdapter = new EffectItemProvider();
        // A relay is needed because listener is still null while the constructor runs; reading it
        // on each click picks up a later assignment, and while it is null, taps are dropped.
        childAdapter.setClickListener(new EffectClickListener() {
            @Override
            public void onEffectClick(EffectModel model) {
                if (listener != null) {
                    listener.onEffectClick(model);
                }
            }
        });
        this.addNodeProvider(childAdapter);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof EffectCategoryNode) {
            return 1;
        } else if (node instanceof EffectNode) {
            return 3;
        }
        return -1;
    }


}
