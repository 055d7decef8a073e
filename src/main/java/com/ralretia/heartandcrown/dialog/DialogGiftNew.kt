/*
 * Runs a once-a-day sticker gift flow built from three AlertDialogs. show starts a sticker fetch,
 * decides the status from a date and a flag stored in Hawk, and opens the matching dialog. In the
 * first dialog, a tap plays an animation, then takes a sticker from the fetched "Christmas"
 * category, records today's date and opens the second dialog. The second and fourth dialogs pass
 * the user's choice to GiftDialogListener. All buttons share one click throttle through
 * lastClickTime.
 */
package com.ralretia.heartandcrown.dialog

import android.app.Activity
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk
import com.ralretia.heartandcrown.network2.Category
import com.ralretia.heartandcrown.network2.Sticker
import com.ralretia.heartandcrown.utils.DataOnlineUtil
import com.ralretia.stickers.heart.crown.camera.photoeditor.R
import app.common.AppUtils

class DialogGiftNew(
    private val lifecycle: Lifecycle,
    private val listener: GiftDialogListener?
) {

    private val tag = "DialogGiftNew111"
    private var giftStatus = GiftStatus.NOT_YET

    /**
     * Shared by every button of every dialog from this instance, so an accepted tap on one button
     * blocks taps on all others for 2 seconds.
     */
    private var lastClickTime: Long = 0

    interface GiftDialogListener {
        fun onStickerUnlocked(sticker: Sticker)
        fun onTwoStickersUnlocked()
    }

    enum class GiftStatus {
        NOT_YET,
        GET_ONE,
        GET_TWO
    }

    private var categories: List<Category>? = null

    /**
     * Example: with the last accepted tap at 10000 ms, a tap at 11500 ms is rejected (1500 < 2000)
     * and leaves lastClickTime unchanged. A tap at 12000 ms is accepted and becomes the new
     * reference.
     */
    fun allowClick(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return false
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }


    /**
     * Besides computing the status, this clears "getOneSticker" whenever the stored day is not
     * today's formatted date. Calling it on a new day therefore also resets that flag.
     */
    fun resolveGiftStatus(): GiftStatus {
        val today = AppUtils.formatDate(System.currentTimeMillis())
        val lastDay: String? = Hawk.get("dayGetSticker", "")

        return if (today == lastDay) {
            val getOne: Boolean = Hawk.get("getOneSticker", false)
            if (getOne) GiftStatus.GET_TWO else GiftStatus.GET_ONE
        } else {
            Hawk.put("getOneSticker", false)
            GiftStatus.NOT_YET
        }
    }

    fun show(activity: Activity) {
        // The fetch starts before the status is resolved. categories stays null until this
        // callback assigns it, and findChristmasSticker returns null while it is null.
        DataOnlineUtil().fetchStickers(false, activity) {
            this.categories = it
        }
        when (resolveGiftStatus()) {
            GiftStatus.NOT_YET -> showNotYetDialog(activity)
            GiftStatus.GET_ONE -> {
                // Reopens the sticker that findChristmasSticker saved earlier. If nothing is
                // stored, the dialog shows no image and its unlock button shows the error toast.
                val sticker: Sticker? = Hawk.get("lastStickerUnlock")
                showStickerDialog(activity, sticker)
            }

            GiftStatus.GET_TWO -> showTwoStickersDialog(activity)
        }
    }

    /* ================= DIALOG 1 ================= */
    fun showNotYetDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_get_gift_1, null)

        val btnOpenNow = view.findViewById<TextView>(R.id.txt_open_now)
        val lottie = view.findViewById<LottieAnimationView>(R.id.lottieAnimationView1)
        val btnClose = view.findViewById<View>(R.id.btn_rewarded_close)

        builder.setView(view)
        builder.setCancelable(true)

        val dialog = builder.create()
        dialog.show()
        // This flag is local to this dialog and is reset only when no sticker is found, so the open
        // action otherwise runs at most once per dialog, even after the click window passes.
        var isOpening = false
        btnOpenNow.setOnClickListener {
            if (!allowClick()) return@setOnClickListener
            if (!AppUtils.isNetworkAvailable(activity)) {
                Toast.makeText(activity, R.string.please_connect, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Checked after the throttle and the network check, so an offline tap shows the toast
            // without marking the dialog as opening.
            if (isOpening) return@setOnClickListener
            isOpening = true
            // Play animation
            lottie.frame = 0
            lottie.setAnimation(R.raw.p2)
            lottie.playAnimation()
            // A repeat count of 0 plays the animation once.
            lottie.repeatCount = 0

            // Sau animation xong → lấy sticker
            Handler().postDelayed({
                // This runs 1600 ms after the animation starts. The day is recorded only when a
                // sticker is found. Otherwise the dialog stays open and a retry is allowed.
                if (!dialog.isShowing || activity.isFinishing) return@postDelayed
                // Reads categories at this moment, so stickers that arrive during the 1600 ms
                // delay are still used.
                val sticker = findChristmasSticker(activity)
                if (sticker != null) {
                    Hawk.put("dayGetSticker", AppUtils.formatDate(System.currentTimeMillis()))
                    dialog.dismiss()
                    showStickerDialog(activity, sticker)
                } else {
                    isOpening = false
                }
            }, 1600)
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // Overrides the builder's setCancelable(true). Back presses and outside taps cannot
        // dismiss the dialog, which leaves only the close button or a found sticker.
        dialog.setCancelable(false)
        // Clears the window background so that only the inflated layout's own drawing is visible.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /* ================= DIALOG 2 ================= */
    fun showStickerDialog(activity: Activity, stickerParam: Sticker?) {
        val builder = AlertDialog.Builder(activity)
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_get_gift_2, null)

        val btnUnlock = view.findViewById<TextView>(R.id.txt_open_now)
        val btnClose = view.findViewById<View>(R.id.btn_rewarded_close)
        val txtText = view.findViewById<View>(R.id.txt_text)
        val txtText2 = view.findViewById<TextView>(R.id.txt_text_2)
        val ivGift = view.findViewById<ImageView>(R.id.img_gift)
        // The image is loaded only when a sticker was passed in. A null sticker leaves ivGift with
        // whatever the layout sets.
        stickerParam?.let {
            Glide.with(activity).load(it.previewUrl).into(ivGift)
        }

        builder.setView(view)
        val dialog = builder.create()

        // This tap has no effect beyond a toast when the network is unavailable.
        txtText.setOnClickListener {
            if (!allowClick()) return@setOnClickListener
            if (lifecycle == null) return@setOnClickListener
            if (!AppUtils.isNetworkAvailable(activity)) {
                Toast.makeText(activity, R.string.please_connect, Toast.LENGTH_SHORT).show()
            }
        }

        btnUnlock.setOnClickListener {
            if (!allowClick()) return@setOnClickListener
            dialog.dismiss()
            // The dialog is dismissed first in both branches. A null sticker reaches the user only
            // as a toast, never through the listener.
            if (stickerParam != null) {
                listener?.onStickerUnlocked(stickerParam)
            } else {
                Toast.makeText(activity, R.string.cant_load_sticker, Toast.LENGTH_SHORT).show()
            }

        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        // Set after show, with the same effect as in the first dialog: only the buttons close it.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /* ================= DIALOG 4 ================= */
    fun showTwoStickersDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_get_gift_4, null)

        val btnUnlockAll = view.findViewById<TextView>(R.id.txt_open_now)
        val btnClose = view.findViewById<View>(R.id.btn_rewarded_close)

        builder.setView(view)
        val dialog = builder.create()

        btnUnlockAll.setOnClickListener {
            if (!allowClick()) return@setOnClickListener
            dialog.dismiss()
            // The listener receives no sticker here, so it must decide on its own which stickers
            // to unlock.
            listener?.onTwoStickersUnlocked()
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

    }

    /**
     * Returns the first sticker of the first category whose name is exactly "Christmas". A
     * matching category with no stickers is skipped, and the search goes on to later categories.
     * Before returning, it marks the sticker as not pro, stores it under "lastStickerUnlock" and
     * appends its preview URL to "listStickerUnlock". It returns null when categories is null or
     * empty, or when no match has stickers.
     */
    private fun findChristmasSticker(activity: Activity): Sticker? {
        categories?.let { list ->

            if (list.isNotEmpty()) {
                for (category in list) {
                    if (category.catName == "Christmas") {
                        for (sticker in category.listSticker) {
                            sticker.isProSticker = false
                            val url = sticker.previewUrl
                            //Gắn cờ đã mở khoá  sticker
                            Hawk.put("lastStickerUnlock", sticker)
                            // Loads the saved list, or a new empty one, then appends and writes it
                            // back. Each successful call adds the URL again, even when it is
                            // already present.
                            val list = Hawk.get("listStickerUnlock", ArrayList<String>())
                            list.add(url)
                            Hawk.put("listStickerUnlock", list)
                            return sticker
                        }
                    }
                }
            }
        }
        return null
    }


}
