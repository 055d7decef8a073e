/*
 * Shows one app's detail screen: a banner carousel with a video in slot 0 and screenshots after
 * it, a full-screen preview pager, a related-apps carousel, a floating install bar and an animated
 * active-users counter. onViewReady waits one second, reads the id passed by newInstance, then
 * calls observeData and setupListeners in that order. The detail, links and apps LiveData feed
 * showDetail and the adapter builders. The banner and preview adapters share two players from
 * VideoPlayerHolder and the flags in AppState. AppState.isLoading() is true while the preview is
 * open, and every close path copies the backup player's position back to the main player.
 */
package com.ralretia.libgocross.view.detail

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.exoplayer2.ui.PlayerView
import com.makeramen.roundedimageview.RoundedImageView
import com.ralretia.libgocross.base.BaseFragment
import com.ralretia.libgocross.base.animRotation
import com.ralretia.libgocross.base.slideShowInstall as slideInUp
import com.ralretia.libgocross.base.goneInstall as slideOutAndHide
import com.ralretia.libgocross.utils.DSVOrientation
import com.ralretia.libgocross.utils.DiscreteScrollView
import com.ralretia.libgocross.utils.ViewMoreTextView
import com.ralretia.libgocross.view.preview.FullAdapter
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.anim as AnimRes
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.drawable as DrawableResources
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.id as IdResources
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.layout as LayoutIds
import app.anim.StringIds
import e.app.entity.AppDetail
import e.app.entity.AppSummary
import e.app.ui.AppState
import e.app.ui.ScaleTransformer
import e.app.ui.ScreenSize
import e.app.ui.VideoPlayerHolder
import xyz.peridy.shimmerlayout.ShimmerLayout

/**
 * The layout id passed to BaseFragment is the one every requireView().findViewById below looks up
 * in.
 */
class DetailAppFragment : BaseFragment(LayoutIds.fragment_detail_app) {

