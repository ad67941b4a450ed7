/*
 * Details of one claim: amount, parcel number, state and its text, timestamps, remark and optional
 * title, plus current_step and a list of ScheduleItem entries.
 */
package com.velmebex.common.compensation

data class ClaimDetailData(
    val created_at: String,
    val money: Long,
    val pno: String,
    val state: String,
    val state_text: String,
    val updated_at: String,
    val remark: String,
    val title: String? = null,
    val current_step: Int,
    val schedule: List<ScheduleItem>
)
