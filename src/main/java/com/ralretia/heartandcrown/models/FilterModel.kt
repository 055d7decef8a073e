package com.ralretia.heartandcrown.models

import android.graphics.Bitmap

/** A filter entry: label, index of its filter config, and whether it can be used for free. */
class FilterModel(val name: String, val number: Int, var isUnlock: Boolean) {
    /** Thumbnail rendered once by the filter list. */
    var bitmap: Bitmap? = null
}
