package com.ralretia.heartandcrown.models

import com.ralretia.stickers.heart.crown.camera.photoeditor.R

/** Camera frames; the first entry clears the layer. */
class ModelFrame {
    fun MF(): ArrayList<EffectCamera> = arrayListOf(
        EffectCamera(R.drawable.dis, "dis"),
        EffectCamera(R.drawable.cam_frame_1, "frame1"),
        EffectCamera(R.drawable.cam_frame_2, "frame2")
    )
}
