/*
 * Pages through the same items at full size. The first page attaches the backup player from
 * VideoPlayerHolder, and the other pages load images with Glide. Construction seeks the backup
 * player to the given position and sets AppState from isPlay. After that, the playing flag drives
 * setPlayWhenReady on every bind of the video page and on each tap of its button. Pausing the
 * screen always pauses the backup player and rebinds the video page.
 */
package com.ralretia.libgocross.view.preview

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
 * Full-size preview of the detail banner: position 0 plays the video on the backup player from
 * duration (playing at once when isPlay), the others show the screenshots. A tap on a page closes
 * the preview through onBackClick(position); the play button reports play starts through onPlay.
 */
class FullAdapter(
    private val context: Context,
    private val images: ArrayList<String>,
    private val version: String?,
    private val duration: Long,
    isPlay: Boolean,
    lifecycle: Lifecycle,
    private val onBackClick: (Int) -> Unit,
    private val onPlay: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts from the caller's state, so a video that was playing in the carousel keeps playing
     * here.
     */
    var playing = isPlay
    var handler: Handler? = null

    init {
        VideoPlayerHolder.getBackupPlayer()?.seekTo(duration)
        AppState.setReady(isPlay)
        // Unlike the carousel's observer, this one acts on every pause, whether or not the video
        // is playing.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                VideoPlayerHolder.getBackupPlayer()?.pause()
                playing = false
                AppState.setReady(false)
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
        return if (viewType == 0) ViewHolderVideo(inflater.inflate(R.layout.item_full_video, parent, false))
        else ViewHolderImage(inflater.inflate(R.layout.item_full_image, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // adapterPosition is read when the tap happens, so it stays correct if items move after
        // binding. For a holder being removed it can be NO_POSITION.
        holder.itemView.setOnClickListener { onBackClick(holder.adapterPosition) }
        val image = holder.itemView.findViewById<ImageView>(R.id.ivImageSlide)
        if (holder !is ViewHolderVideo) {
            Glide.with(context).load(images[position]).into(image)
            return
        }
        Glide.with(context).load(version).into(image)
        val player = VideoPlayerHolder.getBackupPlayer()
        holder.itemView.findViewById<PlayerView>(R.id.videoViewPreviewFull).player = player
        // Every rebind, including the one after ON_PAUSE, applies the current playing flag to the
        // player again.
        player?.setPlayWhenReady(playing)
        val ivPlay = holder.itemView.findViewById<ImageView>(R.id.ivPlayPreview)
        ivPlay.setImageResource(if (playing) R.drawable.ic_pause_gcross else R.drawable.ic_play_gcross)
        ivPlay.setOnClickListener {
            playing = !playing
            AppState.setReady(playing)
            // Drops any hide still pending from an earlier tap before a new one is scheduled.
            handler?.removeCallbacksAndMessages(null)
            VideoPlayerHolder.getBackupPlayer()?.setPlayWhenReady(playing)
            ivPlay.setImageResource(if (playing) R.drawable.ic_pause_gcross else R.drawable.ic_play_gcross)
            if (playing) {
                handler = Handler(Looper.getMainLooper()).apply {
                    postDelayed({ if (playing) ivPlay.visibility = View.INVISIBLE }, 2000)
                }
            }
            // Unlike the carousel, this reports true when playback starts and false when it stops.
            onPlay(playing)
        }
    }
}
