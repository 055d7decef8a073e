/*
 * Keeps one controller per app process in the companion object and uses it to load and show ads by
 * space name, reporting every outcome to an AdCallback. init reads the ad units from JSON assets
 * and starts the ad SDKs; getInstance throws until init has run. loadAndShow picks a space's unit
 * and dispatches on its type to the interstitial, rewarded, banner or native code. Each path turns
 * its own ad listener into AdCallback calls. The fallback form delays the first load on the main
 * looper and, when that load fails, retries once with a second space. The remaining public methods
 * forward their arguments unchanged.
 */
package com.ralretia.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.ads.facebook.AudienceNetworkInitializer
import app.ads.model.AdUnit
import app.ads.model.AdsConfig
import app.core.ads.AdCallback
import com.dorlator.admob.ads.AdmobInterstitialTest
import com.dorlator.admob.ads.AdmobRewardNew
import com.ralretia.ads.admob.ads.AdmobNative
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import lib.ads.core.AdSettings
import lib.ads.listener.AdResultListener

/**
 * Loads and shows the ads of the spaces listed in the ad config assets (AdsConfig JSON), one ad per
 * request, and reports to the caller's AdCallback.
 */
class AdsController private constructor(
    var activity: Activity,
    val lifecycle: Lifecycle,
    private val adUnits: List<AdUnit>
) {

    /**
     * Bound to the main looper, so delayed loads run on the UI thread, where the banner's view and
     * the layout it is added to must be touched.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** The ad unit of a space; with several, the lowest priority number wins. */
    fun findAdUnit(spaceName: String): AdUnit? =
        adUnits.filter { it.spaceName == spaceName }.minByOrNull { it.priority }

    /**
     * Loads the space's ad and shows it: full-screen ads over the activity, banners and native ads in
     * layout (a native ad in layoutAds when given). timeout (ms, null or 0 for none) applies to
     * interstitials. reload is false at every call site and is not used.
     */
    fun loadAndShow(
        spaceName: String, reload: Boolean, loadingText: String?, layout: ViewGroup?, layoutAds: View?,
        lifecycle: Lifecycle, timeout: Long?, callback: AdCallback
    ) {
        // With two units for "home" at priority 2 and 1, the priority-1 unit is used. On a tie,
        // minByOrNull keeps the first unit in list order, which is the order of the config files
        // passed to init.
        val unit = findAdUnit(spaceName)
        // A missing unit is reported as a load failure, so the fallback wrapper treats it like any
        // other failure and moves on to the second space.
        if (unit == null) {
            callback.onAdFailToLoad("no ad unit for $spaceName")
            return
        }
        // adsType is lowercased, so "Interstitial" or "BANNER" in a config file still matches the
        // lowercase constants. Any other type fails through the callback.
        when (unit.adsType.lowercase()) {
            TYPE_INTERSTITIAL -> showInterstitial(unit, loadingText, lifecycle, timeout, callback)
            // This listener forwards only close, shown and failure events. Close always reports
            // the fixed type "REWARD", and the network name it receives is dropped.
            TYPE_REWARDED -> AdmobRewardNew().showReward(activity, unit, loadingText, object : AdResultListener {
                override fun onClosed(network: String) = callback.onAdClose("REWARD")
                override fun onShown(network: String, adType: String) = callback.onAdShow(network, adType)
                override fun onFailed(message: String) = callback.onAdFailToLoad(message)
            }, lifecycle)
            TYPE_BANNER -> showBanner(unit, layout, callback)
            // Native ads are handled entirely by AdmobNative, which gets the container, the
            // timeout and the caller's callback directly.
            TYPE_NATIVE ->
                AdmobNative().loadAndShow(activity, unit, loadingText, layout, layoutAds, lifecycle, timeout, callback)
            else -> callback.onAdFailToLoad("unknown ad type ${unit.adsType}")
        }
    }

    /**
     * Tries spaceName, then fallbackSpaceName if it differs and the first fails. The load starts after
     * delayMs; timeout 0 means none.
     */
    fun loadAndShow(
        spaceName: String, fallbackSpaceName: String, loadingText: String?, layout: ViewGroup?,
        layoutAds: View?, lifecycle: Lifecycle, timeout: Long, delayMs: Int, callback: AdCallback
    ) {
        // When both names are the same, the caller's callback is used as it is, so a failure is
        // reported once instead of being retried on the same space. Otherwise, if "home" fails,
        // "home_backup" is loaded with the plain callback, so a second failure reaches the caller
        // and no further retry happens.
        val first = if (fallbackSpaceName == spaceName) callback else object : AdCallback {
            override fun onAdLoaded() = callback.onAdLoaded()
            override fun onAdShow(network: String, adType: String) = callback.onAdShow(network, adType)
            override fun onAdClose(adType: String) = callback.onAdClose(adType)
            override fun onAdClick() = callback.onAdClick()
            // The fallback load starts at once, without delayMs. Its timeout is a Long, where 0
            // means no timeout in showInterstitial.
            override fun onAdFailToLoad(message: String) = loadAndShow(
                fallbackSpaceName, false, loadingText, layout, layoutAds, lifecycle, timeout, callback)
        }
        // Even a delay of 0 posts the load, so it runs on a later pass of the main loop rather
        // than inside this call.
        handler.postDelayed({
            loadAndShow(spaceName, false, loadingText, layout, layoutAds, lifecycle, timeout, first)
        }, delayMs.toLong())
    }

    /**
     * Same as the eight-argument loadAndShow.
     */
    fun loadAndShowAd(
        spaceName: String, reload: Boolean, loadingText: String?, layout: ViewGroup?, layoutAds: View?,
        lifecycle: Lifecycle, timeout: Long?, callback: AdCallback
    ) = loadAndShow(spaceName, reload, loadingText, layout, layoutAds, lifecycle, timeout, callback)

    /**
     * Only reload, loadingText, layout and layoutAds have defaults. lifecycle, timeout and
     * callback must always be passed.
     */
    fun showAd(
        spaceName: String, reload: Boolean = false, loadingText: String? = null, layout: ViewGroup? = null,
        layoutAds: View? = null, lifecycle: Lifecycle, timeout: Long?, callback: AdCallback
    ) = loadAndShow(spaceName, reload, loadingText, layout, layoutAds, lifecycle, timeout, callback)

    /** Shows the space's ad over the current activity, with no container and nobody told of the result. */
    fun showAd(spaceName: String) =
        loadAndShow(spaceName, false, null, null, null, lifecycle, null, object : AdCallback {})

    /**
     * This method and the three after it all forward to the delayed, fallback form of loadAndShow.
     */
    fun loadAndShowAd(
        spaceName: String, fallbackSpaceName: String, loadingText: String?, layout: ViewGroup?,
        layoutAds: View?, lifecycle: Lifecycle, timeout: Long, delayMs: Int, callback: AdCallback
    ) = loadAndShow(spaceName, fallbackSpaceName, loadingText, layout, layoutAds, lifecycle, timeout, delayMs, callback)

    fun loadAndShowById(
        spaceName: String, fallbackSpaceName: String, loadingText: String?, layout: ViewGroup?,
        layoutAds: View?, lifecycle: Lifecycle, timeout: Long, delayMs: Int, callback: AdCallback
    ) = loadAndShow(spaceName, fallbackSpaceName, loadingText, layout, layoutAds, lifecycle, timeout, delayMs, callback)

    fun loadAndShowWithIds(
        spaceName: String, fallbackSpaceName: String, loadingText: String?, layout: ViewGroup?,
        layoutAds: View?, lifecycle: Lifecycle, timeout: Long, delayMs: Int, callback: AdCallback
    ) = loadAndShow(spaceName, fallbackSpaceName, loadingText, layout, layoutAds, lifecycle, timeout, delayMs, callback)

    fun loadAndShowWithDelay(
        spaceName: String, fallbackSpaceName: String, loadingText: String?, layout: ViewGroup?,
        layoutAds: View?, lifecycle: Lifecycle, timeout: Long, delayMs: Int, callback: AdCallback
    ) = loadAndShow(spaceName, fallbackSpaceName, loadingText, layout, layoutAds, lifecycle, timeout, delayMs, callback)

    /**
     * Maps the interstitial's events onto AdCallback. Close reports the fixed type "INTERSTITIAL",
     * and a null loadingText becomes an empty string.
     */
    private fun showInterstitial(
        unit: AdUnit, loadingText: String?, lifecycle: Lifecycle, timeout: Long?, callback: AdCallback
    ) {
        val listener = object : AdmobInterstitialTest.AdEventListener {
            override fun onAdFailed(error: String) = callback.onAdFailToLoad(error)
            override fun onAdClicked() = callback.onAdClick()
            override fun onAdOpened(adNetwork: String, adType: String) = callback.onAdShow(adNetwork, adType)
            override fun onAdClosed(adNetwork: String) = callback.onAdClose("INTERSTITIAL")
        }
        val ad = AdmobInterstitialTest()
        // Only a positive timeout selects the timed show. null, 0 or a negative value uses the
        // plain show.
        if (timeout != null && timeout > 0) {
            ad.showInterstitialWithTimeout(activity, unit.adsId, loadingText ?: "", listener, lifecycle, timeout.toInt())
        } else {
            ad.showInterstitial(activity, unit.adsId, loadingText ?: "", listener, lifecycle)
        }
    }

    /**
     * A banner needs a container. Without one, the failure is reported before any AdView is
     * created.
     */
    private fun showBanner(unit: AdUnit, layout: ViewGroup?, callback: AdCallback) {
        if (layout == null) {
            callback.onAdFailToLoad("no container for banner ${unit.spaceName}")
            return
        }
        // A new AdView is built on each call, using the standard BANNER size.
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        // In test mode, Google's test banner unit replaces the id from the config.
        adView.setAdUnitId(if (AdSettings.testMode) TEST_BANNER_ID else unit.adsId)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // The container is cleared only once the new banner has loaded, so whatever it
                // showed before stays visible until then. onAdLoaded and onAdShow follow, in that
                // order.
                layout.removeAllViews()
                layout.addView(adView)
                callback.onAdLoaded()
                callback.onAdShow(unit.network, "BANNER")
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callback.onAdFailToLoad(error.message)
            override fun onAdClicked() = callback.onAdClick()
        })
        adView.loadAd(AdRequest.Builder().build())
    }

    companion object {
        private const val TAG = "AdsController"
        /**
         * The type constants are lowercase to match the lowercased adsType.
         */
        private const val TYPE_INTERSTITIAL = "interstitial"
        private const val TYPE_REWARDED = "rewarded"
        private const val TYPE_BANNER = "banner"
        private const val TYPE_NATIVE = "native"
        private const val TEST_BANNER_ID = "ca-app-pub-3940256099942544/6300978111"

        /**
         * Holds the single controller. Each init call replaces it with a new one that keeps the
         * activity passed to that call.
         */
        private var instance: AdsController? = null

        /**
         * Reads the ad config assets, keeping the ad units of the configs made for packageName, and
         * starts the Mobile Ads and Audience Network SDKs. testMode switches the ad classes to Google's test units.
         */
        fun init(
            activity: Activity, testMode: Boolean, appIds: ArrayList<String>, packageName: String,
            configFiles: ArrayList<String>, lifecycle: Lifecycle
        ) {
            // Set before any ad class is used, so all of them read the same mode.
            AdSettings.testMode = testMode
            val gson = Gson()
            val units = ArrayList<AdUnit>()
            // Each asset is parsed separately. A file that can't be opened or parsed is logged and
            // skipped, and a null parse result is skipped too. Units from every config whose
            // packetName matches packageName are joined in file order.
            for (file in configFiles) {
                val config = try {
                    // use closes the reader whether or not parsing succeeds.
                    activity.assets.open(file).bufferedReader().use { gson.fromJson(it, AdsConfig::class.java) }
                } catch (e: Exception) {
                    Log.w(TAG, "cannot read $file: $e")
                    null
                }
                if (config != null && config.packetName == packageName) units.addAll(config.listAds)
            }
            Log.d(TAG, "init: apps $appIds, ${units.size} ad units")
            // The completion listener is empty, so init returns without waiting for the SDKs to
            // finish starting.
            MobileAds.initialize(activity.applicationContext) {}
            AudienceNetworkInitializer.DEFAULT.initialize(activity.applicationContext)
            instance = AdsController(activity, lifecycle, units)
        }

        fun isInitialized(): Boolean = instance != null

        fun getInstance(): AdsController =
            instance ?: throw IllegalStateException("AdsController.init has not been called")

        /** Java form of showAd with Kotlin default arguments: a set bit in mask takes that parameter's default. */
        @JvmStatic
        fun showAdDefault(
            controller: AdsController, spaceName: String, reload: Boolean, loadingText: String?,
            layout: ViewGroup?, layoutAds: View?, lifecycle: Lifecycle, timeout: Long?, callback: AdCallback,
            mask: Int, marker: Any?
        ) = controller.showAd(
            spaceName,
            if (mask and 2 != 0) false else reload,
            if (mask and 4 != 0) null else loadingText,
            if (mask and 8 != 0) null else layout,
            if (mask and 16 != 0) null else layoutAds,
            lifecycle, timeout, callback
        )
    }
}
