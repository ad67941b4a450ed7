package com.velmebex.express.order.batch

import android.text.Editable
import app.ui.watcher.SimpleTextWatcher

/**
 * The remark counter of the batch entry screen: shows the typed length out of 300.
 */
class RemarkCountWatcher(private val target: BatchDetailFragment) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val msgLength = s.toString().length.toString()
        target.binding.remarksInputNum.text = "$msgLength/300"
    }
}
