/*
 * A custom field entry in CategoryOnlineModel.custom_fields; no property is nullable.
 */
package com.ralretia.heartandcrown.models.server

data class FieldObj(
    val id: Int,
    val custom_field_id: Int,

    val custom_field_value: String,
    val name: String,
    val is_active: Int,
    val type: Int
)
