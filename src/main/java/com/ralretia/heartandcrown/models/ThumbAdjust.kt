package com.ralretia.heartandcrown.models

/** A tool-bar item: label and icon resources, and whether it still shows the "new" badge. */
class ThumbAdjust @JvmOverloads constructor(val nameRes: Int, val iconRes: Int, var isNew: Boolean = false)