    /**
     * The only way to pass the app id in: it is stored under "ID_APP", the same key onViewReady
     * reads back.
     */
    companion object DetailAppFragmentFactory {
        fun newInstance(idApp: String): DetailAppFragment {
            val fragment = DetailAppFragment()
            Log.e("TAG", "create: $idApp")
            val args = Bundle()
            args.putString("ID_APP", idApp)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by trackVideoPlay(true) when the banner video starts. Zero means it has never started,
     * and getElapsedSecondsText then returns "0".
     */
    private var playStartMillis: Long = 0L

    /**
     * Returns only the seconds part of the elapsed time, not the full count. Example: a start at
     * 10_000 ms read at 85_000 ms gives 75 s, and 75 % 60 gives "15".
     */
    private fun getElapsedSecondsText(): String {
        if (playStartMillis == 0L) return "0"
        val s = ((System.currentTimeMillis() - playStartMillis) / 1000 % 60).toInt()
        return s.toString()
    }

    /**
     * Rebuilt on every setupScreenshotAdapter call, so the listeners here always reach the adapter
     * currently attached to rvBannerApp.
     */
    private var bannerAdapter: AdapterDetailApp? = null
    private var previewAdapter: FullAdapter? = null
    /**
     * Holds the screenshot links with an empty entry inserted at index 0. Image links therefore
     * start at position 1, and position 0 is handled as the video in the banner's onClick.
     */
    private var screenshots: ArrayList<String>? = null
    private var detail: AppDetail? = null
    private var descriptionExpanded = false
    private var handler: Handler? = null
    private var ctaAnimation: YoYo.YoYoString? = null
    /**
     * Both settling flags are set to true just before the preview adapter is swapped in and
     * scrolled by code. The next item-changed callback on each carousel then only clears its flag
     * instead of being treated as a user swipe.
     */
    private var bannerSettling = false
    private var previewSettling = false
    var animationStep = 0  // cycles 0..2; the active counter counts down on step 2, up otherwise

    /**
     * Seeded from detail.users in showDetail and then moved up or down by the CountDownTimer
     * ticks. The result is written to tvActive.
     */
    var activeValue = 0
    /**
     * Item transition time in milliseconds, shared by all three carousels.
     */
    private val transitionTimeMillis = 150

    /**
     * Reset at the start of observeData so that the view events in the detail observer are sent
     * once per subscription, not on every emission.
     */
    var isInfoLoaded = false
    private var appId: String? = ""
    /**
     * Filled from detail.thumbVideo and passed as version to both adapters. It has to be set
     * before setupScreenshotAdapter runs.
     */
    private var appVersion: String? = ""


    /**
     * The loading icon spins until showDetail clears its animation and hides it.
     */
    override fun onViewReady() {
        val iv = requireView().findViewById<ImageView>(IdResources.ivLoadingDetail)
        iv.animRotation()
        // The delayed block returns early when isViewAlive() is false. Otherwise it reads the id,
        // subscribes to data, and only then attaches the view listeners.
        view?.postDelayed({
            if (!isViewAlive()) return@postDelayed
            appId = arguments?.getString("ID_APP")
            observeData()
            setupListeners()
        }, 1000)

    }

    /**
     * Wires every click, scroll, carousel and key listener. It expects the layout to be inflated,
     * because each lookup goes through requireView().
     */
    fun setupListeners() {
        requireView().findViewById<TextView>(IdResources.ivReadMore).setOnClickListener {
            requireView().findViewById<ViewMoreTextView>(IdResources.tvReadMore)
                .toggleExpanded()
            // descriptionExpanded starts false. The first tap therefore tracks "Down" and shows
            // the collapse label, and the next tap reverses both.
            if (descriptionExpanded) {
                descriptionExpanded = false
                trackScreen("App_Infor_Description_Up")
                requireView().findViewById<TextView>(IdResources.ivReadMore).text =
                    getString(StringIds.see_more)
            } else {
                trackScreen("App_Infor_Description_Down")
                descriptionExpanded = true
                requireView().findViewById<TextView>(IdResources.ivReadMore).text =
                    getString(StringIds.collapse)

            }
        }

        // Drives the install bar and pauses the players from the scroll position, measured as a
        // percentage of the display height.
        requireView().findViewById<NestedScrollView>(IdResources.scroll)
            .setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val currentScroll =
                    scrollY / ScreenSize.getDisplayHeight(requireActivity()).toDouble() * 100
                Log.d("dat123", "$currentScroll")
                try {
                    // currentScroll is scrollY as a percentage of display height: 300 px scrolled
                    // on a 2000 px display gives 15. Below 18 or above 120, both players pause.
                    // The banner's play time is reported before its playing flag is cleared.
                    if (currentScroll > 120 || currentScroll < 18) {
                        VideoPlayerHolder.getPlayer()?.pause()
                        VideoPlayerHolder.getBackupPlayer()?.pause()
                        bannerAdapter?.apply {
                            if (playing) trackVideoPlay(false)
                            playing = false
                            handler?.removeCallbacksAndMessages(null)
                        }
                    }
                    // At 74 % or less the install bar is hidden. Example: 1500 px scrolled on a
                    // 2000 px display gives 75, so the else branch decides instead.
                    if (currentScroll <= 74) {
                        requireView().findViewById<ConstraintLayout>(IdResources.clInstallApp).alpha =
                            1f
                        if (requireView().findViewById<ConstraintLayout>(IdResources.clInstallApp).visibility != View.GONE) {
                            requireView().findViewById<ConstraintLayout>(IdResources.clInstallApp)
                                .slideOutAndHide()
                        }
                    } else {
                        // This is the distance in px still left to scroll: the last child's bottom
                        // minus the visible height plus scrollY.
                        val maxScroll =
                            requireView().findViewById<NestedScrollView>(IdResources.scroll)
                                .getChildAt(
                                    requireView().findViewById<NestedScrollView>(IdResources.scroll).childCount - 1
                                ).bottom - (requireView().findViewById<NestedScrollView>(IdResources.scroll).height + requireView().findViewById<NestedScrollView>(
                                IdResources.scroll
                            ).scrollY)
                        // Example: bottom 5000, height 1800 and scrollY 3150 leave 50 px, which is
                        // 2.5 % of a 2000 px display, truncated to 2. Below 5 the bar hides and
                        // playback stops. At scrollY 3100 the 100 px give exactly 5, so the bar is
                        // shown.
                        if ((((maxScroll / ScreenSize.getDisplayHeight(requireActivity()).toDouble()) * 100).toInt()) < 5) {
                            if (requireView().findViewById<ConstraintLayout>(IdResources.clInstallApp).visibility != View.GONE) {
                                requireView().findViewById<ConstraintLayout>(IdResources.clInstallApp)
                                    .slideOutAndHide()
                            }
                            VideoPlayerHolder.getPlayer()?.pause()
                            VideoPlayerHolder.getBackupPlayer()?.pause()
                            bannerAdapter?.apply {
                                if (playing) trackVideoPlay(false)

                                handler?.removeCallbacksAndMessages(null)
                                playing = false
                            }
                        } else {
                            requireView().findViewById<ConstraintLayout>(IdResources.clInstallApp).alpha =
                                1f
                            if (requireView().findViewById<ConstraintLayout>(IdResources.clInstallApp).visibility != View.VISIBLE) {
                                requireView().findViewById<ConstraintLayout>(IdResources.clInstallApp)
                                    .slideInUp()
                            }
                        }
                    }
                } catch (ex: Exception) {

                }
            }

        // Tracking happens only once detail and its parentId are both set. If detail is still
        // null, the detail!! inside the try throws and the catch drops it, so a tap before the
        // detail arrives opens nothing.
        requireView().findViewById<TextView>(IdResources.tvInstall).setOnClickListener {
            context?.let { ctx ->
                appId?.let {

                    if (detail != null) {
                        if (detail!!.parentId != null) {
                            val rowId = detail!!.parentId!!
                            trackingWithParamId(
                                "App_Infor_Install_Param",
                                "App_ID",
                                rowId.toString()
                            )
                        }
                    }
                    try {
                        if (!detail!!.dynamicLink1.isNullOrEmpty()) {
                            openBrowser(ctx, detail!!.dynamicLink2)
                        }
                    } catch (ex: Exception) {

                    }
                }
            }
        }
        // The second install button repeats the first one's tracking and link handling.
        requireView().findViewById<TextView>(IdResources.tvInstall2).setOnClickListener {
            context?.let { ctx ->
                appId?.let {

                    if (detail != null) {
                        if (detail!!.parentId != null) {
                            val rowId = detail!!.parentId!!
                            trackingWithParamId(
                                "App_Infor_Install_Param",
                                "App_ID",
                                rowId.toString()
                            )
                        }
                    }
                    try {
                        if (!detail!!.dynamicLink1.isNullOrEmpty()) {
                            openBrowser(ctx, detail!!.dynamicLink2)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
        // With the preview open (loading is true) this closes the preview and stays on the screen.
        // Otherwise it leaves through popToListApp.
        requireView().findViewById<ImageView>(IdResources.ivBack).setOnClickListener {
            trackScreen("App_Infor_Back_Tap")
            if (AppState.isLoading()) {
                AppState.setLoading(false)
                bannerAdapter?.isLoading = false
                bannerAdapter?.isPlayerAttached = false
                // Clearing isLoading and isPlayerAttached and then rebinding lets the banner video
                // item attach its player again.
                bannerAdapter?.notifyDataSetChanged()
                VideoPlayerHolder.getBackupPlayer()!!.pause()
                // Hide the full-screen preview
                Handler(Looper.getMainLooper()).postDelayed({
                    // The preview layout is hidden 300 ms later, and only then is the main player
                    // resumed, if AppState says it is ready.
                    view?.findViewById<View>(IdResources.layoutPreview)?.visibility =
                        View.GONE
                    if (AppState.isReady()) {
                        VideoPlayerHolder.getPlayer()!!.play()
                    }


                }, 300L)

            } else {
                popToListApp()
            }
        }
        // Fires after every settled page change of the banner carousel, both user swipes and
        // scrolls made by code.
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerApp)
            .addOnItemChangedListener(object : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
                override fun onCurrentItemChanged(holder: RecyclerView.ViewHolder, i: Int) {
                    VideoPlayerHolder.getPlayer()?.pause()
                    VideoPlayerHolder.getBackupPlayer()?.pause()
                    // On a real swipe, any running play time is reported before playing is
                    // cleared. The item's play icon is then reset so the video starts from a tap
                    // again.
                    if (!bannerSettling) {
                        // Người dùng đã vuốt hết
                        if (bannerAdapter?.playing == true) trackVideoPlay(false)
                        bannerAdapter?.playing = false
                        AppState.setReady(false)
                        bannerAdapter?.handler?.removeCallbacksAndMessages(null)
                        if (holder is AdapterDetailApp.ViewHolderVideo) {
                            (holder.itemView.findViewById<ImageView>(IdResources.ivPlay))
                                .setImageResource(DrawableResources.ic_play_gcross)
                            holder.itemView.findViewById<ImageView>(IdResources.ivPlay).visibility =
                                View.VISIBLE
                        }
                    } else {
                        bannerSettling = false
                    }

                }
            })

        // The second back button pops the back stack directly. It does not check the preview state
        // and does not go through popToListApp.
        requireView().findViewById<ImageView>(IdResources.ivBack2).setOnClickListener {
            trackScreen("App_Infor_Back_Tap")
            parentFragmentManager.popBackStack()
        }

        // Does for the preview pager what the banner listener does, including the same use of a
        // settling flag.
        requireView().findViewById<DiscreteScrollView>(IdResources.viewPage).addOnItemChangedListener(object :
            DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
            override fun onCurrentItemChanged(holder: RecyclerView.ViewHolder, i: Int) {
                Log.d("p123", "ok2")
                if (!previewSettling) {
                    // Người dùng đã vuốt hết
                    Log.d("dsk4", "Video_Zoom_Param:" + getElapsedSecondsText() + " ")
                    AppState.setReady(false)
                    VideoPlayerHolder.getBackupPlayer()?.pause()
                    // Only position 0, the video slot, is marked as playing. Moving to any image
                    // page clears the flag.
                    previewAdapter?.playing = (i == 0)
                    previewAdapter?.handler?.removeCallbacksAndMessages(null)
                    if (holder is FullAdapter.ViewHolderVideo) {
                        (holder.itemView.findViewById<ImageView>(IdResources.ivPlayPreview))
                            .setImageResource(
                                DrawableResources.ic_play_gcross
                            )
                        holder.itemView.findViewById<ImageView>(IdResources.ivPlayPreview).visibility =
                            View.VISIBLE
                    }
                } else {
                    previewSettling = false
                }
            }
        })
        // No-op listener so taps on the install bar are consumed
        requireView().findViewById<ConstraintLayout>(IdResources.clInstallApp)
            .setOnClickListener { }
        // A View receives key events through its OnKeyListener only while it has focus, so the
        // root view is made focusable and focused first.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // BACK is consumed only on ACTION_UP, which returns true. ACTION_DOWN and other
                // keys return false and pass on.
                if (event.action == KeyEvent.ACTION_UP) {
                    Log.d("lm123", "${AppState.isLoading()}")
                    if (AppState.isLoading()) {
                        // The preview and banner video items are looked up at position 0, because
                        // that is the only slot that holds a PlayerView.
                        val viewPageHolder = requireView().findViewById<DiscreteScrollView>(IdResources.viewPage)
                            .findViewHolderForAdapterPosition(0)
                        AppState.setLoading(false)

                        val holderPreview =
                            (viewPageHolder as? FullAdapter.ViewHolderVideo)
                        holderPreview?.let {
                            it.itemView.findViewById<PlayerView>(IdResources.videoViewPreviewFull)
                                .videoSurfaceView?.visibility = View.GONE
                        }

                        // Making the banner's video surface visible again undoes the hiding done
                        // when the preview opened.
                        val holderDetail =
                            (requireView().findViewById<DiscreteScrollView>(
                                IdResources.rvBannerApp).getViewHolder(
                                0
                            ) as? AdapterDetailApp.ViewHolderVideo)
                        holderDetail?.let {
                            it.itemView.findViewById<PlayerView>(IdResources.videoView)
                                .videoSurfaceView?.visibility = View.VISIBLE
                        }
                        bannerAdapter?.isLoading = false
                        bannerAdapter?.isPlayerAttached = false

                        VideoPlayerHolder.getBackupPlayer()?.pause()
                        // The backup player's position becomes the shared one. seekTo then passes it
                        // to the main player when AppState is ready.
                        if (VideoPlayerHolder.getBackupPlayer()?.getCurrentPosition() != null) {
                            AppState.setPosition(VideoPlayerHolder.getBackupPlayer()!!.getCurrentPosition())
                        }

                        // Playback resumes only if AppState is ready. Either way, the preview
                        // layout is hidden after 300 ms.
                        if (AppState.isReady()) {
                            VideoPlayerHolder.getPlayer()?.seekTo(AppState.getPosition())
                            VideoPlayerHolder.getPlayer()?.play()
                        }
                        // Hide the full-screen preview
                        Handler(Looper.getMainLooper()).postDelayed({
                            view?.findViewById<View>(IdResources.layoutPreview)?.visibility =
                                View.GONE
                        }, 300L)
                    } else {
                        trackScreen("App_Infor_Back_Tap")
                        popToListApp()
                    }
                    true
                } else false
            } else false
        }
        requireView().findViewById<TextView>(IdResources.tvActive).isSelected =
            true

    }

    /**
     * Subscribes to three LiveData streams with the view lifecycle, then starts the loads. Any
     * exception thrown while subscribing or loading is swallowed.
     */
    fun observeData() {
        isInfoLoaded = false
        try {
            // Each links emission rebuilds the banner adapter with isLoading false.
            // setupScreenshotAdapter builds nothing until a detail has arrived.
            viewModel.linksLiveData.observe(viewLifecycleOwner, Observer { links ->
                context?.let {
                    val linksList = ArrayList<String>()
                    linksList.addAll(links)
                    // Inserts the empty entry that keeps position 0 free for the video; the entry
                    // is stored with the links in screenshots.
                    linksList.add(0, "")
                    screenshots = linksList
                    setupScreenshotAdapter(false)
                    setupBannerRecycler()
                }
            })
            // The list from the LiveData is edited in place, and the adapter is built on that same
            // list.
            viewModel.appsLiveData.observe(viewLifecycleOwner) { apps ->
                apps?.let {
                    // Only the first entry whose appId equals the shown app is removed, so the
                    // current app does not list itself as related.
                    var indexToRemove: Int? = null
                    for (i in apps.indices) {
                        if (apps[i].appId == appId) {
                            indexToRemove = i
                            break
                        }
                    }
                    indexToRemove?.let { apps.removeAt(it) }
                    context?.let { ctx ->
                        val rvBannerMoreApp =
                            requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerMoreApp)
                        // Both callbacks release and clear the two shared players and reset
                        // AppState before leaving. The next screen then starts with no player and
                        // position 0. onClick receives an AppSummary, while onClickInstall
                        // receives an index into apps.
                        rvBannerMoreApp.adapter = AdapterMoreApp(
                            ctx,
                            apps,
                            onClick =
                                { item ->
                                    VideoPlayerHolder.getPlayer()?.release()
                                    VideoPlayerHolder.getBackupPlayer()?.release()
                                    VideoPlayerHolder.setPlayer(null)
                                    VideoPlayerHolder.setBackupPlayer(null)

                                    AppState.setReady(false)
                                    AppState.setPosition(0L)
                                    AppState.setLoading(false)

                                    openRelatedApp(item)
                                },
                            onClickInstall =
                                { item ->
                                    context?.let {
                                        VideoPlayerHolder.getPlayer()?.release()
                                        VideoPlayerHolder.getBackupPlayer()?.release()
                                        VideoPlayerHolder.setPlayer(null)
                                        VideoPlayerHolder.setBackupPlayer(null)

                                        AppState.setReady(false)
                                        AppState.setPosition(0L)
                                        AppState.setLoading(false)
                                        trackingWithParamId(
                                            "More_App_Install_Param",
                                            "App_ID",
                                            "${apps[item].rowId}"
                                        )
                                        // Opens dynamicLink1 only when it is non-empty. Even an
                                        // empty link still gets the tracking call and the player
                                        // reset above.
                                        if (!apps[item].dynamicLink1.isNullOrEmpty()) {
                                            context?.let {
                                                openBrowser(
                                                    it,
                                                    apps[item].dynamicLink1
                                                )
                                            }
                                        }
                                    }
                                })
                        setupMoreAppsRecycler()
                    }
                }
            }

            // Null emissions are ignored. Each non-null detail refreshes the texts, the CTA and
            // the banner adapter.
            viewModel.detailLiveData.observe(viewLifecycleOwner, Observer { detail ->
                if (detail != null) {
                    if (!isInfoLoaded) {
                        Log.d("dsk34", "initData: ")
                        isInfoLoaded = true
                        logScreen("App_Infor_View")
                        trackingWithParamId(
                            "App_Infor_Show",
                            "App_ID",
                            detail.parentId.toString()
                        )
                    }
                    // The screenshot download only starts when the detail has a screenshot field.
                    if (detail.screenshot != null) {
                        context?.let {
                            viewModel.downloadScreenShot(it, detail.screenshot)
                        }
                    }
                    appVersion = detail.thumbVideo
                    previewAdapter?.notifyDataSetChanged()
                    // The detail must be stored before setupScreenshotAdapter(true), which reads
                    // this.detail. Without it, the first emission would build no banner adapter.
                    this.detail = detail

                    setupScreenshotAdapter(true)
                    showDetail(detail)
                }
            })

            // The detail is requested only when an id was passed in; cached apps are always
            // loaded.
            appId?.let {
                viewModel.loadAppDetail(it)

            }
            viewModel.loadCachedApps()
        } catch (ex: Exception) {

        }
    }


