/*
 * Holds a path string and an integer type as one immutable value.
 */
package com.velmebex.identity.data

data class AlbumNewApiResultData(
    val path: String,
    val type: Int,
)
