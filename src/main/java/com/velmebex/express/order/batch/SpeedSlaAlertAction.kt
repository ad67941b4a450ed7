/*
 * Adds confirm and cancel buttons to an alert; confirm hands the fragment's speedSlaInfoData to
 * back, while cancel runs nothing.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import org.jetbrains.anko.AlertBuilder

internal class SpeedSlaAlertAction(private val fragment: BatchDetailFragment,
                                   private val back: (SpeedSLAInfoAreaData?) -> Unit) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(it: AlertBuilder<DialogInterface>) {
        // The data is read when confirm is pressed, not when the dialog is built, so later changes
        // are seen.
        it.positiveButton(fragment.getString(R.string.confirm)) { back(fragment.batchCompData?.speedSlaInfoData) }
        it.negativeButton(fragment.getString(R.string.cancel)) { }
    }
}
