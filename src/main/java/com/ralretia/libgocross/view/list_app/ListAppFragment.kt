/*
 * Shows a vertical list of apps from the view model, where a row tap opens a detail screen and an
 * install tap opens the app's link, plus a what's-new dialog for one featured app. onViewReady
 * hooks back handling and logs the screen, then sets up the list, starts loading and wires the
 * header buttons, in that order. The apps list is shared with the adapter: on each emission the
 * LiveData observer empties it at once and refills it 500 ms later, then refreshes the adapter and
 * hides the loading view. Back from the button or from the system goes through handleBack, and the
 * dialog's submit button reuses openDetail.
 */
package com.ralretia.libgocross.view.list_app

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.ralretia.libgocross.base.BaseFragment
import com.ralretia.libgocross.base.DialogGoCross
import com.ralretia.libgocross.base.animRotation
import com.ralretia.libgocross.base.setPreventDoubleClick as setPreventDoubleClickDefault
import com.ralretia.libgocross.base.setPreventDoubleClickItem as setPreventDoubleClickDialog
import com.ralretia.libgocross.view.detail.DetailAppFragment

import xyz.peridy.shimmerlayout.ShimmerLayout
import android.widget.TextView

import com.ralretia.stickers.heart.crown.camera.photoeditor.R.anim as AnimRes
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.id as IdResources
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.layout as LayoutIds
import app.anim.StringIds
import e.app.entity.AppSummary
import e.app.ui.AppState
import e.app.ui.PlaybackFlag

class ListAppFragment : BaseFragment(LayoutIds.fragment_list_app) {

    /**
     * Handed to the adapter by reference, so a clear or addAll here shows on screen only after a
     * notify call.
     */
    private val apps = ArrayList<AppSummary>()

    /**
     * Built on first access in initRecyclerView; the first callback receives a tapped row's
     * position, the second the position of an install tap.
     */
    private val adapterListApp by lazy {
        AdapterListApp(
            apps,
            {
                // rowId is logged only when present; the detail screen opens either way, and
                // openDetail ignores a null or empty appId.
                if (apps[it].rowId != null) {
                    Log.d("dsk", ": Listapp_App_Param")
                    logEventWithParams("Listapp_App_Param", "App_ID", apps[it].rowId.toString())
                }
                openDetail(apps[it].appId)
            },
            { position ->
                context?.let {

                    // Unlike the row tap, this logs even without a rowId, sending its text form.
                    logEventWithParams("Listapp_Install_Param","App_ID",apps[position].rowId.toString())

                    Log.e("TGSASG", "dynamicLink1: ${apps[position].dynamicLink1}")
                    // Nothing opens when the link is null or empty.
                    apps[position].dynamicLink1?.let { link ->

                        if (link.isNotEmpty()) {
                            context?.openBrowser(link)
                        }
                    }
                }
            }
        )
    }

