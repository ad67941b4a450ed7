package com.velmebex.express.order.batch

import android.text.Editable
import android.text.TextWatcher

class BatchDetailNameWatcher(
    val target: BatchDetailFragment,
    val type: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            0, 1 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0, 1 -> {}
            else -> {}
        }
    }

    /**
     * Each type updates its own field: 0 name, 1 number, 2 address. The flag is false only for empty text, and a null
     * Editable counts as filled.
     */
    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> target.updateInputState(s?.length != 0, target.binding.nameInput)
            1 -> target.updateInputState(s?.length != 0, target.binding.numberInput)
            else -> target.updateInputState(s?.length != 0, target.binding.addressInput)
        }
    }
}
