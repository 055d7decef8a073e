/*
 * Wraps one page of categories under data, paired with its paging meta.
 */
package com.ralretia.heartandcrown.models.server

data class Respone(
    val data: ResponseDataCateBackground,
    val meta: MetaObj

)
