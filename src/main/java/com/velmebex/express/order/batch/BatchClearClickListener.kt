package com.velmebex.express.order.batch

import android.view.View
import com.velmebex.express.R
import org.jetbrains.anko.alert

/**
 * The batch list's clear button: confirming empties the list (ClearBatchListAlert).
 */
class BatchClearClickListener(private val dialog: BatchFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // An empty list skips the confirmation entirely.
        if (dialog.batchList.size != 0) {
            dialog.requireActivity().alert(
                dialog.getString(R.string.confirm_clear_),
                "",
                ClearBatchListAlert(dialog)
            ).show()
        }
    }
}
