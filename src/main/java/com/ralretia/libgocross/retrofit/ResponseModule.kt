/*
 * Gson wrapper that maps the JSON "data" key onto a single ResponseListCategory value.
 */
package com.ralretia.libgocross.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseModule(
    @Expose
    @SerializedName("data")
    var data: ResponseListCategory
)
