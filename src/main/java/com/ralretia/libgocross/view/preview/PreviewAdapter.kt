/*
 * Supplies the pages of a ViewPager preview. Page 0 shows the shared video player from
 * VideoPlayerHolder in a PlayerView, and every other page loads its URL from mediaUrls into an
 * ImageView with Glide. Callers must set mediaUrls, context, lifecycle and both callbacks before
 * the pager asks for pages, since they are lateinit. Each page's play and full-preview buttons
 * change one adapter-wide paused flag, the player's play-when-ready state and AppState's ready
 * flag, then report to onPlayStateChanged or onFullPreview. autoPlayPending is a one-shot request
 * used by the next page built; otherwise autoPlay decides whether a new page starts playing.
 */
package com.ralretia.libgocross.view.preview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import com.ralretia.stickers.heart.crown.camera.photoeditor.R
import e.app.ui.AppState
import e.app.ui.VideoPlayerHolder
import com.google.android.exoplayer2.util.Log

class PreviewAdapter : PagerAdapter() {
    lateinit var mediaUrls: ArrayList<String>
    lateinit var context: Context
    lateinit var lifecycle: Lifecycle
    /**
     * Shared by all pages; true means the player is set not to play, and every play button toggles
     * this one flag.
     */
    var paused: Boolean = false
    lateinit var onFullPreview: (Int) -> Unit
    lateinit var onPlayStateChanged: (Boolean) -> Unit
    /**
     * Main-thread handler for the delayed control-hiding tasks; removeCallbacksAndMessages(null)
     * on it cancels every task pending on it, whichever page posted it.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    var autoPlay: Boolean = false
    /**
     * Read and cleared by the next instantiateItem call, which then leaves playback stopped.
     */
    var autoPlayPending: Boolean = false

