/*
 * Shows the premium upgrade screen. It has an auto-cycling image slider and a horizontal banner
 * strip that scrolls by itself and loops back to its start. It shows old and new prices fetched
 * from the host MainActivity, and offers buy, not-now and policy actions. onViewCreated wires
 * everything once ButterKnife has filled the view fields, then starts the scroll loop after 100 ms
 * and the price load after 600 ms. The scroll loop is a self-reposting Runnable on a main-looper
 * Handler: a scroll listener pauses it, resets the adapter and restarts it, and onDestroy clears
 * that handler. A successful purchase stores the premium flag in preferences and restarts
 * MainActivity.
 */
package com.ralretia.heartandcrown.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.test.RoundTextView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.adapters.BannerAdapter;
import com.ralretia.heartandcrown.adapters.SliderIAPAdapter;
import com.ralretia.heartandcrown.models.BannerModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.common.AppUtils;
import app.common.PrefsHelper;
import app.core.config.touch.ButtonTouchHandler;

import java.util.ArrayList;

/**
 * Implements ButtonTouchHandler so that AppUtils.setScaleOnTouch can route taps on the buy and
 * not-now buttons to onViewClick.
 */
public class PremiumFragment extends BaseFragment implements ButtonTouchHandler {

    @BindView(R.id.txt_old_price)
    public TextView txtOldPrice;
    @BindView(R.id.txt_new_price)
    public TextView txtNewPrice;
    @BindView(R.id.txt_policy)
    public TextView txtPolicy;

    @BindView(R.id.txt_not_now)
    public TextView txtNotNow;

    @BindView(R.id.txt_buy_now)
    public RoundTextView txtBuyNow;
    @BindView(R.id.img_banner)
    public SliderView slide;


    /**
     * Stays empty unless the package lookup in onViewCreated succeeds, and is only used to build
     * the purchase event name.
     */
    public String appVersionName = "";


    public boolean isPurchaseFlow = false;

    /**
     * When true, the not-now button calls skipPurchase instead of closing the fragment.
     */
    public boolean isAutoSkip = false;


