package com.ralretia.heartandcrown.models

/** A camera overlay: its drawable and its name ("frame" in the name puts it on the frame layer). */
class EffectCamera(val image: Int, val name: String)