    override fun getCount(): Int {
        return mediaUrls.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    /**
     * Returning POSITION_NONE makes the pager destroy and rebuild every page on
     * notifyDataSetChanged, so changes to mediaUrls or to the play flags show up on screen.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    /**
     * Builds one page, wires its buttons, registers a lifecycle observer and adds the page to the
     * container; the page view itself is the key object returned to the pager.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @SuppressLint("InflateParams")
        val slideLayout: View = inflater.inflate(R.layout.slide_item, null)
        val ivImageSlide = slideLayout.findViewById<ImageView>(R.id.ivImageSlide)

        // Only position 0 is treated as video: its image is hidden and the one shared player is
        // attached, so the page-0 view built last is the one showing it.
        if (position == 0) {
            paused = true
            ivImageSlide.visibility = View.INVISIBLE
            VideoPlayerHolder.backupPlayer?.setPlayWhenReady(autoPlay)
            slideLayout.findViewById<PlayerView>(R.id.videoViewPreview).player =
                VideoPlayerHolder.backupPlayer
            slideLayout.findViewById<PlayerView>(R.id.videoViewPreview).visibility =
                View.VISIBLE
        } else {
            // Other positions keep the PlayerView in the layout but hidden.
            Glide.with(context)
                .load(mediaUrls[position])
                .into(ivImageSlide)
            slideLayout.findViewById<PlayerView>(R.id.videoViewPreview).visibility =
                View.INVISIBLE

        }
        Log.d("dat1237", "dsds2")
        slideLayout.setOnClickListener(ClickLogger)
        slideLayout.findViewById<ImageView>(R.id.ivFullPreview).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Cancels pending hide tasks, then saves the playback position in AppState before
                // handing off, so the full preview can start from the same point; the !! throws if
                // backupPlayer is null.
                handler.removeCallbacksAndMessages(null)
                VideoPlayerHolder.backupPlayer?.pause()
                AppState.setPosition(VideoPlayerHolder.backupPlayer!!.getCurrentPosition())

                onFullPreview(position)
            }

        })
        // Three cases set the starting state: a pending request stops playback and shows the
        // controls only on page 0; autoPlay starts playback with the controls hidden; otherwise
        // playback stays stopped.
        if (autoPlayPending) {
            autoPlayPending = false
            Log.d("datr123", position.toString())
            if (position == 0) {
                handler?.removeCallbacksAndMessages(null)
                slideLayout.findViewById<ImageView>(R.id.ivPlayPreview).visibility =
                    View.VISIBLE
                slideLayout.findViewById<ImageView>(R.id.ivFullPreview).visibility =
                    View.VISIBLE

            } else {
                slideLayout.findViewById<ImageView>(R.id.ivPlayPreview).visibility =
                    View.INVISIBLE
                slideLayout.findViewById<ImageView>(R.id.ivFullPreview).visibility =
                    View.INVISIBLE
            }
            slideLayout.findViewById<ImageView>(R.id.ivPlayPreview)
                .setImageResource(R.drawable.ic_play_gcross)
            paused = true
            AppState.setReady(false)

            if (VideoPlayerHolder.backupPlayer != null) {
                VideoPlayerHolder.backupPlayer!!.setPlayWhenReady(false)
            }
        } else if (autoPlay) {


            slideLayout.findViewById<ImageView>(R.id.ivPlayPreview)
                .setImageResource(R.drawable.ic_pause_gcross)
            paused = false
            AppState.setReady(true)

            if (VideoPlayerHolder.backupPlayer != null) {
                VideoPlayerHolder.backupPlayer!!.setPlayWhenReady(autoPlay)
            }
            slideLayout.findViewById<ImageView>(R.id.ivPlayPreview).visibility =
                View.INVISIBLE
            slideLayout.findViewById<ImageView>(R.id.ivFullPreview).visibility =
                View.INVISIBLE
            handler?.removeCallbacksAndMessages(null)
            handler?.removeCallbacksAndMessages(null)
            handler = Handler(Looper.getMainLooper())
            // Runs on the main thread after 2000 ms and hides both controls only if paused is true
            // by then.
            handler?.postDelayed(
                {
                    if (paused) {
                        slideLayout.findViewById<ImageView>(R.id.ivPlayPreview).visibility =
                            View.INVISIBLE
                        slideLayout.findViewById<ImageView>(R.id.ivFullPreview).visibility =
                            View.INVISIBLE
                    }
                },
                2000
            ) // 2e3 milliseconds = 2 seconds
        } else {
            handler?.removeCallbacksAndMessages(null)

            slideLayout.findViewById<ImageView>(R.id.ivPlayPreview)
                .setImageResource(R.drawable.ic_play_gcross)
            paused = true
            AppState.setReady(false)

            if (VideoPlayerHolder.backupPlayer != null) {
                VideoPlayerHolder.backupPlayer!!.setPlayWhenReady(autoPlay)
            }

        }

        slideLayout.findViewById<ImageView>(R.id.ivPlayPreview)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    // From paused, starts playback and schedules the same conditional hide; from
                    // playing, stops playback and cancels pending hides. Either way the new paused
                    // value goes to onPlayStateChanged.
                    if (paused) {
                        slideLayout.findViewById<ImageView>(R.id.ivPlayPreview)
                            .setImageResource(R.drawable.ic_pause_gcross)
                        paused = false
                        VideoPlayerHolder.backupPlayer?.setPlayWhenReady(true)
                        AppState.setReady(true)
                        // Replaces the shared handler, so a later removeCallbacksAndMessages
                        // reaches only tasks posted to this new one.
                        handler = Handler(Looper.getMainLooper())
                        handler?.postDelayed(
                            {
                                if (paused) {
                                    slideLayout.findViewById<ImageView>(R.id.ivPlayPreview).visibility =
                                        View.INVISIBLE
                                    slideLayout.findViewById<ImageView>(R.id.ivFullPreview).visibility =
                                        View.INVISIBLE
                                }
                            },
                            2000
                        ) // 2e3 milliseconds = 2 seconds
                    } else {
                        AppState.setReady(false)
                        slideLayout.findViewById<ImageView>(R.id.ivPlayPreview)
                            .setImageResource(R.drawable.ic_play_gcross)
                        paused = true
                        VideoPlayerHolder.backupPlayer?.setPlayWhenReady(false)
                        handler?.removeCallbacksAndMessages(null)


                    }
                    onPlayStateChanged(paused)
                }
            })

        // One observer is added for each instantiated page. ON_PAUSE leaves the player and paused
        // as they are, so the next play tap still matches what plays.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // On destroy the shared player is told not to play; the other events change
                // nothing.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    VideoPlayerHolder.backupPlayer?.setPlayWhenReady(false)
                } else if (event == Lifecycle.Event.ON_RESUME) {
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                }
            }
        })
        // The pager later hands this same view back to destroyItem and isViewFromObject, which
        // compare by identity.
        container.addView(slideLayout)
        return slideLayout
    }

    /**
     * Click listener for the whole slide that only writes a debug log.
     */
    private object ClickLogger : View.OnClickListener {
        override fun onClick(view: View?) {
            Log.d("dat1237", "dsds2")
        }
    }
}
