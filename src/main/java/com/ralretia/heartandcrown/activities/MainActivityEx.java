/*
 * Base activity for MainActivity, built on MySupportActivity, that adds one static factory for the
 * Light effect category. Each call builds a new free category named Light whose list holds 33
 * EffectModel entries, A1 to A33, each paired with a raw resource.
 */
package com.ralretia.heartandcrown.activities;

import com.ralretia.heartandcrown.models.EffectCateModel;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.MySupportActivity;

public class MainActivityEx extends MySupportActivity {
    public static EffectCateModel createLightEffectCategory() {
        EffectCateModel lightEffectCateModel = new EffectCateModel();
        lightEffectCateModel.setIspro("0"); // Free
        lightEffectCateModel.setNameCate("Light");
        List<EffectModel> lightEffects = new ArrayList<>();
        // List order sets the display order, from A1 first to A33 last.
        lightEffects.add(new EffectModel("A1", R.raw.light_1));
        lightEffects.add(new EffectModel("A2", R.raw.light_2));
        // Resource numbers do not follow the labels here: A3 and A4 use light_34 and light_35,
        // while A1, A2 and A5 to A33 use the matching light_ numbers.
        lightEffects.add(new EffectModel("A3", R.raw.light_34));
        lightEffects.add(new EffectModel("A4", R.raw.light_35));
        lightEffects.add(new EffectModel("A5", R.raw.light_5));
        lightEffects.add(new EffectModel("A6", R.raw.light_6));
        lightEffects.add(new EffectModel("A7", R.raw.light_7));
        lightEffects.add(new EffectModel("A8", R.raw.light_8));
        lightEffects.add(new EffectModel("A9", R.raw.light_9));
        lightEffects.add(new EffectModel("A10", R.raw.light_10));
        lightEffects.add(new EffectModel("A11", R.raw.light_11));
        lightEffects.add(new EffectModel("A12", R.raw.light_12));
        lightEffects.add(new EffectModel("A13", R.raw.light_13));
        lightEffects.add(new EffectModel("A14", R.raw.light_14));
        lightEffects.add(new EffectModel("A15", R.raw.light_15));
        lightEffects.add(new EffectModel("A16", R.raw.light_16));
        lightEffects.add(new EffectModel("A17", R.raw.light_17));
        lightEffects.add(new EffectModel("A18", R.raw.light_18));
        lightEffects.add(new EffectModel("A19", R.raw.light_19));
        lightEffects.add(new EffectModel("A20", R.raw.light_20));
        lightEffects.add(new EffectModel("A21", R.raw.light_21));
        lightEffects.add(new EffectModel("A22", R.raw.light_22));
        lightEffects.add(new EffectModel("A23", R.raw.light_23));
        lightEffects.add(new EffectModel("A24", R.raw.light_24));
        lightEffects.add(new EffectModel("A25", R.raw.light_25));
        lightEffects.add(new EffectModel("A26", R.raw.light_26));
        lightEffects.add(new EffectModel("A27", R.raw.light_27));
        lightEffects.add(new EffectModel("A28", R.raw.light_28));
        lightEffects.add(new EffectModel("A29", R.raw.light_29));
        lightEffects.add(new EffectModel("A30", R.raw.light_30));
        lightEffects.add(new EffectModel("A31", R.raw.light_31));
        lightEffects.add(new EffectModel("A32", R.raw.light_32));
        lightEffects.add(new EffectModel("A33", R.raw.light_33));

        lightEffectCateModel.setList(lightEffects);

        // A fresh object is returned on each call, so a caller's changes do not reach later calls.
        return lightEffectCateModel;
    }
}
