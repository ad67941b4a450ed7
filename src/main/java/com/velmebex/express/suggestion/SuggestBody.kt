/*
 * Carries suggestion text, an integer type and image URLs; pno and suggest_type have defaults when
 * omitted.
 */
package com.velmebex.express.suggestion

data class SuggestBody(
    val content:String,
    val type:Int,
    val img_url:ArrayList<String>,
    val pno:String = "",
    val suggest_type: String = "1"
)
