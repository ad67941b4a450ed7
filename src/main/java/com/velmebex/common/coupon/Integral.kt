/*
 * Home-page profile with grade, growth and point totals; hideMyPointsStore may be null.
 */
package com.velmebex.common.coupon

data class Integral(val headPictureUrl: String, val userName: String, val gradeCategory: Int, val growthTotalValue: Int, val integralTotalValue: Int, val maxGrowthValue: Int, val hideMyPointsStore: Boolean?)
