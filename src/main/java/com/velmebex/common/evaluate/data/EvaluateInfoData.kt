/*
 * An evaluation read back for display, where categories and images may be null.
 */
package com.velmebex.common.evaluate.data

data class EvaluateInfoData(
    val star_level: Int,
    val description: String,
    val categories_names: ArrayList<String>?,
    val image_dtos: ArrayList<ImagePreItem>?,
    val complaints: Boolean,
)
