package com.ralretia.heartandcrown.models

/** A filter category: its label (string resource) and id. */
class CateFilterModel(val name: Int, val id: Int)
