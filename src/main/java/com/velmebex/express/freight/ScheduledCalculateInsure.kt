package com.velmebex.express.freight

import kotlinx.coroutines.CoroutineScope

// Coroutine body started when a calculation is scheduled
internal fun InsuranceDialog.calculateInsureScheduled(
    requestId: Long,
    declaredValue: Int
): suspend CoroutineScope.() -> Unit = {
    performCalculateInsure(requestId, declaredValue)
}
