/*
 * Lists a fixed set of explore cards in a two-column staggered grid and acts on the tapped card.
 * Cards that carry sticker names fetch the online sticker catalogue, copy the matching stickers
 * into the shared AppConfig.stickers list, then ask for storage permission and open
 * BackgroundFragment. Cards without names either open a cross-promotion activity when their mode
 * is -1 or go straight to the permission request. The sticker route leaves modeImage unchanged, so
 * openBackgroundFragment passes the value from an earlier tap, or -1.
 */
package com.ralretia.heartandcrown.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralretia.heartandcrown.adapters.ExploreNewAdapter;
import com.ralretia.heartandcrown.models.ExploreModel;
import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.heartandcrown.utils.DataOnlineUtil;
import com.ralretia.libgocross.GoCrossActivity;
import com.ralretia.libgocross.base.DialogGoCross;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.AppConfig;
import app.common.AppUtils;
import app.common.DialogHelper;
import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.RuntimePermission;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragmentNew extends MySupportFragment {
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    public ArrayList<ExploreModel> models;
    /**
     * Stays -1 until a card without sticker names is tapped, and the sticker route never changes
     * it.
     */
    public int modeImage = -1;

    @OnClick(R.id.img_back)
    public void clickback() {
        closeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_explore_fragment_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        loadBannerAd("ADMOB_Explore2_Banner_Adaptive");

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The list is rebuilt on each lazy init; onModelClick indexes this same list by adapter
        // position, so the order here is the order shown.
        models = new ArrayList<>();
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        models.add(new ExploreModel(R.drawable.ic_kiwi_explore, R.drawable.kiwii_1, "Kiwi Photo Editor", "#kiwiphotoeditor, #kiwiglitcheffect", 4, new String[]{"56"}));

        // Without premium one extra card is inserted second, which shifts every later card down by
        // one position.
        if (!isPremium)
            models.add(new ExploreModel(R.drawable.ic_text_explore, R.drawable.img_univer_new, "Kiwi Universe", "#kiwiphotoeditor, #kiwiunivers", -1));

        models.add(new ExploreModel(R.raw.a2, 0, true, new String[]{"fix-"}));

        models.add(new ExploreModel(R.drawable.ic_kiwi_explore, R.drawable.kiwii_2, "Kiwi Photo Editor", "#kiwiphotoeditor, #kiwiVHSeffect", 4, new String[]{"38"}));

        models.add(new ExploreModel(R.raw.a4, 0, true, new String[]{"2 (1)-", "t4-"}));

        models.add(new ExploreModel(R.drawable.ic_kiwi_explore, R.drawable.kiwii_3, "Kiwi Photo Editor", "#kiwiphotoeditor, #kiwifilter", 4, new String[]{"52"}));

        models.add(new ExploreModel(R.raw.a1, 0, true, new String[]{"t5-"}));
        models.add(new ExploreModel(R.raw.a3, 0, true, new String[]{"t6-"}));
        models.add(new ExploreModel(R.raw.a6, 0, true, new String[]{"3-", "vangdo-0"}));
        models.add(new ExploreModel(R.raw.a5, 0, true, new String[]{"nochuong_chuong", "T9-"}));

        // isPremium is handed to the adapter as well as deciding the list contents above.
        ExploreNewAdapter adapter = new ExploreNewAdapter(this::onModelClick, getActivity(), isPremium);
        adapter.setItems(models);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void onModelClick(int position, ExploreModel model) {

        if (AppConfig.stickers == null) {
            AppConfig.stickers = new ArrayList<>();
        }
        // The shared list is emptied before the position check, so even an out-of-range tap drops
        // stickers collected by a previous tap.
        AppConfig.stickers.clear();
        if (position < 0 || position >= models.size()) return;
        ExploreModel selectedModel = models.get(position);
        if (selectedModel.getListSticker() != null) {

            // Offline, only a toast is shown and nothing is fetched; the click throttle is checked
            // only once the network is known to be available.
            if (AppUtils.isNetworkAvailable(getContext())) {
                if (!isMediumClickAllowed()) return;

                // The progress dialog stays up until finishLoading dismisses it after the stickers
                // are collected.
                DialogHelper.getInstance().showProgressAsync(getActivity(), getString(R.string.loadding));
                DataOnlineUtil dataOnlineUtil = new DataOnlineUtil();
                dataOnlineUtil.getOnlineStickers(
                        getContext(),
                        list -> {

                            collectStickers(selectedModel,list);
                        });

            } else {
                Toast.makeText(getContext(), R.string.please_connect, Toast.LENGTH_SHORT).show();
            }
        } else {
            modeImage = selectedModel.getModeImage();
            if (modeImage == -1) {
                DialogGoCross.Companion.setKey("com.ralretia.stickers.heart.crown.camera.photoeditor");
                startActivity(new Intent(getContext(), GoCrossActivity.class));
            } else {
                requestStoragePermission();
            }
        }

    }

    private void collectStickers(ExploreModel model, List<? extends Category> list) {
        if (list != null && !list.isEmpty()) {
            for (Category category : list) {
                for (Sticker sticker : category.getListSticker()) {
                    // A one-name card keeps stickers whose name equals that name, so {"t5-"} keeps
                    // only stickers named exactly t5-. A two-entry card keeps a sticker when its
                    // name equals the first entry or its preview URL equals the second. Any other
                    // length adds nothing.
                    if (model.getListSticker().length == 1) {
                        if (sticker.getName() != null && sticker.getName().equals(model.getListSticker()[0])) {
                            AppConfig.stickers.add(sticker);
                        }
                    } else if (model.getListSticker().length == 2) {
                        // An exception while comparing, such as one from a null preview URL, skips
                        // just that sticker.
                        try {

                            if (sticker.getName() != null && sticker.getName().equals(model.getListSticker()[0])
                                    || sticker.getPreviewUrl().equals(model.getListSticker()[1])) {
                                AppConfig.stickers.add(sticker);
                            }
                        } catch (Exception e) {
                        }
                    }

                }
            }
        }
        // runOnUiThread runs the dialog dismissal and the permission request on the UI thread; if
        // the fragment has lost its activity, neither happens.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(this::finishLoading);
        }
    }

    private void finishLoading() {
        DialogHelper.getInstance().dismissProgress();
        requestStoragePermission();
    }

    public final void requestStoragePermission() {
        // Only acceptance continues to openBackgroundFragment; denied and permanently denied
        // results are ignored.
        RuntimePermission.askPermission(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onAccepted(this::onPermissionGranted)
                .onDenied(permission -> {
                })
                .onForeverDenied(permission -> {
                })
                .ask();
    }

    private void onPermissionGranted(PermissionResult permission) {
        openBackgroundFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @SuppressLint("IntentReset")
    public final void openBackgroundFragment() {
        setListener(new BackgroundFragment(modeImage));
    }
}
