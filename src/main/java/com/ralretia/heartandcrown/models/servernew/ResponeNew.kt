/*
 * Response body whose categories field DataOnlineUtil reads server lists from.
 */
package com.ralretia.heartandcrown.models.servernew

import com.ralretia.heartandcrown.models.server.ResponseDataCateBackground

data class ResponeNew(
    val categories: ResponseDataCateBackground
)
