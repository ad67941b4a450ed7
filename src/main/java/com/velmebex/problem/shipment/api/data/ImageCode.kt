/*
 * Pairs a mime type with base64 text, as two plain strings.
 */
package com.velmebex.problem.shipment.api.data

data class ImageCode(
    val mime: String,
    val base64: String
)
