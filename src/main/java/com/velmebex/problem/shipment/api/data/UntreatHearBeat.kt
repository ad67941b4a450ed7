package com.velmebex.problem.shipment.api.data

/**
 * 问题件待处理下发
 */
data class UntreatHearBeat(
    val untreated_diff_heart_beat: Int
)
