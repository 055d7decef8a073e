/*
 * A flat item record whose id and category_id are strings, not integers.
 */
package com.ralretia.heartandcrown.models.server

data class ResponeChildModel(
    val id : String,
    val category_id : String,
    val name : String,
    val thumbnail : String,
    val icon : String,
    val is_pro : Int,

    )
