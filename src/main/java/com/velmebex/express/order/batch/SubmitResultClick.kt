/*
 * Submit handler that runs the same checks as the COD check click: a promotion dialog shown by the
 * fragment, a COD for which isPlainNumber is true, a missing or zero declared value when the
 * config flag is on, and a COD entry without item details. Each failed check stops the submit with
 * a toast. When every check passes, the whole batchList goes back under "Data" as a RESULT_OK
 * result, and the fragment pops.
 */
package com.velmebex.express.order.batch

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import com.velmebex.express.R
import com.velmebex.express.placeorder.PlaceOrderUtils
import org.jetbrains.anko.support.v4.toast

internal class SubmitResultClick(private val fragment: BatchFragment) : (Button) -> Unit {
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
                // A null value and zero are treated alike, so for example 0 fails here just as a
                // missing value does.
                if (data.batchData.data.insure_declare_value == null || data.batchData.data.insure_declare_value == 0) {
                    fragment.toast(R.string.please_buy_flash_care_ph_tips)
                    return
                }
            }
        }
        for (data in fragment.batchList!!) {
            val data1 = data.batchData?.data
            if (!TextUtils.isEmpty(data1?.cod) && (data1?.order_item_info_list == null || data1.order_item_info_list!!.isEmpty())) {
                fragment.toast(R.string.please_input_item_detail)
                return
            }
        }

        val bundle = Bundle()
        // The list and every entry in it must be Serializable for the bundle to write them.
        bundle.putSerializable("Data", fragment.batchList)
        // The result is set before pop() so it goes out with the close.
        fragment.setFragmentResult(Activity.RESULT_OK, bundle)
        fragment.pop()
    }
}
