package com.ralretia.heartandcrown.models

/**
 * One overlay item: either online (image and thumbnail are URLs) or local (a raw resource id).
 */
class EffectModel() {
    var name: String? = null
    var image: String? = null
    var thumbnail: String? = null
    var cate_name: String? = null
    val backgroundColor: String? = null
    var rawID: Int = 0
    @get:JvmName("isPro")
    var pro: Boolean = false
    var isLoaded: Boolean = false

    /** Items built from server data carry an image URL; local ones only a raw id. */
    val isOnline: Boolean
        get() = image != null

    constructor(name: String, rawID: Int) : this() {
        this.name = name
        this.rawID = rawID
    }
}
