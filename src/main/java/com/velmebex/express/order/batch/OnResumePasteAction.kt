/*
 * Offers to paste clipboard text into the batch screen. The work is posted on the title bar so it
 * runs after the current UI work is done.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.R
import com.velmebex.express.order.biz.PrintOrderBiz

class OnResumePasteAction(private val batchFragment: BatchFragment) : () -> Unit {
    override fun invoke() {
        batchFragment.binding.titleBar.post {
            showPasteDialog(batchFragment)
        }
    }

    private companion object {
        private fun showPasteDialog(batchFragment: BatchFragment) {
            // Returns early when a dialog is already showing, so two prompts never stack.
            if (batchFragment.alertDialog != null && batchFragment.alertDialog!!.isShowing) return

            // The button label is paste while no batch entry is selected and replace once one is.
            batchFragment.mPrintOrderBiz.copyFromClipboard(
                batchFragment.context,
                GetClipText(batchFragment),
                if (batchFragment.batchComp == null) R.string.paste else R.string.replace,
            )
        }
    }
}
