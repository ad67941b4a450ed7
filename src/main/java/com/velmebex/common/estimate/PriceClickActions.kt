package com.velmebex.common.estimate

import kotlinx.coroutines.CoroutineScope

/** PriceClickListener's index 0: picks the sender's area (request 529). */
internal class InitListenerFirst(private val fragment: StandardPriceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.startAddressActivity529()
    }
}

/** PriceClickListener's index 1: picks the receiver's area (request 530). */
internal class InitListenerSecond(private val fragment: StandardPriceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.startAddressActivity530()
    }
}

/** PriceClickListener's index 2 once the input passed its checks: asks for the price of [weight] (grams). */
internal class CheckedToPriceAction(
    private val fragment: StandardPriceFragment,
    private val weight: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.checkedToPrice(weight)
    }
}
