/*
 * Paywall screen that loads prices for two one-time products and two subscriptions from Google
 * Play Billing, lets the user pick one of three plans through check boxes that uncheck each other,
 * and starts the purchase flow for the chosen plan. All wiring happens in onEnterAnimationEnd:
 * click handlers are set, a BillingClient is built with this fragment as its purchase listener,
 * and once the connection succeeds the price labels are filled on the main thread. Finished
 * purchases come back through onPurchasesUpdated into handlePurchase, which acknowledges new ones,
 * stores the premium flag in SettingsStore and shared AppConfig flags, then either pops back or
 * restarts at the splash screen. Billing failures are sent to analytics and shown in a feedback
 * dialog, and onDestroy ends the billing connection.
 */
package com.ralretia.heartandcrown.fragments

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import app.config2.AppConfig
import app.config2.ViewIds
import app.reward.pro.AnalyticsLogger
import app.common.AppUtils
import app.meta.info.AppInfo
import app.storage.prefs.SettingsStore
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.smarteist.autoimageslider.IndicatorAnimations
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import com.ralretia.heartandcrown.adapters.SliderIAPAdapter
import com.ralretia.heartandcrown.dialog.showFeedbackIapDialog
import com.ralretia.stickers.heart.crown.camera.photoeditor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralretia.tech.libstore.setOnSingleClickListener
import java.util.Timer

/**
 * Implements PurchasesUpdatedListener so that the client built in onEnterAnimationEnd, which
 * passes this fragment to setListener, delivers every purchase result to onPurchasesUpdated.
 */
class IAPFragment : BaseFragment(), PurchasesUpdatedListener {

