/*
 * Configures a non-cancelable yes/no alert for a parcel and is used as the builder block of an
 * Anko alert. Yes opens UpdateParcelFragment in UserShellActivity with the parcel and request code
 * 12, so MyParcelListFragment reloads page 1 on RESULT_OK; No only closes the dialog.
 */
package com.velmebex.common.record

import android.content.DialogInterface
import android.os.Bundle
import navigation.ActivityNavigator
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.record.UpdateParcelFragment
import org.jetbrains.anko.AndroidAlertBuilder
import org.jetbrains.anko.AlertBuilder

class PreParcelAlert(
    private val fragment: MyParcelListFragment,
    private val result: OrderListData
) : (AlertBuilder<DialogInterface>) -> Unit {
    /**
     * The cast expects the AndroidAlertBuilder that Anko's alert gives on Android; any other
     * AlertBuilder throws ClassCastException.
     */
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        (alert as AndroidAlertBuilder).apply {
            isCancelable = false
            message = fragment.getString(R.string.this_parcel_is_son_p_parcel_please_warn)
            positiveButton(fragment.getString(R.string.yes)) {
                val populatedClassName =
                    UpdateParcelFragment::class.java.canonicalName
                val data = Bundle().apply {
                    putSerializable("parcelData", result)
                }
                fragment.startActivityForResult(
                    ActivityNavigator.createIntent(
                        fragment.requireActivity(),
                        UserShellActivity::class.java,
                        arrayOf("fragment_class_name" to populatedClassName, "params" to data)
                    ),
                    12
                )
            }
            negativeButton(fragment.getString(R.string.no)) {

            }
        }
    }
}
