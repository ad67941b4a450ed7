/*
 * Ignores the failure number and message and only reads the fragment's visibilitySwitch.
 */
package com.velmebex.common.invoice

internal class RiseDetailFailureHandler(
    private val fragment: InvoiceApplyFragment,
) : (Int, String?) -> Unit {
    override fun invoke(
        no: Int,
        message: String?,
    ) {
        fragment.visibilitySwitch
    }
}
