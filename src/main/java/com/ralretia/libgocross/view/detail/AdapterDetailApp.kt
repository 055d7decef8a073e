/*
 * Shows a carousel whose first item shows the shared main player from VideoPlayerHolder over a
 * thumbnail, while the other items are images loaded with Glide. The adapter keeps its own playing
 * flag, copies it to AppState, and uses a handler to hide the button once playback starts. A tap
 * on the video item pauses the main player and moves the backup player to the same point before
 * calling onClick, so the full-size view can continue from there. A lifecycle observer pauses
 * playback when the screen pauses.
 */
package com.ralretia.libgocross.view.detail

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import com.ralretia.stickers.heart.crown.camera.photoeditor.R
import e.app.ui.AppState
import e.app.ui.VideoPlayerHolder

/**
 * Banner carousel of the detail screen: position 0 is the app's video (thumbnail = version), the
 * others are the screenshots in images. A tap on an item opens it full size through onClick(url,
 * position, images, video position, playing); the play button toggles the video and reports the
 * new paused state through onPlay.
 */
class AdapterDetailApp(
    private val version: String?,
    private val videoLink: String?,
    private val ratio: String?,
    private val images: ArrayList<String>,
    private val context: Context,
    lifecycle: Lifecycle,
    private val onClick: (String, Int, ArrayList<String>, Long, Boolean) -> Unit,
    private val onPlay: (Boolean) -> Unit,
    private val fullscreenListener: FullscreenListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface FullscreenListener {
        fun onFullscreen()
    }

    /**
     * Read by the play button, the pause observer and the full-size tap. Only the button and
     * ON_PAUSE change it.
     */
    var playing = false
    var handler: Handler? = null
    /**
     * Only while this is true does binding the video item call playVideo and playBackupVideo, and
     * only when no main player exists yet.
     */
    var isLoading = false
    /**
     * Together with the identity check in onBindViewHolder, this reassigns the PlayerView's player
     * only on the first bind or when the holder's player has changed.
     */
    var isPlayerAttached = false

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE && playing) {
                VideoPlayerHolder.getPlayer()?.pause()
                playing = false
                // Rebinds the video item so its button shows the play icon again.
                notifyItemChanged(0)
            }
        })
    }

    class ViewHolderVideo(view: View) : RecyclerView.ViewHolder(view)
    class ViewHolderImage(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = images.size

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_detail_video, parent, false)
            // ratio is "width:height" of the video; the item keeps the carousel's height.
            val parts = ratio?.split(":")?.mapNotNull { it.trim().toFloatOrNull() }
            // For example, ratio "9:16" with a parent height of 1600 gives a width of 1600*9/16 =
            // 900. A malformed ratio, a zero second part, or a parent that has not been laid out
            // yet keeps the layout's own width.
            if (parts != null && parts.size == 2 && parts[1] > 0 && parent.height > 0) {
                view.layoutParams.width = (parent.height * parts[0] / parts[1]).toInt()
            }
            return ViewHolderVideo(view)
        }
        return ViewHolderImage(inflater.inflate(R.layout.item_detail_image, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(R.id.ivImageSlide)
        if (holder !is ViewHolderVideo) {
            Glide.with(context).load(images[position]).into(image)
            holder.itemView.setOnClickListener {
                onClick(images[position], position, images, VideoPlayerHolder.getPlayer()?.currentPosition ?: 0L, false)
            }
            return
        }
        Glide.with(context).load(version).into(image)
        if (isLoading && VideoPlayerHolder.getPlayer() == null && !videoLink.isNullOrEmpty()) {
            VideoPlayerHolder.INSTANCE.playVideo(context, videoLink)
            VideoPlayerHolder.INSTANCE.playBackupVideo(context, videoLink)
        }
        val playerView = holder.itemView.findViewById<PlayerView>(R.id.videoView)
        if (!isPlayerAttached || playerView.player !== VideoPlayerHolder.getPlayer()) {
            playerView.player = VideoPlayerHolder.getPlayer()
            isPlayerAttached = true
        }
        val ivPlay = holder.itemView.findViewById<ImageView>(R.id.ivPlay)
        ivPlay.setImageResource(if (playing) R.drawable.ic_pause_gcross else R.drawable.ic_play_gcross)
        ivPlay.visibility = View.VISIBLE
        ivPlay.setOnClickListener {
            // The button does nothing until the main player exists, and then the playing flag
            // stays unchanged.
            val player = VideoPlayerHolder.getPlayer() ?: return@setOnClickListener
            playing = !playing
            AppState.setReady(playing)
            // Cancels the hide timer from an earlier tap, so a quick pause and play does not hide
            // the button early.
            handler?.removeCallbacksAndMessages(null)
            if (playing) {
                player.play()
                ivPlay.setImageResource(R.drawable.ic_pause_gcross)
                // The pause button hides after 2 s of playback.
                handler = Handler(Looper.getMainLooper()).apply {
                    postDelayed({ if (playing) ivPlay.visibility = View.INVISIBLE }, 2000)
                }
            } else {
                player.pause()
                ivPlay.setImageResource(R.drawable.ic_play_gcross)
            }
            // Reports the paused state: false right after playback starts, true right after it
            // stops.
            onPlay(!playing)
        }
        holder.itemView.setOnClickListener {
            val player = VideoPlayerHolder.getPlayer()
            val position0 = player?.currentPosition ?: 0L
            // Position and playing flag are read before the pause. The flag itself is not changed
            // by this tap.
            val shouldPlay = playing
            fullscreenListener.onFullscreen()
            player?.pause()
            // Moves the backup player to where the main one stopped, so the preview resumes from
            // the same point.
            VideoPlayerHolder.getBackupPlayer()?.seekTo(position0)
            onClick(videoLink ?: "", 0, images, position0, shouldPlay)
        }
    }
}
