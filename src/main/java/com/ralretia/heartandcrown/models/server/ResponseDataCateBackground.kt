/*
 * Holds the top-level CategoryOnlineModel list; each entry may nest further children through
 * items.
 */
package com.ralretia.heartandcrown.models.server

data class ResponseDataCateBackground(
    val data: ArrayList<CategoryOnlineModel>
)
