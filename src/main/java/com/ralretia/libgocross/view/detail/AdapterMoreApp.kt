/*
 * Feeds a RecyclerView with app summary rows: each row shows a name, a description, a banner and
 * an icon loaded with Glide, a tag image chosen from tagStatus, and an install button animated
 * according to cta. onCreateViewHolder inflates the row layout, and onBindViewHolder passes the
 * position and matching list element to the holder's bind. bind first clears any animation left by
 * the previous item, then applies the new one. Clicks go back through two callbacks: the whole row
 * reports the item, and the install button reports the position.
 */
package com.ralretia.libgocross.view.detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.makeramen.roundedimageview.RoundedImageView
import com.ralretia.libgocross.base.animRotation
import com.ralretia.libgocross.base.setPreventDoubleClickScaleView as setPreventDoubleClickView

import com.ralretia.stickers.heart.crown.camera.photoeditor.R.drawable as DrawableResources
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.id as IdResources
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.layout as LayoutIds
import e.app.entity.AppSummary

import java.util.Locale

import xyz.peridy.shimmerlayout.ShimmerLayout

/**
 * The list is indexed directly by the bound position, so its size, reported by getItemCount,
 * bounds every position that bind receives.
 */
class AdapterMoreApp(
    private val context: Context,
    private val list: ArrayList<AppSummary>,
    private val onClick: (appSummary: AppSummary) -> Unit,
    private val onClickInstall: (posion: Int) -> Unit

) :
    RecyclerView.Adapter<AdapterMoreApp.ViewHolderDetail>() {

    override fun onBindViewHolder(holder: ViewHolderDetail, position: Int) {
        holder.bind(position, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderDetail {
        return ViewHolderDetail(
            LayoutInflater.from(context).inflate(LayoutIds.item_banner_more_app, parent, false)
        )
    }


    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolderDetail(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Handle to the endlessly repeating button animation, kept so that a later bind of this
         * recycled holder can stop it.
         */
        private var yoYo: YoYo.YoYoString? = null
        /**
         * A delayed animation start that may not have run yet; it is stored so a rebind can cancel
         * it before it fires on a row now showing another item.
         */
        private var pendingAnim: Runnable? = null

        @SuppressLint("CheckResult")
        fun bind(position: Int, item: AppSummary) {
            // Cancelling the pending start before stopping the running animation means neither a
            // queued nor a playing animation from the previous item survives. For example, a row
            // rebound from a ZoomIn item to a Light item stops zooming.
            pendingAnim?.let { itemView.removeCallbacks(it) }
            pendingAnim = null
            yoYo?.stop(true)
            yoYo = null
            // The safe call skips the rotation when the layout has no such view; the rotation is
            // restarted on every bind.
            itemView.findViewById<ImageView>(IdResources.ivLoadingBanner)?.animRotation()

            itemView.findViewById<TextView>(IdResources.tvMoreAppName).text = item.appName
            itemView.findViewById<TextView>(IdResources.tvDescriptionMoreApp).text =
                item.shortDes
            // Any exception from the log call or either Glide load is caught and ignored, so the
            // bind continues with the tag and button setup.
            try {
                Log.d("dat123", item.bannerLink)
                Glide.with(context)
                    .load(item.bannerLink).into(
                        itemView.findViewById<ImageView>(IdResources.tvBannerMoreApp)
                    )
                Glide.with(context).load(item.appIcon)
                    .into(
                        itemView.findViewById<RoundedImageView>(IdResources.ivIconMoreApp)
                    )
            } catch (e: Exception) {

            }


            when {
                // Checks run in order and the first match wins: "Hot Sale" lowercases to "hot
                // sale", which contains "hot", so it gets the hot tag. A status containing none of
                // the three words hides the tag with GONE.
                item.tagStatus.lowercase(Locale.getDefault()).contains("hot") -> {
                    itemView.findViewById<ImageView>(IdResources.ivTagMoreApp).visibility =
                        View.VISIBLE
                    Glide.with(itemView.context)
                        .load(DrawableResources.ic_tag_hot_gcross)
                        .into(itemView.findViewById<ImageView>(IdResources.ivTagMoreApp))
                }
                item.tagStatus.lowercase(Locale.getDefault()).contains("new") -> {
                    itemView.findViewById<ImageView>(IdResources.ivTagMoreApp).visibility =
                        View.VISIBLE
                    Glide.with(itemView.context)
                        .load(DrawableResources.ic_tag_new_gcross)
                        .into(itemView.findViewById<ImageView>(IdResources.ivTagMoreApp))
                }
                item.tagStatus.lowercase(Locale.getDefault()).contains("sale") -> {
                    itemView.findViewById<ImageView>(IdResources.ivTagMoreApp).visibility =
                        View.VISIBLE
                    Glide.with(itemView.context)
                        .load(DrawableResources.ic_tag_sale_gcross)
                        .into(itemView.findViewById<ImageView>(IdResources.ivTagMoreApp))
                }
                else -> itemView.findViewById<ImageView>(IdResources.ivTagMoreApp).visibility =
                    View.GONE
            }
            // ZoomIn and FadeIn turn the shimmer duration to 0 and start a YoYo animation after
            // 500 ms. Light sets a 2000 ms shimmer without YoYo. Any other value leaves the
            // shimmer duration as a previous bind set it, because there is no else branch.
            when (item.cta) {
                "ZoomIn" -> {
                    itemView.findViewById<ShimmerLayout>(IdResources.btnMoreAppInstall)
                        .setShimmerDuration(0L)
                    val startAnim = Runnable {
                        // repeat(-1) loops the 800 ms animation until it is stopped in the next
                        // bind.
                        yoYo = YoYo.with(Techniques.ZoomIn).duration(800L).repeat(-1)
                            .playOn(itemView.findViewById<ShimmerLayout>(IdResources.btnMoreAppInstall))

                    }
                    pendingAnim = startAnim
                    // The runnable is stored before posting so that the cleanup at the top of bind
                    // can remove it.
                    itemView.postDelayed(startAnim, 500L)
                }
                "FadeIn" -> {
                    itemView.findViewById<ShimmerLayout>(IdResources.btnMoreAppInstall)
                        .setShimmerDuration(0L)
                    val startAnim = Runnable {
                        yoYo = YoYo.with(Techniques.FadeIn).duration(800L).repeat(-1)
                            .playOn(itemView.findViewById<ShimmerLayout>(IdResources.btnMoreAppInstall))
                    }
                    pendingAnim = startAnim
                    itemView.postDelayed(startAnim, 500L)
                }
                "Light" -> {
                    itemView.findViewById<ShimmerLayout>(IdResources.btnMoreAppInstall)
                        .setShimmerDuration(2000L)
                }
            }

            // The install listener reports the position captured at this bind, not the holder's
            // current adapter position.
            itemView.findViewById<ShimmerLayout>(IdResources.btnMoreAppInstall)
                .setPreventDoubleClickView {
                    onClickInstall.invoke(position)
                }
            // The row listener is replaced on each bind, so it always reports the item most
            // recently bound.
            itemView.setPreventDoubleClickView {
                onClick.invoke(item)
            }
        }
    }


}
