package com.ralretia.heartandcrown.models

import com.ralretia.stickers.heart.crown.camera.photoeditor.R

/** Camera light overlays; the first entry clears the layer. */
class ModelLight {
    fun listLight(): ArrayList<EffectCamera> = arrayListOf(
        EffectCamera(R.drawable.dis, "dis"),
        EffectCamera(R.drawable.cam_light_1, "light1"),
        EffectCamera(R.drawable.cam_light_2, "light2")
    )
}
