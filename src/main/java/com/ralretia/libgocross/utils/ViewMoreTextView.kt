/*
 * Collapsible text view that shows a set number of lines with a fading overlay at the bottom and
 * animates to its full height when toggled. The constructor reads the line count, starting state,
 * animation duration and colours from XML attributes. The first draw with non-blank text captures
 * that text and applies the starting line limit and overlay. toggleExpanded flips the state,
 * re-measures at the new line limit, and animates max height and overlay alpha together.
 */
package com.ralretia.libgocross.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.annotation.RequiresApi

import com.ralretia.stickers.heart.crown.camera.photoeditor.R

import p.a.a.AdBaseView

class ViewMoreTextView : AdBaseView{
    companion object
    /**
     * Number of lines shown while collapsed, and also the number of layout lines scanned for
     * visibleText.
     */
    private var visibleLines: Int? = 0
    private var originalText: String? = null
    private var expanded: Boolean? = false
    private var duration: Int? = 1000
    private var foregroundColor: Int? = 0
    private var ellipsizeText: String? = null
    private var underlined: Boolean? = false
    private var ellipsizeTextColor: Int? = -0xffff01

    /**
     * Computed on first access from the layout and originalText as they are then, and kept after
     * the first successful computation.
     */
    private val visibleText by lazy { computeVisibleText() }

    // Text covered by the first visibleLines lines of the layout.
    fun computeVisibleText(): String {
        // Any line whose lookup throws is skipped, so endIndex keeps the last good line end; e.g.
        // visibleLines 3 over a two-line layout ending at 10 and 25 gives substring(0, 25).
        var endIndex = 0
        for (i in 0 until visibleLines!!) {
            try {
                if (layout.getLineEnd(i) != 0) {
                    endIndex = layout.getLineEnd(i)
                }
            } catch (e: Exception) {
            }
        }

        return originalText!!.substring(0, endIndex)
    }

    private fun setEllipsizedText( isExpanded:Boolean) {
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setForeground(isExpanded: Boolean) {
        try {
            // The gradient runs from foregroundColor at the bottom to transparent at the top,
            // which fades out the last visible lines.
            foreground = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(foregroundColor!!, 0)
            )
            // Fully opaque when collapsed and invisible when expanded; createAnimator later swaps
            // between these two values.
            foreground.alpha = if (!isExpanded) 255 else 0
        } catch (e: Exception) {
        }

    }

    private fun setMaxLines(isExpanded:Boolean) {
        // When expanded there is no practical line limit, so the whole text can be laid out.
        val lines: Int = if (!isExpanded) visibleLines!! else Integer.MAX_VALUE;
        maxLines = lines
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {

        // Each missing attribute falls back to the same default as its field initialiser, and the
        // array is recycled only after all reads.
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.ViewMoreTextView)
        visibleLines = ta?.getInt(R.styleable.ViewMoreTextView_visibleLines, 0)
        expanded = ta?.getBoolean(R.styleable.ViewMoreTextView_isExpanded, false)
        duration = ta?.getInt(R.styleable.ViewMoreTextView_duration, 1000)
        foregroundColor = ta?.getColor(R.styleable.ViewMoreTextView_foregroundColor, 0)
        ellipsizeText = ta?.getString(R.styleable.ViewMoreTextView_ellipsizeText)
        underlined = ta?.getBoolean(R.styleable.ViewMoreTextView_isUnderlined, false)
        ellipsizeTextColor =
            ta?.getColor(R.styleable.ViewMoreTextView_ellipsizeTextColor, -0xffff01)
        ta?.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Because originalText is set here, later draws skip this block, so the starting state is
        // applied once, on the first draw after text appears.
        if (originalText.isNullOrBlank()) {
            originalText = text.toString()
            setMaxLines( expanded!!)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setForeground( expanded!!)
            }
            setEllipsizedText( expanded!!)
        }
    }

    fun createAnimator(fromHeight: Int, toHeight: Int):AnimatorSet {
        return AnimatorSet().apply {
            // Both animations share the set's duration, and alpha goes from its current value to
            // its complement: 255 to 0 when expanding, 0 to 255 when collapsing.
            playTogether(
                ObjectAnimator.ofInt(this@ViewMoreTextView, "maxHeight", fromHeight, toHeight),
                ObjectAnimator.ofInt(foreground, "alpha", foreground.alpha, 255 - foreground.alpha)
            )
        }
    }

    fun isShowingText(charSequence: String?):Boolean {

        // Compares the given String with the current text using equals.
        return charSequence == text
    }

    fun toggleExpanded() {
        try {
            // If the shown text equals the collapsed text, nothing is hidden and the toggle is
            // skipped; if computing it fails, the toggle goes ahead.
            if (isShowingText(visibleText)) return
        } catch (e: Exception) {
        }

        val newExpanded = !expanded!!
        expanded = newExpanded
        if (newExpanded) setEllipsizedText( newExpanded)
        // The height before the line limit changes is the animation's starting point.
        val measuredHeight = this.measuredHeight
        setMaxLines( expanded!!)
        // Re-measure at the current exact width with unbounded height to get the target height for
        // the new limit, e.g. 120 px collapsed to 480 px expanded.
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        createAnimator(measuredHeight, this.measuredHeight).apply {
            // Attribute value in milliseconds, 1000 by default.
            duration = this@ViewMoreTextView.duration!!.toLong()
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // When collapsing, this step waits until the shrink animation ends, whereas
                    // expanding runs it before the animation starts.
                    if (!expanded!!) setEllipsizedText( expanded!!)
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }
            })
        }

    }


}
