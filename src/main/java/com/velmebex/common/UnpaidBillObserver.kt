/*
 * On a successful unpaid-bill result whose payment_view_url is non-empty, shows an alert that
 * cannot be closed by back press or outside taps, offering pay later or pay now, with pay now
 * handing off to PayNowAction.
 */
package com.velmebex.common

import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.express.R
import com.velmebex.express.main.data.UnpaidData
import com.velmebex.utils.ViewClickUtils
import org.jetbrains.anko.alert
import org.jetbrains.anko.AlertBuilder
import com.velmebex.core.netx.SingleResult
internal class UnpaidBillObserver(private val fragment: HomeFragment) :
    Function1<SingleResult<UnpaidData>, Unit> {
    override fun invoke(it: SingleResult<UnpaidData>) {
        it.handleSingleSuccess { _, _, data: UnpaidData? ->
            if (!TextUtils.isEmpty(data?.payment_view_url)) {
                val dialog = fragment.requireActivity().alert { val alert = this
                    alert.message = fragment.getString(R.string.you_have_unpaid_bill_tips)
                    // The empty handler means pay later does nothing besides closing the dialog.
                    alert.negativeButton(fragment.getString(R.string.pay_later)) { }
                    alert.positiveButton(fragment.getString(R.string.pay_now)) {
                        PayNowAction(fragment, data)(it)
                    }
                }.show() as Dialog
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
            }
        }
    }
}
