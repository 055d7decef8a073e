/*
 * Paging state, current_page against last_page, shared by Respone and ResponeNew.
 */
package com.ralretia.heartandcrown.models.server

data class MetaObj(
    val current_page: Int,
    val last_page: Int

)
