package com.ralretia.heartandcrown.models

/** A frame: its image resource, label and pro flag. */
class FrameModel(val image: Int, val text: String, var isPro: Boolean)
