/*
 * Maps the print-switch configuration to the visibility of the print option views. The container
 * stays visible while at least one of the three print flags equals 1. Each sub-view then follows
 * its own flag.
 */
package com.velmebex.express.main

import android.view.View
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils
internal class PrintOptionsObserver(private val fragment: DeliveryIndexFragment) : (SingleResult<SwitchCfgData>) -> Unit {
    override fun invoke(it: SingleResult<SwitchCfgData>) {
        AppUtils.handleSingleSuccess(it) { _, _, data ->
            when {
                // For example, flags (label 0, batch 1, graphic 0) show the container and only the
                // batch view.
                data.SEND_FLASHTOY_PRINT_LABEL == 1 || data.SEND_FLASHTOY_PRINT_LABEL_BATCH == 1 || data.SEND_FLASHTOY_PRINT_GRAPHIC == 1 -> {
                    fragment.binding.printOptionsView?.visibility = View.VISIBLE
                }
                else -> {
                    fragment.binding.printOptionsView?.visibility = View.GONE
                }
            }
            // A flag equal to 1 shows its view, and any other value hides it.
            if (data.SEND_FLASHTOY_PRINT_LABEL == 1) {
                // The safe calls skip any of these views that the binding holds as null.
                fragment.binding.printLabelView?.visibility = View.VISIBLE
            } else {
                fragment.binding.printLabelView?.visibility = View.GONE
            }
            if (data.SEND_FLASHTOY_PRINT_LABEL_BATCH == 1) {
                fragment.binding.printLabelBatchView?.visibility = View.VISIBLE
            } else {
                fragment.binding.printLabelBatchView?.visibility = View.GONE
            }
            if (data.SEND_FLASHTOY_PRINT_GRAPHIC == 1) {
                fragment.binding.printGraphicView?.visibility = View.VISIBLE
            } else {
                fragment.binding.printGraphicView?.visibility = View.GONE
            }
        }
    }
}
