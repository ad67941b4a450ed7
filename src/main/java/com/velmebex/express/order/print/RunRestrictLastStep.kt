/*
 * Completes this step solely by delegating to the fragment's loadPrintData.
 */
package com.velmebex.express.order.print

internal suspend fun BasePrintOrderFragment.runRestrictLastStep() {
    loadPrintData()
}
