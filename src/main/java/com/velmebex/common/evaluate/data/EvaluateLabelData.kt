/*
 * Groups lists of LabelItemData by star rating, one to five, and by the good or bad receipt, pie
 * and abnormal keys.
 */
package com.velmebex.common.evaluate.data

/**
 * Properties are val, yet each ArrayList stays mutable.
 */
data class EvaluateLabelData(
        val one_star : ArrayList<LabelItemData>,
        val two_star : ArrayList<LabelItemData>,
        val three_star: ArrayList<LabelItemData>,
        val four_star : ArrayList<LabelItemData>,
        val five_star : ArrayList<LabelItemData>,
        val receipt_good: ArrayList<LabelItemData>,
        val receipt_bad: ArrayList<LabelItemData>,
        val pie_good: ArrayList<LabelItemData>,
        val pie_bad: ArrayList<LabelItemData>,
        val abnormal_bad: ArrayList<LabelItemData>

)
