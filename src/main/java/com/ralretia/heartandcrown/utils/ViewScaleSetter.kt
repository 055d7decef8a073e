/*
 * Applies one scale factor to both axes of a view when invoked.
 */
package com.ralretia.heartandcrown.utils

import android.view.View

class ViewScaleSetter(
    private val v: View
) : Function1<Float, Unit> {

    override fun invoke(scale: Float) {
        v.scaleX = scale
        v.scaleY = scale
    }
}
