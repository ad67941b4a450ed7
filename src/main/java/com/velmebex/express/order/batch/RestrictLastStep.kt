/*
 * Suspending wrapper that only calls the fragment's printOrderList.
 */
package com.velmebex.express.order.batch

internal suspend fun restrictLastStep(fragment: BaseBatchPrintFragment) {
    fragment.printOrderList()
}
