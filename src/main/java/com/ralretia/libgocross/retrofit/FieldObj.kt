/*
 * Gson model of one custom field, holding a numeric id, its value and its name, each read from the
 * JSON key of the same name.
 */
package com.ralretia.libgocross.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FieldObj(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("custom_field_value")
    val custom_field_value: String,
    @Expose
    @SerializedName("name")
    val name: String
)
