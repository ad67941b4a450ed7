/*
 * Holds one page of feedback entries, with the total count, page size and page number.
 */
package com.velmebex.express.suggestion

data class SuggestionListData(
        val list: List<SuggestionItem>,
        val total: Int,
        val page_size: Int,
        val page: Int
)
