/*
 * Holds three variants of one other-image URL; only the x3 variant is non-nullable.
 */
package com.velmebex.express.parcel.query.api

data class SignImageNew(
     val other_image_url: String?,
     val other_image_url_th: String?,
     val other_image_url_x3: String
)
