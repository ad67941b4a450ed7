/*
 * Describes one page: its number, its size and the total item count.
 */
package com.velmebex.express.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Pagination(
    val current_page: Int,
    val per_page: Int,
    val total_count: Int
):Serializable
