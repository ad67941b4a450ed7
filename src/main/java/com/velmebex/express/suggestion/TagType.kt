/*
 * Request body for both suggest/suggest_type calls in SuggestionService and SuggestionRepository.
 */
package com.velmebex.express.suggestion

data class TagType(
    val suggest_type: String = "1",
)
