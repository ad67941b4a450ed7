/*
 * Resume hook that has the address-parse fragment copy from the clipboard.
 */
package com.velmebex.express.placeorder

class OnResumeCallback(
    private val fragment: BasePlaceOrderFragment
) : () -> Unit {
    override fun invoke() {
        fragment.addressParseFragment.copyFromClipboard()
    }
}
