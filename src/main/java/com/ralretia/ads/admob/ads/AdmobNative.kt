/*
 * Loads one AdMob native ad through AdLoader and binds its assets into a NativeAdView placed
 * inside a container the caller passes in. loadAd builds the request; on success it destroys any
 * ad already held, stores the new one, runs the onLoaded continuation and then stamps loadTime,
 * which is inherited from ExpiringAd. loadAndShow chains loadAd into tryShow, while preload loads
 * with no callback and no display. tryShow wraps either the inflated ad_unified layout or the
 * caller's custom view in a NativeAdView, and populateAdView maps the ad's assets onto it. The
 * adCallback field is shared: the listener reads it when an event fires, so the most recent
 * tryShow, or loadAd with a non-null callback, decides who receives failures and clicks.
 */
package com.ralretia.ads.admob.ads

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import app.core.ads.AdCallback
import com.ralretia.stickers.heart.crown.camera.photoeditor.R
import app.config.AdFlags
import app.config.AssetsHelper
import app.ads.model.AdUnit
import app.ads.base.ExpiringAd
import java.util.Date

class AdmobNative : ExpiringAd() {

    private val tag: String = "AdmobNative"
    var nativeAd: NativeAd? = null
    private var activity: Activity? = null
    private var adsChild: AdUnit? = null
    private var adCallback: AdCallback? = null


    override fun isLoaded(): Boolean = nativeAd != null
    override fun isShowing(): Boolean = nativeAd != null

    override fun loadAndShow(
        activity: Activity,
        adsChild: AdUnit,
        loadingText: String?,
        layout: ViewGroup?,
        layoutAds: View?,
        lifecycle: Lifecycle?,
        duration: Long?,
        adCallback: AdCallback?
    ) {
        // The show step runs inside the success callback, so it happens once for each successful
        // load. If the load fails, only onAdFailToLoad on the shared callback fires.
        loadAd(activity, adsChild, adCallback) {
            tryShow(activity, adsChild, loadingText, layout, layoutAds, adCallback)
        }
    }

    override fun preload(activity: Activity, adsChild: AdUnit) {
        // Passing a null callback leaves the shared adCallback as it was, because loadAd assigns
        // it only when one is given.
        loadAd(activity, adsChild, null) {}
    }

    /**
     * Returns false only when showId is null. If no ad is held yet, it still returns true and
     * leaves the container untouched.
     */
    override fun tryShow(
        activity: Activity,
        adsChild: AdUnit,
        loadingText: String?,
        showId: ViewGroup?,
        customView: View?,
        adCallback: AdCallback?,
    ): Boolean {
        Log.d(tag, "show: ${showId == null}")
        // This assigns the field even when the argument is null, which silences later failure and
        // click events.
        this.adCallback = adCallback
        if (showId == null) {
            AssetsHelper.instance.showToast(activity, "layout ad native not null")
            return false
        } else {
            if (customView == null) {
                // The root of ad_unified must be a NativeAdView, or this cast throws.
                val adView =
                    LayoutInflater.from(activity).inflate(R.layout.ad_unified, null) as NativeAdView

                if (nativeAd != null) {
                    populateAdView(nativeAd!!, adView)
                    // Clearing the container first means it only ever holds the latest ad view.
                    showId.removeAllViews()
                    showId.addView(adView)
                }

            } else {
                val adView = NativeAdView(activity)
                adView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // A View can have only one parent, so customView is detached before it is added;
                // addView would throw otherwise.
                val parent = customView.parent
                parent?.let {
                    (it as ViewGroup).removeView(customView)
                }
                adView.addView(customView)

                if (nativeAd != null) {
                    populateAdView(nativeAd!!, adView)
                    showId.removeAllViews()
                    showId.addView(adView)
                }

            }
            return true
        }
    }

    fun loadAd(
        activity: Activity,
        adsChild: AdUnit,
        adCallback: AdCallback?,
        onLoaded: () -> Unit
    ) {
        this.adsChild = adsChild
        this.activity = activity
        // Debug builds request a fixed unit id instead of adsChild.adsId.
        val idAds =
            if (AdFlags.instance.isDebug) "ca-app-pub-3940256099942544/2247696110" else adsChild.adsId
        val adLoader = AdLoader.Builder(activity.applicationContext, idAds)
            .forNativeAd { ad: NativeAd ->
                Log.d(tag, "load: ")
                // This uses the callback passed to this call, not the field, so loads started by
                // preload report no onAdLoaded.
                adCallback?.onAdLoaded()
                nativeAd?.let {
                    it.destroy()
                }
                nativeAd?.destroy()

                // The old ad has already been destroyed by this point. onLoaded runs before
                // loadTime is set, so a show triggered through loadAndShow happens before the
                // timestamp updates.
                nativeAd = ad
                onLoaded()
                loadTime = Date().time
            }
            .also {
                // This block runs once while the builder is being set up, before any request is
                // sent, not when the ad arrives.
                if (adCallback != null) {
                    this.adCallback = adCallback
                }
            }

        // Video assets start muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        adLoader.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
        adLoader.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(tag, "onAdFailedToLoad: ${loadAdError.code} ${loadAdError.message}")
                // The field is read when the failure happens, so the callback notified is
                // whichever one was set last.
                this@AdmobNative.adCallback?.onAdFailToLoad(loadAdError.message)

            }

