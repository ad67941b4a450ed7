/*
 * Pairs a non-null list of ResultData with a status string.
 */
package com.velmebex.enterpriseuser.task

data class PlaceReturn(
    val results: ArrayList<ResultData>,
    val status: String
)
