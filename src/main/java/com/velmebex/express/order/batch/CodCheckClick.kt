/*
 * Click handler that checks the batch before the save-done bar is shown. The fragment may first
 * show a promotion dialog, and the click stops if it does. The batch is then rejected with a toast
 * on any COD for which isPlainNumber is true, on a missing or zero declared value when the config
 * flag is on, or on a COD entry without item details. When every check passes, COD is cleared for
 * users without COD, the promotion state is reset and the bar is shown.
 */
package com.velmebex.express.order.batch

import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.velmebex.express.R
import com.velmebex.express.placeorder.PlaceOrderUtils
import org.jetbrains.anko.support.v4.toast

internal class CodCheckClick(private val fragment: BatchFragment) : (Button) -> Unit {
    override fun invoke(it: Button) {
        if (fragment.showPromotionDialog(fragment.batchComp)) {
            return
        }
        for (data in fragment.batchList!!) {
            if (PlaceOrderUtils.isPlainNumber(data.batchData.data.cod)) {
                fragment.toast(R.string.codNumberLess1)
                return
            }
        }
        if (fragment.isConfigEnabled) {
            for (data in fragment.batchList!!) {
                if (data.batchData.data.insure_declare_value == null || data.batchData.data.insure_declare_value == 0) {
                    fragment.toast(R.string.please_buy_flash_care_ph_tips)
                    return
                }
            }
        }
        for (data in fragment.batchList!!) {
            val data1 = data.batchData?.data
            // An empty COD skips this check, while any non-empty COD needs at least one item
            // entry.
            if (!TextUtils.isEmpty(data1?.cod) && (data1?.order_item_info_list == null || data1.order_item_info_list!!.isEmpty())) {
                fragment.toast(R.string.please_input_item_detail)
                return
            }
        }
        val userData = fragment.mUserCacheService.commonUser()
        if (userData != null) {
            // A null profile or a null flag counts as COD not enabled.
            val codEnabled = userData.profile?.cod_enabled
            // Clear COD amounts when COD is not enabled for this user
            if (codEnabled == null || !codEnabled) {
                for (data in fragment.batchList!!) {
                    data.batchData.data.cod = ""
                }
                fragment.mAdapter.updateData(fragment.batchList)
            }
        }
        // Clears batchComp, which the next click passes to showPromotionDialog.
        fragment.batchComp = null
        fragment.promotionDialogCount = 0
        fragment.binding.fragmentBatchSaveDone.visibility = View.VISIBLE
    }
}
