/*
 * Request body for a delivery evaluation, where delivery_type defaults to 2.
 */
package com.velmebex.common.evaluate.data

data class DeliveryEvaluateBody(
    val star_level: Int,
    val description: String,
    val task_no: String,
    val label_categories: ArrayList<Int>,
    val image_keys: ArrayList<String>,
    val complaints: Boolean,
    val delivery_type: Int = 2
)
