package com.ralretia.heartandcrown.models

/** A glitch or VHS effect: its preview raw resource, label, group type and index in the group. */
class EffectNewModel(
    val image: Int,
    val text: String,
    val type: String,
    val effectPosition: Int,
    var isPro: Boolean
)
