/*
 * Builds both dialogs in code with AlertDialog and shows them through show. That method waits
 * until the lifecycle is at least STARTED and closes the dialog on ON_DESTROY. The rate dialog
 * passes the user's rating changes to the listener. Rate sends 4 or more stars to the store and
 * any lower rating to the feedback dialog. Send there opens a mail composer with the title as
 * subject and the typed text as body. Callers reach one shared instance through getInstance.
 */
package com.test.dialognew

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dialog.rating.DialogListener
import app.dialog.rating.RatingListener
import app.dialogs.listener.AdItem

/**
 * The app's rate and feedback dialogs. A high rating goes to the store page, a lower one asks for feedback by
 * mail; each dialog closes with the lifecycle it is given.
 */
class DialogLib private constructor() {

    fun showRateDialog(context: Context, lifecycle: Lifecycle, version: String, listener: DialogListener, ratingListener: RatingListener) {
        val ratingBar = RatingBar(context).apply { numStars = 5; stepSize = 1f }
        // fromUser drops changes made in code, so only the user's own taps are reported.
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser -> if (fromUser) ratingListener.onRatingChanged(rating.toInt()) }
        val layout = LinearLayout(context).apply { addView(ratingBar, LinearLayout.LayoutParams(-2, -2)); setPadding(48, 24, 48, 0) }
        val dialog = AlertDialog.Builder(context)
            .setTitle("Rate us ($version)")
            .setView(layout)
            .setPositiveButton("Rate") { _, _ ->
                listener.onConfirmed()
                // stepSize 1 keeps ratings whole: 4 or 5 stars open the store, and 0 to 3,
                // including no rating at all, open the feedback dialog.
                if (ratingBar.rating >= 4f) openStore(context)
                else showFeedbackDialog(context, lifecycle, "Feedback - $version", object : AdItem {
                    override fun onDone() = ratingListener.onFeedbackSent("")
                })
            }
            .setNegativeButton("Later") { _, _ -> listener.onCancel() }
            .setOnCancelListener {
                // Called for back or a tap outside the dialog. The two buttons close the dialog
                // without triggering this.
                ratingListener.onRatingDismissed()
                listener.onDismissed()
            }
            .create()
        show(dialog, lifecycle)
    }

    fun showFeedbackDialog(context: Context, lifecycle: Lifecycle, title: String, item: AdItem) {
        val input = EditText(context).apply { hint = "Your feedback"; minLines = 3 }
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(input)
            .setPositiveButton("Send") { _, _ ->
                val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$FEEDBACK_MAIL"))
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, input.text.toString())
                try {
                    context.startActivity(mail)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                // Runs whether or not any app could handle the mail intent.
                item.onDone()
            }
            .setNegativeButton("Cancel", null)
            .create()
        show(dialog, lifecycle)
    }

    private fun show(dialog: AlertDialog, lifecycle: Lifecycle) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Asked for before the screen has started (from onViewCreated): shown once it starts.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
            // The observer removes itself on ON_START or ON_DESTROY, so it acts at most once. On
            // start it calls show again, which now takes the started branch.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_DESTROY) lifecycle.removeObserver(this)
                    if (event == Lifecycle.Event.ON_START) show(dialog, lifecycle)
                }
            })
            return
        }
        // Closes the dialog when the screen is destroyed, so it does not outlive its window.
        // Dismissing then runs the listener that removes this observer.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss() }
        lifecycle.addObserver(observer)
        dialog.setOnDismissListener { lifecycle.removeObserver(observer) }
        dialog.show()
    }

    private fun openStore(context: Context) {
        val id = context.packageName
        try {
            // First tries the store app's own URI scheme. If nothing handles it, the same details
            // page is opened as a web URL.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    companion object {
        private const val FEEDBACK_MAIL = "feedback@mail.example"
        /**
         * Created on first use. Kotlin's lazy is synchronized by default, so every caller gets the
         * same object.
         */
        private val lib by lazy { DialogLib() }

        fun getInstance(): DialogLib = lib
    }
}
