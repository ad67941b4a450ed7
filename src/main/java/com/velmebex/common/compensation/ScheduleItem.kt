/*
 * Holds one schedule entry's title, date_time text, remark and integer style.
 */
package com.velmebex.common.compensation

data class ScheduleItem(
    val title: String,
    val date_time: String,
    val remark: String,
    val style: Int
)