    override fun onViewReady() {
        (activity as? ComponentActivity)
            ?.onBackPressedDispatcher
            ?.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {
                // Skips back handling once the view is gone; the callback is tied to this
                // fragment's lifecycle, so it is removed when the fragment is destroyed.
                if (isViewAlive()) {

                    handleBack()
                }
            } })

        logEvent("Listapp_Show")
        logScreen("Listapp_View")

        initRecyclerView()
        initData()
        initOnClick()
    }


    private fun initRecyclerView() {
        Log.e("k123", "initRcvListApp: ", )
        view?.rcvListApp?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterListApp
        }
    }


    private fun initData() {
        // Registered before either load below is started.
        viewModel.listAppData.observe(viewLifecycleOwner) { appInfo ->
            apps.clear()
            // Notifying right after the clear shows an empty list while the delayed refill waits,
            // and stopScroll halts any fling over rows that no longer exist.
            adapterListApp.notifyDataSetChanged()
            view?.rcvListApp?.stopScroll()
            Log.e("TAGs123", appInfo.toString())

            // For an empty result apps stays empty, and the no-internet views are hidden only when
            // the network is up.
            if (appInfo.isEmpty())
                {
                    hideNoInternet()

                }
            else {
                Log.e("TAGs123", "initData2: ", )
                // Posted before the refresh below with the same 500 ms delay, so on the same queue
                // the list is filled before the adapter is notified; clearing again keeps two
                // quick emissions from stacking both lists.
                view?.postDelayed({
                    apps.clear()
                    apps.addAll(appInfo)
                }, 500)
                // The what's-new dialog is shown automatically only once
                if (!PlaybackFlag.enabled) {
                    // Set before showing, so the flag is used up even when whatNewApp is null and
                    // no dialog appears.
                    PlaybackFlag.enabled = true
                    showDialogWhatNew()
                }
            }

            // Runs for empty and non-empty results alike, so the loading view is hidden 500 ms
            // after every emission that finds the view.
            view?.postDelayed({
                view?.rcvListApp?.stopScroll()
                adapterListApp.notifyDataSetChanged()
                view?.nsLoading?.visibility = View.GONE
            }, 500)
        }

        Log.d("dsk3", "aaaa: ")
        context?.let {
            // Online, the loading view is shown and both placeholder banners spin while the list
            // loads; offline, the no-internet dialog opens with an empty callback and the offline
            // list is loaded instead.
            if (hasNetwork()) {

                view?.nsLoading?.visibility = View.VISIBLE
                viewModel.loadListApp()

                view?.itemLoading1?.findViewById<ImageView>(IdResources.ivLoadingBanner)?.animRotation()
                view?.itemLoading2?.findViewById<ImageView>(IdResources.ivLoadingBanner)?.animRotation()
            } else {
                context?.let { it1 ->
                    DialogGoCross.instance.showDialogNoInternet(it1) {

                    }
                }
                viewModel.loadListAppOffline()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initOnClick() {
        view?.tvTitleListApp?.text = viewModel.publisherName

        view?.tvTagPolicy?.text = "${getString(StringIds.in_house_ads_by)} ${viewModel.publisherName}"

        view?.btnBackListApp?.setPreventDoubleClickDefault {
            handleBack()
        }
        view?.btnWhatNew?.setPreventDoubleClickDefault {
            logEvent("Listapp_DialogNew_Tap")
            showDialogWhatNew()
        }

        view?.btnDetailInfo?.setPreventDoubleClickDefault {
            logEvent("Listapp_Policy_Tap")
            context?.openBrowser(viewModel.policyUrl)
        }
        // Toggles the policy button: GONE becomes VISIBLE, and any other state, INVISIBLE
        // included, becomes GONE.
        view?.btnInfo?.setPreventDoubleClickDefault {
            if (view?.btnDetailInfo?.visibility == View.GONE) view?.btnDetailInfo?.visibility =
                View.VISIBLE else view?.btnDetailInfo?.visibility = View.GONE
        }
        view?.ivLoading?.animRotation()

    }

    private fun handleBack() {
        logEvent("Listapp_Back_Tap")
        // In these host apps back closes the whole activity instead of popping the list
        if (DialogGoCross.instance.key.contains("com.gomin.slideshowmaker.videoeditor.videomaker.musicvideo")
            || DialogGoCross.instance.key.contains("com.ralretia.stickers.heart.crown.camera.photoeditor")
        ) {
            activity?.finish()
        } else {
            NavHostFragment.findNavController(this).popBackStack()
        }
        // Cleared whichever way the list is left.
        AppState.visible = false
    }


    private fun openDetail(appId: String?) {
        if (appId.isNullOrEmpty()) return
        val fragment = DetailAppFragment.newInstance(appId)
        // Adds rather than replaces, so the list fragment stays underneath; the back-stack entry
        // lets back remove the detail fragment again.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(AnimRes.slide_in_up, AnimRes.slide_in_down)
            .add(IdResources.frDetailAppGoCross, fragment).addToBackStack("DetailAppFragment")
            .commit()
    }

    private fun showDialogWhatNew() {
        // With no whatNewApp, nothing is built or shown.
        if (viewModel.whatNewApp != null) {
            val inflater = LayoutInflater.from(activity)
            val view1 = inflater.inflate(LayoutIds.dialog_what_new, null)
            logEvent("GC_DialogNew_Show")
            val builder = AlertDialog.Builder(activity)
            builder.setView(view1)
            val dialog = builder.create()
            // Neither outside touches nor back close it; only the submit and cancel buttons
            // dismiss it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // A transparent window leaves only the inflated layout's own background visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            Glide.with(view1).load(viewModel.whatNewApp?.appIcon).into(view1.ivBannerWhatNew)
            // cta picks the button effect: ZoomIn and FadeIn turn the shimmer off and start an
            // endless animation after 100 ms, Light keeps the shimmer with a 2000 ms duration, and
            // any other value leaves the layout's default.
            when (viewModel.whatNewApp?.cta) {
                "ZoomIn" -> {
                    view1.postDelayed(ZoomInRunnable(view1), 100)
                }

                "Light" -> {
                    view1.btnSubmit.setShimmerDuration(2000)
                }

                "FadeIn" -> {
                    view1.btnSubmit.setShimmerDuration(0)
                    view1.postDelayed(FadeInRunnable(view1), 100)
                }
            }
            // The default button text stays unless textCta is non-empty.
            if (!viewModel.whatNewApp?.textCta.isNullOrEmpty())
                view1.bgBtnSubmit.text = viewModel.whatNewApp?.textCta
            // A value such as "#12" makes parseColor throw, runCatching turns that into null and
            // no tint is applied; "#FF0000" tints the button background red.
            if (!viewModel.whatNewApp?.backgroundCta.isNullOrEmpty()) runCatching {
                Color.parseColor(
                    viewModel.whatNewApp?.backgroundCta
                )
            }.getOrNull()?.let { view1.bgBtnSubmit.background.setTint(it) }

            // Opens the featured app's detail over the list, then closes the dialog.
            view1.btnSubmit.setPreventDoubleClickDialog {
                openDetail(viewModel.whatNewApp?.appId)
                logEvent("GC_DialogNew_Explore_Tap")
                dialog.dismiss()
            }
            view1.ivCancel2.setPreventDoubleClickDialog {
                logEvent("GC_DialogNew_Cancel_Tap")
                dialog.dismiss()
            }
            if (!dialog.isShowing) dialog.show()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Offline, the no-internet views are left as they are.
     */
    private fun hideNoInternet() {
        if (hasNetwork()) {
            view?.icNoInternet?.visibility = View.GONE
            view?.tvNoInternet?.visibility = View.GONE
        }
    }
}

// Views of fragment_list_app and dialog_what_new, looked up by id.
private val View.rcvListApp get() = findViewById<RecyclerView>(IdResources.rcvListApp)
/**
 * Each getter runs findViewById on every access, so it returns null for a view without that id.
 */
private val View.nsLoading get() = findViewById<View>(IdResources.nsLoading)
private val View.itemLoading1 get() = findViewById<View>(IdResources.itemLoading1)
private val View.itemLoading2 get() = findViewById<View>(IdResources.itemLoading2)
private val View.tvTitleListApp get() = findViewById<TextView>(IdResources.tvTitleListApp)
private val View.tvTagPolicy get() = findViewById<TextView>(IdResources.tvTagPolicy)
private val View.btnBackListApp get() = findViewById<View>(IdResources.btnBackListApp)
private val View.btnWhatNew get() = findViewById<View>(IdResources.btnWhatNew)
private val View.btnDetailInfo get() = findViewById<View>(IdResources.btnDetailInfo)
private val View.btnInfo get() = findViewById<View>(IdResources.btnInfo)
private val View.ivLoading get() = findViewById<View>(IdResources.ivLoading)
private val View.icNoInternet get() = findViewById<View>(IdResources.icNoInternet)
private val View.tvNoInternet get() = findViewById<View>(IdResources.tvNoInternet)
private val View.ivBannerWhatNew get() = findViewById<ImageView>(IdResources.ivBannerWhatNew)
/**
 * Internal rather than private, so the fade-in and zoom-in runnables in this package can reach the
 * dialog's button.
 */
internal val View.btnSubmit get() = findViewById<ShimmerLayout>(IdResources.btnSubmit)
private val View.bgBtnSubmit get() = findViewById<TextView>(IdResources.bgBtnSubmit)
private val View.ivCancel2 get() = findViewById<View>(IdResources.ivCancel2)
