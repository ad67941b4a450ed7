/*
 * Sets up an alert about the insurance limit. The message fills my_insure_max_kua_tips with
 * maxInsure after convertToYuan, and a single confirm button uses MaxInsureAlertConfirm.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.R
import com.velmebex.express.utils.convertToYuan
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

class MaxInsureAlert(
    private val mFragment: ServiceAndChargeFragment,
    private val maxInsure: Long
) : (AlertBuilder<*>) -> Unit {

    override fun invoke(alert: AlertBuilder<*>) {
        (alert as AndroidAlertBuilder).apply {
            message =
                String.format(
                    mFragment.getString(R.string.my_insure_max_kua_tips),
                    convertToYuan(maxInsure).toString()
                )
            positiveButton(mFragment.getString(R.string.confirm), MaxInsureAlertConfirm)
        }

    }

}