            override fun onAdOpened() {
                super.onAdOpened()
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdClicked() {

                super.onAdClicked()
                // The toast shows adsChild.adsId even in debug builds, where the id actually
                // requested differs.
                AssetsHelper.instance.showToast(activity, "id native: ${adsChild.adsId}")
                this@AdmobNative.adCallback?.onAdClick()
            }

        }).build().loadAd(AdRequest.Builder().build())
    }

    /**
     * The layout must contain ad_headline as a TextView and also ad_body, because both are used
     * without null checks. The other asset views are optional. Missing optional assets are made
     * INVISIBLE, which keeps their space, except the icon, which becomes GONE.
     */
    fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // ad_media is a container. Its content is replaced with a fresh MediaView on every call.
        val mediaView: ViewGroup? = adView.findViewById(R.id.ad_media)
        if (mediaView != null) {
            val adMediaView = MediaView(adView.context)
            mediaView.removeAllViews()
            mediaView.addView(
                adMediaView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            adView.mediaView = adMediaView
        } else {
            // Without a media container, debug builds still attach a zero-size media view.
            if (AdFlags.instance.isDebug) {
                val adMediaView = MediaView(adView.context)
                adView.addView(adMediaView, ViewGroup.LayoutParams(0, 0))
                adView.mediaView = adMediaView
            }
        }


        // A ViewGroup placeholder gets a fresh ImageView inside it. Any other view is used as the
        // icon directly, so it must be an ImageView for the cast when the icon is set.
        val appIconView = adView.findViewById<View>(R.id.ad_app_icon)
        if (appIconView != null) {

            if (appIconView is ViewGroup) {
                val iconImage = ImageView(adView.context)
                appIconView.removeAllViews()
                appIconView.addView(
                    iconImage, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                adView.iconView = iconImage
            } else {
                adView.iconView = appIconView
            }
        }

        // Each asset view is registered on the NativeAdView before binding, so the SDK can
        // attribute clicks on them.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)


        val headlineView = adView.headlineView as TextView
        headlineView.text = nativeAd.headline
        if (adView.mediaView != null) {
            adView.mediaView.setMediaContent(nativeAd.mediaContent)
        }
        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            val bodyView1 = adView.bodyView as TextView
            bodyView1.text = nativeAd.body
        }
        if (adView.callToActionView != null && adView.callToActionView != null) {
            if (nativeAd.callToAction == null) {
                adView.callToActionView.visibility = View.INVISIBLE
            } else {
                adView.callToActionView.visibility = View.VISIBLE
                // Button is a subclass of TextView, so both branches set the same text.
                if (adView.callToActionView is Button) {
                    val callToActionView =
                        adView.callToActionView as Button
                    callToActionView.text = nativeAd.callToAction
                } else {
                    val callToActionView =
                        adView.callToActionView as TextView
                    callToActionView.text = nativeAd.callToAction
                }
            }
        }
        if (adView.iconView != null) {
            if (nativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
                adView.iconView.visibility = View.VISIBLE
            }
        }
        if (adView.priceView != null) {
            if (nativeAd.price == null) {
                adView.priceView.visibility = View.INVISIBLE
            } else {
                adView.priceView.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }
        }
        if (adView.storeView != null) {
            if (nativeAd.store == null) {
                adView.storeView.visibility = View.INVISIBLE
            } else {
                adView.storeView.visibility =
                    View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }
        }
        if (adView.starRatingView != null) {
            if (nativeAd.starRating == null) {
                adView.starRatingView.visibility =
                    View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }
        }
        if (adView.advertiserView != null) {
            if (nativeAd.advertiser == null) {
                adView.advertiserView.visibility =
                    View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text =
                    nativeAd.advertiser
                adView.advertiserView.visibility = View.VISIBLE
            }
        }
        // setNativeAd is called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)
    }
}
