/*
 * Loads the device's photos through MediaLoader and shows them in a four-column grid, with a
 * spinner that filters the grid by folder. When the view is created, loadMedia starts an
 * asynchronous load. Its callback fills imagePaths and folderNames, then calls setupRecyclerView,
 * which builds the adapter and then calls setupSpinner. setupSpinner must run after the adapter
 * exists, because its selection callback reaches the adapter through getImageAdapter. View lookups
 * go through a shared id-to-View cache, which is emptied when the view is destroyed.
 */
package com.ralretia.heartandcrown.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.BaseFolder;
import com.jiajunhui.xapp.medialoader.bean.BaseItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoResult;
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack;
import com.ralretia.heartandcrown.adapters.AdapterPickImage;
import com.ralretia.heartandcrown.customview.CustomSpinner;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FragmentPickImage extends BaseFragment {
    /**
     * Every photo path from the latest full load. Choosing the all-photos spinner entry puts the
     * grid back to this list.
     */
    public final List<String> imagePaths = new ArrayList();
    /**
     * Backs the spinner's ArrayAdapter directly. Entry 0 is the all-photos label when the string
     * lookup succeeds, followed by folder names in the order the loader returns them.
     */
    public final List<String> folderNames = new ArrayList();
    public AdapterPickImage adapterImage;
    /**
     * Time of the last accepted spinner selection, in elapsedRealtime milliseconds. It starts at
     * zero, so a first selection is dropped only within the first second after boot.
     */
    public long lastSelectTime;
    /**
     * Created lazily by findCachedView and emptied in onDestroyView, so views from a destroyed
     * layout are not handed back after the layout is recreated.
     */
    public HashMap viewCache;

    /**
     * Static accessors that the anonymous callbacks below use to reach the fragment's fields and
     * setupRecyclerView.
     */
    public static final long getLastSelectTime(FragmentPickImage fragment) {
        return fragment.lastSelectTime;
    }

    public static final void callSetupRecyclerView(FragmentPickImage fragment) {
        fragment.setupRecyclerView();
    }

    public static final void setLastSelectTime(FragmentPickImage fragment, long value) {
        fragment.lastSelectTime = value;
    }

    /**
     * Does nothing if no lookup has ever created the map.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view if there is one. With no fragment view it returns null and caches
     * nothing. A null from findViewById is stored, but it reads back as null, so a missing id is
     * looked up again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View v = getView();
            if (v == null) {
                return null;
            }
            cachedView = v.findViewById(id);
            this.viewCache.put(id, cachedView);
        }
        return cachedView;
    }

    /**
     * Throws if setupRecyclerView has not yet assigned the adapter. This is why the spinner is
     * only wired up after the adapter is built.
     */
    public final AdapterPickImage getImageAdapter() {
        AdapterPickImage adapterPickImage = this.adapterImage;
        String str = "adapterListImage";
        if (adapterPickImage != null) {
            return adapterPickImage;
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }

    public final List<String> getImagePaths() {
        return this.imagePaths;
    }

    public final List<String> getFolderNames() {
        return this.folderNames;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pick_image, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rcv_choose_image = (RecyclerView) findCachedView(ViewIds.rcv_choose_image);
        if (rcv_choose_image != null) {
            // The grid is disabled before the asynchronous load is started.
            rcv_choose_image.setEnabled(false);
        }
        loadMedia();
    }

    public final void loadMedia() {
        MediaLoader.getLoader().loadPhotos(getActivity(), new OnPhotoLoaderCallBack() {
            @Override
            public void onResult(PhotoResult result) {
                // A null result builds nothing, so the grid and the spinner stay unset.
                // A result that arrives after the view is gone builds nothing either.
                if (result != null && FragmentPickImage.this.getView() != null) {
                    // Both lists are emptied first, so a repeated load replaces their contents
                    // instead of appending to them.
                    FragmentPickImage.this.getImagePaths().clear();
                    FragmentPickImage.this.getFolderNames().clear();
                    // getString throws when the fragment has no context. In that case the label is
                    // skipped, and spinner entry 0 becomes the first folder name.
                    try {
                        List<String> names = FragmentPickImage.this.getFolderNames();
                        String allPhotos = FragmentPickImage.this.getString(R.string.all_your_photo);
                        names.add(allPhotos);
                    } catch (Exception e) {
                    }
                    Iterator<PhotoItem> itemIterator = result.getItems().iterator();
                    while (itemIterator.hasNext()) {
                        BaseItem item = (PhotoItem) itemIterator.next();
                        // Items with a null path are left out of the grid.
                        if (item != null && item.getPath() != null) {
                            List<String> paths = FragmentPickImage.this.getImagePaths();
                            String path = item.getPath();
                            paths.add(path);
                        }
                    }
                    Iterator<PhotoFolder> folderIterator = result.getFolders().iterator();
                    while (folderIterator.hasNext()) {
                        BaseFolder folder = (PhotoFolder) folderIterator.next();
                        if (folder != null && folder.getName() != null) {
                            List<String> names = FragmentPickImage.this.getFolderNames();
                            String name = folder.getName();
                            names.add(name);
                        }
                    }
                    // Runs only after both lists are complete, because the grid copies imagePaths
                    // and the spinner reads folderNames.
                    FragmentPickImage.callSetupRecyclerView(FragmentPickImage.this);
                }
            }
        });
    }

    public final void setupSpinner() {
        Context context = getContext();
        // Throws if the fragment has no context. The spinner casts below also assume the spinner
        // view exists, since they are not null-checked.
        Intrinsics.checkNotNull(context);
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_item, this.folderNames);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_items);
        CustomSpinner spinner = (CustomSpinner) findCachedView(ViewIds.spinner);
        spinner.setAdapter(arrayAdapter);
        ((CustomSpinner) findCachedView(ViewIds.spinner)).setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spinner) {
                Animation animation = AnimationUtils.loadAnimation(FragmentPickImage.this.getContext(),
                        R.anim.anim_fade_out);
                RecyclerView recyclerView = (RecyclerView) FragmentPickImage.this.findCachedView(ViewIds.rcv_choose_image);
                if (recyclerView != null) {
                    recyclerView.startAnimation(animation);
                }
            }

            @Override
            public void onSpinnerClosed(Spinner sp) {
                Animation animation = AnimationUtils.loadAnimation(FragmentPickImage.this.getContext(),
                        R.anim.anim_fade_in);
                RecyclerView recyclerView = (RecyclerView) FragmentPickImage.this.findCachedView(ViewIds.rcv_choose_image);
                if (recyclerView != null) {
                    recyclerView.startAnimation(animation);
                }
            }
        });
        CustomSpinner spinner2 = (CustomSpinner) findCachedView(ViewIds.spinner);
        // Selects the first entry without animation before the selection listener is registered.
        spinner2.setSelection(0, false);
        CustomSpinner spinner3 = (CustomSpinner) findCachedView(ViewIds.spinner);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // ignore selections made less than a second after the previous one
                if (SystemClock.elapsedRealtime() - FragmentPickImage.getLastSelectTime(FragmentPickImage.this) < 1000) {
                    return;
                }
                FragmentPickImage.setLastSelectTime(FragmentPickImage.this, SystemClock.elapsedRealtime());
                // Every accepted selection reloads all photos from the loader instead of reusing
                // the stored lists.
                MediaLoader.getLoader().loadPhotos(FragmentPickImage.this.getActivity(), new OnPhotoLoaderCallBack() {
                    @Override
                    public void onResult(PhotoResult result) {
                        if (result != null) {
                            // A single list is shared by all folders matched in the loop. If two
                            // folders are both named "Camera", say with 3 and 2 items, setImages
                            // gets 3 paths and then all 5.
                            List<String> paths = new ArrayList<>();
                            for (PhotoFolder folder : result.getFolders()) {
                                if ((CustomSpinner) FragmentPickImage.this.findCachedView(ViewIds.spinner) != null) {
                                    String name = folder.getName();
                                    Spinner folderSpinner = (CustomSpinner) FragmentPickImage.this.findCachedView(ViewIds.spinner);
                                    if (Intrinsics.areEqual(name, folderSpinner.getSelectedItem().toString())) {
                                        Iterator<PhotoItem> itemIterator = folder.getItems().iterator();
                                        while (itemIterator.hasNext()) {
                                            BaseItem item = (PhotoItem) itemIterator.next();
                                            String path = item.getPath();
                                            paths.add(path);
                                        }
                                        FragmentPickImage.this.getImageAdapter().setImages(paths);
                                    }
                                }
                            }
                            // The all-photos check runs after the folder loop. If a folder carries
                            // the same name as the label, the full list replaces that folder's
                            // images.
                            if ((CustomSpinner) FragmentPickImage.this.findCachedView(ViewIds.spinner) != null) {
                                Spinner folderSpinner = (CustomSpinner) FragmentPickImage.this.findCachedView(ViewIds.spinner);
                                if (folderSpinner.getSelectedItem().toString()
                                        .equals(FragmentPickImage.this.getString(R.string.all_your_photo))) {
                                    FragmentPickImage.this.getImageAdapter().setImages(FragmentPickImage.this.getImagePaths());
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final void setupRecyclerView() {
        Context context = getContext();
        // Four columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        // The adapter starts with a copy of imagePaths rather than the field itself.
        List<String> arrayList = new ArrayList();
        arrayList.addAll(this.imagePaths);
        Context context2 = getContext();
        Intrinsics.checkNotNull(context2);
        this.adapterImage = new AdapterPickImage(context2, arrayList);
        RecyclerView rcv_choose_image = (RecyclerView) findCachedView(ViewIds.rcv_choose_image);
        if (rcv_choose_image != null) {
            rcv_choose_image.setLayoutManager(layoutManager);
        }
        RecyclerView rcv_choose_image2 = (RecyclerView) findCachedView(ViewIds.rcv_choose_image);
        if (rcv_choose_image2 != null) {
            rcv_choose_image2.setHasFixedSize(true);
        }
        RecyclerView rcv_choose_image3 = (RecyclerView) findCachedView(ViewIds.rcv_choose_image);
        if (rcv_choose_image3 != null) {
            AdapterPickImage adapterPickImage = this.adapterImage;
            String str = "adapterListImage";
            if (adapterPickImage != null) {
                rcv_choose_image3.setAdapter(adapterPickImage);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
        }
        // setupSpinner is called only on this branch, after the adapter has been assigned, because
        // the spinner's callback reads it through getImageAdapter.
        AdapterPickImage adapterPickImage2 = this.adapterImage;
        if (adapterPickImage2 != null) {
            adapterPickImage2.setOnItemClickListener(new AdapterPickImage.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The position is resolved against the adapter's current images, so it follows
                    // whatever folder filter the spinner last applied.
                    new Bundle().putString("image_uri", (String) FragmentPickImage.this.getImageAdapter().getImages().get(position));
                }
            });
            setupSpinner();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterListImage");
        throw null;
    }
}
