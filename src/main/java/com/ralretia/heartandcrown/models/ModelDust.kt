package com.ralretia.heartandcrown.models

import com.ralretia.stickers.heart.crown.camera.photoeditor.R

/** Camera dust overlays; the first entry clears the layer. */
class ModelDust {
    fun listDust(): ArrayList<EffectCamera> = arrayListOf(
        EffectCamera(R.drawable.dis, "dis"),
        EffectCamera(R.drawable.cam_dust_1, "dust1"),
        EffectCamera(R.drawable.cam_dust_2, "dust2")
    )
}
