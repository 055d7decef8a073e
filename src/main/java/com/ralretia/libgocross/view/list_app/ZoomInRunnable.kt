/*
 * Plays an endlessly repeating 800 ms zoom-in on the dialog's submit button with its shimmer
 * turned off, and supplies the helper that stops such a YoYo animation once the button is
 * detached.
 */
package com.ralretia.libgocross.view.list_app

import android.view.View

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo


class ZoomInRunnable(private val view: View) : Runnable {

    override fun run() {
        view.btnSubmit.setShimmerDuration(0)
        YoYo.with(Techniques.ZoomIn)
            .duration(800)
            .repeat(-1)
            .playOn(view.btnSubmit)
            .stopWhenDetached(view.btnSubmit)
    }
}

/** Stops this endless animation when its view leaves the window. */
internal fun YoYo.YoYoString.stopWhenDetached(target: View) {
    target.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            // Passing true to stop ends the endless repeat at once.
            stop(true)
            // Removing the listener keeps a later detach from firing it again.
            v.removeOnAttachStateChangeListener(this)
        }
    })
}
