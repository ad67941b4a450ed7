/*
 * Builds the confirmation dialog for returning a parcel. Cancel does nothing. Confirm calls the
 * fragment's changeStatus with CUSTOMER_RETURN_SRC, its mPno and its mCustomer_diff_id.
 */
package com.velmebex.express.problematic

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class ReturnAlertLambda(private val fragment: ProblematicParcelDetailFragment) :
    (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        with(fragment)
        {

        alert.message = getString(R.string.confirm_return)
        alert.negativeButton(getString(R.string.cancel)) {}
        alert.positiveButton(getString(R.string.confirm)) {
            // changeStatus sends this constant's name as text in the request body.
            val status = ProblematicParcelDetailFragment.ProblematicStatus.CUSTOMER_RETURN_SRC
            val mPno = fragment.mPno
            val s = fragment.mCustomer_diff_id
            changeStatus(status, mPno, s)
        }
        }
    }
}
