package com.ralretia.heartandcrown.models

/** A light category of the light picker. */
class CateLightModel(val name: String, val isUnlock: Boolean)
