package com.ralretia.heartandcrown.models

/** A light thumbnail: label and image resource. */
class ThumbLight(val name: String, val pathID: Int)
