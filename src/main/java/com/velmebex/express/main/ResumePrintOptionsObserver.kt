/*
 * Applies the print-switch configuration again, for example on resume, using the same rules as
 * PrintOptionsObserver. The options container is visible when any of the three flags equals 1.
 * Each label, batch or graphic view is shown only when its own flag equals 1.
 */
package com.velmebex.express.main

import android.view.View
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils
internal class ResumePrintOptionsObserver(private val fragment: DeliveryIndexFragment) :
    (SingleResult<SwitchCfgData>) -> Unit {
    override fun invoke(it: SingleResult<SwitchCfgData>) {
        AppUtils.handleSingleSuccess(it) { _, _, data ->
            fragment.visibilitySwitch
            when {
                // The container is hidden only when all three flags differ from 1.
                data.SEND_FLASHTOY_PRINT_LABEL == 1 || data.SEND_FLASHTOY_PRINT_LABEL_BATCH == 1 || data.SEND_FLASHTOY_PRINT_GRAPHIC == 1 -> {
                    fragment.binding.printOptionsView.visibility = View.VISIBLE
                }
                else -> {
                    fragment.binding.printOptionsView.visibility = View.GONE
                }
            }
            // Each view follows only its own flag, so a (1, 0, 1) config shows the label and
            // graphic views and hides the batch view.
            if (data.SEND_FLASHTOY_PRINT_LABEL == 1) {
                fragment.binding.printLabelView.visibility = View.VISIBLE
            } else {
                fragment.binding.printLabelView.visibility = View.GONE
            }
            if (data.SEND_FLASHTOY_PRINT_LABEL_BATCH == 1) {
                fragment.binding.printLabelBatchView.visibility = View.VISIBLE
            } else {
                fragment.binding.printLabelBatchView.visibility = View.GONE
            }
            if (data.SEND_FLASHTOY_PRINT_GRAPHIC == 1) {
                fragment.binding.printGraphicView.visibility = View.VISIBLE
            } else {
                fragment.binding.printGraphicView.visibility = View.GONE
            }
        }
    }
}
