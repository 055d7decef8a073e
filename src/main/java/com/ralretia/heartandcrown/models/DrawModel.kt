package com.ralretia.heartandcrown.models

import android.graphics.Paint
import android.graphics.Path

/** One eraser stroke and the paint it was drawn with. */
class DrawModel(val path: Path, val paint: Paint)
