/*
 * Runs the photo editing screen: it loads the picked image, lets the user apply colour filters,
 * effects, blend modes, frames, overlays and stickers, and gates locked items behind rewarded ads
 * or a purchase screen. onCreate gets an activity-scoped MainViewModel, onCreateView binds every
 * @BindView field and @OnClick method through ButterKnife, and onLazyInitView starts compressing
 * the image from imageUri, so bound views are null until the view exists. Bitmap work such as
 * filtering, flipping and rotating runs as TaskManager tasks that cancel earlier ones and write
 * shared fields like editBitmap and filteredBitmap, which the finish callback then shows in
 * imgEdit. Panel changes go through viewMode plus paired show and hide helpers. Unlock results
 * flip the lock flags and mark model lists as no longer pro.
 */
package com.ralretia.heartandcrown.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ezandroid.ezfilter.core.environment.SurfaceFitView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ralretia.ads.AdsController;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.adapters.CategoryAdapter;
import com.ralretia.heartandcrown.adapters.EffectAdapter;
import com.ralretia.heartandcrown.adapters.FrameAdapter;
import com.ralretia.heartandcrown.adapters.OverlayAdapter;
import com.ralretia.heartandcrown.adapters.ThumbAdjustAdapter;
import com.ralretia.heartandcrown.adapters.ThumbFilterAdapter;
import com.ralretia.heartandcrown.customview.DrawEffect;
import com.ralretia.heartandcrown.customview.TabTranIndicator;
import com.ralretia.heartandcrown.customview.TabTranIndicator2;
import com.ralretia.heartandcrown.customview.frames.FrameView;
import com.ralretia.heartandcrown.customview.frames.colageImage.ManagerCollage;
import com.ralretia.heartandcrown.models.BitmapModel;
import com.ralretia.heartandcrown.models.CateFilterModel;
import com.ralretia.heartandcrown.models.EffectCateModel;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.heartandcrown.models.EffectNewModel;
import com.ralretia.heartandcrown.models.FilterModel;
import com.ralretia.heartandcrown.models.FrameModel;
import com.ralretia.heartandcrown.models.VIEW_SHOW;
import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.heartandcrown.stickereditor.CanvasLayout;
import com.ralretia.heartandcrown.viewmodel.MainViewModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;
import com.zxy.tiny.Tiny;

import cn.ezandroid.ezfilter.core.RenderPipeline;

import app.core.ads.AdCallback;
import app.config2.AdFooterView;
import app.config2.AppConfig;
import app.common.AppUtils;
import app.common.BitmapSaver;
import app.common.DataFactory;
import app.core.editor.common.FilterLuts;
import app.common.ImageUtils;
import app.common.PrefsHelper;
import app.common.SlideInUpAnimator;
import app.common.SlideOutDownAnimator;
import app.common.TaskManager;
import app.core.editor.effects.FilterEffect1;
import app.core.editor.effects.FilterEffect2;
import app.core.editor.effects.FilterEffect3;
import app.core.editor.effects.FilterEffect4;
import app.core.editor.effects.FilterEffect5;
import app.core.editor.effects.FilterEffect6;
import app.core.editor.effects.FilterEffect7;
import app.core.editor.effects.FilterEffectDefault;
import app.core.editor.effects.GlitchEffect1;
import app.core.editor.effects.GlitchEffect10;
import app.core.editor.effects.GlitchEffect11;
import app.core.editor.effects.GlitchEffect12;
import app.core.editor.effects.GlitchEffect2;
import app.core.editor.effects.GlitchEffect3;
import app.core.editor.effects.GlitchEffect4;
import app.core.editor.effects.GlitchEffect5;
import app.core.editor.effects.GlitchEffect6;
import app.core.editor.effects.GlitchEffect7;
import app.core.editor.effects.GlitchEffect8;
import app.core.editor.effects.GlitchEffect9;
import app.core.editor.effects.GlitchEffectDefault;
import app.core.editor.listeners.DismissListener;
import app.sticker.StickerView2;

import com.takusemba.spotlight.Spotlight;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.wysaid.nativePort.CGENativeLibrary;

