/*
 * Copies a row's remark text into batchUserData as the user types and updates a character counter,
 * acting only while the field still carries this watcher's tag.
 */
package com.velmebex.express.order.adapter

import android.text.Editable
import android.widget.TextView
import com.velmebex.express.configuration.data.BatchUserData
import com.velmebex.widget.input.ScrollEditText
import app.ui.watcher.SimpleTextWatcher

class RemarkWatcher(
    val remarkEditText: ScrollEditText,
    val editTag: Int,
    val batchUserData: BatchUserData,
    val countView: TextView
) : SimpleTextWatcher() {


    override fun afterTextChanged(editable: Editable?) {
        if (remarkEditText.tag == editTag) {
            val stringRemark = editable.toString().trim()
            batchUserData.remark = stringRemark.toString()
            // The counter uses the untrimmed length while the stored remark is trimmed, so "ab  "
            // stores "ab" and shows 4/300; 300 is only displayed here, not enforced.
            val length = editable.toString().length
            if (countView.tag == editTag) {
                countView.text = "$length/300"
            }
        }
    }
}