    /**
     * Null until onEnterAnimationEnd builds it; every use goes through ?., so a call made before
     * that point does nothing.
     */
    private var billingClient: BillingClient? = null
    // Billing 4 calls its listeners on its own threads; views and fragments are touched on the main thread.
    private val mainHandler = Handler(Looper.getMainLooper())
    private var timer = Timer()
    /**
     * Set by navigateToSplash and cleared in onResume.
     */
    private  var isRestarting = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_i_a_p, container, false)
    }

    /**
     * requireView throws if no view exists, so all of this relies on onCreateView having returned
     * the inflated layout.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The event name is the current product id with "Show" appended, so an id of "x" logs
        // "xShow"; the Cancel_Tap, Buy_Tap, Purchased and Failed events below follow the same
        // pattern.
        AnalyticsLogger.instance.logEvent(
            context,
            AppConfig.currentProductId + "Show"
        )
        val tvRestore = requireView().findViewById<TextView>(ViewIds.tvRestore)
        // OR-ing the underline bit keeps the paint flags already set and only adds the underline.
        tvRestore.paintFlags = tvRestore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(ViewIds.txtPolicy).setOnClickListener {
            AppUtils.openUrl(
                context,
                "https://legal.example/policy"
            )
        }
        Log.i("dasdasdasdasdas", AppConfig.isPurchasing.toString())

        setupBanner()

        // Each plan box follows the same order: force the tapped box checked, uncheck the other
        // two and dim all three prices, then restyle the tapped plan's price in pink at full
        // opacity. The restyle has to come last, because resetPlanPrices also dims the price being
        // highlighted.
        requireView().findViewById<CheckBox>(ViewIds.cbMonth).setOnClickListener {
            checkPlan(requireView().findViewById(ViewIds.cbMonth))
            resetPlanPrices(
                requireView().findViewById(ViewIds.cbForever),
                requireView().findViewById(ViewIds.cbYear)
            )

            requireView().findViewById<TextView>(ViewIds.tvPriceMonth)?.alpha = 1f
            requireView().findViewById<TextView>(ViewIds.tvPriceMonth)
                ?.setTextColor(Color.parseColor("#FF5A7D"))
        }
        // Same sequence for the yearly plan, with the forever and monthly boxes cleared.
        requireView().findViewById<CheckBox>(ViewIds.cbYear).setOnClickListener {
            checkPlan(requireView().findViewById(ViewIds.cbYear))
            resetPlanPrices(
                requireView().findViewById(ViewIds.cbForever),
                requireView().findViewById(ViewIds.cbMonth)
            )

            requireView().findViewById<TextView>(ViewIds.tvPriceYear)
                ?.setTextColor(Color.parseColor("#FF5A7D"))
            requireView().findViewById<TextView>(ViewIds.tvPriceYear)?.alpha = 1f
        }
        // Same sequence for the forever plan, with the yearly and monthly boxes cleared.
        requireView().findViewById<CheckBox>(ViewIds.cbForever).setOnClickListener {
            checkPlan(requireView().findViewById(ViewIds.cbForever))
            resetPlanPrices(
                requireView().findViewById(ViewIds.cbYear),
                requireView().findViewById(ViewIds.cbMonth)
            )

            requireView().findViewById<TextView>(ViewIds.tvPriceForever)
                ?.setTextColor(Color.parseColor("#FF5A7D"))
            requireView().findViewById<TextView>(ViewIds.tvPriceForever)?.alpha = 1f
        }
        // These lines change only the selected state of the boxes; the buy handler reads
        // isChecked, which is set by the click handlers above or by the layout.
        requireView().findViewById<CheckBox>(ViewIds.cbForever).isSelected = true
        requireView().findViewById<CheckBox>(ViewIds.cbMonth).isSelected = false
        requireView().findViewById<CheckBox>(ViewIds.cbYear).isSelected = false

        // Logs the cancel tap before popping, while the fragment is still attached and context is
        // not null.
        requireView().findViewById<TextView>(ViewIds.imCancel).setOnClickListener {
            AnalyticsLogger.instance.logEvent(
                context,
                AppConfig.currentProductId + "Cancel_Tap",
                null
            )
            popFragment()
        }

        // The billing library requires pending purchases to be enabled before build().
        billingClient = BillingClient.newBuilder(requireActivity()).setListener(this)
            .enablePendingPurchases().build()

        // One-time products are queried as INAPP: the gacha id and the forever id.
        val skuList2 = java.util.ArrayList<String>()
        skuList2.add(AppConfig.gachaId)
        skuList2.add(AppConfig.premiumForeverId)



        // Builders b and c are kept so the price load and the buy button can each call build() and
        // run the same query again.
        val b = SkuDetailsParams.newBuilder()
        b.setSkusList(skuList2).setType(BillingClient.SkuType.INAPP)

        // The six-month and one-year ids are queried as SUBS, separately from the one-time
        // products, because each SkuDetailsParams carries a single type.
        val skuList1: MutableList<String> = java.util.ArrayList()
        skuList1.add(AppConfig.premium6MonthId)
        skuList1.add(AppConfig.premium1YearId)
        val c = SkuDetailsParams.newBuilder()
        c.setSkusList(skuList1).setType(BillingClient.SkuType.SUBS)

        // The connection opens asynchronously, and both price queries run only when setup returns
        // OK. The disconnect callback is empty, so a dropped connection is not retried here.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Matches each returned entry by sku: the gacha price goes into
                    // tvPriceMonthSale and the forever price into tvPriceForever. Any exception,
                    // such as a null list hitting !! or a detached view, is swallowed and the
                    // labels stay as they were.
                    billingClient?.querySkuDetailsAsync(b.build()) { _, list -> mainHandler.post {

                        try {
                            for (i in list!!.indices) {
                                if (list[i].sku == AppConfig.gachaId) {
                                    requireView().findViewById<TextView>(ViewIds.tvPriceMonthSale).text =
                                        list[i]?.price.toString()
                                } else if (list[i].sku == AppConfig.premiumForeverId) {
                                    requireView().findViewById<TextView>(ViewIds.tvPriceForever).text =
                                        list[i]?.price.toString()
                                }
                            }
                        } catch (_: Exception) {
                        }
                    } }
                    // first throws NoSuchElementException when an id is missing from the result.
                    // Because the monthly label is assigned before the yearly one, a missing
                    // six-month entry also leaves the yearly label unchanged.
                    billingClient?.querySkuDetailsAsync(c.build()) { _, list -> mainHandler.post {
                        Log.d("testIap", "call $list  ${list?.size}")
                        try {
                            requireView().findViewById<TextView>(ViewIds.tvPriceMonth).text =
                                list?.first { it.sku == AppConfig.premium6MonthId }?.price.toString()
                            requireView().findViewById<TextView>(ViewIds.tvPriceYear).text =
                                list?.first { it.sku == AppConfig.premium1YearId }?.price.toString()
                        } catch (_: Exception) {
                        }
                    } }
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })

        requireView().findViewById<Button>(ViewIds.btnBuy).setOnSingleClickListener(2000L) {
            // Without a network the tap shows a toast and returns before any analytics or billing
            // call.
            if (!AppUtils.isNetworkAvailable(context)) {
                Toast.makeText(context, R.string.need_connect, Toast.LENGTH_SHORT).show()
                return@setOnSingleClickListener
            }
            AnalyticsLogger.instance.logEvent(
                context,
                AppConfig.currentProductId + "Buy_Tap",
                null
            )

            // When the forever box is checked, the one-time query runs again to get fresh
            // SkuDetails, and the flow is launched for the entry whose sku is the forever id.
            if (requireView().findViewById<CheckBox>(ViewIds.cbForever).isChecked) {
                billingClient?.querySkuDetailsAsync(b.build()) { _, list ->
                    if (list != null && list.size != 0) {
                        try {
                            for (i in list.indices) {
                                if (list[i].sku == AppConfig.premiumForeverId) {
                                    val flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(list[i] ?: continue)
                                        .build()
                                    billingClient?.launchBillingFlow(
                                        requireActivity(),
                                        flowParams
                                    )
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
            } else {
                // Every other case buys a subscription: the six-month plan if the monthly box is
                // checked, otherwise the one-year plan, which also covers the case where no box is
                // checked. An empty list returns without launching anything.
                billingClient?.querySkuDetailsAsync(c.build()) { _, list ->

                    try {
                        val flowParams = BillingFlowParams.newBuilder()
                        if (list != null && list.size == 0) {
                            return@querySkuDetailsAsync
                        }

                        for (i in list!!.indices) {
                            if (requireView().findViewById<CheckBox>(ViewIds.cbMonth).isChecked) {
                                if (list[i].sku == AppConfig.premium6MonthId) {
                                    flowParams.setSkuDetails(list[i] ?: continue)
                                }
                            } else {
                                if (list[i].sku == AppConfig.premium1YearId) {
                                    flowParams.setSkuDetails(list[i] ?: continue)
                                }
                            }
                        }

                        // If no entry matched, the builder has no SkuDetails when build() is
                        // called; any exception from that is caught below and no flow starts.
                        billingClient?.launchBillingFlow(requireActivity(), flowParams.build())

                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Only the first branch whose id appears in purchase.skus runs, in the order forever,
     * six-month, one-year; a purchase holding none of them, such as the gacha product, passes
     * through with no effect. A PURCHASED purchase that is not yet acknowledged is acknowledged,
     * and the premium flags are written only in that acknowledgement callback. Any other state
     * logs a Failed event.
     */
    private fun handlePurchase(purchase: Purchase) {
        try {
            if (purchase.skus.contains(AppConfig.premiumForeverId)) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                    AnalyticsLogger.instance.logEvent(
                        context,
                        AppConfig.currentProductId + "Purchased"
                    )

                    // An already acknowledged purchase returns here, so reprocessing one does not
                    // set the flags or navigate again.
                    if (purchase.isAcknowledged) {
                        return
                    }
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                    // The acknowledge call starts on the IO dispatcher, and its callback is posted
                    // to mainHandler before touching AppConfig or fragment navigation.
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {
                            billingClient?.acknowledgePurchase(
                                acknowledgePurchaseParams.build()
                            ) { billingResult: BillingResult -> mainHandler.post {
                                // A non-OK acknowledgement changes nothing. On OK, isPurchasing
                                // decides where to go: true marks the reward granted and pops back
                                // to the caller, false restarts the app flow at the splash screen.
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    SettingsStore.put("PREMIUM", true)
                                    AppConfig.isAdShown = true
                                    // The forever branch sets isOfflineMode to false; both
                                    // subscription branches set it to true.
                                    AppConfig.isOfflineMode = false
                                    if (AppConfig.isPurchasing) {
                                        AppConfig.isRewardGranted = true
                                        popFragment()
                                    } else {
                                        navigateToSplash()
                                    }
                                }
                            } }
                        }
                    }
                } else {
                    AnalyticsLogger.instance.logEvent(
                        context,
                        AppConfig.currentProductId + "Failed"
                    )
                }
            } else if (purchase.skus.contains(AppConfig.premium6MonthId)) {
                // Same flow as the forever branch, except that isOfflineMode is set to true.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                    AnalyticsLogger.instance.logEvent(
                        context,
                        AppConfig.currentProductId + "Purchased"
                    )

                    if (purchase.isAcknowledged) {
                        return
                    }
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {
                            billingClient?.acknowledgePurchase(
                                acknowledgePurchaseParams.build()
                            ) { billingResult: BillingResult -> mainHandler.post {

                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    SettingsStore.put("PREMIUM", true)
                                    AppConfig.isAdShown = true
                                    AppConfig.isOfflineMode = true
                                    if (AppConfig.isPurchasing) {
                                        AppConfig.isRewardGranted = true
                                        popFragment()
                                    } else {
                                        navigateToSplash()
                                    }
                                }
                            } }
                        }
                    }
                } else {
                    AnalyticsLogger.instance.logEvent(
                        context,
                        AppConfig.currentProductId + "Failed"
                    )

                }
            } else if (purchase.skus.contains(AppConfig.premium1YearId)) {
                // Same flow as the six-month branch, but no Purchased event is logged.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                    if (purchase.isAcknowledged) {
                        return
                    }
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {
                            billingClient?.acknowledgePurchase(
                                acknowledgePurchaseParams.build()
                            ) { billingResult: BillingResult -> mainHandler.post {

                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    SettingsStore.put("PREMIUM", true)
                                    AppConfig.isAdShown = true
                                    AppConfig.isOfflineMode = true
                                    if (AppConfig.isPurchasing) {
                                        AppConfig.isRewardGranted = true
                                        popFragment()
                                    } else {
                                        navigateToSplash()
                                    }
                                }
                            } }
                        }
                    }
                } else {
                    AnalyticsLogger.instance.logEvent(
                        context,
                        AppConfig.currentProductId + "Failed"
                    )

                }
            }
        } catch (_: Exception) {
            // Any exception in the branches above ends here; the feedback dialog appears only
            // while a context is attached. AppInfo.versionName is assigned just before the dialog
            // is shown, here and in onPurchasesUpdated.
            context?.let {
                AppInfo.versionName = "2.2.3"
                showFeedbackIapDialog(
                    it,
                    lifecycle
                ) {}
            }
        }
    }

    /**
     * Clears isFeatureLocked and isFirstLaunch; since onResume sets isFirstLaunch to true, it
     * stays true only while this fragment lives. endConnection releases the client built in
     * onEnterAnimationEnd.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        AppConfig.isFeatureLocked = false
        AppConfig.isFirstLaunch = false
        billingClient?.endConnection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * isRestarting is set before the replace. If replaceFragment throws, a toast asks the user to
     * restart, and only when a context is still attached.
     */
    private fun navigateToSplash() {
        isRestarting = true
        try {
            replaceFragment(SplashFragment())
        } catch (e: Exception) {
            if (context != null) Toast.makeText(
                context,
                R.string.pls_restart,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * OK with a non-null list passes each purchase to handlePurchase. ITEM_ALREADY_OWNED only
     * writes a debug log. Every other code, including USER_CANCELED, and also OK with a null list,
     * is logged through logBillingError and shows the feedback dialog. For OK with null the reason
     * label is empty, because logBillingError has no case for OK.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d("iap_debug", "a")
        try {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                Log.d("iap_debug", "b")
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                Log.d("iap_debug", "c")
            } else {
                logBillingError(billingResult.responseCode)
                context?.let {
                    AppInfo.versionName = "2.2.3"
                    showFeedbackIapDialog(
                        it,
                        lifecycle
                    ) {}
                }
            }
        } catch (ex: Exception) {
            context?.let {
                AppInfo.versionName = "2.2.3"
                showFeedbackIapDialog(
                    it,
                    lifecycle
                ) {}
            }
            // Exceptions thrown while handling the update also log a plain Failed event without a
            // reason parameter.
            AnalyticsLogger.instance.logEvent(
                context,
                AppConfig.currentProductId + "Failed"
            )
        }
    }

    /**
     * Maps a response code to a readable label that is sent as the Fail_Check parameter of the
     * Failed event; any code not listed, such as OK, gives an empty string.
     */
    private fun logBillingError(responseCode: Int) {
        val errorMessage = when (responseCode) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "Billing_Unavailable"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "Developer_Error"
            BillingClient.BillingResponseCode.ERROR -> "Error"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "Item_Already_Owned"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "Item_Not_Owned"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "Item_Unavailable"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "Feature_Not_Supported"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "Service_Disconnected"
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "Service_Timeout"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "Service_Unavailable"
            BillingClient.BillingResponseCode.USER_CANCELED -> "User_Canceled"
            else -> ""
        }
        AnalyticsLogger.instance.logEventWithParam(
            context, "${AppConfig.currentProductId}Failed",
            "Fail_Check", errorMessage
        )
    }

    /**
     * Sets isFirstLaunch to true on every resume; onDestroy resets it to false.
     */
    override fun onResume() {
        super.onResume()
        AppConfig.isFirstLaunch = true
        if (isRestarting) {
            isRestarting = false
        }
    }

    /**
     * Unchecks the two boxes passed in and resets all three price labels to white at 0.64 alpha,
     * so the caller has to restyle the chosen price afterwards.
     */
    private fun resetPlanPrices(cbFirst: CheckBox, cbSecond: CheckBox) {
        cbFirst.isChecked = false
        cbSecond.isChecked = false
        requireView().findViewById<TextView>(ViewIds.tvPriceMonth)
            ?.setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<TextView>(ViewIds.tvPriceYear)
            ?.setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<TextView>(ViewIds.tvPriceForever)
            ?.setTextColor(Color.parseColor("#FFFFFF"))

        requireView().findViewById<TextView>(ViewIds.tvPriceMonth)?.alpha = 0.64f
        requireView().findViewById<TextView>(ViewIds.tvPriceYear)?.alpha = 0.64f
        requireView().findViewById<TextView>(ViewIds.tvPriceForever)?.alpha = 0.64f
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so tapping an already checked box
     * unchecks it first; forcing it back to true keeps one plan checked.
     */
    private fun checkPlan(checkBox: CheckBox) {
        checkBox.isChecked = true
    }

    /**
     * Installs the slider adapter, the worm indicator and the fade transform, then starts auto
     * cycling; the view is looked up again for each call.
     */
    private fun setupBanner() {
        requireView().findViewById<SliderView>(ViewIds.img_banner).setSliderAdapter(SliderIAPAdapter(context))


        requireView().findViewById<SliderView>(ViewIds.img_banner).setIndicatorAnimation(
            IndicatorAnimations.WORM
        )


        requireView().findViewById<SliderView>(ViewIds.img_banner).setSliderTransformAnimation(
            SliderAnimations.FADETRANSFORMATION
        )

        requireView().findViewById<SliderView>(ViewIds.img_banner).startAutoCycle()
    }
}
