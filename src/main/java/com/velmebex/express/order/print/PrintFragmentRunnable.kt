/*
 * Runs a deferred action on the fragment chosen by mode: 0 starts address fill, and any other
 * value puts the COD input cursor after its text.
 */
package com.velmebex.express.order.print

class PrintFragmentRunnable(private val fragment: BasePrintOrderFragment, private val mode: Int) :
    Runnable {

    override fun run() {
        when (mode) {
            0 -> AddressFillCallback(fragment).runAddressFill(fragment)
            else -> fragment.binding.codInput.setSelection(fragment.binding.codInput.text?.length ?: 0)
        }
    }
}
