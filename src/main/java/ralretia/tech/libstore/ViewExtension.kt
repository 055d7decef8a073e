package ralretia.tech.libstore

import android.app.AlertDialog
import android.content.Context
import android.os.SystemClock
import android.view.View
import app.res.AppActionListener
import com.ralretia.stickers.heart.crown.camera.photoeditor.R

/** Runs action for a click unless this view ran it less than interval ms before. */
fun View.setOnSingleClickListener(interval: Long = 1000L, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < interval) return@setOnClickListener
        last = now
        action(it)
    }
}

/** Asks what to do with a listed app: open it or install it from the store. */
fun Context.showAppActions(listener: AppActionListener) {
    AlertDialog.Builder(this)
        .setPositiveButton(R.string.libstore_install) { _, _ -> listener.onInstall() }
        .setNegativeButton(R.string.libstore_open) { _, _ -> listener.onOpen() }
        .show()
}
