/*
 * Once the view is ready, parses the address-parse fragment's current input text.
 */
package com.velmebex.express.placeorder

class OnViewPreparedCallback(
    private val fragment: BasePlaceOrderFragment
) : () -> Unit {
    override fun invoke() {
        fragment.parseClipboardAddress(fragment.addressParseFragment.inputText)
    }
}
