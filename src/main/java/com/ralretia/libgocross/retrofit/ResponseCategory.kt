/*
 * Gson wrapper that maps the JSON "categories" key onto a single ResponseListApp value.
 */
package com.ralretia.libgocross.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseCategory(
    @Expose
    @SerializedName("categories")
    var data: ResponseListApp
)
