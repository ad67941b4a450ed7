/*
 * Moves the COD input's cursor to the end of its text. An actionType of 0 casts to
 * CReceiverAlterFillFragment, and any other value casts to CReceiverFillFragment.
 */
package com.velmebex.express.placeorder

class CursorToEndRunnable(val fragment: BasePlaceOrderFragment, val actionType: Int) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> with(fragment as CReceiverAlterFillFragment) {
                // Null text puts the cursor at position 0.
                binding.codInput.setSelection(binding.codInput.text?.length ?: 0)
            }

            else -> with(fragment as CReceiverFillFragment) {
                binding.codInput.setSelection(binding.codInput.text?.length ?: 0)
            }
        }
    }
}