    /**
     * Builds a new banner adapter from screenshots and the current detail and attaches it to
     * rvBannerApp. isLoading is true when called from the detail observer and false from the links
     * observer.
     */
    fun setupScreenshotAdapter(isLoading: Boolean) {
        // Captured by the onClick lambda. It keeps whether the clicked video should keep playing
        // in the preview, and is always false for images.
        var tempPlay = false

        // An empty or null screenshots list is replaced by a new empty one. The screenshots!!
        // below then cannot fail on null.
        context?.let { ctx ->
            if (screenshots.isNullOrEmpty()) {
                screenshots = arrayListOf<String>()
            }
            detail?.let {
                // onClick opens the preview: it sets loading, hides the banner video surface, and
                // builds a FullAdapter starting at the clicked position with the current playback
                // position as its duration. Its onBackClick receives the preview position and
                // reverses these steps, then scrolls the banner to the same page. onPlay inverts
                // its flag before trackVideoPlay: onPlay(false) starts the play timer and
                // onPlay(true) reports the seconds since. FullscreenListener reports elapsed
                // seconds only while the banner is playing.
                bannerAdapter = AdapterDetailApp(
                    version = appVersion,
                    videoLink = it.videoLink,
                    ratio = it.ratio,
                    images = screenshots!!,
                    context = ctx,
                    lifecycle = this.lifecycle,
                    onClick = { ur, position, list, currentPosition, shouldPlay ->
                        //Full size
                        requireView().findViewById<View>(IdResources.layoutPreview).visibility =
                            View.VISIBLE

                        AppState.setLoading(true)
                        val viewHolder =
                            (requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerApp)
                                .getViewHolder(
                                    0
                                ) as? AdapterDetailApp.ViewHolderVideo)
                        viewHolder?.let {
                            it.itemView.findViewById<PlayerView>(IdResources.videoView)
                                .videoSurfaceView?.visibility = View.GONE
                        }

                        if (position == 0) {
                            tempPlay = shouldPlay
                            trackScreen("App_Infor_Video_Zoom_Tap")
                            trackScreen("Video_Zoom_Show")
                        } else {
                            tempPlay = false
                            trackScreen("App_Infor_Image_Tap")
                            trackScreen("Image_Zoom_Show")
                            VideoPlayerHolder.getPlayer()?.pause()
                        }
                        context?.let {
                            bannerSettling = true
                            previewSettling = true
                            previewAdapter = FullAdapter(
                                context = ctx,
                                images = list,
                                version = appVersion,
                                duration = currentPosition,
                                isPlay = tempPlay,
                                lifecycle = this.lifecycle,
                                onBackClick = {

                                    val holder =
                                        (requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerApp).getViewHolder(
                                            0
                                        ) as? AdapterDetailApp.ViewHolderVideo)
                                    holder?.let {
                                        it.itemView.findViewById<PlayerView>(IdResources.videoView)
                                            .videoSurfaceView?.visibility = View.VISIBLE
                                    }
                                    if (it == 0) {
                                        trackScreen("Video_Zoom_Back")

                                    } else {
                                        Log.d("jm123", "zxcc")
                                        trackScreen("Image_Zoom_Back")

                                    }
                                    bannerAdapter?.isPlayerAttached = false
                                    AppState.setPosition(VideoPlayerHolder.getBackupPlayer()!!.getCurrentPosition())

                                    if (AppState.isReady()) {
                                        VideoPlayerHolder.getPlayer()?.seekTo(AppState.getPosition())
                                        VideoPlayerHolder.getPlayer()?.play()
                                    }
                                    requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerApp)
                                        .scrollToPosition(it)
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        view?.findViewById<View>(IdResources.layoutPreview)?.visibility =
                                            View.GONE
                                    }, 300L)


                                },
                                onPlay = { isPlay ->
                                    if (isPlay) {
                                        trackScreen("Video_Zoom_Play_Tap")
                                    }
                                })
                            requireView().findViewById<DiscreteScrollView>(IdResources.viewPage).adapter =
                                previewAdapter
                            requireView().findViewById<DiscreteScrollView>(IdResources.viewPage)
                                .scrollToPosition(position)

                            setupViewPager()
                        }

                    },
                    onPlay = { isPlay -> trackVideoPlay(!isPlay) },
                    object : AdapterDetailApp.FullscreenListener {
                        override fun onFullscreen() {
                            Log.d("lk123", "ádsdsa")
                            bannerAdapter?.let { adapter ->
                                if (adapter.playing) {
                                    val currentTime = getElapsedSecondsText()
                                    trackingWithParamId("Video_Zoom_Param", "Video_Time", currentTime)
                                    Log.d("dsk1", "Video_Zoom_Param:$currentTime ")
                                }
                            }
                        }
                    })
                // Set after construction, so the same constructor serves both the loading and the
                // non-loading call.
                bannerAdapter?.isLoading = isLoading
                requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerApp).adapter =
                    bannerAdapter
            }
        }
    }

    /**
     * Called each time a new preview adapter is attached. It sets direction, transition time and
     * transformer on viewPage.
     */
    fun setupViewPager() {
        requireView().findViewById<DiscreteScrollView>(IdResources.viewPage)
            .setOrientation(DSVOrientation.HORIZONTAL)
        requireView().findViewById<DiscreteScrollView>(IdResources.viewPage)
            .setItemTransitionTimeMillis(transitionTimeMillis)
        requireView().findViewById<DiscreteScrollView>(IdResources.viewPage)
            .setItemTransformer(
                ScaleTransformer.ScaleBuilder()
                    .setMinScale(1f)
                    .build()
            )
    }

    /**
     * Applies the same direction, fling and transition settings as the related-apps carousel, and
     * turns off nested scrolling inside the NestedScrollView.
     */
    fun setupBannerRecycler() {
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerApp)
            .setSlideOnFling(true)
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerApp)
            .setOrientation(DSVOrientation.HORIZONTAL)
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerApp)
            .setNestedScrollingEnabled(false)
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerApp)
            .setItemTransitionTimeMillis(transitionTimeMillis)
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerApp)
            .setItemTransformer(
                ScaleTransformer.ScaleBuilder()
                    .setMinScale(1f)
                    .build()
            )
    }

    /**
     * Runs after every apps emission, right after a new AdapterMoreApp is attached.
     */
    fun setupMoreAppsRecycler() {
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerMoreApp)
            .setSlideOnFling(true)
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerMoreApp)
            .setOrientation(DSVOrientation.HORIZONTAL)
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerMoreApp)
            .setNestedScrollingEnabled(false)
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerMoreApp)
            .setItemTransitionTimeMillis(transitionTimeMillis)
        requireView().findViewById<DiscreteScrollView>(IdResources.rvBannerMoreApp)
            .setItemTransformer(
                ScaleTransformer.ScaleBuilder()
                    .setMinScale(1f)
                    .build()
            )
    }

    /**
     * AppState is shared outside this fragment, so its ready, position and loading flags are reset
     * here for the next screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppState.setReady(false)
        AppState.setPosition(0L)
        AppState.setLoading(false)

        // Stops the 10 s counter runnable from posting itself again.
        handler?.removeCallbacksAndMessages(null)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fills the screen from one detail: images, texts, the active counter loop, the CTA animation
     * and the install button style. It can run on every detail emission.
     */
    fun showDetail(detail: AppDetail) {
        context?.let {
            requireView().findViewById<ImageView>(IdResources.ivLoadingDetail)
                .clearAnimation()
            requireView().findViewById<ImageView>(IdResources.ivLoadingDetail).visibility =
                View.GONE
            Log.d("dat1234", detail.screenshot)
            Glide.with(it).load(detail.bannerLink)
                .into(requireView().findViewById<ImageView>(IdResources.ivBanner))

            Glide.with(it).load(detail.appIcon)
                .into(requireView().findViewById<RoundedImageView>(IdResources.ivIcon))

            Glide.with(it).load(detail.appIcon)
                .into(requireView().findViewById<RoundedImageView>(IdResources.ivIcon2))
        }



        // Everything up to the counter loop shares one try. If users is not an integer, toInt
        // throws, the catch drops it, and the loop is never posted; the texts set before it stay.
        try {
            trackingWithParamId(
                "${detail.appId}_Infor_Show",
                "App_ID",
                "${detail.appId}"
            )
            Html.fromHtml(detail.longDes)
            requireView().findViewById<TextView>(IdResources.tvAppName).text =
                detail.appName
            requireView().findViewById<TextView>(IdResources.tvDescription).text =
                detail.shortDes
            requireView().findViewById<TextView>(IdResources.tvAppName2).text =
                detail.appName
            requireView().findViewById<TextView>(IdResources.tvDescription2).text =
                detail.shortDes

            requireView().findViewById<ViewMoreTextView>(IdResources.tvReadMore)
                .setHtml(detail.longDes)
            requireView().findViewById<TextView>(IdResources.tvStar).text =
                detail.rating
            requireView().findViewById<TextView>(IdResources.tvActive).text =
                detail.users
            requireView().findViewById<TextView>(IdResources.tvDownload).text =
                detail.installs

            requireView().findViewById<NestedScrollView>(IdResources.scroll).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(IdResources.tvInstallLoading).visibility =
                View.INVISIBLE

            activeValue = detail.users.toInt()
            // Callbacks from an earlier showDetail are removed before a new handler takes the
            // field, so repeat emissions never run two loops.
            this.handler?.removeCallbacksAndMessages(null)
            val handler = Handler(Looper.getMainLooper())
            this.handler = handler

            // Every 10 s a 3 s CountDownTimer starts, and the runnable then posts itself again on
            // the fragment's handler.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    try {
                        // Trace from animationStep 0: it becomes 1 with a 66 ms tick and counts
                        // up. From 1 it becomes 2, still at 66 ms, and counts down. From 2 it
                        // resets to 0 with a 100 ms tick and counts up again.
                        val interval = if (animationStep < 2) {
                            animationStep++
                            66
                        } else {
                            animationStep = 0
                            100
                        }
                        object :
                            CountDownTimer(3000, interval.toLong()) {
                            var count = 0
                            /**
                             * count caps each timer at 20 decrements or 30 increments, so one 3 s
                             * run moves the value by no more than that.
                             */
                            override fun onTick(millisUntilFinished: Long) {
                                if (animationStep == 2) {
                                    if (count < 20) {
                                        count++
                                        activeValue--
                                    }
                                } else {
                                    if (count < 30) {
                                        count++
                                        activeValue++
                                    }
                                }

                                view?.findViewById<TextView>(IdResources.tvActive)
                                    ?.let {
                                        it.text = "$activeValue"
                                    }

                            }

                            override fun onFinish() {

                            }
                        }.start()
                        this@DetailAppFragment.handler?.postDelayed(this, 10_000)
                    } catch (ex: Exception) {
                    }

                }
            }, 10_000)
        } catch (ex: Exception) {

        }
        // "FadeIn" and "ZoomIn" turn the shimmer off and, 100 ms later, start an endlessly
        // repeating YoYo animation, stopping any previous one first. "Light" sets a 2000 ms
        // shimmer. Any other value leaves the button unchanged.
        when (detail.cta) {
            "FadeIn" -> {
                try {
                    requireView().findViewById<ShimmerLayout>(IdResources.btnInstallDetail)
                        ?.let {
                            it.setShimmerDuration(0)
                            it.postDelayed({
                                view?.findViewById<ShimmerLayout>(IdResources.btnInstallDetail)
                                    ?.let {
                                        ctaAnimation?.stop(true)
                                        ctaAnimation = YoYo.with(Techniques.FadeIn)
                                            .duration((800))
                                            .repeat(-1)
                                            ?.playOn(
                                                requireView().findViewById<ShimmerLayout>(IdResources.btnInstallDetail)
                                            )
                                    }
                            }, 100)
                        }

                } catch (ex: Exception) {

                }
            }

            "Light" -> {
                requireView().findViewById<ShimmerLayout>(IdResources.btnInstallDetail)
                    .setShimmerDuration(2000)
            }

            "ZoomIn" -> {
                requireView().findViewById<ShimmerLayout>(IdResources.btnInstallDetail)
                    ?.let {
                        try {
                            it.setShimmerDuration(0)
                            it.postDelayed({
                                try {
                                    view?.findViewById<ShimmerLayout>(IdResources.btnInstallDetail)
                                        ?.let {
                                            ctaAnimation?.stop(true)
                                            ctaAnimation = YoYo.with(Techniques.ZoomIn)
                                                .duration((800))
                                                .repeat(-1)
                                                ?.playOn(
                                                    requireView().findViewById<ShimmerLayout>(
                                                        IdResources.btnInstallDetail
                                                    )
                                                )
                                        }
                                } catch (ex: Exception) {
                                }
                            }, 100)
                        } catch (ex: Exception) {
                        }
                    }
            }
        }
        // A non-empty textCta replaces the install label; an empty or null one keeps the layout's
        // text.
        if (!detail.textCta.isNullOrEmpty()) {
            requireView().findViewById<TextView>(IdResources.tvInstall)
                ?.let {
                    it.text = detail.textCta
                }
        }
        if (!detail.backgroundCta.isNullOrEmpty()) {
            requireView().findViewById<TextView>(IdResources.tvInstall)?.let {
                // A backgroundCta that Color.parseColor can't read (#RRGGBB, #AARRGGBB or a colour
                // name) leaves the tint.
                runCatching { Color.parseColor(detail.backgroundCta) }.getOrNull()?.let { c -> it.background?.setTint(c) }
            }
        }
    }

    /**
     * true records the start time and a tap event. false reports the seconds since that start,
     * skipping "0", which is what getElapsedSecondsText returns before any start.
     */
    private fun trackVideoPlay(status: Boolean) {
        Log.e("TAG", "trackingPlay: $status")
        if (status) {
            playStartMillis = System.currentTimeMillis()
            trackScreen("App_Infor_Video_Tap")
        } else {
            val currentTime = getElapsedSecondsText()
            try {
                if (currentTime.toString() != "0") {
                    trackingWithParamId("App_Infor_Video_Param", "Video_Time", "$currentTime")
                }
            } catch (ex: Exception) {
            }
        }

    }

    /**
     * Rows without rowId do nothing. Otherwise a new detail fragment replaces the container and is
     * added to the back stack under "Detail2".
     */
    private fun openRelatedApp(item: AppSummary) {
        if (item.rowId != null) {
            trackingWithParamId(
                "More_App_Param",
                "App_ID",
                "${item.rowId}"
            )
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    AnimRes.slide_in_up,     // enter
                    AnimRes.slide_in_down    // exit
                )
                .replace(
                    IdResources.frDetailAppGoCross,
                    newInstance(item.appId)
                )
                .addToBackStack("Detail2")
                .commit()
        }
    }

    private fun popToListApp() {
        trackScreen("Listapp_Show")
        logScreen("Listapp_View")
        try {
            // With more than one entry, the first call while AppState is not playing pops one
            // entry, sets playing to true and returns early. A call while playing pops back to the
            // "DetailAppFragment" entry instead.
            if (parentFragmentManager.backStackEntryCount > 1) {
                if (!AppState.isPlaying()) {
                    parentFragmentManager.popBackStack()
                    AppState.setPlaying(true)
                    return
                } else {
                    // The flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named
                    // entry is popped too.
                    parentFragmentManager.popBackStack("DetailAppFragment", 1)
                }
            } else {
                parentFragmentManager.popBackStack()
            }
            // Reached after the inclusive pop or the single-entry pop, both of which leave playing
            // false.
            AppState.setPlaying(false)
        } catch (e: Exception) {
            Log.e("TAG", "popToListApp: ${e.message}")
        }

    }
}
