/*
 * Groups the standard, speed and bulky rate results; each may be null.
 */
package com.velmebex.enterpriseuser.task

data class CalculateComplexResultData(
        val standard_rate: CalculateResultData?,
        val speed_rate: CalculateResultData?,
        val bulky_rate: CalculateResultData?
)
