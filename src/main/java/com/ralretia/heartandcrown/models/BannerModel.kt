package com.ralretia.heartandcrown.models

/** A premium-screen banner: image resource and caption. */
class BannerModel(val image: Int, val text: String)
