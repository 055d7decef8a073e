/*
 * A category tree node: items nests same-type children, and custom_fields holds FieldObj entries;
 * only custom_fields can be reassigned.
 */
package com.ralretia.heartandcrown.models.server

data class CategoryOnlineModel(
    val id: Int? = 0,
    val module_id: Int? = 0,
    val priority: Int? = 0,
    val name: String? = "",
    val icon: String? = "",
    val status: Int? = 0,
    val is_pro: Int? = 0,
    val is_new: Int? = 0,
    val items: ArrayList<CategoryOnlineModel>? = null,

    var custom_fields: ArrayList<FieldObj>? = null

    )
