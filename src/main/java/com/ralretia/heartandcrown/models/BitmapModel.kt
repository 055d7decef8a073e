package com.ralretia.heartandcrown.models

import android.graphics.Bitmap

/** An undo/redo entry: the image and the pro flags that were in force with it. */
class BitmapModel(val bitmap: Bitmap?, val isProEffect: Boolean, val isProFilter: Boolean)
