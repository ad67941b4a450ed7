/*
 * Carries the SLA timing and compensation values returned for one parcel by the SLA info query, as
 * paired numeric and text fields. The cut time and theoretical finish values are declared under
 * both camelCase and snake_case names, so each spelling is its own property.
 */
package com.velmebex.express.biz.speed

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from renaming or stripping these properties, so name-based mapping
 * still finds them.
 */
@Keep
data class SpeedSLAInfoAreaData(
    val actualFinishedAt: Long,
    val actualFinishedAtText: String,
    val actualSla: Long,
    val actualSlaText: String,
    val compensationAmount: Long,
    val compensationRate: Long,
    val overtimeEnabled: Boolean,
    val pno: String,
    val slaEvaluationCategory: Long,
    val slaEvaluationCategoryText: String,
    val speedCutTime: Long,
    val speed_cut_time: Long,
    val speedCutTimeText: String,
    val speed_cut_time_text: String,
    val speedSla: Long,
    val speedSlaText: String,
    val theoreticalFinishedAt: Long,
    val theoretical_finished_at: Long,
    val theoreticalFinishedAtText: String,
    val theoretical_finished_at_text: String,
    val theoreticalSla: Long,
    val theoreticalSlaText: String
) : Serializable
