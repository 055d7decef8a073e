/*
 * Shows the device's photos in a four-column grid with a drop-down folder list, and opens the
 * sticker editor on the photo the user taps. Setup runs in onLazyInitView: views are bound, both
 * adapters are created empty, then photos load at once if storage permission is held, or after the
 * user grants it. The MediaLoader result fills allPhotoPaths and folderNames and keeps
 * photoFolders, so a later folder pick can swap the grid's data to that folder's paths. The mode
 * value is carried through to the editor and kept across recreation through the saved instance
 * state.
 */
package com.ralretia.heartandcrown.fragments;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiajunhui.xapp.medialoader.bean.BaseItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoResult;
import com.ralretia.heartandcrown.adapters.BackgroundForderAdapter;
import com.ralretia.heartandcrown.adapters.BackgroundImageAdapter;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.AppConfig;
import app.common.AppUtils;
import app.common.TaskManager;
import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackgroundFragment extends MySupportFragment {
    public ConstraintLayout folderLayout;
    public View rootView;
    /**
     * Passed unchanged to StickerEditor2Fragment.newInstance; it stays 0 when the no-argument
     * constructor is used and nothing was saved.
     */
    public int mode = 0;
    public ArrayList<String> folderNames = new ArrayList<>();
    public ArrayList<String> allPhotoPaths = new ArrayList<>();
    public ArrayList<String> selectedPaths;
    public List<PhotoFolder> photoFolders;
    public TextView folderTitle;
    public View folderButton, toolbarBack;
    public BackgroundForderAdapter folderAdapter;
    public BackgroundImageAdapter imageAdapter;
    public RecyclerView photoRecycler, folderRecycler;


    public BackgroundFragment() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, so a value set here would
     * be lost; onSaveInstanceState writes it under "mode" and onCreate reads it back.
     */
    public BackgroundFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current mode is the fallback, so a bundle without the key leaves the field as the
        // constructor set it.
        if (savedInstanceState != null) mode = savedInstanceState.getInt("mode", mode);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_background, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView makes onLazyInitView return early until a new view is inflated.
        // cancelAll acts on the shared TaskManager instance.
        rootView = null;
        TaskManager.getInstance().cancelAll();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppConfig.isFirstLaunch = false;

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // With no view yet, or one already destroyed, there is nothing to bind, and every step
        // below dereferences views found in rootView.
        if(rootView==null)return;
        // bindViews must run first because setupRecyclerViews and setupClickListeners use the
        // fields it sets, and the adapters must exist before loadPhotos, whose callback calls
        // setImages and setFolders on them.
        bindViews(rootView);
        setupRecyclerViews();
        loadBannerAd("ADMOB_Gallery_Banner_Adaptive");
        setupClickListeners();
        if (AppUtils.hasStoragePermissions(getActivity())) {
            loadPhotos();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Both adapters start with null data and are filled later by loadPhotos; taps are routed to
     * onImageSelected and onFolderSelected with the item's position and its string.
     */
    public final void setupRecyclerViews() {
        imageAdapter = new BackgroundImageAdapter(null, (position, path) -> {
            onImageSelected( position, path);
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        photoRecycler.setLayoutManager(gridLayoutManager);
        photoRecycler.setHasFixedSize(true);
        photoRecycler.setAdapter(imageAdapter);

        folderAdapter = new BackgroundForderAdapter(getContext(), null, (position, path) -> {
            onFolderSelected(position, path);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        folderRecycler.setLayoutManager(linearLayoutManager);
        folderRecycler.setHasFixedSize(true);
        folderRecycler.setAdapter(folderAdapter);
    }

    /**
     * Only the granted path continues to loadPhotos, since no denial handler is registered.
     */
    private void requestStoragePermission() {
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(this::onPermissionResult)
                .start();
    }

    private void onPermissionResult(List<String> permissions) {
        loadPhotos();
    }

    /**
     * The result callback updates fields and views, so it stops once the fragment is no longer
     * ready, though photoFolders is stored before that check. A null result changes nothing.
     */
    public final void loadPhotos() {
        MediaLoader.getLoader().loadPhotos(getActivity(), new OnPhotoLoaderCallBack() {
            @Override
            public void onResult(PhotoResult photoResult) {
                if (photoResult != null) {
                    photoFolders = photoResult.getFolders();
                    if (!isFragmentReady()) return;
                    folderNames.clear();
                    allPhotoPaths.clear();
                    try {

                        // The all-photos label goes in as the first folder entry, and
                        // onFolderSelected compares against this same string to show every photo
                        // again. If getString throws, the list starts with the first real folder
                        // instead.
                        folderNames.add(getString(R.string.all_your_photo));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both lists are cleared above before refilling. Items or folders with a null
                    // path or name are left out.
                    for (PhotoItem photoItem : photoResult.getItems()) {
                        if (photoItem != null && photoItem.getPath() != null) {
                            allPhotoPaths.add(photoItem.getPath());
                        }
                    }
                    for (PhotoFolder folder : photoResult.getFolders()) {
                        if (folder != null && folder.getName() != null) {
                            folderNames.add(folder.getName());
                        }
                    }
                    // For example, 3 items with one null path and 2 named folders give a grid of 2
                    // paths and a folder list of 3 names, with the label first.
                    imageAdapter.setImages(allPhotoPaths);
                    folderAdapter.setFolders(folderNames);
                }
            }
        });
    }

    private void onImageSelected(int position, String selectedPath) {
        if (!isMediumClickAllowed()) return;
        // The path is turned into a file URI and handed, together with mode, to the editor
        // fragment through setListener.
        setListener(StickerEditor2Fragment.newInstance(Uri.fromFile(new File(selectedPath)),mode));
    }

    private void onFolderSelected(int position, String selectedFolder) {
        hideFolderList();
        folderTitle.setText(selectedFolder);
        // The label string stands for all photos, so a real folder with exactly that name would
        // also show every photo.
        if (selectedFolder.equals(getString(R.string.all_your_photo))) {
            if (imageAdapter != null) imageAdapter.setImages(allPhotoPaths);
        } else {
            if (photoFolders != null) {
                // Each folder whose name matches refills selectedPaths, which is reused and
                // cleared rather than replaced; with no match the grid keeps its current photos
                // while the title still shows the picked name.
                for (PhotoFolder folder : photoFolders) {
                    if (folder != null && folder.getName() != null && folder.getName().equals(selectedFolder)) {
                        if (selectedPaths == null) {
                            selectedPaths = new ArrayList<>();
                        }
                        selectedPaths.clear();
                        for (BaseItem item : folder.getItems()) {
                            selectedPaths.add(item.getPath());
                        }
                        if (imageAdapter != null) imageAdapter.setImages(selectedPaths);
                    }
                }
            }
        }
    }

    public final void bindViews(View view) {
        photoRecycler = view.findViewById(R.id.recyclerPhoto);
        folderRecycler = view.findViewById(R.id.rv_background_forder);
        folderTitle = view.findViewById(R.id.tv_background_forder);
        folderButton = view.findViewById(R.id.btn_background_forder);
        folderLayout = view.findViewById(R.id.layout_background_forder);
        toolbarBack = view.findViewById(R.id.toolbar_back);
    }

    public final void setupClickListeners() {
        folderButton.setOnClickListener(this::onFolderButtonClick);
        folderLayout.setOnClickListener(this::onFolderLayoutClick);
        toolbarBack.setOnClickListener(this::onBackClick);
    }

    private void onFolderButtonClick(View view) {
        // Each press of the folder button toggles the folder layout between shown and hidden.
        if (folderLayout.getVisibility() == View.GONE) {
            showFolderList();
        } else {
            hideFolderList();
        }
    }

    private void onFolderLayoutClick(View view) {
        hideFolderList();
    }

    private void onBackClick(View view) {
        closeFragment();
    }

    public final void showFolderList() {

        // The slide-in animation is set on the list, not on the layout, so the list slides in
        // while the surrounding layout simply appears.
        Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_top);
        folderLayout.setVisibility(View.VISIBLE);
        folderRecycler.setAnimation(slideInAnimation);
    }

    public final void hideFolderList() {
        // Hiding has no effect when the layout is already hidden, so onFolderSelected can call it
        // either way.
        if (folderLayout.getVisibility() == View.VISIBLE) {

            folderLayout.setVisibility(View.GONE);
        }
    }


}