    @BindView(R.id.recycleView)
    public RecyclerView rv_autoScroll;
    public BannerAdapter bannerAdapter;
    // auto-scroll: 10px step every 20ms
    public final int scrollDelayMs = 20;
    public final int scrollStepPx = 10;
    /**
     * Posts to the main looper, so scroll steps and adapter resets run on the UI thread; onDestroy
     * clears everything queued on this handler.
     */
    public final Handler scrollHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after every step, so a single post starts an endless loop of about 500 px per
     * second (10 px every 20 ms) until its callbacks are removed.
     */
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if(rv_autoScroll != null){
                rv_autoScroll.smoothScrollBy(scrollStepPx,0);
            }
            if(scrollHandler!= null){
                scrollHandler.postDelayed(this, scrollDelayMs);
            }

        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_premium, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scrollHandler != null) {
            // Passing null removes every pending runnable, both the scroll loop and any queued
            // adapter reset, so neither touches the RecyclerView after destruction.
            scrollHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // ButterKnife.bind finds PremiumFragment_ViewBinding by class name and runs it; every view
        // field used below is null until this call.
        ButterKnife.bind(this, v);

        // Only these two views get scale-on-touch routing to onViewClick; the policy text is wired
        // to clickPolicy by the view binding instead.
        AppUtils.setScaleOnTouch(txtNotNow, this);
        AppUtils.setScaleOnTouch(txtBuyNow,this);

        slide.setSliderAdapter(new SliderIAPAdapter(getContext()));
        slide.setIndicatorAnimation(IndicatorAnimations.WORM);
        slide.setSliderTransformAnimation(SliderAnimations.FADETRANSFORMATION);
        slide.startAutoCycle();

        // The same six entries are added twice, giving 12 items at positions 0 to 11; the
        // loop-back reset below fires when position 11 is fully on screen.
        ArrayList<BannerModel> bannerList = new ArrayList<>();
        bannerList.add(new BannerModel(R.drawable.imagee5, getString(R.string.sticker)));
        bannerList.add(new BannerModel(R.drawable.imagee4, getString(R.string.filters)));
        bannerList.add(new BannerModel(R.drawable.imagee3, getString(R.string.effect)));
        bannerList.add(new BannerModel(R.drawable.img_remove_water, ""));
        bannerList.add(new BannerModel(R.drawable.imagee2, getString(R.string.remove_ads)));
        bannerList.add(new BannerModel(R.drawable.imagee1, getString(R.string.update)));

        bannerList.add(new BannerModel(R.drawable.imagee5, getString(R.string.sticker)));
        bannerList.add(new BannerModel(R.drawable.imagee4, getString(R.string.filters)));
        bannerList.add(new BannerModel(R.drawable.imagee3, getString(R.string.effect)));
        bannerList.add(new BannerModel(R.drawable.img_remove_water, ""));
        bannerList.add(new BannerModel(R.drawable.imagee2, getString(R.string.remove_ads)));
        bannerList.add(new BannerModel(R.drawable.imagee1, getString(R.string.update)));


        bannerAdapter = new BannerAdapter(getContext(), bannerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rv_autoScroll.setLayoutManager(layoutManager);
        rv_autoScroll.setAdapter(bannerAdapter);

        rv_autoScroll.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 12 items the reset starts only when
                // findLastCompletelyVisibleItemPosition returns 11, so a partly visible last card
                // keeps the strip scrolling.
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();

                // When the last item is fully visible, reset the adapter
                if (lastVisibleItem == totalItemCount - 1) {
                    // Pause auto scroll
                    scrollHandler.removeCallbacks(scrollRunnable);

                    // Set the adapter again to jump back to the start
                    scrollHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Detaching and reattaching the same adapter makes the RecyclerView
                            // lay out again from position 0; together with the two 200 ms delays,
                            // the strip pauses about 400 ms before scrolling resumes.
                            rv_autoScroll.setAdapter(null); // clear old adapter
                            rv_autoScroll.setAdapter(bannerAdapter); // set again so RecyclerView resets its position
                            // Resume auto scroll
                            scrollHandler.removeCallbacks(scrollRunnable);
                            scrollHandler.postDelayed(scrollRunnable, 200);
                        }
                    }, 200);
                }
            }
        });

        // Start auto scroll after a short delay
        scrollHandler.postDelayed(scrollRunnable, 100);


        // If getPackageInfo throws, appVersionName stays empty and the success event is logged
        // with only its prefix.
        try {
            if (getContext() != null) {
                PackageManager pm = getContext().getPackageManager();
                if (pm != null) {
                    PackageInfo info = pm.getPackageInfo(getContext().getPackageName(), 0);
                    appVersionName = info.versionName;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The prices load on a Handler separate from scrollHandler, so onDestroy does not cancel
        // this post; loadPrices checks for an attached activity itself.
        new Handler().postDelayed(this::loadPrices, 600);
    }

    /**
     * Asks the host for the display price of each SKU named in string resources. The host must be
     * a MainActivity or the cast throws ClassCastException, and nothing happens once the fragment
     * is detached.
     */
    private void loadPrices() {
        if (getActivity() != null) {
            String premiumPrice = ((MainActivity) getActivity()).getInAppPrice(getString(R.string.sku_premium));
            String premiumOldPrice = ((MainActivity) getActivity()).getInAppPrice(getString(R.string.sku_premium_old));
            txtNewPrice.setText(premiumPrice);
            txtOldPrice.setText(premiumOldPrice);
        }
    }
    @Override
    public void onViewClick(View view, MotionEvent motionEvent) {
        // Taps are dropped whenever isMediumClickAllowed() returns false.
        if (!isMediumClickAllowed()) return;

        switch (view.getId()) {
            case R.id.txt_buy_now:
                if (!AppUtils.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), R.string.need_connect, Toast.LENGTH_SHORT).show();
                }
                // Starts the premium SKU purchase through the host activity, with
                // onPurchaseSuccess passed as the completion callback.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).launchPurchaseWithCallback(getString(R.string.sku_premium),
                            this::onPurchaseSuccess);
                }
                break;
            case R.id.txt_not_now:
                if (isAutoSkip) {
                    skipPurchase();
                } else closeFragment();
                break;
        }
    }

    public final void skipPurchase() {

    }


    /**
     * Logs the version-tagged event, persists KEY_PREMIUM as true and then replaces the activity.
     */
    private void onPurchaseSuccess() {
        logEvent("Pro_purchaseSuccess_" + appVersionName);
        PrefsHelper.putBoolean("KEY_PREMIUM", true);
        openMainActivity();
    }

    /**
     * Starts a new MainActivity and then finishes the current one, so back does not return to it.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
    /**
     * The view binding attaches this to txt_policy through a debouncing click listener.
     */
    @OnClick()
    public void clickPolicy(){
        openFragment(new PrivacyPolicyFragment());
    }
    public interface PurchaseCallback {
        void onFinished();
    }
}
