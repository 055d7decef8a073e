/*
 * Adds View helpers: click listeners debounced through one shared top-level timestamp, a touch
 * listener that shrinks a view while pressed and fires its action on release, a visible/gone
 * toggle, slide-in and slide-out animations through YoYo, and an endless rotation. The two click
 * helpers share lastClickTime, so a tap on one view can block a tap on another. The scale helper
 * keeps its own timestamp per listener.
 */
package com.ralretia.libgocross.base

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

/**
 * Shared by every view that uses setPreventDoubleClick or setPreventDoubleClickItem: a click on
 * view A at 1000 ms followed by one on view B at 1300 ms, with the 500 ms default, is dropped
 * because 300 < 500.
 */
var lastClickTime: Long = 0


fun View.setPreventDoubleClick(delay: Long = 500, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) {
                return
            }
            action()
            // Only accepted clicks update the timestamp, so ignored clicks do not extend the
            // blocking window.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Same debounce and shared timestamp as setPreventDoubleClick; only the listener's parameter is
 * non-null.
 */
fun View.setPreventDoubleClickItem(delay: Long = 500, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) {
                return
            }
            action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Uses a touch listener that returns true for most events, so any click listener on the view does
 * not receive those taps.
 */
fun View.setPreventDoubleClickScaleView(delay: Long = 500, action: () -> Unit) {
    setOnTouchListener(object : View.OnTouchListener {
        var lastTapTime: Long = 0
        var startBounds: Rect? = null
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            fun scaleView(scaleFactor: Float) {
                v.scaleX = scaleFactor
                v.scaleY = scaleFactor
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Handle pressed state on touch down
                    startBounds = Rect(
                        v.left,
                        v.top,
                        v.right,
                        v.bottom
                    )
                    scaleView(0.9f)
                }
                else -> {
                    // event.x and event.y are relative to the view, so adding left and top puts
                    // the point in the same parent coordinates as startBounds. Leaving the bounds
                    // restores full size and returns false for that event.
                    if (startBounds != null && !startBounds!!.contains(
                            v.left + event.x.toInt(),
                            v.top + event.y.toInt()
                        )
                    ) {
                        // User moved outside bounds
                        scaleView(1f)
                        return false;
                    } else {
                        if (event.action == MotionEvent.ACTION_CANCEL) {
                            scaleView(1f)
                        }

                        // Remove pressed state on release
                        if (event.action == MotionEvent.ACTION_UP) {
                            scaleView(1f)
                            // A release within delay of the last accepted release is consumed
                            // without running the action; the timestamp is set before action()
                            // runs.
                            if (SystemClock.elapsedRealtime() - lastTapTime < delay) {
                                return true
                            }
                            lastTapTime = SystemClock.elapsedRealtime()
                            action()

                        }
                    }
                }
            }
            return true
        }
    })
}

/**
 * False means GONE, which removes the view from layout, not INVISIBLE; the assignment is skipped
 * when the view is already in the target state.
 */
fun View.show(isVisible: Boolean) {
    if (isVisible) {
        if (this.visibility == View.VISIBLE)
            return

        this.visibility = View.VISIBLE
    } else {
        if (this.visibility == View.GONE)
            return

        this.visibility = View.GONE
    }
}


fun View.slideShowInstall(duration: Long = 500) {
    // Made visible first so the slide-in can be seen.
    this.show(true)
    YoYo.with(Techniques.SlideInUp)
        .duration(duration)
        .playOn(this)
}

fun View.goneInstall(duration: Long = 500) {
    YoYo.with(Techniques.SlideOutDown)
        .duration(duration)
        .onEnd { show(false) }
        .playOn(this)
}

fun View.animRotation() {
    // Spins around the view's center, one turn every 1500 ms at constant speed, repeating without
    // end; fillAfter keeps the last transform.
    val anim = RotateAnimation(
        0F,
        360F,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
    anim.interpolator = LinearInterpolator()
    anim.duration = 1500
    anim.fillAfter = true
    anim.isFillEnabled = true
    anim.repeatCount = Animation.INFINITE
    this.startAnimation(anim)
}
