/*
 * Drives a photo editing screen built around one committed image, originalBitmap. Each tool
 * (stickers, frames, overlays, filters, adjustments, effects, transform and crop) shows its change
 * on a separate view or working bitmap. On confirm, the tool pushes a copy of originalBitmap onto
 * undoStack and replaces the image through applyBitmap. The active tool is held in viewMode, and
 * the back button and both confirm/cancel button pairs dispatch on it. Pro items that get applied
 * are gathered into per-kind lists, and onSaveClicked offers them in a reward dialog before
 * saveImage captures the result. Setup starts in onBitmapReady, which must store originalBitmap
 * before any preview or listener reads it.
 */
package com.ralretia.heartandcrown.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ralretia.heartandcrown.adapters.CategoryAdapter;
import com.ralretia.heartandcrown.adapters.EffectAdapter;
import com.ralretia.heartandcrown.adapters.FrameAdapter;
import com.ralretia.heartandcrown.adapters.MainEditAdapter;
import com.ralretia.heartandcrown.adapters.OverlayAdapter;
import com.ralretia.heartandcrown.adapters.ThumbAdjustAdapter;
import com.ralretia.heartandcrown.customview.TabTranIndicator;
import com.ralretia.heartandcrown.customview.TabTranIndicator2;
import com.ralretia.heartandcrown.customview.frames.colageImage.TYPE_PHOTO_EDITOR;
import com.ralretia.heartandcrown.models.BitmapModel;
import com.ralretia.heartandcrown.models.EffectCateModel;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.heartandcrown.models.EffectNewModel;
import com.ralretia.heartandcrown.models.FilterModel;
import com.ralretia.heartandcrown.models.FrameModel;
import com.ralretia.heartandcrown.models.ThumbAdjustManager;
import com.ralretia.heartandcrown.models.VIEW_SHOW;
import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;
import com.zxy.tiny.Tiny;

import app.config2.AdFooterView;
import app.config2.AppConfig;
import app.config2.callback.ButtonTouchHandler;
import app.config2.callback.StickerCallback;
import app.config2.view.frame.callback.CollageCallback;
import app.common.AppUtils;
import app.common.DataFactory;
import app.common.DialogHelper;
import app.common.PrefsHelper;
import app.common.TaskManager;
import app.reward.pro.ProRewardDialog;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Implements StickerCallback so CategoryAdapter can report sticker picks to onStickerAdded.
 * Implements ButtonTouchHandler so every view registered with AppUtils.setScaleOnTouch sends its
 * touches to onViewTouch. Most state used here is inherited rather than declared in this class,
 * because this class extends MainFragment: the bitmaps, the undo and redo stacks, the pro lists,
 * viewMode and the lock flags.
 */
public class StickerEditor2Fragment extends MainFragment implements StickerCallback, ButtonTouchHandler {

    /**
     * Blend tab indices passed to createBlendFilter and to the blend tab strip.
     */
    private static final int BLEND_NONE = 0;
    private static final int BLEND_LOVE = 9;

    // fields
    public Bitmap overlayBitmap;

    /**
     * Filled from the "type" argument in onCreate; newInstance stores it under that key.
     */
    public int photoType = 0;

    /**
     * Starts true. populateOverlayTabs sets it to false on every call, even when no overlay
     * categories have arrived.
     */
    public boolean blendOverlay = true;

    /**
     * Set to false by populateStickerTabs once the sticker categories have been handed to the
     * pager.
     */
    public boolean styleLocked = true;

    /**
     * False until the first applyFrame call runs managerCollage.setup. After that, picking another
     * frame only swaps the image shown in frameView, and the collage is not set up again.
     */
    public boolean frameCollage = false;

    /**
     * Index of the selected blend tab. setEffectBitmap picks it from the overlay name,
     * applyBlendOverlay resets it to BLEND_NONE, and user picks on the blend strip are written
     * through setBlendTab. openBlendOverlay and openOpacityOverlayPanel read it back.
     */
    public int blendTab = BLEND_LOVE;

    /**
     * True while the eye preview has hidden the bottom bar. Confirm, cancel, save and exit paths
     * call exitPreview first when it is set, so the bar is back before the mode changes.
     */
    public boolean previewMode = false;