public class MainFragment extends MySupportFragment implements BitmapSaver.SaveListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Static, so shared by every instance; createEffectFilter overwrites both with the size of
     * originalBitmap each time it builds a filter.
     */
    public static int imageWidth;
    public static int imageHeight;
    /**
     * Working bitmap that the flip and rotate tasks replace in the background and then show in
     * imgEdit.
     */
    public Bitmap editBitmap;
    /**
     * Created empty in initLocks; each sticker added to canvasLayout is appended here as well.
     */
    public List<StickerView2> stickers;
    /**
     * Filled by loadEffectsAndFrames according to isPremium; unlockEffects and initLocks clear the
     * pro flag on every item of every group.
     */
    public List<List<EffectNewModel>> effectGroups;
    /**
     * One list per filter category; setupFilterList indexes it by tab position, so group i belongs
     * to tab i.
     */
    public List<List<FilterModel>> filterGroups;
    /**
     * Sticker that the eraser size and opacity seekbars act on; it changes when a sticker is added
     * or when a sticker listener reports a selection.
     */
    public StickerView2 currentSticker;
    /**
     * Spotlight prompt on screen, or null; the dismiss helpers finish it and set it back to null
     * so a second click does nothing.
     */
    public Spotlight tutorialPrompt;
    /**
     * LUT configuration string picked from FilterLuts.CONFIGS by the selected filter's number and
     * passed to CGENativeLibrary.
     */
    public String currentFilterName;
    /**
     * Decoded sticker image, written through setStickerBitmap from background tasks and Glide
     * callbacks and read back before the sticker is added.
     */
    public Bitmap stickerBitmap;
    /**
     * Filters of the category tab in view; thumbnail clicks index this list by adapter position.
     */
    public List<FilterModel> filters;
    public List<Category> categories;
    public FrameAdapter frameAdapter;
    @BindView(R.id.seek_bar)
    public SeekBar alphaSeekBar;
    public RenderPipeline filterEngine;
    @BindView(R.id.bar_adjust)
    public RelativeLayout barAdjust;
    @BindView(R.id.bot_nav)
    public BottomNavigationView botNav;
    @BindView(R.id.bottom_tranform)
    public BottomNavigationView bottom_tranform;
    @BindView(R.id.btn_preview)
    public View btnPreview;
    public CategoryAdapter categoryAdapter;
    @BindView(R.id.canvas_layout)
    public CanvasLayout canvasLayout;
    @BindView(R.id.crop_imageview)
    public CropImageView crop_imageview;
    public List<EffectCateModel> effectCategories;
    @BindView(R.id.frame)
    public FrameView frameView;
    @BindView(R.id.guideline)
    public Guideline guideline;
    public EffectModel selectedEffectLegacy;
    @BindView(R.id.img_edit)
    public ImageView imgEdit;
    @BindView(R.id.crop_view)
    public CropImageView imgPreview;
    @BindView(R.id.img_back_new)
    public ImageView img_back_new;
    @BindView(R.id.img_bg_dimond)
    public ImageView img_bg_dimond;
    @BindView(R.id.img_cancel_eye)
    public ImageView img_cancel_eye;
    @BindView(R.id.img_cancel_frame)
    public ImageView img_cancel_frame;
    @BindView(R.id.img_cancel_new)
    public ImageView img_cancel_new;
    @BindView(R.id.img_cancel_water)
    public View img_cancel_water;
    @BindView(R.id.img_change_water)
    public View img_change_water;
    @BindView(R.id.img_done_frame)
    public ImageView img_done_frame;
    @BindView(R.id.img_done_new)
    public ImageView img_done_new;
    @BindView(R.id.img_draw_effect)
    public DrawEffect img_draw_effect;
    @BindView(R.id.img_exit_sticker)
    public ImageView img_exit_sticker;
    @BindView(R.id.img_eye)
    public ImageView img_eye;
    @BindView(R.id.img_preview_2)
    public ImageView img_preview_2;
    @BindView(R.id.img_redu)
    public ImageView img_redu;
    @BindView(R.id.img_redu_sticker)
    public ImageView img_redu_sticker;
    @BindView(R.id.img_save)
    public ImageView img_save;
    @BindView(R.id.img_undo)
    public ImageView img_undo;
    @BindView(R.id.img_undo_sticker)
    public ImageView img_undo_sticker;
    @BindView(R.id.img_water)
    public ImageView img_water;
    @BindView(R.id.img_water_2)
    public ImageView img_water_2;
    @BindView(R.id.layout_editor)
    public RelativeLayout layoutEditor;
    @BindView(R.id.layout_add_sticker)
    public View layout_add_sticker;
    @BindView(R.id.layout_blend_overlay)
    public View layout_blend_overlay;
    @BindView(R.id.layout_dismiss)
    public RelativeLayout layout_dismiss;
    @BindView(R.id.layout_eraser_sticker)
    public View layout_eraser_sticker;
    @BindView(R.id.layout_filter)
    public LinearLayout layout_filter;
    @BindView(R.id.layout_frame)
    public View layout_frame;
    @BindView(R.id.layout_opacity_overlay)
    public View layout_opacity_overlay;
    @BindView(R.id.layout_opacity_sticker)
    public View layout_opacity_sticker;
    @BindView(R.id.layout_refresh_sticker)
    public View layout_refresh_sticker;
    @BindView(R.id.layout_save_image)
    public RelativeLayout layout_save_image;
    @BindView(R.id.layout_toolbar_unlock)
    public View layout_toolbar_unlock;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshOverlay;
    @BindView(R.id.managerCollage)
    public ManagerCollage managerCollage;
    public FilterModel selectedFilter;
    public Uri imageUri;
    public EffectNewModel selectedEffectNew;
    public Tiny.BitmapCompressOptions tinyOptions;
    public EffectModel selectedEffect;
    public int screenHeight;
    public Sticker selectedSticker;
    @BindView(R.id.rcv_list_filter)
    public RecyclerView rcvListFilter;
    @BindView(R.id.rcv_adjustment)
    public RecyclerView rcv_adjustment;
    @BindView(R.id.rcv_list_overlay)
    public RecyclerView rcv_list_overlay;
    @BindView(R.id.rcv_main_edit)
    public RecyclerView rcv_main_edit;
    @BindView(R.id.recycle_effect_new)
    public RecyclerView recycle_effect_new;
    @BindView(R.id.recycle_frame)
    public RecyclerView recycle_frame;
    public int screenWidth;
    public FrameModel selectedFrame;
    @BindView(R.id.seek_bar_adjust)
    public SeekBar seekBarAdjust;
    @BindView(R.id.seekbar_filter)
    public SeekBar seekbar_filter;
    @BindView(R.id.seekbar_opacity_effect)
    public SeekBar seekbar_opacity_effect;
    @BindView(R.id.seekbar_opacity_eraser)
    public SeekBar seekbar_opacity_eraser;
    @BindView(R.id.seekbar_opacity_frame)
    public SeekBar seekbar_opacity_frame;
    @BindView(R.id.seekbar_opacity_overlay)
    public SeekBar seekbar_opacity_overlay;
    @BindView(R.id.seekbar_size_eraser)
    public SeekBar seekbar_size_eraser;
    @BindView(R.id.render_view)
    public SurfaceFitView surfaceFitView;
    @BindView(R.id.surfaceView)
    public GLSurfaceView surfaceView;
    @BindView(R.id.swipe_sticker)
    public SwipeRefreshLayout swipe_sticker;
    public ThumbFilterAdapter thumbFilterAdapter;
    public AdFooterView filterHelper;
    @BindView(R.id.tab_layout_tran)
    public TabTranIndicator tabTran;
    @BindView(R.id.tab_type_sticker)
    public TabLayout tabTypeSticker;
    @BindView(R.id.tab_layout_overlay)
    public TabTranIndicator2 tab_layout_overlay;
    @BindView(R.id.tablayout_blend_overlay)
    public TabTranIndicator tablayout_blend_overlay;
    @BindView(R.id.tablayout_effect)
    public TabTranIndicator tablayout_effect;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.tv_val_opacity)
    public TextView tvValOpacity;
    @BindView(R.id.tv_percent_effect)
    public TextView tv_percent_effect;
    @BindView(R.id.txt_cancel_new)
    public TextView txt_cancel_new;
    @BindView(R.id.txt_love)
    public TextView txt_love;
    @BindView(R.id.txt_ok_new)
    public TextView txt_ok_new;
    @BindView(R.id.txt_valentine)
    public RelativeLayout txt_valentine;
    @BindView(R.id.txt_valentine2)
    public TextView txt_valentine2;
    @BindView(R.id.txt_value_opacity)
    public TextView txt_value_opacity;
    @BindView(R.id.txt_value_size)
    public TextView txt_value_size;
    /**
     * Unmodified source image: filters read from it, and the cancel and "no filter" paths put it
     * back into imgEdit.
     */
    public Bitmap originalBitmap;
    public Bitmap backupBitmap;
    public EffectAdapter effectAdapter;
    @BindView(R.id.viewBackgroundCollage)
    public RelativeLayout viewBackgroundCollage;
    @BindView(R.id.view_adjustment)
    public View view_adjustment;
    @BindView(R.id.view_blend)
    public View view_blend;
    @BindView(R.id.view_bottom)
    public View view_bottom;
    @BindView(R.id.view_cate_frame)
    public View view_cate_frame;
    @BindView(R.id.view_edit_eraser)
    public View view_edit_eraser;
    @BindView(R.id.view_edit_main)
    public View view_edit_main;
    @BindView(R.id.view_edit_overlay)
    public View view_edit_overlay;
    @BindView(R.id.view_effect_new)
    public View view_effect_new;
    @BindView(R.id.view_eraser_sticker)
    public View view_eraser_sticker;
    @BindView(R.id.view_eye_1)
    public View view_eye_1;
    @BindView(R.id.view_eye_2)
    public View view_eye_2;
    @BindView(R.id.view_list_effect)
    public View view_list_effect;
    @BindView(R.id.view_list_overlay)
    public View view_list_overlay;
    @BindView(R.id.view_list_sticker)
    public View view_list_sticker;
    @BindView(R.id.view_opacity_effect_new)
    public View view_opacity_effect_new;
    @BindView(R.id.view_opacity_filter)
    public View view_opacity_filter;
    @BindView(R.id.view_opacity_frame)
    public View view_opacity_frame;
    @BindView(R.id.view_opacity_overlay)
    public View view_opacity_overlay;
    @BindView(R.id.view_opacity_sticker)
    public View view_opacity_sticker;
    @BindView(R.id.view_overlay_new)
    public View view_overlay_new;
    @BindView(R.id.view_preview)
    public View view_preview;
    @BindView(R.id.view_unlock_premium)
    public View view_unlock_premium;
    @BindView(R.id.view_watch_video)
    public View view_watch_video;
    @BindView(R.id.view_water)
    public View view_water;
    @BindView(R.id.viewpager_sticker)
    public ViewPager2 viewpager_sticker;
    /**
     * Output of the last CGE filter task; set to null when filtering runs out of memory, so the
     * finish callback leaves the shown image as it was.
     */
    public Bitmap filteredBitmap;
    public OverlayAdapter overlayAdapter;
    public GPUImage gpuImage;
    public ThumbAdjustAdapter adjustAdapter;
    public MainViewModel viewModel;
    public Bitmap tempBitmap;
    /**
     * The fields from here down hold editor mode flags, lock state, unlock state and item lists.
     */
    public int selectedTab = 0;
    public boolean hintsEnabled = true;
    public boolean stickerEditing = false;
    public boolean filterEditing = false;
    public boolean effectEditing = false;
    public boolean overlayEditing = false;
    public boolean watermarkHidden = false;
    public boolean filterActive = false;
    public boolean eraserActive = false;
    public int pendingIndex = 0;
    public int pendingCount = 0;
    public Stack<BitmapModel> undoStack = new Stack<>();
    public Stack<BitmapModel> redoStack = new Stack<>();
    /**
     * Lock flags are set when a locked item is chosen (onFilterSelected sets filterLocked, for
     * example); applyUnlockState checks them in a fixed order and unlocks only the first one that
     * is set.
     */
    public boolean stickerLocked = false;
    public boolean effectLocked = false;
    public boolean overlayLocked = false;
    public boolean frameLocked = false;
    public boolean blendLocked = false;
    public boolean filterLocked = false;
    public boolean pendingUnlock = false;
    /**
     * Copied from the activity's splashShown and adsEnabledNative in onLazyInitView.
     */
    public boolean stickerUnlocked = false;
    public boolean filterUnlocked = false;
    public boolean adjustUnlocked = false;
    /**
     * Panel in view; the mode helpers and the click handlers set it before they change visibility.
     */
    public VIEW_SHOW viewMode = VIEW_SHOW.MAIN;
    /**
     * Frame lists filled by loadEffectsAndFrames; unlockFrames and initLocks clear the pro flag on
     * both.
     */
    public List<FrameModel> loveFrames = new ArrayList<>();
    public List<FrameModel> valentineFrames = new ArrayList<>();
    public List<FilterModel> filterPro = new ArrayList<>();
    public List<EffectNewModel> effectPro = new ArrayList<>();
    public List<EffectModel> overlayPro = new ArrayList<>();
    public List<Sticker> stickerPro = new ArrayList<>();
    public List<FrameModel> framePro = new ArrayList<>();
    public boolean cropLocked = false;
    /**
     * These start true, which makes each matching tutorial check skip its prompt unless the flag
     * is set false first; showing a prompt sets its flag back to true.
     */
    public boolean filterTutorialShown = true;
    public boolean adjustTutorialShown = true;
    public boolean eyeTutorialShown = true;
    public boolean stickerTutorialShown = true;
    public boolean overlayTutorialShown = true;
    /**
     * Index of the watermark image in use, cycled 0, 1, 2 by cycleWaterImage.
     */
    public int waterIndex = 0;
    /**
     * Keys of the stickers on the canvas; the remove listeners call resetStickerMode when this
     * list becomes empty.
     */
    public List<String> stickerKeys = new ArrayList<>();

    /**
     * Watermark dialog "watch video" choice: the dialog closes first, then the rewarded flow
     * starts with unlockWatermark true, so a shown ad removes the watermark and not a locked item.
     */
    private void onWatermarkWatchVideo(Dialog dialog, View clicked) {
        dialog.dismiss();
        showRewardVideo(true);
    }

    /**
     * Watermark dialog "upgrade" choice; it closes the dialog and opens the purchase screen.
     */
    private void onWatermarkGoPremium(Dialog dialog, View clicked) {
        dialog.dismiss();
        openIapScreen();
    }

    /**
     * Runs on the plain Thread started by initLocks and replaces all four lists; each DataFactory
     * call receives isPremium, which decides what the lists hold.
     */
    private void loadEffectsAndFrames() {
        loveFrames = DataFactory.getLoveFrames(isPremium);
        effectGroups = DataFactory.getEffects(isPremium, getContext());
        filterGroups = DataFactory.getFilters(isPremium, getContext());
        valentineFrames = DataFactory.getValentineFrames(isPremium);
    }

    /**
     * Callback for the Tiny compression started in onLazyInitView. On success the compressed
     * bitmap goes to onBitmapReady; on failure it decodes a sampled bitmap from the same imageUri
     * instead. A null decode result is dropped without a message, and an IOException shows a toast
     * only while the fragment still has a context.
     */
    private void onTinyCompressed(boolean isSuccess, Bitmap bitmap, Throwable t) {
        if (isSuccess) {
            Log.i("fsdfsdfsdfsdfsdfsdfsd", "sucesss" + imageUri);
            onBitmapReady(bitmap);
        } else {
            try {
                Log.i("fsdfsdfsdfsdfsdfsdfsd", "fail1" + imageUri);
                final Bitmap b = AppUtils.decodeSampledBitmap(imageUri, requireContext());
                if (b != null) {
                    onBitmapReady(b);
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.sthing_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Item unlock dialog "watch video" choice: it starts the rewarded flow with unlockWatermark
     * false, so a shown ad goes through the lock flags in applyUnlockState.
     */
    private void onItemWatchVideo(Dialog dialog, View clicked) {
        dialog.dismiss();
        showRewardVideo(false);
    }

    private void onItemGoPremium(Dialog dialog, View clicked) {
        dialog.dismiss();
        openIapScreen();
    }

    /**
     * Click handler on the tutorial overlay; the null check makes repeated clicks after the first
     * harmless.
     */
    private void dismissTutorial(View clicked) {
        if (tutorialPrompt != null) {
            tutorialPrompt.finish();
            tutorialPrompt = null;
        }
    }

    /**
     * Handler for the "never" link: the listener (which saves a don't-show-again preference) runs
     * only while a prompt is active, and before the prompt is finished.
     */
    private void dismissTutorialWithCallback(DismissListener dismissListener, View clicked) {
        if (tutorialPrompt != null) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            tutorialPrompt.finish();
            tutorialPrompt = null;
        }
    }

    /**
     * Static forwarder used by the rewarded ad callback, which passes MainFragment.this.
     */
    public static void applyUnlockResult(MainFragment fragment, boolean watermarkRemoved) {
        fragment.applyUnlockState(watermarkRemoved);
    }

    public static Bitmap getStickerBitmap(MainFragment photoEditFragment) {
        return photoEditFragment.stickerBitmap;
    }

    /**
     * Returns the value it stored so a caller can assign and use it in one expression.
     */
    public static Bitmap setStickerBitmap(MainFragment photoEditFragment, Bitmap stickerBitmap) {
        photoEditFragment.stickerBitmap = stickerBitmap;
        return stickerBitmap;
    }

    /**
     * Can run two seconds after scheduleEyeTutorial posted it, so it returns if the fragment is no
     * longer ready. eyeTutorialShown is set before showing so the prompt appears once per
     * fragment, and "never" saves KEY_NOT_SHOW_TUTO_EYE as true.
     */
    private void showEyeTutorial() {
        if (!isFragmentReady()) return;
        eyeTutorialShown = true;
        showSpotTutorial(img_eye, R.string.spot_eye, () -> PrefsHelper.putBoolean("KEY_NOT_SHOW_TUTO_EYE", true));
    }

    public static List getStickers(MainFragment photoEditFragment) {
        return photoEditFragment.stickers;
    }

    public static void openStickerEditorFor(MainFragment fragment, StickerView2 sticker) {
        fragment.openStickerEditor(sticker);
    }

    public static void addStickerBitmapFor(MainFragment fragment, Bitmap bitmap, String key) {
        fragment.addStickerFromBitmap(bitmap, key);
    }

    public static void scheduleEyeTutorialFor(MainFragment fragment) {
        fragment.scheduleEyeTutorial();
    }

    public static ThumbFilterAdapter getThumbFilterAdapter(MainFragment photoEditFragment) {
        return photoEditFragment.thumbFilterAdapter;
    }

    /**
     * Stores and returns the flag; the filter thumbnail callback uses it to mark a filter as
     * applied.
     */
    public static boolean setFilterActive(MainFragment photoEditFragment, boolean z) {
        photoEditFragment.filterActive = z;
        return z;
    }

    /**
     * Static forwarder the filter adapter callback uses to start the background CGE filter task.
     */
    public static void applyCgeFilterAt(MainFragment fragment, int position) {
        fragment.applyCgeFilter(position);
    }

    public void resetStickerState() {

    }

    /**
     * Cancelable dialog offering a rewarded video or the purchase screen for a locked item. The
     * window background is made transparent so only the inflated layout's own shape shows, and the
     * close image just dismisses the dialog without any unlock.
     */
    public void showVideoUnlockDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_video, null);
        ImageView imageView = view.findViewById(R.id.imageView15);
        TextView text_watch_video = view.findViewById(R.id.textView29);
        TextView text_upgrade = view.findViewById(R.id.textView30);
        builder.setView(view).setCancelable(true);
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        text_watch_video.setOnClickListener(h -> onItemWatchVideo(dialog, h));
        text_upgrade.setOnClickListener(h -> onItemGoPremium(dialog, h));
        imageView.setOnClickListener(h -> dialog.dismiss());
    }

    /**
     * Sets the mode to EDIT_STICKER, hides the sticker undo and redo buttons and slides in the
     * eraser edit panel. The current sticker's drawing is cleared and eraser mode is turned off,
     * so later touches move the sticker instead of erasing.
     */
    public void exitStickerEditing() {
        hideViews(img_undo_sticker, img_redu_sticker);
        viewMode = VIEW_SHOW.EDIT_STICKER;
        showViewsAnimated(view_edit_eraser);
        if (currentSticker != null) {
            currentSticker.clearDrawing();
        }
        eraserActive = false;
        view_eraser_sticker.setVisibility(View.GONE);
    }

    /**
     * Builds a Spotlight target anchored at the given window point, shaped as a rounded rectangle
     * 6 dp in corner radius with zero duration; the shape receives h1 then w1. The started prompt
     * is kept in tutorialPrompt so the dismiss handlers can finish it, and a click anywhere on the
     * overlay closes it.
     */
    public void showTutorialTarget(int w1, int h1, float targetX, float targetY, View view) {
        float radius = AppUtils.dpToPx(6.0F, getContext());
        com.takusemba.spotlight.Target target = new com.takusemba.spotlight.Target.Builder().setAnchor(targetX, targetY)
                .setShape(new com.takusemba.spotlight.shape.RoundedRectangle(h1, w1, radius, 0L, new DecelerateInterpolator(2.0F)))
                .setOverlay(view).build();
        tutorialPrompt = new Spotlight.Builder(getActivity()).setTargets(target).build();
        tutorialPrompt.start();
        view.setOnClickListener(this::dismissTutorial);
    }

    /**
     * Same dialog layout pattern as showVideoUnlockDialog, but both choices route to the watermark
     * handlers, so a shown ad hides the watermark.
     */
    public void showUnlockWatermarkDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_unlock_watermark, null);
        ImageView imageView = view.findViewById(R.id.imageView15);
        TextView text_watch_video = view.findViewById(R.id.textView29);
        TextView text_upgrade = view.findViewById(R.id.textView30);
        builder.setView(view).setCancelable(true);
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        text_watch_video.setOnClickListener(h -> onWatermarkWatchVideo(dialog, h));
        text_upgrade.setOnClickListener(h -> onWatermarkGoPremium(dialog, h));
        imageView.setOnClickListener(h -> dialog.dismiss());
    }

    /**
     * inflate with a parent attaches the layout to the new FrameLayout and returns that
     * FrameLayout, so the whole wrapper becomes the overlay. The anchor is the target's centre in
     * window coordinates: a 200x80 view at (100, 400) gives centre (200, 440). The "never" link
     * runs onDismiss before closing.
     */
    public void showSpotTutorial(View target, int textResId, DismissListener onDismiss) {
        View view = getLayoutInflater().inflate(R.layout.layout_target_click, new FrameLayout(getContext()));
        TextView textView = view.findViewById(R.id.txt);
        textView.setText(getString(textResId));
        View txt_never = view.findViewById(R.id.txt_never);
        txt_never.setOnClickListener(h -> dismissTutorialWithCallback(onDismiss, h));
        int[] pos = new int[2];
        target.getLocationInWindow(pos);
        int w1 = target.getWidth();
        int h1 = target.getHeight();
        int centerX = (int) (pos[0] + (w1 / 2f));
        int centerY = (int) (pos[1] + (h1 / 2f));
        showTutorialTarget(w1, h1, centerX, centerY, view);
    }

    /**
     * Pre-increments and wraps at 3: with waterIndex 2 the value becomes 3, resets to 0 and shows
     * v_water_1. Both watermark image views always show the same drawable.
     */
    public void cycleWaterImage() {
        int pos = ++waterIndex;
        if (pos >= 3) {
            waterIndex = 0;
            pos = 0;
        }

        int resId = 0;
        switch (pos) {
            case 0:
                resId = R.drawable.v_water_1;
                break;
            case 1:
                resId = R.drawable.v_water_2;
                break;
            case 2:
                resId = R.drawable.v_water_3;
                break;
        }

        img_water.setImageResource(resId);
        img_water_2.setImageResource(resId);
    }

    public void disableHints() {
        hintsEnabled = false;
    }

    /**
     * Makes the given sticker current, hides the sticker list, enables touch on the canvas and
     * swaps the toolbar to the done and cancel icons.
     */
    public final void openStickerEditor(StickerView2 sticker) {
        viewMode = VIEW_SHOW.EDIT_STICKER;
        currentSticker = sticker;
        view_list_sticker.setVisibility(View.GONE);
        showViewsAnimated(view_edit_eraser);
        stickerEditing = true;
        setStickerTouchable(true);
        showStickerEditControls();
    }

    /**
     * Sets the shared product id before pushing the purchase fragment through doAction.
     */
    public void openIapScreen() {
        AppConfig.currentProductId = "IAP_Edit_IC_";
        doAction(new IAPFragment());
    }

    /**
     * Renders the view's current drawing into a new ARGB_8888 bitmap of its laid-out size;
     * Bitmap.createBitmap rejects a zero width or height, so the view must already be measured.
     * setBitmap(null) detaches the canvas from the returned bitmap.
     */
    public Bitmap captureViewAsBitmap(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        c.setBitmap(null);
        return b;
    }

    /**
     * A loading dialog stays up until the ad shows, fails or closes, with a 10-second load
     * timeout. The unlock is applied in onAdShow, so it happens as soon as the ad is shown. A
     * "userRewardRejected" failure asks the user to watch the video, and any other failure shows a
     * generic error. AppConfig.isFirstLaunch is set true here and reset to false in onResume.
     */
    public final void showRewardVideo(boolean unlockWatermark) {
        AppConfig.isFirstLaunch = true;
        Log.d("vveee", "showRewardVideo: ");
        String adId = unlockWatermark ? "ADMOB_Unlockwatermark_Rewarded" : "ADMOB_Unlockitem_Rewarded";
        showInfoDialog(R.string.loadding, R.string.loadding_text);
        AdsController.Companion.getInstance().loadAndShow(adId, false, null, null, null, getLifecycle(), 10 * 1000L,
              new AdCallback() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdShow(String adKey, String adUnitId) {
                        dismissDialog();
                        AppConfig.isFirstLaunch = true;
                        applyUnlockResult(MainFragment.this, unlockWatermark);
                    }

                    @Override
                    public void onAdFailToLoad(String the_error_message) {
                        if (isFragmentReady()) {
                            if (getContext() != null) {
                                dismissDialog();
                                if ("userRewardRejected".equals(the_error_message)) {
                                    Toast.makeText(getContext(), getString(R.string.please_watch_video), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.sthing_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                  @Override
                  public void onAdClose(String adKey) {
                      dismissDialog();
                      AppConfig.isFirstLaunch = true;
                  }
              }
        );
    }

    /**
     * Same capture as captureViewAsBitmap, except the new bitmap takes ref's pixel config so it
     * can be combined with ref.
     */
    public Bitmap captureViewMatchingConfig(View view, Bitmap ref) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), ref.getConfig());
        Canvas c = new Canvas(b);
        view.draw(c);
        c.setBitmap(null);
        return b;
    }

    /**
     * Posts the eye tutorial two seconds later on the calling thread's Looper, and only while
     * eyeTutorialShown is false.
     */
    public final void scheduleEyeTutorial() {
        if (!eyeTutorialShown) {
            new Handler().postDelayed(() -> showEyeTutorial(), 2000L);
        }
    }

    /**
     * Mode numbers follow getBlendModeNames position for position: mode 4 is "Overlay" and gives
     * GPUImageOverlayBlendFilter. Any number outside 0 to 9 falls to the default case, the alpha
     * blend used for "Normal".
     */
    public GPUImageTwoInputFilter createBlendFilter(int mode) {
        GPUImageTwoInputFilter blend;

        switch (mode) {
            case 0:
            default:
                blend = new GPUImageAlphaBlendFilter();
                break;
            case 1:
                blend = new GPUImageMultiplyBlendFilter();
                break;
            case 2:
                blend = new GPUImageDissolveBlendFilter();
                break;
            case 3:
                blend = new GPUImageSoftLightBlendFilter();
                break;
            case 4:
                blend = new GPUImageOverlayBlendFilter();
                break;
            case 5:
                blend = new GPUImageColorBlendFilter();
                break;
            case 6:
                blend = new GPUImageLinearBurnBlendFilter();
                break;
            case 7:
                blend = new GPUImageHueBlendFilter();
                break;
            case 8:
                blend = new jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter();
                break;
            case 9:
                blend = new GPUImageHardLightBlendFilter();
                break;
        }

        return blend;
    }

    /**
     * Greys out the sticker undo and redo icons while keeping them visible.
     */
    public void disableUndoRedo() {
        img_undo_sticker.setColorFilter(getResources().getColor(R.color.grey));
        img_redu_sticker.setColorFilter(getResources().getColor(R.color.grey));
        showViews(img_undo_sticker, img_redu_sticker);
    }

    /**
     * Needs originalBitmap to be non-null, because it first records its size in the static
     * imageWidth and imageHeight. A type equal to "GLITCH" maps positions 1 to 12 to the glitch
     * classes; any other type, such as "VHS", maps positions 1 to 7 to the filter effect classes.
     * Positions outside those ranges get the matching default class.
     */
    public cn.ezandroid.ezfilter.core.FilterRender createEffectFilter(EffectNewModel model) {
        imageWidth = originalBitmap.getWidth();
        imageHeight = originalBitmap.getHeight();
        cn.ezandroid.ezfilter.core.FilterRender filter;
        if (model.getType().equals("GLITCH")) {
            switch (model.getEffectPosition()) {
                case 1:
                    filter = new GlitchEffect1();
                    break;
                case 2:
                    filter = new GlitchEffect2();
                    break;
                case 3:
                    filter = new GlitchEffect3();
                    break;
                case 4:
                    filter = new GlitchEffect4();
                    break;
                case 5:
                    filter = new GlitchEffect5();
                    break;
                case 6:
                    filter = new GlitchEffect6();
                    break;
                case 7:
                    filter = new GlitchEffect7();
                    break;
                case 8:
                    filter = new GlitchEffect8();
                    break;
                case 9:
                    filter = new GlitchEffect9();
                    break;
                case 10:
                    filter = new GlitchEffect10();
                    break;
                case 11:
                    filter = new GlitchEffect11();
                    break;
                case 12:
                    filter = new GlitchEffect12();
                    break;
                default:
                    filter = new GlitchEffectDefault();
                    break;
            }
        } else {

            switch (model.getEffectPosition()) {
                case 1:
                    filter = new FilterEffect1();
                    break;
                case 2:
                    filter = new FilterEffect2();
                    break;
                case 3:
                    filter = new FilterEffect3();
                    break;
                case 4:
                    filter = new FilterEffect4();
                    break;
                case 5:
                    filter = new FilterEffect5();
                    break;
                case 6:
                    filter = new FilterEffect6();
                    break;
                case 7:
                    filter = new FilterEffect7();
                    break;
                default:
                    filter = new FilterEffectDefault();
                    break;
            }
        }
        return filter;
    }

    /**
     * Sets the activity's splashShown flag, which onLazyInitView copies into stickerUnlocked for
     * the next editor, then shows a success toast.
     */
    public void showStickerUnlockedToast() {
        if (getActivity() != null)
            ((MainActivity) getActivity()).splashShown = true;
        es.dmoral.toasty.Toasty.success(requireContext(), getString(R.string.text_unlock_sticker), Toast.LENGTH_LONG, true).show();
    }

    /**
     * Position i of this list names blend mode i in createBlendFilter, so the two must change
     * together.
     */
    public List<String> getBlendModeNames() {
        List<String> titles = new ArrayList<>();
        titles.add("Normal");
        titles.add("MULTIPLE");
        titles.add("Dissolve");
        titles.add("SoftLight");
        titles.add("Overlay");

        titles.add("Color");
        titles.add("LinearBurn");
        titles.add("Hue");
        titles.add("Add");
        titles.add("HardLight");
        return titles;
    }

    /**
     * Clears the pro flag on both frame lists and refreshes the adapter if one exists. It also
     * sets adsEnabledReward on the activity, which initLocks checks to unlock frames again, and
     * stores the unlock time under KEY_TIME_UNLOCK_FRAME.
     */
    public final void unlockFrames() {
        if (getActivity() != null)
            ((MainActivity) getActivity()).adsEnabledReward = true;
        es.dmoral.toasty.Toasty.success(requireContext(), getString(R.string.text_unlock_frame), Toast.LENGTH_LONG, true).show();
        PrefsHelper.putLong("KEY_TIME_UNLOCK_FRAME", System.currentTimeMillis());
        frameLocked = false;
        for (FrameModel f : loveFrames) f.setPro(false);
        for (FrameModel f : valentineFrames) f.setPro(false);
        if (frameAdapter != null) frameAdapter.notifyDataSetChanged();
    }

    /**
     * "GLITCH" is the type string createEffectFilter checks; every other type goes to its
     * non-glitch branch.
     */
    public List<String> getEffectTypes() {
        List<String> effectTypes = new ArrayList<>();
        effectTypes.add("GLITCH");
        effectTypes.add("VHS");
        return effectTypes;
    }

    public void hideAdjustBar() {
        barAdjust.setVisibility(View.GONE);
    }

    /**
     * Marks every effect in every group as not pro, refreshes effectAdapter and sets
     * adsEnabledBanner on the activity, which initLocks reads. It uses effectGroups, effectAdapter
     * and the activity without null checks, so all must exist when it runs.
     */
    public final void unlockEffects() {
        es.dmoral.toasty.Toasty.success(requireContext(), getString(R.string.text_unlock_effect), Toast.LENGTH_LONG, true).show();
        effectLocked = false;
        PrefsHelper.putLong("KEY_TIME_UNLOCK_EFFECT", System.currentTimeMillis());
        ((MainActivity) getActivity()).adsEnabledBanner = true;
        for (List<EffectNewModel> group : effectGroups) {
            for (EffectNewModel effect : group) {
                effect.setPro(false);
            }
        }
        effectAdapter.notifyDataSetChanged();
    }

    /**
     * Only views that are visible slide out; GONE is set when the 400 ms animation ends, so each
     * view keeps its space until then.
     */
    public void hideViewsAnimated(View... target) {
        for (View view : target) {
            if (view.getVisibility() == View.VISIBLE) {
                YoYo.with(new SlideOutDownAnimator()).duration(400).onEnd(animator -> view.setVisibility(View.GONE)).playOn(view);
            }
        }
    }

    /**
     * Unlocks the current category's filters and refreshes the thumbnails, then unlocks every
     * filter in every group so other tabs show them unlocked too. It also sets adsEnabledNative on
     * the activity, which onLazyInitView copies into filterUnlocked.
     */
    public final void unlockFilters() {
        if (getActivity() != null)
            ((MainActivity) getActivity()).adsEnabledNative = true;
        es.dmoral.toasty.Toasty.success(requireContext(), getString(R.string.text_unlock_filter), Toast.LENGTH_LONG, true).show();
        PrefsHelper.putLong("KEY_TIME_UNLOCK_FILTER", System.currentTimeMillis());
        filterLocked = false;
        for (FilterModel f : filters) f.setUnlock(true);
        thumbFilterAdapter.notifyDataSetChanged();
        for (List<FilterModel> group : filterGroups) {
            for (FilterModel e : group) {
                e.setUnlock(true);
            }
        }
    }

    /**
     * Premium users never see the watermark. The effect loop runs only when the activity's
     * adsEnabledBanner is set or the user is premium, and it skips a null effectGroups.
     */
    public void initLocks() {
        if (isPremium) {
            watermarkHidden = true;
        }
        stickers = new ArrayList<>();
        new Thread(this::loadEffectsAndFrames).start();
        if (((MainActivity) getActivity()).adsEnabledBanner || isPremium) {
            if (effectGroups != null) {
                for (List<EffectNewModel> group : effectGroups) {
                    for (EffectNewModel effect : group) {
                        effect.setPro(false);
                    }
                }
            }
        }
        // && binds tighter than ||, so this reads (activity present && adsEnabledReward) ||
        // isPremium, and premium users reach the frame loops even without an activity.
        if (getActivity() != null && ((MainActivity) getActivity()).adsEnabledReward || isPremium) {
            for (FrameModel frame : loveFrames) {

                frame.setPro(false);
            }
            for (FrameModel frame : valentineFrames) {

                frame.setPro(false);
            }
        }
    }

    /**
     * Marks every overlay category as "0" (not pro) and every overlay in it as not pro, then
     * refreshes the adapter and sets adsEnabledInterstitial on the activity.
     */
    public final void unlockOverlays() {
        es.dmoral.toasty.Toasty.success(requireContext(), getString(R.string.text_unlock_overlay), Toast.LENGTH_LONG, true).show();
        overlayLocked = false;
        PrefsHelper.putLong("KEY_TIME_UNLOCK_OVERLAY", System.currentTimeMillis());
        ((MainActivity) getActivity()).adsEnabledInterstitial = true;
        for (EffectCateModel cate : effectCategories) {
            cate.setIspro("0");
            for (EffectModel e : cate.getList()) {
                e.setPro(false);
            }
        }
        overlayAdapter.notifyDataSetChanged();
    }

    public void onBitmapReady(Bitmap bitmap) {
    }

    /**
     * Cancelling the sticker panel turns off canvas touch, removes every sticker from the canvas
     * and returns to the main toolbar.
     */
    @OnClick(R.id.img_exit_sticker)
    public void clickCancelAddSticker() {
        setStickerTouchable(false);
        canvasLayout.clearStickers();
        layout_add_sticker.setVisibility(View.GONE);
        showMainMode();
    }

    /**
     * Leaves frame opacity editing and shows the frame category list again.
     */
    @OnClick(R.id.img_done_frame)
    public void clickDoneEditFrame() {
        viewMode = VIEW_SHOW.CHOOSE_FRAME;
        view_opacity_frame.setVisibility(View.GONE);
        view_cate_frame.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels pending tasks so only the newest choice finishes. In the background it looks up the
     * filter's LUT config by number and applies it to originalBitmap at intensity 0.5. position
     * indexes the current category's filters.
     */
    public final void applyCgeFilter(int position) {
        TaskManager.getInstance().cancelAll();
        TaskManager.getInstance().execute(new TaskManager.TaskCallback() {
            @Override
            public void runInBackground() {
                try {
                    if (originalBitmap != null) {
                        currentFilterName = FilterLuts.CONFIGS[filters.get(position).getNumber()];
                        filteredBitmap = CGENativeLibrary.filterImage_MultipleEffects(originalBitmap, currentFilterName, 0.5F);
                    }
                } catch (OutOfMemoryError e) {
                    filteredBitmap = null;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                if (filteredBitmap != null) {
                    imgEdit.setImageBitmap(filteredBitmap);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Flips editBitmap horizontally off the main thread and shows the result; pending tasks are
     * cancelled first so two flips never overlap.
     */
    public void applyBitmapEffect() {
        TaskManager.getInstance().cancelAll();
        TaskManager.getInstance().execute(new TaskManager.TaskCallback() {
            @Override
            public void runInBackground() {
                if (editBitmap != null)
                    editBitmap = ImageUtils.flipHorizontal(editBitmap);
            }

            @Override
            public void onFinished() {
                if (editBitmap != null)
                    imgEdit.setImageBitmap(editBitmap);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Copies the activity's unlock flags, logs the screen event and starts the asynchronous Tiny
     * compression of imageUri. The result arrives in onTinyCompressed; nothing is loaded when
     * imageUri is null.
     */
    @Override
    public void onLazyInitView(Bundle bundle) {
        super.onLazyInitView(bundle);
        if (getActivity() != null) {
            stickerUnlocked = ((MainActivity) getActivity()).splashShown;
            filterUnlocked = ((MainActivity) getActivity()).adsEnabledNative;
        }
        logEvent("Edit_Show");
        tinyOptions = new Tiny.BitmapCompressOptions();
        if (imageUri != null) {
            Tiny.getInstance().source(imageUri).asBitmap().withOptions(tinyOptions).compress((isSuccess, bitmap, t) -> onTinyCompressed(isSuccess, bitmap, t));
        }
        loadBanner("ADMOB_EditBanner_Banner_Adaptive");
    }

    /**
     * Cancels pending tasks, then rotates editBitmap in the background.
     */
    public void rotateEditBitmap() {
        TaskManager.getInstance().cancelAll();
        TaskManager.getInstance().execute(new TaskManager.TaskCallback() {
            @Override
            public void runInBackground() {
                // A -90 degree turn swaps width and height, which is why onFinished sizes the
                // views again from the rotated bitmap.
                editBitmap = ImageUtils.rotateBitmap(editBitmap, -90.0F);
            }

            @Override
            public void onFinished() {
                if (editBitmap != null) {
                    imgEdit.setImageBitmap(editBitmap);
                    // fitViewsToImage takes height first, so the rotated bitmap's new height and
                    // width are passed in that order.
                    fitViewsToImage(editBitmap.getHeight(), editBitmap.getWidth());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Vertical counterpart of applyBitmapEffect, with the same cancel-then-run order.
     */
    public void flipEditBitmapVertical() {
        TaskManager.getInstance().cancelAll();
        TaskManager.getInstance().execute(new TaskManager.TaskCallback() {
            @Override
            public void runInBackground() {
                if (editBitmap != null)
                    editBitmap = ImageUtils.flipVertical(editBitmap);
            }

            @Override
            public void onFinished() {
                if (editBitmap != null)
                    imgEdit.setImageBitmap(editBitmap);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to the activity, so other screens of the same activity share this MainViewModel;
        // getActivity must already be non-null here.
        viewModel = new ViewModelProvider(getActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_sticker_editor2, group, false);
        // Binds every @BindView field and @OnClick method to this view; bound fields stay null
        // until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Resets the shared item selection to "" and -1 so the next editor starts with nothing
     * selected, and drops the bitmap references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConfig.selectedItemKey = "";
        AppConfig.selectedItemIndex = -1;
        thumbFilterAdapter = null;
        originalBitmap = null;
        backupBitmap = null;
        tempBitmap = null;
        editBitmap = null;
    }

    /**
     * Only the two eraser seekbars are handled. Size applies at once: progress 30 sets the label
     * to "30" and calls setSizeEraser(30). Opacity only updates its label while dragging; the
     * value is applied in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        int id = bar.getId();
        if (id != R.id.seekbar_opacity_eraser) {
            if (id == R.id.seekbar_size_eraser) {
                txt_value_size.setText(String.valueOf(progress));
                if (currentSticker != null) {
                    currentSticker.setSizeEraser(progress);
                }
            }
        } else {
            txt_value_opacity.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag that the ad callbacks set true while an ad is on screen.
        AppConfig.isFirstLaunch = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    /**
     * Applies eraser opacity when the finger lifts; it calls currentSticker without a null check,
     * so a sticker must be selected.
     */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (bar.getId() == R.id.seekbar_opacity_eraser) {
            currentSticker.setOpacityEraser(bar.getProgress());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * Only the first set flag is handled: filter, then effect, then overlay. Cancelling a filter
     * resets the thumbnail selection and restores originalBitmap. Cancelling an effect clears the
     * shared selection and stops running tasks. Cancelling an overlay stops tasks and restores
     * originalBitmap only when editBitmap exists.
     */
    public void cancelCurrentEdit() {
        if (filterEditing) {
            filterEditing = false;
            filterLocked = false;
            if (thumbFilterAdapter != null) {
                thumbFilterAdapter.resetSelection();
            }
            imgEdit.setImageBitmap(originalBitmap);
            filterActive = false;
        } else if (effectEditing) {
            AppConfig.selectedItemKey = "";
            AppConfig.selectedItemIndex = -1;
            effectLocked = false;
            TaskManager.getInstance().cancelAll();
        } else if (overlayEditing) {
            TaskManager.getInstance().cancelAll();
            if (editBitmap != null) {
                imgEdit.setImageBitmap(originalBitmap);
            }
        }
    }

    /**
     * Fits the image inside the screen box while keeping its aspect ratio. On a 1080x1920 screen
     * (ratio 0.5625) a 4000x3000 image (ratio 1.33) is wider, so it becomes 1080 wide and 810
     * high. A 1000x4000 image (ratio 0.25) is narrower, so it becomes 1920 high and 480 wide. The
     * save layout, canvas and crop view all get the same size.
     */
    public void fitViewsToImage(int imageHeight, int imageWidth) {
        float aspectRatio = (float) imageWidth / imageHeight;
        float screenRatio = (float) screenWidth / screenHeight;
        float newWidth, newHeight;

        if (aspectRatio > screenRatio) {
            newWidth = screenWidth;
            newHeight = newWidth / aspectRatio;
        } else {
            newHeight = screenHeight;
            newWidth = newHeight * aspectRatio;
        }

        layout_save_image.getLayoutParams().width = (int) newWidth;
        layout_save_image.getLayoutParams().height = (int) newHeight;
        canvasLayout.getLayoutParams().width = (int) newWidth;
        canvasLayout.getLayoutParams().height = (int) newHeight;
        crop_imageview.getLayoutParams().width = (int) newWidth;
        crop_imageview.getLayoutParams().height = (int) newHeight;
        view_water.requestLayout();
    }

    /**
     * Acts only after a successful save. Premium users just get dismissPrompt. When
     * bannerAdEnabled is set, a delayed interstitial loads, and both its show and its fail
     * callbacks call showInterstitialAd. Otherwise a standard interstitial loads with a 10-second
     * timeout and callbacks that do nothing.
     */
    @Override
    public void showSaveInterstitial(boolean saved, String path) {
        if (saved) {
            if (isPremium) {
                dismissPrompt();
            } else if (AppConfig.bannerAdEnabled) {
                AdsController.Companion.getInstance().loadAndShowWithDelay(
                      AppConfig.interstitialAdId, AppConfig.interstitialAdId,
                      null, null, null, getLifecycle(), 0L, 500,
                      new AdCallback() {
                          @Override
                          public void onAdLoaded() {
                              AppConfig.isFirstLaunch = true;
                          }

                          @Override
                          public void onAdShow(@NonNull String the_unit_id, @NonNull String the_ad_network) {
                              showInterstitialAd();
                          }

                          @Override
                          public void onAdFailToLoad(String the_error_message) {
                              showInterstitialAd();
                          }

                          @Override
                          public void onAdClose(@NonNull String the_error_message) {
                          }
                      });
            } else {
                AdsController.Companion.getInstance().loadAndShow("ADMOB_SaveDone_Interstitial", false, "Loading Ads", null, null, getLifecycle(), 10000L, new AdCallback() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdShow(String id, String adNetwork) {
                    }

                    @Override
                    public void onAdFailToLoad(String msg) {
                    }

                    @Override
                    public void onAdClose(String msg) {
                    }
                });
            }
        }
    }

    /**
     * With isEffect the path is an asset file decoded in the background; on IOException the bitmap
     * is null, and addStickerFromBitmap ignores null. Otherwise Glide loads imageUrl as a
     * thumbnail and stickerPath as the full image, possibly delivering twice.
     */
    public void loadStickerImage(String stickerPath, String imageUrl, boolean isLocked, boolean isEffect) {
        //asset
        if (isEffect) {
            TaskManager.getInstance().execute(new TaskManager.TaskCallback() {
                @Override
                public void runInBackground() {
                    try {
                        setStickerBitmap(MainFragment.this, AppUtils.loadAssetBitmap(getContext(), stickerPath));
                    } catch (IOException e) {
                        e.printStackTrace();
                        setStickerBitmap(MainFragment.this, null);
                    }
                }

                @Override
                public void onFinished() {
                    addStickerBitmapFor(MainFragment.this, getStickerBitmap(MainFragment.this), stickerPath);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            // Url
            AtomicBoolean isShow = new AtomicBoolean(true);
            // Keeps the sticker created from the first delivered bitmap so the later full-size
            // result can replace its image in place.
            AtomicReference<StickerView2> stickerView = new AtomicReference<>();
            RequestBuilder<Bitmap> requestThumb = Glide.with(this).asBitmap().load(imageUrl);
            RequestBuilder<Bitmap> requestOriginal = Glide.with(this).asBitmap().load(stickerPath);
            requestOriginal
                  .thumbnail(requestThumb)
                  .priority(Priority.IMMEDIATE)
                  .into(new CustomTarget<Bitmap>() {
                      @Override
                      public void onLoadCleared(@Nullable Drawable placeholder) {
                      }

                      @Override
                      public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                          // The first result adds the sticker; later results only swap its bitmap.
                          if (isShow.get()) {
                              isShow.set(false);
                              // The sticker is added only if the user is still in ADD_STICKER mode
                              // when the first bitmap arrives. If not, stickerView stays null and
                              // later results do nothing.
                              if (viewMode == VIEW_SHOW.ADD_STICKER) {
                                  setStickerBitmap(MainFragment.this, resource);
                                  if (getStickerBitmap(MainFragment.this) != null) {
                                      exitStickerEditing();
                                      if (stickerKeys != null) stickerKeys.add(stickerPath);
                                      scheduleEyeTutorialFor(MainFragment.this);
                                      currentSticker = canvasLayout.addSticker(stickerPath, getStickerBitmap(
                                            MainFragment.this), layoutEditor);
                                      stickerView.set(currentSticker);
                                      stickers.add(currentSticker);
                                      openStickerEditorFor(MainFragment.this, currentSticker);
                                      currentSticker.setImageStickerListener(new StickerView2.StickerListener() {
                                          @Override
                                          public void onStickerSelected(StickerView2 view) {
                                              currentSticker = view;
                                          }

                                          @Override
                                          public void onStickerAdded(String s) {
                                              stickerKeys.add(s);
                                          }

                                          @Override
                                          public void onStickerRemoved(String s) {
                                              // When the last key goes, the opacity and eraser
                                              // panels hide and resetStickerMode returns to the
                                              // sticker list.
                                              stickerKeys.remove(s);
                                              if (stickerKeys != null && stickerKeys.size() == 0) {
                                                  hideViews(view_opacity_sticker, view_eraser_sticker);
                                                  resetStickerMode();
                                              }
                                          }
                                      });
                                  }
                              }
                          } else {
                              if (stickerView.get() != null) {
                                  stickerView.get().setBitmap(resource);
                              }
                          }
                      }
                  });
        }
    }

    /**
     * Same fit as fitViewsToImage; it also gives view_preview that size and requests layout on the
     * preview and on both watermark views.
     */
    public void fitPreviewToImage(int imageHeight, int imageWidth) {
        float aspectRatio = (float) imageWidth / imageHeight;
        float screenRatio = (float) screenWidth / screenHeight;
        float newWidth, newHeight;

        if (aspectRatio > screenRatio) {
            newWidth = screenWidth;
            newHeight = newWidth / aspectRatio;
        } else {
            newHeight = screenHeight;
            newWidth = newHeight * aspectRatio;
        }
        layout_save_image.getLayoutParams().width = (int) newWidth;
        layout_save_image.getLayoutParams().height = (int) newHeight;
        canvasLayout.getLayoutParams().width = (int) newWidth;
        canvasLayout.getLayoutParams().height = (int) newHeight;
        crop_imageview.getLayoutParams().width = (int) newWidth;
        crop_imageview.getLayoutParams().height = (int) newHeight;
        view_preview.getLayoutParams().width = (int) newWidth;
        view_preview.getLayoutParams().height = (int) newHeight;
        view_preview.requestLayout();
        view_water.requestLayout();
        img_water_2.requestLayout();
    }

    /**
     * The preview URL is both the image source and the sticker key. Once loaded, the main edit
     * list becomes INVISIBLE (it keeps its space) and the add-sticker panel shows before the
     * sticker opens for editing.
     */
    public void addDownloadedSticker(Sticker sticker) {
        selectedSticker = sticker;
        Glide.with(this).asBitmap().load(sticker.getPreviewUrl()).into(
              new CustomTarget<Bitmap>() {
                  @Override
                  public void onLoadCleared(@Nullable Drawable placeholder) {
                  }

                  @Override
                  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                      setStickerBitmap(MainFragment.this, resource);
                      if (getStickerBitmap(MainFragment.this) != null) {
                          rcv_main_edit.setVisibility(View.INVISIBLE);
                          layout_add_sticker.setVisibility(View.VISIBLE);
                          if (stickerKeys != null) stickerKeys.add(sticker.getPreviewUrl());
                          currentSticker = canvasLayout.addSticker(sticker.getPreviewUrl(), getStickerBitmap(
                                MainFragment.this), layoutEditor);
                          stickers.add(currentSticker);
                          openStickerEditorFor(MainFragment.this, currentSticker);
                          currentSticker.setImageStickerListener(new StickerView2.StickerListener() {
                              @Override
                              public void onStickerSelected(StickerView2 view) {
                                  currentSticker = view;
                              }

                              @Override
                              public void onStickerAdded(String s) {
                                  stickerKeys.add(s);
                              }

                              @Override
                              public void onStickerRemoved(String s) {
                                  stickerKeys.remove(s);
                                  if (stickerKeys != null && stickerKeys.size() == 0) {
                                      hideViews(view_opacity_sticker, view_eraser_sticker);
                                      resetStickerMode();
                                  }
                              }
                          });
                      }
                  }
              }
        );
    }

    /**
     * Passes height before width to match fitViewsToImage's parameter order.
     */
    public void fitToBitmap(Bitmap bitmap) {
        fitViewsToImage(bitmap.getHeight(), bitmap.getWidth());
    }

    /**
     * A null bitmap adds nothing. Otherwise the key is recorded, the eye tutorial is scheduled,
     * the sticker joins the canvas and the stickers list and opens in the editor, and its listener
     * keeps currentSticker and stickerKeys in step.
     */
    public final void addStickerFromBitmap(Bitmap bitmap, String key) {
        if (bitmap != null) {
            exitStickerEditing();
            if (stickerKeys != null) stickerKeys.add(key);
            scheduleEyeTutorial();
            currentSticker = canvasLayout.addSticker(key, bitmap, layoutEditor);
            stickers.add(currentSticker);
            openStickerEditor(currentSticker);
            currentSticker.setImageStickerListener(new StickerView2.StickerListener() {
                @Override
                public void onStickerSelected(StickerView2 view) {
                    currentSticker = view;
                }

                @Override
                public void onStickerAdded(String s) {
                    stickerKeys.add(s);
                }

                @Override
                public void onStickerRemoved(String s) {
                    stickerKeys.remove(s);
                    if (stickerKeys != null && stickerKeys.size() == 0) {
                        hideViews(view_opacity_sticker, view_eraser_sticker);
                        resetStickerMode();
                    }
                }
            });
        }
    }

    /**
     * A watermark unlock hides both watermark views. An item unlock hides the unlock toolbar and
     * handles only the first set flag in the order sticker, effect, filter, frame, overlay. With
     * stickerLocked and filterLocked both true, only the sticker toast runs and filterLocked stays
     * true.
     */
    public final void applyUnlockState(boolean watermarkRemoved) {
        if (watermarkRemoved) {
            view_water.setVisibility(View.GONE);
            img_water_2.setVisibility(View.GONE);
            watermarkHidden = true;
        } else {
            layout_toolbar_unlock.setVisibility(View.GONE);
            if (stickerLocked) {
                showStickerUnlockedToast();
            } else if (effectLocked) {
                unlockEffects();
            } else if (filterLocked) {
                unlockFilters();
            } else if (frameLocked) {
                unlockFrames();
            } else if (overlayLocked) {
                unlockOverlays();
            }
        }
    }

    /**
     * Hides the crop view and bottom navigation, shows imgEdit, swaps the toolbar to OK and
     * cancel, and slides in the transform bar.
     */
    public void showTransformMode() {
        viewMode = VIEW_SHOW.TRANFORM;
        crop_imageview.setVisibility(View.GONE);
        botNav.setVisibility(View.GONE);
        imgEdit.setVisibility(View.VISIBLE);
        hideMainMode();
        showViewsAnimated(bottom_tranform);
    }

    /**
     * Sets and starts the slide-from-right layout animation; the setFilters call after it in the
     * tab listener rebinds the rows that animate.
     */
    public void animateRecycler(RecyclerView view) {
        view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(view.getContext(), R.anim.layout_animation_from_right));
        view.scheduleLayoutAnimation();
    }

    public void showFilterTabs() {
        viewMode = VIEW_SHOW.FILTER;
        showViews(tabTran);
        hideViews(view_opacity_filter);
    }

    public void setEditImage(Bitmap bitmap) {
        if (bitmap != null) {
            imgEdit.setImageBitmap(bitmap);
        }
    }

    /**
     * Clears the whole canvas and every key, drops the lock on stickers and shows the sticker list
     * again with the OK and cancel toolbar.
     */
    public void resetStickerMode() {
        selectedSticker = null;
        viewMode = VIEW_SHOW.ADD_STICKER;
        showViewsAnimated(view_list_sticker);
        view_edit_eraser.setVisibility(View.GONE);
        canvasLayout.removeAllViews();
        stickerKeys.clear();
        stickerLocked = false;
        resetStickerState();
        hideMainMode();
    }

    public void setStickerTouchable(boolean touchable) {
        canvasLayout.setTouchAble(touchable);
    }

    /**
     * Swaps the toolbar to the OK and cancel text buttons, hiding back, save and the sticker done
     * and cancel icons.
     */
    public void hideMainMode() {
        showViews(txt_ok_new, txt_cancel_new);
        hideViews(img_back_new, img_save, img_done_new, img_cancel_new);
    }

    /**
     * A second call only refreshes the existing adapter. Tab titles come from DataFactory's filter
     * categories, and tab 0 is selected first. The adapter is built only when originalBitmap has a
     * positive size; otherwise a later call builds the tabs again.
     */
    public void setupFilterList() {
        if (thumbFilterAdapter != null) {
            thumbFilterAdapter.notifyDataSetChanged();
            return;
        }
        List<String> names = new ArrayList<>();
        for (CateFilterModel model : DataFactory.getCateFilters()) {
            names.add(getString(model.getName()));
        }
        tabTran.setTitles(names);
        tabTran.setVisibility(View.VISIBLE);
        tabTran.refreshTabs();
        tabTran.setListener(new TabTranIndicator.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                tabTran.setCurrentTab(position);
                // Tab positions index filterGroups directly, so filterGroups needs at least as
                // many entries as DataFactory.getCateFilters().
                filters = filterGroups.get(position);
                if (getThumbFilterAdapter(MainFragment.this) != null) {
                    animateRecycler(rcvListFilter);
                    getThumbFilterAdapter(MainFragment.this).setFilters(filters);
                    getThumbFilterAdapter(MainFragment.this).categoryIndex = position;
                }
            }
        });
        tabTran.setCurrentTab(0);
        filters = filterGroups.get(0);
        if (originalBitmap != null && originalBitmap.getWidth() > 0 && originalBitmap.getHeight() > 0) {
            // Thumbnails are drawn from a quarter-size copy: a 2000x1600 image gives 500x400
            // previews.
            Bitmap thumb = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth() / 4, originalBitmap.getHeight() / 4, true);
            thumbFilterAdapter = new ThumbFilterAdapter(getContext(), filters, thumb, new ThumbFilterAdapter.FilterListener() {
                @Override
                public void onShowTutorial(View view) {
                    if (!filterTutorialShown) {
                        filterTutorialShown = true;
                        showSpotTutorial(view, R.string.spot_filter, () -> PrefsHelper.putBoolean("KEY_NOT_SHOW_TUTO_FILTER", true));
                    }
                }

                @Override
                public void onFilterEdit(int position, FilterModel model) {
                    // Position 0 is the "no filter" item, which has no strength panel.
                    if (position == 0) {
                        return;
                    }
                    viewMode = VIEW_SHOW.EDIT_FILTER;
                    showViews(view_opacity_filter);
                    hideViews(tabTran);
                }

                @Override
                public void onFilterSelected(int position, FilterModel filter) {
                    selectedFilter = filter;
                    logEvent("Editfilters_categories_" + filter.getName() + "_clicked");
                    // Every new choice starts the strength seekbar at 70.
                    seekbar_filter.setProgress(70);
                    setFilterActive(MainFragment.this, true);
                    // Choosing position 0 clears the selection, restores originalBitmap and
                    // unlocks; any other choice takes its lock state from the model and starts the
                    // background filter.
                    if (position == 0) {
                        selectedFilter = null;
                        imgEdit.setImageBitmap(originalBitmap);
                        filterLocked = false;
                    } else {
                        FilterModel model = filters.get(position);
                        filterLocked = !model.isUnlock();
                        applyCgeFilterAt(MainFragment.this, position);
                    }
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rcvListFilter.setLayoutManager(manager);
            rcvListFilter.setAdapter(thumbFilterAdapter);
        }
    }

    public void showStickerEditControls() {
        showViews(img_done_new, img_cancel_new);
        hideViews(txt_ok_new, txt_cancel_new);
    }

    /**
     * Only views that are not visible are made visible and slide up over 400 ms, so calling this
     * on a shown view does not replay the animation.
     */
    public void showViewsAnimated(View... target) {
        for (View view : target) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                YoYo.with(new SlideInUpAnimator()).duration(400).playOn(view);
            }
        }
    }

    /**
     * Sets the mode to MAIN, restores back and save, and slides the main edit list back in.
     */
    public void showMainMode() {
        viewMode = VIEW_SHOW.MAIN;
        hideViews(txt_ok_new, txt_cancel_new);
        showViews(img_back_new, img_save);
        showViewsAnimated(rcv_main_edit);
    }
}
