package com.ralretia.heartandcrown.models

/** A named group of overlay items. */
class EffectCateModel {
    var nameCate: String? = null
    val icon: String? = null
    var ispro: String? = null
    var list: List<EffectModel> = ArrayList()
}
