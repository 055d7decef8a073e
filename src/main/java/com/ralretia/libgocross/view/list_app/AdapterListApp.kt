/*
 * Fills each item_list_app row from an AppSummary: Glide loads the banner and icon, the CTA text
 * and tint are set, a tag image is picked from tagStatus, and an entrance animation is chosen by
 * the cta string. Each holder keeps a delayed start Runnable and the YoYo animation it launches.
 * stopCta clears both at the start of every bind and again in onViewRecycled, so a reused row
 * never carries the previous item's animation. Taps on the install button and on the whole row
 * pass the bound position to the two callbacks.
 */
package com.ralretia.libgocross.view.list_app

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.drawable as DrawableResources
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.id as IdResources
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.layout as LayoutIds
import e.app.entity.AppSummary
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.ralretia.libgocross.base.animRotation
import com.ralretia.libgocross.base.setPreventDoubleClick
import com.ralretia.libgocross.base.show as setVisible
import java.util.ArrayList
import java.util.Locale
import xyz.peridy.shimmerlayout.ShimmerLayout

/**
 * Both callbacks receive the position captured when the row was bound, not one looked up at tap
 * time.
 */
class AdapterListApp(
    private val listApp: ArrayList<AppSummary>,
    private val onClickItem: (position: Int) -> Unit,
    private val onClickInstall: (position: Int) -> Unit,
) : RecyclerView.Adapter<AdapterListApp.ViewHolderDetail>() {

    override fun onBindViewHolder(holder: ViewHolderDetail, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderDetail {
        return ViewHolderDetail(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_list_app, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listApp.size
    }

    override fun onViewRecycled(holder: ViewHolderDetail) {
        super.onViewRecycled(holder)
        stopCta(holder)
    }

    /**
     * The pending Runnable is removed before the animation is stopped, so a start delayed by 500
     * ms that has not fired yet cannot launch a new animation after cleanup.
     */
    private fun stopCta(holder: ViewHolderDetail) {
        holder.pendingCta?.let { holder.itemView.removeCallbacks(it) }
        holder.pendingCta = null
        holder.ctaAnim?.stop(true)
        holder.ctaAnim = null
    }

    inner class ViewHolderDetail(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set only for the FadeIn and ZoomIn cases. It stays null until the next stopCta.
         */
        var pendingCta: Runnable? = null
        /**
         * Assigned only when pendingCta actually runs, so it is still null during the first 500 ms
         * after bind.
         */
        var ctaAnim: YoYo.YoYoString? = null

        fun bind(position: Int) {
            stopCta(this)

            // For a position at or past the list size, only stopCta runs, and the views and click
            // handlers keep whatever they already held.
            if (listApp.size > position) {
                val data = listApp[position]
                Log.e("TAG", "bind: ${Gson().toJson(data)}", )
                // The safe call means a layout without this view is skipped here, while the other
                // lookups expect their views to exist.
                itemView.findViewById<ImageView>(IdResources.ivLoadingBanner)
                    ?.animRotation()
                itemView.findViewById<TextView>(IdResources.btnInstallLoading).setVisible(false)
                Glide.with(itemView.context)
                    .load(data.bannerLink)
                    .into(itemView.findViewById<ImageView>(IdResources.ivBannerApp))

                Glide.with(itemView.context)
                    .load(data.appIcon)
                    .into(itemView.findViewById<RoundedImageView>(IdResources.ivIconApp))

                // A null or empty textCta leaves the text the view already had, which on a
                // recycled row comes from an earlier item.
                if (data.textCta?.isNotEmpty() == true) {
                    itemView.findViewById<TextView>(IdResources.tvCta).text = data.textCta
                }
                if (data.backgroundCta?.isNotEmpty() == true) {
                    // A backgroundCta that Color.parseColor can't read, unlike "#FF5722", leaves the tint.
                    runCatching { Color.parseColor(data.backgroundCta) }.getOrNull()?.let {
                        itemView.findViewById<TextView>(IdResources.tvCta).background.setTint(it)
                    }
                }
                when {
                    // Checks run in order hot, new, sale, so a tagStatus of "Hot Sale" shows only
                    // the hot tag; one matching none of the three hides the tag view.
                    data.tagStatus.lowercase(Locale.getDefault()).contains("hot") -> {
                        itemView.findViewById<ImageView>(IdResources.ivTagApp).setVisible(true)
                        Glide.with(itemView.context)
                            .load(DrawableResources.ic_tag_hot_gcross)
                            .into(itemView.findViewById<ImageView>(IdResources.ivTagApp))
                    }

                    data.tagStatus.lowercase(Locale.getDefault()).contains("new") -> {
                        itemView.findViewById<ImageView>(IdResources.ivTagApp).setVisible(true)
                        Glide.with(itemView.context)
                            .load(DrawableResources.ic_tag_new_gcross)
                            .into(itemView.findViewById<ImageView>(IdResources.ivTagApp))
                    }

                    data.tagStatus.lowercase(Locale.getDefault()).contains("sale") -> {
                        itemView.findViewById<ImageView>(IdResources.ivTagApp).setVisible(true)
                        Glide.with(itemView.context)
                            .load(DrawableResources.ic_tag_sale_gcross)
                            .into(itemView.findViewById<ImageView>(IdResources.ivTagApp))
                    }

                    else -> itemView.findViewById<ImageView>(IdResources.ivTagApp).setVisible(false)
                }
                itemView.findViewById<TextView>(IdResources.tvAppName).text = data.appName
                // The ad marker is shown for every bound item.
                itemView.findViewById<ImageView>(IdResources.ivTagAd).visibility = View.VISIBLE
                itemView.findViewById<TextView>(IdResources.tvDescriptionApp).text = data.shortDes
                Log.e("TAG", "bind: ${data.cta}", )
                // Any cta value other than these three changes neither the shimmer duration nor
                // the animation.
                when (data.cta) {
                    "FadeIn" -> {
                        itemView.findViewById<ShimmerLayout>(IdResources.btnAppInstall)
                            .setShimmerDuration(0L)
                        // After a 500 ms delay this starts an 800 ms animation with repeat count
                        // -1, which YoYo treats as endless. The handle is stored so stopCta can
                        // stop it.
                        pendingCta = Runnable {
                            ctaAnim = YoYo.with(Techniques.FadeIn)
                                .duration(800L).repeat(-1).playOn(
                                    itemView.findViewById<ShimmerLayout>(
                                        IdResources.btnAppInstall
                                    )
                                )
                        }.also { itemView.postDelayed(it, 500) }

                    }

                    "Light" -> {
                        // Light uses only the shimmer, set to 2000 ms, with no YoYo animation.
                        itemView.findViewById<ShimmerLayout>(IdResources.btnAppInstall)
                            .setShimmerDuration(2000L)
                    }

                    "ZoomIn" -> {
                        itemView.findViewById<ShimmerLayout>(IdResources.btnAppInstall)
                            .setShimmerDuration(0L)
                        // Works the same way as the FadeIn branch, using the ZoomIn technique.
                        pendingCta = Runnable {
                            ctaAnim = YoYo.with(Techniques.ZoomIn)
                                .duration(800L).repeat(-1)
                                .playOn(
                                    itemView.findViewById<ShimmerLayout>(
                                        IdResources.btnAppInstall
                                    )
                                )
                        }.also { itemView.postDelayed(it, 500) }

                    }
                }
                // The handler is replaced on every bind. If items move without a rebind, it still
                // reports the old index.
                itemView.findViewById<ShimmerLayout>(IdResources.btnAppInstall).setPreventDoubleClick {
                    onClickInstall.invoke(position)
                }
                // The whole row reports through onClickItem, separately from the install button.
                itemView.setPreventDoubleClick {
                    onClickItem.invoke(position)
                }
            }
        }
    }
}