    /**
     * Packs the image Uri under "uri" and the int under "type". onCreate reads the same two keys,
     * so renaming either side breaks the handoff.
     */
    public static StickerEditor2Fragment newInstance(Uri uri, int check) {
        Bundle args = new Bundle();
        args.putParcelable("uri", uri);
        args.putInt("type", check);
        StickerEditor2Fragment fragment = new StickerEditor2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The static helpers from here on forward to instance methods. Anonymous listeners inside this
     * class call them, passing StickerEditor2Fragment.this.
     */
    public static void applyOverlay(StickerEditor2Fragment fragment, EffectModel model) {
        fragment.applyEffect(model);
    }

    public static void applyEffectBitmap(StickerEditor2Fragment fragment, Bitmap bitmap, String name) {
        fragment.setEffectBitmap(bitmap, name);
    }

    public static void applyEffectPreview(StickerEditor2Fragment fragment, cn.ezandroid.ezfilter.core.FilterRender filterType, boolean shouldReset) {
        fragment.showSurfacePreview(filterType, shouldReset);
    }

    public static void applyFrameModel(StickerEditor2Fragment fragment, FrameModel frame) {
        fragment.applyFrame(frame);
    }

    /**
     * Stores the tab on the fragment and returns the same value, so a caller can use the call
     * inline.
     */
    public static int setBlendTab(StickerEditor2Fragment fragment, int tab) {
        fragment.blendTab = tab;
        return tab;
    }

    public static Bitmap getOverlayBitmap(StickerEditor2Fragment fragment) {
        return fragment.overlayBitmap;
    }

    public static void startSaveImage(StickerEditor2Fragment fragment) {
        fragment.saveImage();
    }

    public static void applyFrameBitmap(StickerEditor2Fragment fragment, Bitmap bitmap) {
        fragment.applyFrameImage(bitmap);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Arguments are missing when the fragment is built without newInstance. In that case
        // imageUri and photoType keep whatever values they already hold.
        if (getArguments() != null) {
            imageUri = getArguments().getParcelable("uri");
            photoType = getArguments().getInt("type");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AppConfig.stickers is a shared static list. Clearing it here stops a later editor from
        // adding the same stickers again in onBitmapReady.
        List<Sticker> stickers = AppConfig.stickers;
        if (stickers != null) {
            stickers.clear();
        }
    }


    @Override
    public void onBitmapReady(Bitmap bitmap) {
        super.onBitmapReady(bitmap);

        // Nothing below runs when isFragmentReady returns false, so the listener and view setup is
        // skipped entirely in that case.
        if(!isFragmentReady()){
            return;
        }

        // Must be assigned first. setupPreview puts originalBitmap into imgPreview and
        // img_preview_2 and fits the preview to its size, and restoreImage inside setupListeners
        // shows it in imgEdit.
        originalBitmap = bitmap;

        initLocks();

        setupPreview();
        setupListeners();
        try {
            // A failure while subscribing is printed and setup carries on. Stickers and overlays
            // then get no data callbacks.
            observeViewModels();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The Hawk flag "newvalen" defaults to true. Tapping txt_valentine stores false, and from
        // then on the ivNew badge is hidden on every later start.
        Boolean isNew = com.orhanobut.hawk.Hawk.get("newvalen", Boolean.TRUE);
        if (!isNew.booleanValue() && getView() != null) {
            getView().findViewById(R.id.ivNew).setVisibility(View.GONE);
        }

        // Stickers queued in AppConfig.stickers before this screen opened are placed on the canvas
        // one by one, after hideMainMode. onDestroy empties the list afterwards.
        if(AppConfig.stickers!=null && !AppConfig.stickers.isEmpty()){
            Log.d("dsk1","list "+AppConfig.stickers.size());
            hideMainMode();
            for(Sticker sticker : AppConfig.stickers){
                addDownloadedSticker(sticker);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupListeners() {

        // Partly order dependent. restoreImage needs originalBitmap. setupCategoryPager creates
        // categoryAdapter, which onStickersLoaded and showStickerUnlockedToast later use, and it
        // starts the first sticker fetch.
        setupSwipeRefresh();

        setupPlaceholder();


        restoreImage();

        setupCategoryPager();


        setupOpacitySeek();

        setupAdjustSeek();

        // Passing this works only because a supertype of this class implements
        // SeekBar.OnSeekBarChangeListener. Both eraser bars report to those inherited callbacks.
        seekbar_opacity_eraser.setOnSeekBarChangeListener(this);
        seekbar_size_eraser.setOnSeekBarChangeListener(this);


        viewpager_sticker.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every change in the pager's scroll state turns swipe_sticker back on, so
                // pull-to-refresh for stickers works again after a page swipe.
                super.onPageScrollStateChanged(state);
                Log.d("dsk1", "onPageScrollStateChanged: "+state);
                swipe_sticker.setEnabled(true);
            }
        });


        // Returning true consumes every touch on the unlock toolbar, so the touch never reaches
        // the views beneath it.
        layout_toolbar_unlock.setOnTouchListener((v, event) -> true);


        // Touches on layout_save_image go to onSaveImageTouch, and the two preview-related
        // listeners that follow route to their own handlers.
        layout_save_image.setOnTouchListener((v, event) -> onSaveImageTouch(v, event));

        btnPreview.setOnTouchListener((v, event) -> onPreviewTouch(v, event));


        bottom_tranform.setOnNavigationItemSelectedListener(menuItem -> onTransformMenuItem(menuItem));

        botNav.setOnNavigationItemSelectedListener(item -> onCropMenuItem(item));

        crop_imageview.setOnCropImageCompleteListener((view, result) -> onCropComplete(view, result));


        seekbar_opacity_effect.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This listener only asks surfaceFitView to redraw. It stores no progress, and it
                // skips the request while no effect preview view exists.
                if (surfaceFitView != null) {
                    surfaceFitView.requestRender();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekbar_filter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Filter strength is the bar position divided by 100. For example, progress 75
                // becomes 0.75.
                final float alpha = seekBar.getProgress() / 100f;

                // Earlier jobs are cancelled first, so the last release is the one that writes
                // filteredBitmap. The result is shown in imgEdit but is not committed until
                // applyFilter runs.
                TaskManager.getInstance().cancelAll();
                TaskManager.getInstance().execute(new TaskManager.TaskCallback() {
                    @Override
                    public void runInBackground() {
                        // Runs in the background on originalBitmap. Repeated drags therefore
                        // always filter the committed image, never a previously filtered result.
                        filteredBitmap = CGENativeLibrary.filterImage_MultipleEffects(originalBitmap, currentFilterName, alpha);
                    }

                    @Override
                    public void onFinished() {

                        imgEdit.setImageBitmap(filteredBitmap);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }


        });

        seekbar_opacity_frame.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Frame opacity follows the bar directly. For example, progress 40 sets
                // frameView's alpha to 0.4.
                frameView.setAlpha(i / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });



        // Each view registered here sends its touches to onViewTouch through the
        // ButtonTouchHandler passed as this. A view left out of this list never reaches that
        // switch.
        AppUtils.setScaleOnTouch(img_undo, this);
        AppUtils.setScaleOnTouch(img_redu, this);


        AppUtils.setScaleOnTouch(layout_opacity_sticker, this);
        AppUtils.setScaleOnTouch(layout_eraser_sticker, this);
        AppUtils.setScaleOnTouch(layout_refresh_sticker, this);

        AppUtils.setScaleOnTouch(view_watch_video, this);
        AppUtils.setScaleOnTouch(view_unlock_premium, this);


        AppUtils.setScaleOnTouch(txt_love, this);
        AppUtils.setScaleOnTouch(txt_valentine, this);
        AppUtils.setScaleOnTouch(txt_cancel_new, this);
        AppUtils.setScaleOnTouch(txt_ok_new, this);

        AppUtils.setScaleOnTouch(img_back_new, this);
        AppUtils.setScaleOnTouch(img_save, this);
        AppUtils.setScaleOnTouch(img_cancel_new, this);
        AppUtils.setScaleOnTouch(img_done_new, this);


        AppUtils.setScaleOnTouch(view_blend, this);

        AppUtils.setScaleOnTouch(view_opacity_overlay, this);
        AppUtils.setScaleOnTouch(img_eye, this);


        AppUtils.setScaleOnTouch(img_undo_sticker, this);
        AppUtils.setScaleOnTouch(img_redu_sticker, this);
    }

    @Override
    public void onViewTouch(View v, MotionEvent event) {
        // Dispatches touches from the views registered in setupListeners. A case id that was never
        // registered there can never be reached.
        switch (v.getId()) {
            case R.id.img_back_new:
                confirmExit();
                break;


            case R.id.img_cancel_new:
                onCancelNew();
                break;
            case R.id.img_done_new:
                confirmNew();
                break;

            case R.id.img_eye:
                // img_eye toggles the eye preview using previewMode.
                if (previewMode) {
                    exitPreview();
                } else {
                    startEyePreview();
                }
                break;


            case R.id.img_redu:
                // img_redu calls undoEdit, which restores the top of redoStack. The img_undo case
                // below calls redoEdit, which restores the top of undoStack.
                logEvent("editscreen_redobtn_clicked");
                undoEdit();
                break;
            case R.id.img_redu_sticker:
                if (currentSticker != null) {
                    currentSticker.redoDrawing();
                }
                break;
            case R.id.img_save:
                // Save returns early when isMediumClickAllowed rejects the tap. In the same way,
                // the watch-video case stops when isClickAllowed rejects it.
                if (!isMediumClickAllowed()) return;
                onSaveClicked();
                break;
            case R.id.img_undo:
                logEvent("editscreen_undobtn_clicked");
                redoEdit();
                break;


            case R.id.img_undo_sticker:
                if (currentSticker != null) {
                    currentSticker.undoDrawing();
                }
                break;
            case R.id.layout_eraser_sticker:
                startEraserSticker();
                break;
            case R.id.layout_opacity_sticker:
                openOpacitySticker();
                break;
            case R.id.layout_refresh_sticker:
                refreshStickerCanvas();
                break;
            case R.id.txt_cancel_new:
                cancelNew();
                break;


            case R.id.txt_love:
                logEvent("Editframe_Categorieslove_clicked");
                if (getContext() != null) {
                    txt_valentine2.setTextColor(getContext().getResources().getColor(R.color.black2));
                    txt_love.setTextColor(getContext().getResources().getColor(R.color.pink_2));
                }
                if (frameAdapter != null) {
                    // Category 0 shows loveFrames. applyFrame turns firstPosition 0 into the
                    // "love" part of its analytics event name.
                    frameAdapter.firstPosition = 0;
                    animateRecycler(recycle_frame);
                    frameAdapter.setFrames(loveFrames);
                }
                break;

            case R.id.txt_ok_new:
                onConfirmClicked();
                break;
            case R.id.txt_valentine:
                logEvent("Editframe_Categoriesvalentine_clicked");
                if (getContext() != null) {
                    // Picking the valentine category hides ivNew now and stores false under
                    // "newvalen", so onBitmapReady hides the badge on later starts too.
                    getView().findViewById(R.id.ivNew).setVisibility(View.GONE);
                    com.orhanobut.hawk.Hawk.put("newvalen", Boolean.FALSE);
                    txt_valentine2.setTextColor(getContext().getResources().getColor(R.color.pink_2));
                    txt_love.setTextColor(getContext().getResources().getColor(R.color.black2));
                }
                if (frameAdapter != null) {
                    // Category 1 shows valentineFrames, and applyFrame logs "valentine" in its
                    // event name.
                    frameAdapter.firstPosition = 1;
                    animateRecycler(recycle_frame);
                    frameAdapter.setFrames(valentineFrames);
                }
                break;


            case R.id.view_blend:
                openBlendOverlay();
                break;

            case R.id.view_opacity_overlay:
                openOpacityOverlay();
                break;

            case R.id.view_unlock_premium:
                openIapScreen();
                break;
            case R.id.view_watch_video:
                if (!isClickAllowed()) return;
                showVideoUnlockDialog();
                break;

        }
    }

    @OnClick({R.id.img_cancel_eraser_sticker, R.id.img_cancel_eye, R.id.img_cancel_filter, R.id.img_done_filter, R.id.img_cancel_opacity_sticker,
            R.id.img_cancel_water, R.id.img_change_water, R.id.img_done_eraser_sticker, R.id.img_done_opacity_sticker})
    public void onViewClicked(View view) {
        // Handles the views bound through ButterKnife. Filter cancel and filter done both go back
        // to the filter tabs through showFilterTabs.
        switch (view.getId()) {
            case R.id.img_cancel_eraser_sticker:
                exitStickerEditing();
                break;
            case R.id.img_cancel_eye:
                exitPreview();
                break;
            case R.id.img_cancel_filter:
            case R.id.img_done_filter:
                showFilterTabs();
                break;
            case R.id.img_cancel_opacity_sticker:
                cancelOpacitySticker();
                break;
            case R.id.img_cancel_water:
                showUnlockWatermarkDialog();
                break;
            case R.id.img_change_water:
                cycleWaterImage();
                break;
            case R.id.img_done_eraser_sticker:
                doneEraserSticker();
                break;
            case R.id.img_done_opacity_sticker:
                doneOpacitySticker();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.img_cancel_frame)
    public void clickCancelEditFrame() {
        // Leaves frame editing and restores full frame opacity in both places: the bar back to 100
        // and frameView's alpha back to 1.
        clickDoneEditFrame();
        seekbar_opacity_frame.setProgress(100);
        frameView.setAlpha(1f);
    }

    @Override
    public void showStickerUnlockedToast() {
        // After the base class has run, the stored unlock time is written and every category, and
        // every sticker in each category, loses its pro flag. The category adapter is then told
        // that its data changed.
        super.showStickerUnlockedToast();

        stickerLocked = false;
        PrefsHelper.putLong("KEY_TIME_UNLOCK_STICKER", System.currentTimeMillis());
        for (Category category : categories) {
            category.setProTrue(false);
            for (Sticker sticker : category.getListSticker()) {
                sticker.setProSticker(false);
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

    private boolean onSaveImageTouch(View view, MotionEvent motionEvent) {
        // Touches on the save area are passed to img_draw_effect only while adjustUnlocked is set.
        // In every case the touch is consumed.
        if (adjustUnlocked) {
            img_draw_effect.handleTouch(motionEvent);
            return true;
        }
        VIEW_SHOW mainMode = VIEW_SHOW.MAIN;
        return true;
    }

    private boolean onPreviewTouch(View view, MotionEvent motionEvent) {
        logEvent("Edit_BtnPreview");
        // Hold-to-compare: down and move show the unedited preview; lifting the finger, or a
        // parent taking the gesture over, returns to the editor.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            showEditMain();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            logEvent("editscreen_previewicon_clicked");
            showEditMain();
        } else {
            showPreviewMode();
        }
        return true;
    }

    private boolean onTransformMenuItem(MenuItem menuItem) {
        // A rejected fast repeat tap is swallowed; the method still returns true.
        if (!isFastClickAllowed()) return true;
        // Making menu group 0 checkable and exclusive lets the tapped item show as checked.
        // setupPreview and cancelTransformEdit turn checking off again.
        bottom_tranform.getMenu().setGroupCheckable(0, true, true);
        switch (menuItem.getItemId()) {
            case R.id.btn_crop:
                openCrop();
                break;
            case R.id.btn_hoziontal:
                // btn_hoziontal runs applyBitmapEffect, and btn_vertical runs
                // flipEditBitmapVertical. All of these work on the transform's working image.
                applyBitmapEffect();
                break;
            case R.id.btn_rotate:
                rotateEditBitmap();
                break;
            case R.id.btn_vertical:
                flipEditBitmapVertical();
                break;
        }
        return true;
    }

    private boolean onCropMenuItem(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Each ratio item fixes the crop box ratio, for example btn_16_9 gives 16:9, and btn_free
        // removes the constraint. Every path returns true, so the tapped item is shown as
        // selected.
        if (itemId == R.id.btn_1_1) {
            logEvent("Edittool_crop_1:1");
            crop_imageview.setAspectRatio(1, 1);
            return true;
        } else if (itemId == R.id.btn_16_9) {
            logEvent("Edittool_crop_16:9");
            crop_imageview.setAspectRatio(16, 9);
            return true;
        } else if (itemId == R.id.btn_9_16) {
            logEvent("Edittool_crop_9:16");
            crop_imageview.setAspectRatio(9, 16);
            return true;
        } else if (itemId == R.id.btn_3_2) {
            logEvent("Edittool_crop_3:2");
            crop_imageview.setAspectRatio(3, 2);
            return true;
        } else if (itemId == R.id.btn_free) {
            logEvent("Edittool_crop_free");
            crop_imageview.clearAspectRatio();
            return true;
        }

        return true;


    }

    private void onMainEditItemSelected(int pos) {
        // Maps positions in the main edit list to tools: 0 stickers, 1 frames, 2 overlays, 3
        // filters, 4 adjustments, 5 effects, 6 transform. Any other position does nothing, so this
        // order must match the items from DataFactory.getThumbAdjusts.
        switch (pos) {
            case 0:
                openAddSticker();
                break;
            case 1:
                openFramePanel();
                break;
            case 2:
                openOverlayPanel();
                break;
            case 3:
                openFilterPanel();
                break;
            case 4:
                openAdjustment();
                break;
            case 5:
                openEffect();
                break;
            case 6:
                openTransform();
                break;
        }
    }


    private void onStickersLoaded(List<Category> list) {
        // Observer for sticker categories. It stops the spinner started in setupCategoryPager or
        // by a pull, stores the list, and rebinds the pager and tabs.
        swipe_sticker.setRefreshing(false);
        categories = list;
        populateStickerTabs();
    }

    private void onOverlayCategoriesLoaded(List<EffectCateModel> list) {
        // Overlay version of onStickersLoaded, fed by viewModel.getOverlayCategories. It stops the
        // spinner set in setupOverlayList or by a pull.
        mSwipeRefreshOverlay.setRefreshing(false);
        effectCategories = list;
        populateOverlayTabs();
    }

    private void configureStickerTab(TabLayout.Tab tab, int position) {
        Log.d("dsk2", "setupRcvListSticker: " + position);
        // TabLayoutMediator calls this once per page and reads categories by position, so
        // categories must have an entry for every page the adapter reports.
        tab.setText(categories.get(position).getCatName());
    }

    public final void populateOverlayTabs() {
        // Rebuilds the overlay tab titles from effectCategories and shows category 0 in
        // overlayAdapter. With a null or empty list, only blendOverlay changes. overlayAdapter
        // stays null until setupOverlayList has run, and the check guards that case.
        blendOverlay = false;
        if (effectCategories != null && !effectCategories.isEmpty()) {
            List<String> list = new ArrayList<>();
            for (EffectCateModel model : effectCategories) {
                list.add(model.getNameCate());
            }
            tab_layout_overlay.setTabTitles(list);
            tab_layout_overlay.refreshTabs();
            tab_layout_overlay.setCurrentTab(0);
            if (overlayAdapter != null) {
                overlayAdapter.setCategory(effectCategories.get(0));
            }
        }
    }

    public final void populateStickerTabs() {
        // Hands the categories to the pager, jumps to page 0 without animation, and moves the tab
        // indicator to the same page.
        styleLocked = false;
        categoryAdapter.setCategories(categories);
        viewpager_sticker.setCurrentItem(0, false);
        tabTypeSticker.setScrollPosition(0, 0.0f, true);
    }


    public final void applyFilter() {
        // Commits the filter preview. A selectedFilter that is not unlocked joins filterPro so the
        // save dialog can list it. originalBitmap is pushed for undo before applyBitmap replaces
        // it.
        if (selectedFilter != null && !selectedFilter.isUnlock()) {
            filterPro.add(selectedFilter);
        }
        pushUndoState(originalBitmap);
        // The filter lock is copied into pendingUnlock, which is saved with each later undo entry
        // and restored by undo and redo.
        if (filterLocked) {
            pendingUnlock = true;
        }
        // While filteredBitmap is still null because the bar was never released, the image stays
        // as it is and the panel still closes.
        if (filteredBitmap != null) {
            applyBitmap(filteredBitmap, blendLocked, pendingUnlock);
        }
        // Cleared so the next filter session does not start with this result.
        filteredBitmap = null;
        cancelFilter();

    }


    private void updateAdjustProgress(int position) {
        // Loads the stored value for adjustment positions 0 to 5 from the matching
        // ThumbAdjustManager field into the shared seek bar, and shows the bar if it is hidden.
        if (!barAdjust.isShown()) {
            barAdjust.setVisibility(View.VISIBLE);
        }


        if (position == 0) {
            seekBarAdjust.setProgress(ThumbAdjustManager.getInstance().progressExpose);
        } else if (position == 1) {
            seekBarAdjust.setProgress(ThumbAdjustManager.getInstance().progressShadow);
        } else if (position == 2) {
            seekBarAdjust.setProgress(ThumbAdjustManager.getInstance().progressTemp);
        } else if (position == 3) {
            seekBarAdjust.setProgress(ThumbAdjustManager.getInstance().progressTint);
        } else if (position == 4) {
            seekBarAdjust.setProgress(ThumbAdjustManager.getInstance().progressHighlight);
        } else if (position == 5) {
            seekBarAdjust.setProgress(ThumbAdjustManager.getInstance().progressContrast);
        }

        // The label is half the progress. A stored 100 shows "50%", and 160 shows "80%".
        tvPercent.setText(seekBarAdjust.getProgress() / 2 + "%");


    }


    public final void openAddSticker() {
        // Each open method follows the same order: set viewMode, call hideMainMode, hide
        // rcv_main_edit, then animate the tool's panel in.
        viewMode = VIEW_SHOW.ADD_STICKER;
        hideMainMode();
        setStickerTouchable(true);
        rcv_main_edit.setVisibility(View.INVISIBLE);
        showViewsAnimated(layout_add_sticker);
    }

    public final void openFilterPanel() {
        // filterEditing is raised before the panel opens, and setupFilterList fills the list
        // afterwards.
        filterEditing = true;
        viewMode = VIEW_SHOW.FILTER;
        rcv_main_edit.setVisibility(View.INVISIBLE);
        showViewsAnimated(layout_filter);
        hideMainMode();
        setupFilterList();
    }


    @Override
    public void onStickerAdded(Sticker sticker, String thumbOutline, String thumb, boolean isSvg, boolean isLocked) {
        // StickerCallback entry from CategoryAdapter. It remembers the sticker so
        // confirmAddSticker can record it as pro, then loads its image through loadStickerImage.
        selectedSticker = sticker;
        loadStickerImage(thumbOutline, thumb, isSvg, isLocked);
    }




    private void setFrameBitmap(Bitmap bitmap) {
        frameView.setImageBitmap(bitmap);
    }


    private void onFrameImageLoaded(FrameModel frame, boolean success, Bitmap bitmap, Throwable failException) {
        if (success) {
            applyFrameImage(bitmap);
        } else {
            String uri = "drawable://" + frame.getImage();
            ImageLoader.getInstance().loadImage(uri, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    applyFrameBitmap(StickerEditor2Fragment.this, bitmap);
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
    }

    private void onFrameTinyLoaded(boolean success, Bitmap bitmap, Throwable failException) {
        // Handles the result of compressing the captured collage. On failure, the uncompressed
        // editBitmap is committed instead. Neither case pushes an undo entry, because
        // applyFrameSelection already did.
        if (success) {
            applyBitmap(bitmap, false, false);
        } else {
            applyBitmap(editBitmap, false, false);
        }

    }


    public final void openFramePanel() {
        logEvent("Editscreen_frametbtn_clicked");
        // Opens the frame list. managerCollage is touched only if it exists and originalBitmap is
        // set; it then gets the current photo and drops any previous cell selection.
        viewMode = VIEW_SHOW.CHOOSE_FRAME;
        rcv_main_edit.setVisibility(View.INVISIBLE);
        showViewsAnimated(layout_frame);
        hideMainMode();

        setupFrameList();
        if (originalBitmap != null) {
            if (managerCollage != null) {
                managerCollage.compressImage(originalBitmap);
                managerCollage.clearSelection();
            }
        }
    }

    public final void applyFrameImage(Bitmap frameBitmap) {
        // Sizes the collage to the frame's aspect ratio at full screen width, clamped to
        // frameView's height once that height is known (not zero). Example: screen width 1080 and
        // frame 800x1200 give 1080x1620; if frameView is 1500 tall, the size becomes 1000x1500
        // (1500*800/1200). Integer division rounds down.
        if (frameBitmap == null) return;
        // The posted runnable runs after this method returns, so the frame bitmap is set only
        // after the new size has been applied below.
        frameView.post(() -> {
            setFrameBitmap(frameBitmap);

        });

        int point_x = AppUtils.getSystemDisplayMetrics().widthPixels;
        int point_y = point_x * frameBitmap.getHeight() / frameBitmap.getWidth();
        if (point_y > frameView.getHeightFrameView() && frameView.getHeightFrameView() != 0) {
            point_y = frameView.getHeightFrameView();
            point_x = point_y * frameBitmap.getWidth() / frameBitmap.getHeight();
        }
        // The background view and managerCollage get the same width and height, and then the photo
        // is passed to managerCollage again.
        setCollageSize(point_x, point_y);
        managerCollage.updateSize(point_x, point_y);
        managerCollage.compressImage(originalBitmap);
    }


    public final void applyFrame(FrameModel frame) {
        // Remembers the frame so applyFrameSelection can record it as pro.
        selectedFrame = frame;
        // Example: category 0 with frame text "Rose" logs "Editframe_Categorieslove_Rose_clicked".
        String event = "Editframe_Categories" + (frameAdapter.firstPosition == 0 ? "love" : "valentine") + "_"
                + frame.getText() + "_clicked";
        Log.d("frm11", event);
        logEvent(event);
        // The collage replaces layoutEditor on screen until cancelFrame swaps them back.
        viewBackgroundCollage.setVisibility(View.VISIBLE);
        layoutEditor.setVisibility(View.GONE);

        // The first frame sets up a one-by-one photo frame collage at screen width. It then loads
        // the frame image through Tiny with ARGB_8888, which keeps the alpha channel. Later frames
        // skip this setup.
        if (!frameCollage) {
            frameCollage = true;
            managerCollage.setup(getActivity(), AppUtils.getSystemDisplayMetrics().widthPixels, null,
                    1, 1, TYPE_PHOTO_EDITOR.PHOTO_FRAME, new CollageCallback() {
                        @Override
                        public void onInit() {
                        }

                        @Override
                        public void onValueChanged(float degree) {
                            // Value changes coming from the collage set frameView's alpha
                            // directly.
                            frameView.setAlpha(degree);
                        }

                        @Override
                        public void onTemplateChanged(boolean hasTemplates) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            // The frame's one cell is the one that compressImage fills with the photo.
            managerCollage.selectedItem = managerCollage.containers.get(0);

            Tiny.BitmapCompressOptions config = new Tiny.BitmapCompressOptions();
            config.config = Bitmap.Config.ARGB_8888;
            Tiny.getInstance().source(frame.getImage()).asBitmap().withOptions(config).compress((success, bitmap, t) -> onFrameImageLoaded(frame, success, bitmap, t));
        } else {
            // Once the collage exists, a new frame is shown straight into frameView, and the
            // collage is not resized.
            String uri = "drawable://" + frame.getImage();
            ImageLoader.getInstance().displayImage(uri, frameView);
        }
    }


    private void refreshEditedImage() {
        // Commits the placed stickers. It pushes the current image for undo, bakes layoutEditor
        // into a new bitmap through processBitmap, then calls resetStickerMode. confirmAddSticker
        // schedules it.
        pushUndoState(originalBitmap);
        processBitmap(blendLocked, pendingUnlock);
        resetStickerMode();
    }

    public final void processBitmap(boolean isProEffect, boolean isProFilter) {
        // captureViewMatchingConfig renders layoutEditor using originalBitmap as a reference; a
        // null capture leaves everything as it was. The compressed result, or the raw capture if
        // compression fails, reaches applyBitmap through onTinyBitmapLoaded, with both flags
        // passed along.
        if ((editBitmap = captureViewMatchingConfig(layoutEditor, originalBitmap)) != null) {
            Tiny.getInstance().source(editBitmap).asBitmap().withOptions(tinyOptions)
                    .compress((success, bitmap, t) -> onTinyBitmapLoaded(isProEffect, isProFilter, success, bitmap, t));
        }
    }


    private void onExitConfirmed(DialogInterface dialog, int i) {
        // Positive button of the exit dialog; it closes the editor.
        closeFragment();
    }


    private void onSwipeRefreshOverlay() {
        Log.d("dsk", "eventSwipeRefresh: ");
        viewModel.fetchOverlays();
    }


    private void onSwipeRefreshSticker() {
        // A pull-to-refresh passes true to fetchStickers, while the first load in
        // setupCategoryPager passes false.
        viewModel.fetchStickers(true, getContext());
    }

    public final void setupSwipeRefresh() {
        mSwipeRefreshOverlay.setOnRefreshListener(() -> onSwipeRefreshOverlay());
        swipe_sticker.setOnRefreshListener(() -> onSwipeRefreshSticker());
    }

    public final void setupPlaceholder() {
    }


    private void onCropComplete(CropImageView cropImageView, CropImageView.CropResult cropResult) {
        // A crop result replaces only editBitmap. originalBitmap stays as it is until
        // cancelTransform commits editBitmap with an undo entry. A null result bitmap is ignored.
        if (cropResult.getBitmap() != null) {
            editBitmap = cropResult.getBitmap();
            imgEdit.setImageBitmap(editBitmap);
            fitToBitmap(editBitmap);
        }
    }


    private void onTinyBitmapLoaded(boolean isProEffect, boolean isProFilter, boolean success, Bitmap bitmap, Throwable failException) {
        // On compression failure, the raw capture held in editBitmap is committed instead.
        if (success) {
            applyBitmap(bitmap, isProEffect, isProFilter);
        } else {
            applyBitmap(editBitmap, isProEffect, isProFilter);
        }
    }


    public final void setCollageSize(int width, int height) {
        // Sets width and height on the existing layout params of viewBackgroundCollage.
        viewBackgroundCollage.getLayoutParams().width = width;
        viewBackgroundCollage.getLayoutParams().height = height;
    }


    public void cancelFrame() {
        // Closes the frame panel and resets it: full opacity, frameLocked cleared, adapter
        // positions set to -1 (nothing selected), the collage hidden and layoutEditor shown again.
        // applyFrameSelection also calls it after committing.
        clickDoneEditFrame();
        seekbar_opacity_frame.setProgress(100);
        frameView.setAlpha(1f);
        layout_frame.setVisibility(View.GONE);
        frameLocked = false;
        if (frameAdapter != null) {
            frameAdapter.previousPosition = -1;
            frameAdapter.selectedPosition = -1;
        }

        viewBackgroundCollage.setVisibility(View.GONE);
        layoutEditor.setVisibility(View.VISIBLE);
        showMainMode();
        layout_toolbar_unlock.setVisibility(View.GONE);
    }

    public final void applyFrameSelection() {
        // A pro frame joins framePro. The collage is committed only while it is on screen: the
        // method pushes undo, captures viewBackgroundCollage, compresses the capture, and refits
        // the views to its size, passing height before width.
        if (selectedFrame != null && selectedFrame.isPro()) {
            framePro.add(selectedFrame);
        }
        if (viewBackgroundCollage.isShown()) {
            pushUndoState(originalBitmap);
            if ((editBitmap = captureViewAsBitmap(viewBackgroundCollage)) != null) {
                Tiny.getInstance().source(editBitmap).asBitmap().withOptions(tinyOptions)
                        .compress((success, bitmap, t) -> onFrameTinyLoaded(success, bitmap, t));
                fitViewsToImage(editBitmap.getHeight(), editBitmap.getWidth());
            }
            cancelFrame();
        } else {
            // When no frame has been chosen, the collage is hidden; a toast asks for a frame and
            // the panel stays open.
            Toast.makeText(getContext(), R.string.pls_select_frame, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onBackPressedSupport() {

        // Back closes the innermost layer first: a tutorial prompt, then the eye preview, then the
        // current viewMode. Every path returns true. In MAIN mode, back asks for confirmation
        // instead of leaving, and modes not listed do nothing.
        if (tutorialPrompt != null) {
            tutorialPrompt.finish();
            tutorialPrompt = null;
            return true;
        }

        if (previewMode) {
            exitPreview();
            return true;
        }
        switch (viewMode) {
            case OPACITY_EFFECT:
                cancelOpacityEffect();
                break;
            case TRANFORM:
                cancelTransformEdit();
                break;
            case OVERLAY:
                cancelOverlay();
                break;
            case BLEND_OVERLAY:
                applyBlendOverlay();
                break;
            case OPACITY_OVERLAY:
                openOpacityOverlayPanel();
                break;
            case EDIT_FILTER:
                showFilterTabs();
                break;
            case CHOOSE_FRAME:
                cancelFrame();
                break;
            case MAIN:
                confirmExit();
                break;
            case ADD_STICKER:
                clickCancelAddSticker();
                break;
            case EDIT_STICKER:
                resetStickerMode();
                break;
            case OPACITY_STICKER:
                cancelOpacitySticker();
                break;
            case ERASER_STICKER:
                exitStickerEditing();
                break;
            case EFFECT:
                cancelEffect();
                break;
            case ERASER_EFFECT:
                cancelEraserEffect();
                break;
            case FILTER:
                cancelFilter();
                break;
            case TOOLS:
                cancelTools();
                break;
            case EDIT_TOOLS:
                showEditToolsMenu();
                break;
            case CROP_IMAGE:
                showTransformMode();
                break;

        }
        return true;

    }

    public final void onCancelNew() {

        // Cancel for img_cancel_new. It covers the crop, sticker opacity, eraser and edit modes
        // plus the overlay opacity and blend panels; other modes ignore it.
        switch (viewMode) {
            case CROP_IMAGE:
                showTransformMode();
                break;
            case OPACITY_STICKER:
                cancelOpacitySticker();
                break;
            case ERASER_STICKER:
                exitStickerEditing();
                break;
            case EDIT_STICKER:
                resetStickerMode();
                break;
            case OPACITY_OVERLAY:
                openOpacityOverlayPanel();
                break;
            case BLEND_OVERLAY:
                applyBlendOverlay();
                break;
        }
    }

    public final void onConfirmClicked() {
        if (previewMode) {
            exitPreview();
        }
        // Confirm for txt_ok_new. FILTER falls through to EDIT_FILTER, so both apply the filter.
        switch (viewMode) {
            case FILTER:

            case EDIT_FILTER:
                applyFilter();
                break;
            case CHOOSE_FRAME:
                applyFrameSelection();
                break;
            case TRANFORM:
                // In TRANFORM mode, confirming runs cancelTransform, which is the method that
                // commits editBitmap with an undo entry.
                cancelTransform();
                break;
            case EFFECT:
                confirmEffect();
                break;
            case OVERLAY:
                confirmOverlay();
                break;
            case OPACITY_EFFECT:
                cancelOpacityEffect();
                break;
            case ADD_STICKER:
                clickCancelAddSticker();
                break;
            case TOOLS:
                applyAdjust();
                break;
        }

    }

    public final void onSaveClicked() {

        // Saving first leaves the eye preview so the bottom bar is visible again.
        if (previewMode) {
            exitPreview();
        }

        // The dialog appears only when no ad has been shown, cropLocked is still false, and at
        // least one pro item of any kind was used. Otherwise the image is saved straight away.
        if (!AppConfig.isAdShown && !cropLocked && (filterPro.size() > 0 || effectPro.size() > 0 || overlayPro.size() > 0 || stickerPro.size() > 0 || framePro.size() > 0)) {
            // Passing each list through a HashSet removes duplicates, so the same pro filter
            // applied twice is listed once. The resulting order follows the set, not the order of
            // use.
            ArrayList<FilterModel> listFilters = new ArrayList<>(new HashSet<>(filterPro));
            ArrayList<EffectNewModel> listEffects = new ArrayList<>(new HashSet<>(effectPro));
            ArrayList<EffectModel> listOverlays = new ArrayList<>(new HashSet<>(overlayPro));
            ArrayList<Sticker> listStickers = new ArrayList<>(new HashSet<>(stickerPro));
            ArrayList<FrameModel> listFrames = new ArrayList<>(new HashSet<>(framePro));

            new ProRewardDialog()
                .setData(
                    getLifecycle(),
                    getActivity(),
                    listFilters,
                    listEffects,
                    listOverlays,
                    listStickers,
                    listFrames,
                    new ProRewardDialog.RewardListener() {
                        @Override
                        public void onPremiumClick() {
                            // Going premium records the product id and opens the purchase screen
                            // instead of saving.
                            AppConfig.isPurchasing = true;
                            AppConfig.currentProductId = "IAP_Edit_IC_";
                            openFragment(new IAPFragment());
                        }

                        @Override
                        public void onRewardGranted() {
                            // Setting cropLocked makes later save taps skip the dialog, and the
                            // image is saved right away.
                            cropLocked = true;
                            startSaveImage(StickerEditor2Fragment.this);
                        }

                        @Override
                        public void onRewardFailed() {
                        }
                    }
                );
        } else {
            saveImage();
        }
    }

    public final void saveImage() {
        // The watermark buttons are hidden only for the capture of layout_save_image and shown
        // again right after, so they do not appear in the saved bitmap.
        hideViews(img_cancel_water, img_change_water);
        Bitmap bitmap = captureViewAsBitmap(layout_save_image);
        showViews(img_cancel_water, img_change_water);
        try {
            openFragment(new SaveShareFragment(bitmap));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void confirmNew() {

        if (previewMode) {
            exitPreview();
        }
        // Done for img_done_new. It applies the crop, closes the sticker sub-panels, bakes
        // stickers in EDIT_STICKER mode, and returns from the overlay opacity or blend panel to
        // the overlay list.
        switch (viewMode) {
            case CROP_IMAGE:
                applyCrop();
                break;
            case OPACITY_STICKER:
                doneOpacitySticker();
                break;
            case ERASER_STICKER:
                doneEraserSticker();
                break;
            case EDIT_STICKER:
                confirmAddSticker();
                break;
            case OPACITY_OVERLAY:
                cancelOpacityOverlay();
                break;

            case BLEND_OVERLAY:
                openOverlayList();
                break;
        }
    }

    public final void cancelNew() {
        if (previewMode) {
            exitPreview();
        }
        // Cancel for txt_cancel_new, the counterpart of onConfirmClicked; FILTER falls through to
        // EDIT_FILTER here as well.
        switch (viewMode) {
            case FILTER:

            case EDIT_FILTER:
                cancelFilter();
                break;
            case CHOOSE_FRAME:
                cancelFrame();
                break;

            case TRANFORM:
                cancelTransformEdit();
                break;
            case EFFECT:
                cancelEffect();
                break;
            case OVERLAY:
                cancelOverlay();
                break;
            case OPACITY_EFFECT:
                cancelOpacityEffect();
                break;
            case ADD_STICKER:
                clickCancelAddSticker();
                break;
            case TOOLS:
                cancelTools();
                break;
        }
    }

    public final void undoEdit() {
        // Restores the top of redoStack. With no entries, nothing happens at all.
        if (!redoStack.empty()) {
            // When only one entry is left, redoStack will be empty after the pop, so the redo icon
            // is greyed now.
            if (redoStack.size() == 1) {
                updateUndoRedoIcons(img_redu, false, false);
            }
            // The current image is copied, not just referenced, before it moves to undoStack
            // together with its two flags.
            if (originalBitmap != null) {
                undoStack.push(
                    new BitmapModel(
                        originalBitmap.copy(originalBitmap.getConfig(), true),
                        blendLocked,
                        pendingUnlock
                    )
                );
            }


            // The popped entry restores the image and both flags. editBitmap points to the same
            // bitmap so the next tool starts from it, and the views are refit to its size.
            BitmapModel entry = redoStack.pop();
            originalBitmap = entry.getBitmap();
            blendLocked = entry.isProEffect();
            pendingUnlock = entry.isProFilter();
            updateUndoRedoIcons(img_undo, true, true);
            if (originalBitmap != null) {

                editBitmap = originalBitmap;
                imgEdit.setImageBitmap(originalBitmap);
                fitViewsToImage(originalBitmap.getHeight(), originalBitmap.getWidth());
            }
        }
    }

    public final void redoEdit() {
        // Restores the top of undoStack, saving the current image to redoStack first.
        if (!undoStack.empty()) {
            // Popping the last entry returns to the first image, so the undo icon is greyed and
            // framePro is emptied.
            if (undoStack.size() == 1) {
                updateUndoRedoIcons(img_undo, false, true);
                framePro.clear();
            }
            if (originalBitmap != null) {
                redoStack.push(
                    new BitmapModel(
                        originalBitmap.copy(originalBitmap.getConfig(), true),
                        blendLocked,
                        pendingUnlock
                    )
                );
            }


            BitmapModel entry = undoStack.pop();
            originalBitmap = entry.getBitmap();
            blendLocked = entry.isProEffect();
            pendingUnlock = entry.isProFilter();
            updateUndoRedoIcons(img_redu, true, false);
            if (originalBitmap != null) {
                editBitmap = originalBitmap;
                imgEdit.setImageBitmap(originalBitmap);
                fitViewsToImage(originalBitmap.getHeight(), originalBitmap.getWidth());
            }
        }
    }

    public final void cancelEraserEffect() {
        // Leaves the effect eraser: it returns to EFFECT mode, turns adjustUnlocked off so
        // save-area touches stop drawing, and clears the drawn strokes.
        viewMode = VIEW_SHOW.EFFECT;
        adjustUnlocked = false;
        canvasLayout.setVisibility(View.VISIBLE);
        img_draw_effect.clearDrawing();
    }

    public final void cancelEffect() {
        // Drops the selected effect and goes back to the main mode. It cancels pending TaskManager
        // jobs, hides the surface preview, and shows layoutEditor again.
        effectLocked = false;
        selectedEffectNew = null;
        showMainMode();
        hideViews(layout_toolbar_unlock, view_effect_new);
        resetStickerState();
        TaskManager.getInstance().cancelAll();
        surfaceFitView.setVisibility(View.GONE);
        layoutEditor.setVisibility(View.VISIBLE);
    }

    public final void cancelFilter() {
        // Clears the selection and the filter lock, hides the panel, and calls cancelCurrentEdit.
        selectedFilter = null;
        layout_toolbar_unlock.setVisibility(View.GONE);
        filterLocked = false;
        showMainMode();
        layout_filter.setVisibility(View.GONE);
        cancelCurrentEdit();
    }

    public final void cancelOverlay() {

        selectedEffectLegacy = null;
        view_edit_overlay.setVisibility(View.GONE);
        tab_layout_overlay.setVisibility(View.VISIBLE);
        overlayLocked = false;
        // A plain GPUImageFilter removes the blend, so reopening overlays starts from the
        // unblended photo.
        gpuImage.setFilter(new GPUImageFilter());


        showMainMode();

        layoutEditor.setVisibility(View.VISIBLE);

        hideViews(view_overlay_new, surfaceView, layout_toolbar_unlock);
    }

    public final void openOverlayList() {
        // Shows the overlay list and category tabs and hides both the blend panel and the edit
        // row.
        viewMode = VIEW_SHOW.OVERLAY;
        hideMainMode();
        layout_blend_overlay.setVisibility(View.GONE);
        showViewsAnimated(view_list_overlay);
        tab_layout_overlay.setVisibility(View.VISIBLE);
        view_edit_overlay.setVisibility(View.GONE);
    }

    public final void cancelOpacityOverlay() {

        // Turns back on the overlay pull-to-refresh that openOpacityOverlay turned off.
        mSwipeRefreshOverlay.setEnabled(true);

        viewMode = VIEW_SHOW.OVERLAY;
        hideMainMode();
        layout_opacity_overlay.setVisibility(View.GONE);
        showViewsAnimated(view_list_overlay);
        tab_layout_overlay.setVisibility(View.VISIBLE);
        view_edit_overlay.setVisibility(View.GONE);
    }

    public final void openOpacityOverlay() {
        // Stops and disables overlay pull-to-refresh while the opacity panel is open, so a drag on
        // the bar cannot trigger a fetch.
        mSwipeRefreshOverlay.setRefreshing(false);
        mSwipeRefreshOverlay.setEnabled(false);
        showStickerEditControls();
        view_list_overlay.setVisibility(View.GONE);
        viewMode = VIEW_SHOW.OPACITY_OVERLAY;
        showViewsAnimated(layout_opacity_overlay);
    }

    public final void applyBlendOverlay() {
        // Leaves the blend panel for the overlay list and resets the blend to BLEND_NONE. It
        // rebuilds the two-input filter with overlayBitmap and the current opacity, then
        // re-renders.
        openOverlayList();
        blendTab = BLEND_NONE;
        GPUImageTwoInputFilter type = createBlendFilter(BLEND_NONE);

        type.setBitmap(overlayBitmap);
        gpuImage.setFilter(type);


        // Each new filter gets a new AdFooterView wrapper, because the opacity bar listener in
        // setupOverlayList forwards progress to filterHelper.
        filterHelper = new AdFooterView(type);
        filterHelper.setProgress(seekbar_opacity_overlay.getProgress());
        gpuImage.requestRender();
    }

    public final void openBlendOverlay() {
        // Lists the blend modes from getBlendModeNames. Tab i builds createBlendFilter(i) with the
        // overlay image and current opacity, and stores i as blendTab.
        showStickerEditControls();
        view_list_overlay.setVisibility(View.GONE);
        viewMode = VIEW_SHOW.BLEND_OVERLAY;
        showViewsAnimated(layout_blend_overlay);
        tablayout_blend_overlay.setTabTitles(getBlendModeNames());
        tablayout_blend_overlay.setVisibility(View.VISIBLE);
        tablayout_blend_overlay.refreshTabs();
        tablayout_blend_overlay.setListener(new TabTranIndicator.TabListener() {
            @Override
            public void onTabSelected(int i) {
                tablayout_blend_overlay.setCurrentTab(i);
                setBlendTab(StickerEditor2Fragment.this, i);
                GPUImageTwoInputFilter type = createBlendFilter(i);
                type.setBitmap(getOverlayBitmap(StickerEditor2Fragment.this));
                gpuImage.setFilter(type);
                filterHelper = new AdFooterView(type);
                filterHelper.setProgress(seekbar_opacity_overlay.getProgress());
                gpuImage.requestRender();
            }
        });
        // Selects the tab that matches blendTab when the panel opens.
        tablayout_blend_overlay.setCurrentTab(blendTab);
    }


    public final void confirmOverlay() {
        // A pro overlay joins overlayPro before the blended image is committed.
        if (selectedEffectLegacy != null && selectedEffectLegacy.isPro()) {
            overlayPro.add(selectedEffectLegacy);
        }

        pushUndoState(originalBitmap);
        // getBitmapWithFilterApplied renders originalBitmap with the current blend filter into a
        // new bitmap. A null result leaves the image unchanged, but the panel still closes.
        Bitmap newBitmap = gpuImage.getBitmapWithFilterApplied(originalBitmap);

        if (newBitmap != null) {
            applyBitmap(newBitmap, blendLocked, pendingUnlock);
        }


        cancelOverlay();

    }

    public final void confirmEffect() {
        // A pro effect joins effectPro. No selection, or the "normal" effect, just closes the
        // preview without committing.
        if (selectedEffectNew != null && selectedEffectNew.isPro()) {
            effectPro.add(selectedEffectNew);
        }

        if (selectedEffectNew == null) {
            surfaceFitView.setVisibility(View.GONE);
            layoutEditor.setVisibility(View.VISIBLE);
            cancelEffect();
        } else if (selectedEffectNew.getText().equals(getString(R.string.normal))) {
            surfaceFitView.setVisibility(View.GONE);
            layoutEditor.setVisibility(View.VISIBLE);
            cancelEffect();
        } else {
            // The output callback is registered before requestRender, so the next rendered frame
            // is handed to postBitmapToUi, which commits it.
            filterEngine.output(this::postBitmapToUi);
            surfaceFitView.requestRender();
        }
    }

    public final void cancelOpacityEffect() {
        // Leaves the effect opacity row and shows the effect tabs again, staying in EFFECT mode.
        viewMode = VIEW_SHOW.EFFECT;
        tablayout_effect.setVisibility(View.VISIBLE);
        view_opacity_effect_new.setVisibility(View.GONE);
    }

    public final void applyCrop() {
        // Starts the crop asynchronously. The result arrives later in onCropComplete, which can be
        // after showTransformMode has already run.
        crop_imageview.getCroppedImageAsync();
        showTransformMode();
    }

    public final void openEffect() {
        // Opens the effect panel with effectLocked cleared; the list is built on the first open
        // only.
        viewMode = VIEW_SHOW.EFFECT;
        effectLocked = false;
        rcv_main_edit.setVisibility(View.GONE);
        hideMainMode();
        showViewsAnimated(view_effect_new);
        setupEffectList();

    }

    public final void setupEffectList() {
        // Built once: an adapter already set means the tabs and list exist, so later calls return
        // at once. Tab i shows effectGroups.get(i), so the group order must match getEffectTypes.
        if (recycle_effect_new.getAdapter() != null) return;
        tablayout_effect.setTabTitles(getEffectTypes());
        tablayout_effect.setVisibility(View.VISIBLE);
        tablayout_effect.refreshTabs();
        tablayout_effect.setListener(new TabTranIndicator.TabListener() {
            @Override
            public void onTabSelected(int i) {
                tablayout_effect.setCurrentTab(i);
                if (effectAdapter != null) {
                    animateRecycler(recycle_effect_new);
                    effectAdapter.updateModels(effectGroups.get(i));
                }
            }
        });
        tablayout_effect.setCurrentTab(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recycle_effect_new.setLayoutManager(linearLayoutManager);
        effectAdapter = new EffectAdapter(getContext(), effectGroups.get(0), new EffectAdapter.EffectListener() {
            @Override
            public void onItemViewSelected(View view) {
            }

            @Override
            public void onEffectSelected(EffectNewModel effectItemModel) {
                selectedEffectNew = effectItemModel;

                // Choosing the "normal" effect makes showSurfacePreview reset to a plain
                // FilterRender instead of the chosen filter.
                boolean isNormal = effectItemModel.getText().equals(getString(R.string.normal));
                applyEffectPreview(StickerEditor2Fragment.this, createEffectFilter(effectItemModel), isNormal);

            }
        });
        recycle_effect_new.setAdapter(effectAdapter);
    }


    private void onEffectImageLoaded(boolean success, Bitmap bitmap, Throwable failException) {
        // Failed loads are ignored. The overlay name is read from selectedEffect when the load
        // finishes, not when it started.
        if (!success) return;
        setEffectBitmap(bitmap, selectedEffect.getName());
    }

    public final void setEffectBitmap(Bitmap bitmap, String name) {
        // Makes bitmap the overlay input and installs a new blend filter on gpuImage. No render is
        // requested here.
        overlayBitmap = bitmap;

        // Overlay names containing "love" in any case, such as "Love Heart", start on BLEND_LOVE;
        // all others start on BLEND_NONE.
        blendTab = name.toLowerCase().contains("love") ? BLEND_LOVE : BLEND_NONE;

        GPUImageTwoInputFilter type = createBlendFilter(blendTab);
        type.setBitmap(overlayBitmap);
        gpuImage.setFilter(type);
        filterHelper = new AdFooterView(type);
    }

    public final void openOpacityOverlayPanel() {
        // Returns to the overlay list through cancelOpacityOverlay, then sets opacity back to 50
        // and rebuilds the current blend so the preview matches the reset bar.
        cancelOpacityOverlay();

        seekbar_opacity_overlay.setProgress(50);
        GPUImageTwoInputFilter type = createBlendFilter(blendTab);

        type.setBitmap(overlayBitmap);
        gpuImage.setFilter(type);


        filterHelper = new AdFooterView(type);
        filterHelper.setProgress(seekbar_opacity_overlay.getProgress());
        gpuImage.requestRender();
    }

    public final void cancelTransformEdit() {
        // Drops any uncommitted transform by showing originalBitmap again. editBitmap is not reset
        // here; the next openTransform reassigns it.
        bottom_tranform.getMenu().setGroupCheckable(0, false, true);
        imgEdit.setImageBitmap(originalBitmap);
        fitToBitmap(originalBitmap);
        showMainMode();
        bottom_tranform.setVisibility(View.GONE);
    }

    private void showBitmapPreview(Bitmap bitmap) {
        // Receives the rendered effect frame. It is re-encoded as JPEG at quality 80, decoded
        // back, and committed after an undo entry. Whether or not a bitmap arrived, the surface
        // preview closes and cancelEffect runs.
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
            pushUndoState(originalBitmap);
            if (bitmap != null) {
                applyBitmap(bitmap, blendLocked, pendingUnlock);
            }
        }
        surfaceFitView.setVisibility(View.GONE);
        layoutEditor.setVisibility(View.VISIBLE);
        cancelEffect();
    }


    private void postBitmapToUi(Bitmap bitmap) {
        // Moves the rendered bitmap onto the UI thread, and does nothing once the fragment has no
        // activity.
        if (getActivity() == null) return;
        getActivity()
            .runOnUiThread(() -> showBitmapPreview(bitmap));
    }

    /**
     * shouldReset replaces filterType with a fresh FilterRender. If building the preview throws, the error
     * is logged and filterEngine keeps its previous instance.
     */
    public final void showSurfacePreview(cn.ezandroid.ezfilter.core.FilterRender filterType, boolean shouldReset) {
        if (layoutEditor.isShown()) {
            layoutEditor.setVisibility(View.GONE);
        }
        surfaceFitView.setVisibility(View.VISIBLE);
        // Creating an engine when none exists gives clean() something to act on during the first
        // preview.
        if (filterEngine == null) {
            filterEngine = new cn.ezandroid.ezfilter.core.RenderPipeline();
        }
        filterEngine.clean();
        try {
            if (shouldReset) {
                filterEngine = cn.ezandroid.ezfilter.EZFilter.input(originalBitmap)
                    .addFilter(new cn.ezandroid.ezfilter.core.FilterRender())
                    .into(surfaceFitView);
            } else {
                filterEngine = cn.ezandroid.ezfilter.EZFilter.input(originalBitmap)
                    .addFilter(filterType)
                    .into(surfaceFitView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void openTransform() {
        // Transforms start from the committed image; editBitmap collects their result until
        // cancelTransform commits it.
        viewMode = VIEW_SHOW.TRANFORM;
        editBitmap = originalBitmap;
        rcv_main_edit.setVisibility(View.INVISIBLE);
        showViewsAnimated(bottom_tranform);
        hideMainMode();
    }


    public final void openOpacitySticker() {
        // Opens the sticker opacity row in place of the edit row.
        viewMode = VIEW_SHOW.OPACITY_STICKER;
        view_edit_eraser.setVisibility(View.GONE);
        showViewsAnimated(view_opacity_sticker);
    }

    public final void startEyePreview() {
        // Greys img_eye and hides the preview button and bottom bar until exitPreview reverses it.
        previewMode = true;
        img_eye.setColorFilter(getResources().getColor(R.color.grey));
        hideViews(btnPreview);
        hideViewsAnimated(view_bottom);
    }

    public final void showPreviewMode() {
        // Shown while the preview button is held: the unedited preview replaces the editor, and
        // the collage and watermark are hidden.
        view_preview.setVisibility(View.VISIBLE);
        view_edit_main.setVisibility(View.GONE);
        viewBackgroundCollage.setVisibility(View.GONE);
        view_water.setVisibility(View.GONE);
    }

    public final void restoreImage() {
        // Does nothing until originalBitmap is set; onBitmapReady sets it before this runs.
        if (originalBitmap != null) {
            imgEdit.setImageBitmap(originalBitmap);
            editBitmap = originalBitmap;
        }
    }

    public final void setupCategoryPager() {
        (categoryAdapter = new CategoryAdapter()).setStickerCallback(this);
        viewpager_sticker.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewpager_sticker.setAdapter(categoryAdapter);
        new TabLayoutMediator(tabTypeSticker, viewpager_sticker, (tab, position) -> configureStickerTab(tab, position)).attach();
        // The spinner stays on until onStickersLoaded receives the categories.
        swipe_sticker.setRefreshing(true);
        viewModel.fetchStickers(false, getContext());
    }

    public final void setupPreview() {
        bottom_tranform.getMenu().setGroupCheckable(0, false, true);
        // Watermark views are shown only to users who are not premium.
        if (!isPremium) {
            view_water.setVisibility(View.VISIBLE);
            img_water_2.setVisibility(View.VISIBLE);
        }
        imgPreview.setImageBitmap(originalBitmap);
        img_preview_2.setImageBitmap(originalBitmap);
        layout_dismiss.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits until layout_dismiss has been measured. With no bitmap yet, the listener
                // stays attached and tries again on the next layout pass.
                if (originalBitmap == null) {
                    return;
                }
                // Remove listener
                AppUtils.removeLayoutListener(layout_dismiss, this);
                // Fit view to image
                screenWidth = layout_dismiss.getWidth();
                screenHeight = layout_dismiss.getHeight();
                fitPreviewToImage(originalBitmap.getHeight(), originalBitmap.getWidth());

            }
        });

        setupMainEditList();
    }

    public final void setupMainEditList() {
        // Orientation 0 is RecyclerView.HORIZONTAL. List taps go to onMainEditItemSelected.
        MainEditAdapter mainEditAdapter = new MainEditAdapter(getContext(), DataFactory.getThumbAdjusts(), this::onMainEditItemSelected);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        rcv_main_edit.setLayoutManager(linearLayoutManager);
        rcv_main_edit.setAdapter(mainEditAdapter);
    }


    public final void applyAdjust() {
        // resetAdjust runs first and puts every ThumbAdjustManager progress back to 100. A
        // backupBitmap left by the last bar release is committed after an undo entry; without one,
        // the image is unchanged.
        resetAdjust();
        if (backupBitmap != null) {
            pushUndoState(originalBitmap);
            updateUndoRedoIcons(img_undo, true, true);
            originalBitmap = editBitmap = backupBitmap;
            backupBitmap = null;
        }
    }

    public final void cancelTools() {
        // Drops any adjustment preview, cancels pending jobs, and shows originalBitmap again
        // before resetting.
        backupBitmap = null;
        TaskManager.getInstance().cancelAll();
        setEditImage(originalBitmap);
        resetAdjust();
    }

    public final void resetAdjust() {
        adjustAdapter.selectedPosition = -1;
        adjustAdapter.notifyDataSetChanged();
        barAdjust.setVisibility(View.GONE);
        view_adjustment.setVisibility(View.GONE);
        showMainMode();
        tvPercent.setText("50%");
        // 100 is the neutral value used throughout. It reads as "50%" because the label shows half
        // the progress.
        seekBarAdjust.setProgress(100);


        ThumbAdjustManager.getInstance().progressExpose = 100;
        ThumbAdjustManager.getInstance().progressContrast = 100;
        ThumbAdjustManager.getInstance().progressTemp = 100;
        ThumbAdjustManager.getInstance().progressTint = 100;
        ThumbAdjustManager.getInstance().progressHighlight = 100;
        ThumbAdjustManager.getInstance().progressShadow = 100;
    }

    public final void setupAdjustSeek() {
        seekBarAdjust.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                String progressText = (i / 2) + "%";
                tvPercent.setText(progressText);
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Earlier jobs are cancelled so the last release wins. openAdjustment has already
                // set ThumbAdjustManager.bitmapFilter to originalBitmap before this bar can be
                // used.
                TaskManager.getInstance().cancelAll();
                TaskManager.getInstance().execute(new TaskManager.TaskCallback() {
                    @Override
                    public void runInBackground() {
                        // backupBitmap holds the preview until applyAdjust commits it or
                        // cancelTools drops it.
                        backupBitmap = ThumbAdjustManager.getInstance().processFilter(seekBar.getProgress(), getContext());

                    }

                    @Override
                    public void onFinished() {
                        setEditImage(backupBitmap);
                    }

                    @Override
                    public void onCancel() {

                    }
                });


            }
        });
    }

    public final void setupOpacitySeek() {
        alphaSeekBar.setProgress(100);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {


                // Only drags by the user change the sticker, so setProgress(100) in
                // cancelOpacitySticker resets the bar without touching opacity. Progress 40 gives
                // opacity 0.4, and the label updates in both cases.
                if (canvasLayout.selectedSticker != null && b) {
                    canvasLayout.selectedSticker.setOpacity(progress / 100f);
                }

                tvValOpacity.setText(progress + "%");
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }


        });
    }

    public final void updateUndoRedoIcons(ImageView imageView, boolean enabled, boolean isUndo) {
        // Tints the icon pink_2 when enabled and grey when not.
        imageView.setColorFilter((isUndo ? enabled : enabled) ? getResources().getColor(R.color.pink_2) : getResources().getColor(R.color.grey));
    }

    public final void pushUndoState(Bitmap bitmap) {
        // Skips a null bitmap or one whose getConfig returns null, since the copy needs a config.
        if (bitmap == null || bitmap.getConfig() == null) {
            return;
        }
        try {
            // The entry stores a mutable copy along with blendLocked and pendingUnlock, so undo
            // restores both flags with the image.
            BitmapModel bitmapModel = new BitmapModel(
                bitmap.copy(bitmap.getConfig(), true),
                blendLocked,
                pendingUnlock
            );
            if (undoStack != null) {
                undoStack.push(bitmapModel);
            }
        } catch (OutOfMemoryError oom) {
            // Running out of memory while copying loses this undo entry, but the edit still goes
            // ahead.
            oom.printStackTrace();
        }
    }

    public final void confirmExit() {
        if (previewMode) {
            exitPreview();
        }
        // Yes closes the editor through onExitConfirmed; No only dismisses the dialog.
        DialogHelper.getInstance().showTwoButtonDialog(getActivity(),
            R.string.alert_exit_editor,
            R.string.yes,
            R.string.no,
            (dialogInterface, i) -> onExitConfirmed(dialogInterface, i),
            (dialogInterface, i) -> {
            });
    }

    public final void refreshStickerCanvas() {
        // Resets the sticker being edited; it does nothing when no sticker is selected.
        if (currentSticker != null) {
            currentSticker.resetBitmap();
        }
    }

    public final void showEditMain() {
        // Returns from the held preview. The watermark comes back unless the user is premium or
        // watermarkHidden is set, and the collage returns only in the frame modes.
        if (!isPremium) {
            if (!watermarkHidden) {
                view_water.setVisibility(View.VISIBLE);
            }
        }
        view_preview.setVisibility(View.GONE);
        view_edit_main.setVisibility(View.VISIBLE);
        if (viewMode == VIEW_SHOW.CHOOSE_FRAME || viewMode == VIEW_SHOW.EDIT_FRAME) {
            viewBackgroundCollage.setVisibility(View.VISIBLE);
        }

    }

    public final void exitPreview() {
        // Undoes startEyePreview: restores img_eye's white tint, the preview button and the bottom
        // bar.
        previewMode = false;
        img_eye.setColorFilter(getResources().getColor(R.color.white));
        showViews(btnPreview);
        showViewsAnimated(view_bottom);
    }

    public final void openAdjustment() {
        viewMode = VIEW_SHOW.TOOLS;
        // bitmapFilter is refreshed on every open so adjustments use the current image. The list
        // and adapter are built only on the first open.
        ThumbAdjustManager.getInstance().bitmapFilter = originalBitmap;
        rcv_main_edit.setVisibility(View.GONE);
        showViewsAnimated(view_adjustment);
        hideMainMode();
        if (rcv_adjustment.getAdapter() != null) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rcv_adjustment.setLayoutManager(linearLayoutManager);

        adjustAdapter = new ThumbAdjustAdapter(getContext(), ThumbAdjustManager.getInstance().getThumbAdjustList(), this::updateAdjustProgress);
        rcv_adjustment.setAdapter(adjustAdapter);
    }

    public final void observeViewModels() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getOverlayCategories().observe(getViewLifecycleOwner(), this::onOverlayCategoriesLoaded);
        viewModel.getStickerCategories().observe(getViewLifecycleOwner(), this::onStickersLoaded);
    }

    public final void applyBitmap(Bitmap bitmap, boolean shouldRandomizeStyle, boolean isIndex) {
        // Central commit point: originalBitmap becomes bitmap, the edit image shows it, and the
        // undo icon turns active. Callers push the undo entry before calling.
        originalBitmap = bitmap;
        setEditImage(bitmap);
        updateUndoRedoIcons(img_undo, true, true);
    }


    public final void setupFrameList() {
        // The first call builds the list with loveFrames; later calls only notify the adapter.
        if (frameAdapter == null) {
            recycle_frame.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            frameAdapter = new FrameAdapter(getContext(), loveFrames, new FrameAdapter.FrameListener() {
                @Override
                public void onItemViewSelected(View view) {

                    // The frame tutorial is shown at most once per fragment instance, and its
                    // callback stores KEY_NOT_SHOW_TUTO_FRAME.
                    if (!adjustTutorialShown) {
                        adjustTutorialShown = true;
                        showSpotTutorial(view, R.string.spot_frame, () -> PrefsHelper.putBoolean("KEY_NOT_SHOW_TUTO_FRAME", true));
                    }

                }

                @Override
                public void onFrameChanged(FrameModel frame) {
                    applyFrameModel(StickerEditor2Fragment.this, frame);
                }

                @Override
                public void onFrameSelected(FrameModel frame, int position) {
                    // Selecting a frame swaps the category row for the frame opacity row.
                    showViews(view_opacity_frame);
                    hideViews(view_cate_frame);
                }
            });
            recycle_frame.setAdapter(frameAdapter);
        } else {
            frameAdapter.notifyDataSetChanged();
        }
    }

    public final void cancelTransform() {
        // Commits the transform result in editBitmap after an undo entry, then closes the
        // transform bar.
        pushUndoState(originalBitmap);
        if (editBitmap != null) {
            applyBitmap(editBitmap, blendLocked, pendingUnlock);
        }
        showMainMode();
        bottom_tranform.setVisibility(View.GONE);

    }

    public final void openCrop() {
        // Loads editBitmap into the crop view and swaps imgEdit and the transform bar for the
        // ratio bar.
        viewMode = VIEW_SHOW.CROP_IMAGE;
        crop_imageview.setImageBitmap(editBitmap);
        crop_imageview.setVisibility(View.VISIBLE);
        hideViews(imgEdit, bottom_tranform);
        showViewsAnimated(botNav);

        showStickerEditControls();
    }


    public final void applyEffect(EffectModel item) {
        // The item is stored even when null. Opening the overlay's settings row is closed first.
        selectedEffectLegacy = item;
        if (view_edit_overlay.isShown()) {
            view_edit_overlay.setVisibility(View.GONE);
            tab_layout_overlay.setVisibility(View.VISIBLE);
        }

        if (item == null) return;
        // Online overlays: a thumbnail is applied at once, and the full image replaces it when it
        // arrives.
        if (item.isOnline()) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(true);
            selectedEffect = item;

            // Load thumbnail first
            Bitmap thumbnailBitmap = ImageLoader.getInstance().loadImageSync(item.getThumbnail());
            if (atomicBoolean.get() && thumbnailBitmap != null) {
                atomicBoolean.set(false);
                tempBitmap = thumbnailBitmap;
                setEffectBitmap(thumbnailBitmap, item.getName());
            }

            // Load full resolution
            ImageLoader.getInstance().loadImage(item.getImage(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
                    // The identity check drops a full image that arrives after the user has picked
                    // another overlay.
                    if (loadedImage != null && selectedEffect == item) {
                        tempBitmap = loadedImage;
                        applyEffectBitmap(StickerEditor2Fragment.this, tempBitmap, selectedEffect.getName());
                    }
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
        } else {
            // Local overlays are compressed from their raw resource through Tiny after pending
            // TaskManager jobs are cancelled. effectLocked follows the item's pro flag.
            selectedEffect = item;
            effectLocked = item.isPro();
            TaskManager.getInstance().cancelAll();
            Tiny.BitmapCompressOptions config = new Tiny.BitmapCompressOptions();
            config.config = AppConfig.bitmapConfig;
            Tiny.getInstance().source(item.getRawID()).asBitmap().withOptions(config).compress((isSuccess, bitmap, t) -> onEffectImageLoaded(isSuccess, bitmap, t));
            selectedTab = item.getRawID();
            pendingIndex = selectedTab;
        }

    }


    public final void openOverlayPanel() {
        viewMode = VIEW_SHOW.OVERLAY;
        hideMainMode();
        rcv_main_edit.setVisibility(View.INVISIBLE);
        showViewsAnimated(view_overlay_new);
        surfaceView.setVisibility(View.VISIBLE);
        // The GPUImage instance is created once and bound to surfaceView. On reopen, the old image
        // is deleted before originalBitmap is set again.
        if (gpuImage == null) {
            gpuImage = new GPUImage(getActivity());
            gpuImage.setGLSurfaceView(surfaceView);
        } else {
            gpuImage.deleteImage();
        }
        gpuImage.setImage(originalBitmap);
        tab_layout_overlay.setVisibility(View.VISIBLE);
        tab_layout_overlay.refreshTabs();

        setupOverlayList();
    }

    public final void setupOverlayList() {
        // Builds the adapter, tab listener and opacity bar on the first call only; later calls
        // just refresh the list.
        if (rcv_list_overlay.getAdapter() == null && getActivity() != null) {

            overlayAdapter = new OverlayAdapter(getContext(), null, new OverlayAdapter.OverlayListener() {
                private void showBlendTutorial() {
                    if (isFragmentReady()) {
                        overlayTutorialShown = true;
                        showSpotTutorial(view_blend, R.string.spot_blend, () -> PrefsHelper.putBoolean("KEY_NOT_SHOW_TUTO_BLEND", true));
                    }
                }

                @Override
                public void onItemViewSelected(View view) {
                    if (!stickerTutorialShown) {
                        stickerTutorialShown = true;

                        showSpotTutorial(view, R.string.spot_overlay, () -> PrefsHelper.putBoolean("KEY_NOT_SHOW_TUTO_OVERLAY", true));
                    }

                }

                @Override
                public void onEffectChanged(EffectModel effectItemModel) {
                    applyOverlay(StickerEditor2Fragment.this, effectItemModel);
                }


                @Override
                public void onItemSettingsClick(EffectModel effectItemModel, int position) {
                    if (!view_edit_overlay.isShown()) {
                        view_edit_overlay.setVisibility(View.VISIBLE);
                        tab_layout_overlay.setVisibility(View.GONE);

                        if (!overlayTutorialShown) {
                            // The blend tutorial waits one second after the settings row opens, is
                            // shown once per fragment, and checks isFragmentReady when it fires.
                            new Handler().postDelayed(() -> showBlendTutorial(), 1000);
                        }
                    }


                }
            });
            tab_layout_overlay.setListener(new TabTranIndicator2.TabListener() {
                @Override
                public void onTabSelected(int i) {
                    tab_layout_overlay.setCurrentTab(i);
                    animateRecycler(rcv_list_overlay);
                    // Tab i shows effectCategories.get(i), matching the titles from
                    // populateOverlayTabs.
                    overlayAdapter.setCategory(effectCategories.get(i));
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
            rcv_list_overlay.setLayoutManager(linearLayoutManager);
            rcv_list_overlay.setAdapter(overlayAdapter);
            seekbar_opacity_overlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (filterHelper != null) {
                        filterHelper.setProgress(progress);
                    }
                    gpuImage.requestRender();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // The first build starts an overlay fetch with the spinner on, and
            // onOverlayCategoriesLoaded stops it.
            viewModel.fetchOverlays();
            mSwipeRefreshOverlay.setRefreshing(true);
            return;
        }
        rcv_list_overlay.getAdapter().notifyDataSetChanged();
    }


    public final void showEditToolsMenu() {
        // Drops any adjustment preview, shows originalBitmap, and returns to TOOLS mode with the
        // adjust bar hidden.
        backupBitmap = null;
        TaskManager.getInstance().cancelAll();
        if (imgEdit != null) {
            if (originalBitmap != null) {
                imgEdit.setImageBitmap(originalBitmap);
            }
        }
        viewMode = VIEW_SHOW.TOOLS;
        hideAdjustBar();

        disableHints();
    }


    public final void confirmAddSticker() {
        // A pro sticker joins stickerPro. The selection is cleared before the bake is scheduled.
        if (selectedSticker != null) {
            if (selectedSticker.isProSticker()) {
                stickerPro.add(selectedSticker);
            }
        }
        canvasLayout.deselectAll();
        // The bake runs 300 ms later through refreshEditedImage, after deselectAll has run.
        TaskManager.getInstance().postDelayed(this::refreshEditedImage, 300);
    }

    public final void doneEraserSticker() {
        // Expects currentSticker to be set: finishDrawing is called on it without a check. The
        // edit row returns, and the eraser flag is cleared.
        viewMode = VIEW_SHOW.EDIT_STICKER;
        showViewsAnimated(view_edit_eraser);
        view_eraser_sticker.setVisibility(View.GONE);
        currentSticker.finishDrawing();
        eraserActive = false;
    }

    public final void doneOpacitySticker() {
        viewMode = VIEW_SHOW.EDIT_STICKER;
        showViewsAnimated(view_edit_eraser);
        view_opacity_sticker.setVisibility(View.GONE);
    }


    public final void startEraserSticker() {
        // Puts the selected sticker in eraser mode, hands it the sticker undo and redo icons, and
        // calls disableUndoRedo.
        viewMode = VIEW_SHOW.ERASER_STICKER;
        view_edit_eraser.setVisibility(View.GONE);
        showViewsAnimated(view_eraser_sticker);
        if (currentSticker != null) {
            currentSticker.setModeEraser(true);
            currentSticker.setUndoRedoButtons(img_undo_sticker, img_redu_sticker);
        }
        eraserActive = true;
        disableUndoRedo();
    }

    public final void cancelOpacitySticker() {
        // Resets the sticker opacity to full, both on the bar and the label, and on the selected
        // sticker if there is one.
        viewMode = VIEW_SHOW.EDIT_STICKER;
        tvValOpacity.setText("100%");
        alphaSeekBar.setProgress(100);
        showViewsAnimated(view_edit_eraser);
        view_opacity_sticker.setVisibility(View.GONE);

        if (canvasLayout.selectedSticker != null) {
            canvasLayout.selectedSticker.setOpacity(1f);
        }
    }
}
