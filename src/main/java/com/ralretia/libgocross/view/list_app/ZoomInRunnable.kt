package com.ralretia.libgocross.view.list_app

import android.view.View

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo


class ZoomInRunnable(private val view: View) : Runnable {

    override fun run() {
        // The shimmer is turned off so only the zoom animation plays on the button.
        view.btnSubmit.setShimmerDuration(0)
        val zoom = YoYo.with(Techniques.ZoomIn)
            .duration(800)
            .repeat(-1)
            .playOn(view.btnSubmit)
        view.btnSubmit.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                zoom.stop(true)
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }
}
