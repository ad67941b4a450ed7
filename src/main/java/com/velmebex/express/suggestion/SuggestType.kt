/*
 * Holds page, page_size and suggest_type, defaulting to page 1, ten per page, type "1".
 */
package com.velmebex.express.suggestion

data class SuggestType(val page:Int = 1,val suggest_type: String = "1",val page_size: Int = 10)
