/*
 * Runnable that plays an endlessly repeating 800 ms fade-in on the dialog's submit button and
 * stops it once the button leaves the window.
 */
package com.ralretia.libgocross.view.list_app

import android.view.View

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo


class FadeInRunnable(private val view: View) : Runnable {

    override fun run() {
        YoYo.with(Techniques.FadeIn)
            .duration(800)
            .repeat(-1)
            .playOn(view.btnSubmit)
            .stopWhenDetached(view.btnSubmit)
    }
}
