package com.ralretia.heartandcrown.models

/** A saved image: file name and absolute path. */
class MyImage(val name: String, val url: String)
