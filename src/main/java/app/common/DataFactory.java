/*
 * Builds fresh in-memory catalogs for the editor: filter categories, the tool strip, grouped
 * effects, grouped filters and two frame sets. Each call returns new ArrayLists, so callers may
 * change them freely. The contents are fixed except for two things. A boolean argument sets the
 * final constructor flag of the later entries in a list. Three tool-strip flags are read from Hawk
 * storage. In getEffects and getFilters, a group is identified by its index in the outer list.
 */
package app.common;

import android.content.Context;

import com.ralretia.heartandcrown.models.CateFilterModel;
import com.ralretia.heartandcrown.models.EffectNewModel;
import com.ralretia.heartandcrown.models.FilterModel;
import com.ralretia.heartandcrown.models.FrameModel;
import com.ralretia.heartandcrown.models.ThumbAdjust;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class DataFactory {

    /**
     * Returns three categories with ids 1, 2 and 3, each paired with a string resource.
     */
    public static List<CateFilterModel> getCateFilters() {
        List<CateFilterModel> data = new ArrayList<>();

        data.add(new CateFilterModel(R.string.light, 1));
        data.add(new CateFilterModel(R.string.vintage, 2));
        data.add(new CateFilterModel(R.string.cinematic, 3));

        return data;
    }

    /**
     * Returns seven tool entries. Only the first three carry a flag, each read from Hawk under its
     * own key; the flag is true when the key was never stored. Hawk must already be initialised.
     * The other four use the two-argument constructor.
     */
    public static List<ThumbAdjust> getThumbAdjusts() {
        List<ThumbAdjust> thumbAdjusts = new ArrayList<>();
        boolean stickerIsNew= Hawk.get("onenew", true);
        boolean frameIsNew= Hawk.get("twonew", true);
        boolean overlayIsNew= Hawk.get("threenew", true);
        thumbAdjusts.add(new ThumbAdjust(R.string.sticker, R.drawable.v_sticker, stickerIsNew));
        thumbAdjusts.add(new ThumbAdjust(R.string.frame_f, R.drawable.v_frame, frameIsNew));
        thumbAdjusts.add(new ThumbAdjust(R.string.overlay, R.drawable.v_overlay, overlayIsNew));
        thumbAdjusts.add(new ThumbAdjust(R.string.filters, R.drawable.v_filter));
        thumbAdjusts.add(new ThumbAdjust(R.string.adjustment, R.drawable.v_adjust));
        thumbAdjusts.add(new ThumbAdjust(R.string.effect, R.drawable.v_effect));
        thumbAdjusts.add(new ThumbAdjust(R.string.transfrom, R.drawable.v_tranform));
        return thumbAdjusts;
    }

    /**
     * Returns two groups, GLITCH then VHS, with 13 and 9 entries. Each group starts with an entry
     * named by R.string.normal that reuses the glitch7 resource with index 0. The final flag is
     * false for the leading entries and !itemFree for the rest, starting at Glitch7 in GLITCH and
     * at Vhs5 in VHS. Passing itemFree = true therefore makes the flag false everywhere.
     */
    public static List<List<EffectNewModel>> getEffects(boolean itemFree,Context context) {
        List<List<EffectNewModel>> modelList = new ArrayList<>();
        String nomal=context.getString(R.string.normal);
        List<EffectNewModel> modelList0 = new ArrayList<>();
        modelList0.add(new EffectNewModel(R.raw.glitch7, nomal,"GLITCH",0,false));
        modelList0.add(new EffectNewModel(R.raw.glitch1, "Glitch1","GLITCH", 0,false));
        modelList0.add(new EffectNewModel(R.raw.glitch2, "Glitch2","GLITCH", 1,false));
        modelList0.add(new EffectNewModel(R.raw.glitch3, "Glitch3","GLITCH", 2,false));
        modelList0.add(new EffectNewModel(R.raw.glitch4, "Glitch4","GLITCH", 3,false));
        modelList0.add(new EffectNewModel(R.raw.glitch5, "Glitch5","GLITCH", 4,false));
        modelList0.add(new EffectNewModel(R.raw.glitch6, "Glitch6","GLITCH", 5,false));
        modelList0.add(new EffectNewModel(R.raw.glitch7, "Glitch7","GLITCH", 6,!itemFree));
        modelList0.add(new EffectNewModel(R.raw.glitch7, "Glitch8","GLITCH", 7,!itemFree));
        modelList0.add(new EffectNewModel(R.raw.glitch9, "Glitch9","GLITCH", 8,!itemFree));
        modelList0.add(new EffectNewModel(R.raw.glitch10, "Glitch10","GLITCH",9,!itemFree));
        modelList0.add(new EffectNewModel(R.raw.glitch12, "Glitch12","GLITCH",11,!itemFree));
        modelList0.add(new EffectNewModel(R.raw.glitch13, "Glitch13","GLITCH",12,!itemFree));

        modelList.add(modelList0);


        List<EffectNewModel> modelList1 = new ArrayList<>();
        modelList1.add(new EffectNewModel(R.raw.glitch7, nomal,"VHS",0,false));
        modelList1.add(new EffectNewModel(R.raw.vhs1, "Vhs1","VHS", 0,false));
        modelList1.add(new EffectNewModel(R.raw.vhs2, "Vhs2","VHS", 1,false));
        modelList1.add(new EffectNewModel(R.raw.vhs3, "Vhs3","VHS", 2,false));
        modelList1.add(new EffectNewModel(R.raw.vhs4, "Vhs4","VHS", 3,false));
        modelList1.add(new EffectNewModel(R.raw.vhs5, "Vhs5","VHS", 4,!itemFree));
        modelList1.add(new EffectNewModel(R.raw.vhs6, "Vhs6","VHS", 5,!itemFree));
        modelList1.add(new EffectNewModel(R.raw.vhs7, "Vhs7","VHS", 6,!itemFree));
        modelList1.add(new EffectNewModel(R.raw.vhs8, "Vhs8","VHS",7,!itemFree));
        modelList.add(modelList1);
        return modelList;
    }

    /**
     * Returns three groups prefixed Li, Vi and Ci, each led by a normal entry with value 0. Unlike
     * getEffects, the flag is passed through unchanged. Every Li entry and the first two Vi and Ci
     * entries get true, and the later ones get a, so a = false sets those to false.
     */
    public static List<List<FilterModel>> getFilters(boolean a,Context context) {
        List<List<FilterModel>> intList = new ArrayList<>();

        List<FilterModel> list1 = new ArrayList<>();
        String name=context.getResources().getString(R.string.normal);
        list1.add(new FilterModel(name, 0, true));
        list1.add(new FilterModel("Li1", 94, true));
        list1.add(new FilterModel("Li2", 91, true));
        list1.add(new FilterModel("Li3", 87, true));
        list1.add(new FilterModel("Li4", 81, true));
        list1.add(new FilterModel("Li5", 86, true));
        list1.add(new FilterModel("Li6", 53, true));
        list1.add(new FilterModel("Li7", 92, true));
        list1.add(new FilterModel("Li8", 85, true));
        intList.add(list1);

        list1 = new ArrayList<>();
        list1.add(new FilterModel(name, 0, true));
        list1.add(new FilterModel("Vi1", 104, true));
        list1.add(new FilterModel("Vi2", 102, a));
        list1.add(new FilterModel("Vi3", 76, a));
        list1.add(new FilterModel("Vi4", 62, a));
        list1.add(new FilterModel("Vi5", 50, a));
        list1.add(new FilterModel("Vi6", 46, a));
        list1.add(new FilterModel("Vi7", 103, a));
        list1.add(new FilterModel("Vi8", 73, a));
        intList.add(list1);

        list1 = new ArrayList<>();
        list1.add(new FilterModel(name, 0, true));
        list1.add(new FilterModel("Ci1", 101, true));
        list1.add(new FilterModel("Ci2", 100, a));
        list1.add(new FilterModel("Ci3", 95, a));
        list1.add(new FilterModel("Ci4", 90, a));
        list1.add(new FilterModel("Ci5", 55, a));
        list1.add(new FilterModel("Ci6", 49, a));
        list1.add(new FilterModel("Ci7", 88, a));
        intList.add(list1);
        return intList;
    }
    /**
     * Returns six frames. The first two always get false and the other four get !k.
     */
    public static List<FrameModel> getLoveFrames(boolean k) {
        List<FrameModel> frameModels=new ArrayList<>();
        frameModels.add(new FrameModel(R.raw.love1,"Love1",false));
        frameModels.add(new FrameModel(R.raw.love2, "Love2",false));
        frameModels.add(new FrameModel(R.raw.love3, "Love3",!k));
        frameModels.add(new FrameModel(R.raw.love4, "Love4",!k));
        frameModels.add(new FrameModel(R.raw.love5,"Love5",!k));
        frameModels.add(new FrameModel(R.raw.love6, "Love6",!k));
        return  frameModels;
    }
    /**
     * Returns thirteen frames. The first four get false and the other nine get !k, so k = true
     * gives false for all of them.
     */
    public static List<FrameModel> getValentineFrames(boolean k){
        List<FrameModel> frameModels=new ArrayList<>();
        frameModels.add(new FrameModel(R.raw.valtinenew1, "Valentine1",false));
        frameModels.add(new FrameModel(R.raw.valtinenew2, "Valentine2",false));
        frameModels.add(new FrameModel(R.raw.valtinenew3, "Valentine3",false));
        frameModels.add(new FrameModel(R.raw.valtinenew4, "Valentine4",false));
        frameModels.add(new FrameModel(R.raw.valtinenew5, "Valentine5",!k));
        frameModels.add(new FrameModel(R.raw.valtinenew6, "Valentine6",!k));
        frameModels.add(new FrameModel(R.raw.valtinenew7, "Valentine7",!k));
        frameModels.add(new FrameModel(R.raw.valtinenew8, "Valentine8",!k));
        frameModels.add(new FrameModel(R.raw.valtinenew9, "Valentine9",!k));
        frameModels.add(new FrameModel(R.raw.valtinenew10, "Valentine10",!k));
        frameModels.add(new FrameModel(R.raw.valentine4, "Valentine14",!k));
        frameModels.add(new FrameModel(R.raw.valentine5, "Valentine15",!k));
        frameModels.add(new FrameModel(R.raw.valentine6, "Valentine16",!k));
        return  frameModels;
    }
}
