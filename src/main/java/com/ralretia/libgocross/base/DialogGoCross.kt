/*
 * Shows a no-internet dialog inflated from a layout, which the user cannot dismiss by touching
 * outside or pressing back. Only the layout's submit view closes it: that view runs the caller's
 * callback and then dismisses the dialog. The window background is made transparent so that only
 * the layout's own drawing shows.
 */
package com.ralretia.libgocross.base

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.id as IdResources
import com.ralretia.stickers.heart.crown.camera.photoeditor.R.layout as LayoutIds

object DialogGoCross {

    var key = "toivietntndenokhoitrung"

    // The forms other code reaches this object by (Java: DialogGoCross.instance / DialogGoCross.Companion).
    @JvmField val instance = this
    @JvmField val Companion = this

    /**
     * Plain-argument form for callers that cannot use the Context extension.
     */
    @JvmName("showDialogNoInternetIn") fun showDialogNoInternet(context: Context, onclickOk: () -> Unit) = context.showDialogNoInternet(onclickOk)

    fun Context.showDialogNoInternet(onclickOk: () -> Unit) {
        // Inflated with no parent; the dialog supplies the container through setView.
        val view = LayoutInflater.from(this).inflate(LayoutIds.dialog_no_internet, null)

        val builder = AlertDialog.Builder(this).apply {
            setView(view)
        }

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val bgBtnSubmit = view.findViewById<TextView>(IdResources.bgBtnSubmit)

        // Clicks are debounced through the shared timestamp in setPreventDoubleClick; the callback
        // runs before the dismiss.
        bgBtnSubmit?.setPreventDoubleClick {
            onclickOk()
            dialog.dismiss()
        }
        // The dialog was created just above, so this shows it on every call.
        if (!dialog.isShowing)
            dialog.show()
    }
}
