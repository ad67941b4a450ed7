/*
 * Handles the address-parse action: it clears the page, passes the parse fragment's input text to
 * the fragment's parser, and then shows the receiver tooltip on the receiver address view.
 */
package com.velmebex.express.order.print

import androidx.appcompat.widget.AppCompatEditText

internal class InitListenerAddressParse(private val fragment: BasePrintOrderFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.resetPage()
        val addressParseResult = fragment.mAddressParseFragment.getInputText()
        fragment.dealWithAddressParse(addressParseResult)
        fragment.printOrderBiz.showReceiverTooltip(fragment.context, fragment.binding.receiverAddress)
    }
}
