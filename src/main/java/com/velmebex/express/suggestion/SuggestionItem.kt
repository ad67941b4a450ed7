/*
 * Holds one feedback entry with its text, image lists, reply data and status names; reply_status
 * is the only mutable field, and the class implements Serializable.
 */
package com.velmebex.express.suggestion

import java.io.Serializable

data class SuggestionItem(
        val content: String,
        val create_time: String,
        val id: String,
        val img: List<String>,
        val reply_img: List<String>,
        val is_reply: String,
        val reply: String,
        val reply_time: String?,
        val type: String,
        val type_info: String,
        val pno: String,
        val type_name: String,
        var reply_status:String,
        val reply_status_name: String
):Serializable
