/*
 * Runs the splash screen and decides where the app goes next. The base class starts the billing
 * check in onViewCreated. This class then loads the splash image with Glide and fades in the
 * imgTim views on a timed schedule. When the base reports purchases checked, onPurchasesChecked
 * acts once. Premium users go straight to HomeFragment. Other users get native and interstitial
 * preloads as AppConfig allows, plus a splash ad with a 12-second limit. Closing the ad or failing
 * to load it opens home after 200 ms. The flags navigationStarted and homeOpened keep each of
 * these steps to a single run.
 */
package com.ralretia.heartandcrown.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.ralretia.ads.AdsController;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.AppConfig;
import app.core.ads.AdCallback;
import app.meta.info.AppInfo;

public class SplashFragment extends SplashFragmentBase {

    @BindView(R.id.splash_large)
    public ImageView splashLarge;

    /**
     * Set on the first onPurchasesChecked, so a repeated purchase callback cannot start a second
     * ad load or navigation.
     */
    public boolean navigationStarted = false;
    public String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public boolean pendingReturn = false;
    /**
     * Guards openHome, which both ad callbacks and the premium path can reach; only the first call
     * pushes HomeFragment.
     */
    public boolean homeOpened = false;

    @Override
    public boolean onBackPressedSupport() {
        Toast.makeText(getContext(), getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
        // Returning true consumes the back press, so the user cannot leave the splash while
        // billing or the ad is pending; they only get a toast.
        return true;
    }

    @Override
    public void onPurchasesChecked() {
        super.onPurchasesChecked();
        if (!navigationStarted) {
            navigationStarted = true;
            if (isPremium) {
                openHome();
            } else {
                // The ad is loaded only when the inherited isFragmentReady is true. Otherwise this
                // method starts neither the ad nor navigation.
                if (isFragmentReady()) {
                    loadInterstitial();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // Binding must finish before onViewCreated, because setupAnimations and Glide use
        // splashLarge.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingReturn) {
            pendingReturn = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first, so the base starts the billing connection before the image and
        // animations are set up.
        super.onViewCreated(view, savedInstanceState);
        logEvent("Splash_show");
        // The try keeps a failure in these global writes or the Hawk read from stopping the image
        // and animation setup.
        try {
            AppInfo.versionName = "2.2.3";
            String keySplash = Hawk.get("splash", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(R.drawable.splash_chrismas).into(splashLarge);
        setupAnimations(view);
    }

    public final void openHome() {
        if (!homeOpened) {
            homeOpened = true;
            HomeFragment fragment = new HomeFragment();
            FragmentActivity activity = getActivity();
            openFragment(fragment);
        }
    }


    /**
     * The native and interstitial preloads depend only on their own AppConfig flags. The
     * bannerAdEnabled branch chooses the ad id: AppConfig.interstitialAdId when true, the literal
     * "ADMOB_Splash_Interstitial" otherwise. Both calls pass the lifecycle and a 12000 ms (12 s)
     * limit.
     */
    public final void loadInterstitial() {
        if (AppConfig.nativeAdEnabled) {
            preloadNativeAd();
        }

        if (AppConfig.interstitialAdEnabled) {
            preloadInterstitialAd();
        }
        if (AppConfig.bannerAdEnabled) {
            AdsController.Companion.getInstance().loadAndShowAd(AppConfig.interstitialAdId, false, null,
                    null, null, getLifecycle(), 12000L, new AdCallback() {
                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onAdClose(@NonNull String adFormat) {
                            // In this branch, both onAdClose and onAdFailToLoad call
                            // onSplashAdDone before setting the shared flags; the other branch
                            // skips that call.
                            onSplashAdDone();
                            AppConfig.isFeatureLocked = true;
                            AppConfig.currentProductId = "IAP_Splash_";
                            // Handler() binds to the looper of the thread running the callback.
                            // openHome therefore runs 200 ms later, after the flags above are
                            // already set.
                            new Handler().postDelayed(() -> openHome(), 200);
                        }

                        @Override
                        public void onAdShow(@NonNull String adPlatform, @NonNull String adFormat) {

                        }

                        @Override
                        public void onAdFailToLoad(@NonNull String reason) {
                            onSplashAdDone();
                            AppConfig.isFeatureLocked = true;
                            AppConfig.currentProductId = "IAP_Splash_";
                            new Handler().postDelayed(() -> openHome(), 200);
                        }
                    });
        } else {
            AdsController.Companion.getInstance().loadAndShowAd("ADMOB_Splash_Interstitial", false,
                    null, null, null, getLifecycle(), 12000L, new AdCallback() {
                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onAdClose(@NonNull String adFormat) {
                            // The post comes before the flag writes here, but openHome still runs
                            // after them, because the delayed runnable cannot start until this
                            // callback returns.
                            new Handler().postDelayed(() -> openHome(), 200);
                            AppConfig.isFeatureLocked = true;
                            AppConfig.currentProductId = "IAP_Splash_";

                        }

                        @Override
                        public void onAdShow(@NonNull String adPlatform, @NonNull String adFormat) {

                        }

                        @Override
                        public void onAdFailToLoad(@NonNull String reason) {
                            new Handler().postDelayed(() -> openHome(), 200);
                            AppConfig.isFeatureLocked = true;
                            AppConfig.currentProductId = "IAP_Splash_";
                        }
                    });
        }
    }


    /**
     * A tap on the splash image schedules onPremiumResolved one second later. The rest builds a
     * staggered fade-in.
     */
    public final void setupAnimations(View view) {
        splashLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPremiumResolved();
                    }
                }, 1000);
            }
        });
        try {
            // imgTim1 is the only view forced to alpha 0 here, then fades in over 500 ms. The
            // other views start from whatever alpha the layout gives them.
            view.findViewById(R.id.imgTim1).setAlpha(0);
            view.findViewById(R.id.imgTim1).animate().alpha(1).setDuration(500);
        } catch (Exception e) {

        }

        // The fade-ins start at 900, 1700, 2500, 3400, 4300, 5200 and 6000 ms and each lasts 900
        // ms, so imgTim8 is fully shown at about 6900 ms. Each try absorbs the exception if a view
        // id is missing.
        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.findViewById(R.id.imgTim2).animate().alpha(1).setDuration(900);

                } catch (Exception e) {
                }
            }
        }, 900);

        Handler handler3 = new Handler();
        handler3.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.findViewById(R.id.imgTim3).animate().alpha(1).setDuration(900);
                } catch (Exception e) {
                }
            }
        }, 1700);

        Handler handler4 = new Handler();
        handler4.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.findViewById(R.id.imgTim4).animate().alpha(1).setDuration(900);
                } catch (Exception e) {
                }
            }
        }, 2500);

        Handler handler5 = new Handler();
        handler5.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.findViewById(R.id.imgTim5).animate().alpha(1).setDuration(900);
                } catch (Exception e) {
                }
            }
        }, 3400);

        Handler handler6 = new Handler();
        handler6.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.findViewById(R.id.imgTim6).animate().alpha(1).setDuration(900);
                } catch (Exception e) {
                }
            }
        }, 4300);

        Handler handler7 = new Handler();
        handler7.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.findViewById(R.id.imgTim7).animate().alpha(1).setDuration(900);
                } catch (Exception e) {
                }
            }
        }, 5200);

        Handler handler8 = new Handler();
        handler8.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.findViewById(R.id.imgTim8).animate().alpha(1).setDuration(900);

                } catch (Exception e) {
                }
            }
        }, 6000);
    }
}
