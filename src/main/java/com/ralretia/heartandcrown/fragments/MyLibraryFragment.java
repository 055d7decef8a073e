/*
 * Shows the user's saved images in a three-column grid and lets the user open, delete, share or
 * re-edit each one. Setup happens in onLazyInitView, which builds an empty list for the adapter,
 * attaches the grid and starts a background scan. The scan result replaces the list contents on
 * the UI thread, and the empty-state image is shown if nothing was found. The adapter reports taps
 * back through the ImageMenuListener methods; each takes a grid position and checks it against the
 * list before use. onImageDelete removes the entry and refreshes the grid before deleting the
 * file.
 */
package com.ralretia.heartandcrown.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.skydoves.medal.MedalLayout;
import com.ralretia.heartandcrown.adapters.ImageLibraryAdapter;
import com.ralretia.heartandcrown.models.MyImage;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.AppConfig;
import app.editor.core.listeners.ImageMenuListener;
import app.imagescan.ImageScanTask;
import app.editor.core.common.AdStore;
import app.common.AppUtils;
import app.common.DownloadStarter;
import app.common.ShareUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyLibraryFragment extends  MySupportFragment implements View.OnClickListener, ImageMenuListener {

    @BindView(R.id.rcv_image)
    public RecyclerView mRcvImage;
    @BindView(R.id.btn_back)
    public View btnBack;
    @BindView(R.id.ic_gift)
    public ImageView icGift;
    @BindView(R.id.img_gift)
    public ImageView imgGift;
    @BindView(R.id.layout_gift)
    public LinearLayout layoutGift;
    @BindView(R.id.empty_box)
    public ImageView emptyBox;
    @BindView(R.id.btn_edit_now)
    public Button btn_edit_now;
    @BindView(R.id.layout_ad_gallery)
    public MedalLayout layoutAdGallery;

    /**
     * Both are created in onLazyInitView, with images passed to the adapter. Code here edits
     * images and then calls notifyDataSetChanged to redraw the grid.
     */
    public ImageLibraryAdapter adapter;
    public List<MyImage> images;

    public boolean isLoading = false;

    /**
     * Called from the photo detail screen's delete callback with the position that was opened. The
     * catch turns a stale index into a logged no-op instead of a crash; for example, index 4 after
     * the list has shrunk to 3 items.
     */
    private void removeImageAt(String path, int position) {
        try {
            images.remove(position);
            if (images.size() == 0) showEmptyBox();
            adapter.notifyDataSetChanged();;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyInitView(Bundle state) {
        super.onLazyInitView(state);

        logEvent("Savedscreen_show");

        // Hides the banner container for premium users and shows it otherwise.
        layoutAdGallery.setVisibility(isPremium ? View.GONE : View.VISIBLE);

        // The list starts empty and is filled by loadImages, so the grid is blank until the scan
        // completes.
        images = new ArrayList<MyImage>();
        adapter = new ImageLibraryAdapter(getContext(), images);
        adapter.setMenuListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);

        mRcvImage.setAdapter(adapter);
        mRcvImage.setLayoutManager(gridLayoutManager);

        AdStore.init(AppConfig.path);

        // Runs after the adapter is attached, so the scan result has a list and an adapter to land
        // in.
        loadImages();

        btnBack.setOnClickListener(this);
        icGift.setOnClickListener(this);

        AppUtils.setScaleOnTouch(btn_edit_now, (view, event) -> {
            logEvent("Savedscreen_editnowbtn_clicked");
            startFragment(new BackgroundFragment());
        });

        loadBannerAd("ADMOB_SavedImage_Banner_Adaptive");
    }

    /**
     * The scan callback may arrive off the main thread, so the list update is posted to the UI
     * thread. checkEmptyOnUiThread is posted after it, so the empty check sees the new contents.
     */
    public final void loadImages() {
        DownloadStarter.startLoad(new ImageScanTask.ImageScanListener() {
            @Override
            public void onScanComplete(List<MyImage> myImages) {
                // If the fragment has been detached, the result is dropped because there is no
                // activity to post to.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        updateImages(myImages);
                    });
                }
                checkEmptyOnUiThread();
            }

            private void updateImages(List<MyImage> myImages) {
                images.clear();
                images.addAll(myImages);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        ButterKnife.bind(this, view);

        // Opens the purchase screen while creating the view, but only when no ad has been shown,
        // the feature is locked and a network is available.
        if (!AppConfig.isAdShown && AppConfig.isFeatureLocked && AppConfig.isNetworkAvailable(getContext())) {
            startFragment(new IAPFragment());
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                logEvent("Savedscreen_backbtn_clicked");
                closeFragment();
                break;
            case R.id.ic_gift:
                showGift();
                break;
        }
    }

    /**
     * The generated binding class wires this to the ic_iap_gallery view.
     */
    @OnClick
    public void clickIAP() {
        logEvent("Savedscreen_iconpremium_clicked");

        // The tap is logged even when isMediumClickAllowed then rejects it.
        if (!isMediumClickAllowed()) return;

        AppConfig.currentProductId = "IAP_Savedimage_IC_";
        startFragment(new IAPFragment());
    }

    public void showGift() {
        HomeFragment.adLoading = true;
        layoutGift.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.isFirstLaunch = false;
    }

    /**
     * Each ImageMenuListener method checks p first, so a position from a stale row is ignored;
     * with 4 images, p of 4 or -1 returns at once.
     */
    @Override
    public void onImageClick(int p) {
        if (p < 0 || p >= images.size()) return;

        String myImage = images.get(p).getUrl();
        MyPhotoDetail myPhotoDetail = MyPhotoDetail.newInstance(myImage, p);
        // The detail screen is given this position and reports it back on delete; removeImageAt
        // then removes that index from the list.
        myPhotoDetail.setOnDeleteListener((url, position) -> removeImageAt(url, position));

        startFragment(myPhotoDetail);
    }

    @Override
    public void onImageDelete(int p) {
        if (p < 0 || p >= images.size()) return;

        String myImage = images.get(p).getUrl();
        // The path is read before the entry is removed. The list and grid are updated first, and
        // the file is deleted afterwards by that path.
        images.remove(p);

        if (images.size() == 0) showEmptyBox();

        adapter.notifyDataSetChanged();

        new File(myImage).delete();
    }

    @Override
    public void onImageShare(int p) {
        if (p < 0 || p >= images.size()) return;

        String myImage = images.get(p).getUrl();

        ShareUtil.getInstance().shareImage(getContext(), myImage);
    }

    @Override
    public void onImageEdit(int p) {
        if (p < 0 || p >= images.size()) return;

        String myImage = images.get(p).getUrl();

        Uri imageUri = Uri.fromFile(new File(myImage));

        startFragment(StickerEditor2Fragment.newInstance(imageUri,-1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with a successful result and a returned Uri, and opens the
        // sticker editor on that image with -1 as its second argument.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri resultUri = data.getData();

            if (resultUri != null) {
                startFragment(StickerEditor2Fragment.newInstance(resultUri, -1));
            }
        }
    }

    public final void checkEmptyOnUiThread() {
        if(getActivity() != null){
            getActivity().runOnUiThread(() -> showEmptyIfNeeded());
        }
    }

    /**
     * A null list is treated as empty too.
     */
    private void showEmptyIfNeeded() {
        if (images == null || images.size() == 0) {
            showEmptyBox();
        }
    }

    /**
     * Makes the placeholder visible and loads its drawable through Glide, tied to this fragment's
     * lifecycle.
     */
    public final void showEmptyBox() {
        emptyBox.setVisibility(View.VISIBLE);

        com.bumptech.glide.Glide.with(this).load(R.drawable.empty_box).into(emptyBox);
    }
}
