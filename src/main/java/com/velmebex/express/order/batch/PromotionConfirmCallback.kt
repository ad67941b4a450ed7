/*
 * Handles the promotion dialog's confirm, which passes four optional choices. If none of them is
 * true, a toast asks the user to pick a service and nothing changes. Otherwise every non-null
 * choice is copied onto the entry, so a false value can switch a service off. The entry is then
 * marked as clicked and written back to batchList, the adapter is refreshed and the save-done bar
 * is hidden.
 */
package com.velmebex.express.order.batch

import android.view.View
import com.velmebex.express.R
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.freight.PromotionDialog
import org.jetbrains.anko.support.v4.toast

internal class PromotionConfirmCallback(private val promotionDialog: PromotionDialog, private val data: BatchCompData, private val fragment: BatchFragment) :
    (Boolean?, Boolean?, Boolean?, Boolean?) -> Unit {
    override fun invoke(insureDeclareFee: Boolean?, insured: Boolean?, speedIsChecked: Boolean?, opdCheck: Boolean?) {
        if (insureDeclareFee == true || insured == true || speedIsChecked == true || opdCheck == true) {
            if (insured != null) {
                data.batchData.data.freight_insure_enabled = insured
            }
            if (speedIsChecked != null) {
                data.speedIsChecked = speedIsChecked
            }
            if (insureDeclareFee != null) {
                data.batchData.data.insured = insureDeclareFee
            }
            if (opdCheck != null) {
                data.batchData.data.opd_insure_enabled = opdCheck
            }
        } else {
            promotionDialog.toast(promotionDialog.getString(R.string.please_select_purchase_service))
            return
        }
        if (insureDeclareFee == true || insured == true || speedIsChecked == true || opdCheck == true) {
            data.isPromotionDialogClick = true
            // The last element is the one overwritten, whichever entry data was built from.
            fragment.batchList!![fragment.batchList!!.lastIndex] = data
            fragment.mAdapter.updateData(fragment.batchList)
            fragment.binding.fragmentBatchSaveDone.visibility = View.GONE
        }
    }
}
