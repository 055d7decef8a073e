/*
 * Same as Respone, except the category wrapper is named categories, not data.
 */
package com.ralretia.heartandcrown.models.server

data class ResponeNew(
    val categories : ResponseDataCateBackground,
    val meta: MetaObj

)
