/*
 * Validates the receiving address and the COD check, then opens PrintOrderServiceFragment for
 * result with request code 20004. It passes the order data, the label rate body and the promotion
 * data as serializable arguments.
 */
package com.velmebex.express.order.print

import android.os.Bundle
import android.text.TextUtils
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.placeorder.PrintOrderServiceFragment
import com.velmebex.widget.tabview.UserTabView
import org.jetbrains.anko.support.v4.toast

internal class SendPrintOrderClickHandler(private val fragment:BasePrintOrderFragment):Function1<UserTabView, Unit> {
    override fun invoke(it: UserTabView) {
        val item = fragment.addressTableItem
        // A missing item, or one without a district code or city code, stops here with the
        // please_fill_receive_msg toast.
        if (item == null || TextUtils.isEmpty(item.district_code) || TextUtils.isEmpty(
                item.city_code
            )
        ) {
            fragment.toast(R.string.please_fill_receive_msg)
            return
        }
        // When isCodRequired returns false, only the hintChooseSenderAddress toast appears and
        // nothing is opened.
        if (!fragment.isCodRequired()) {
            fragment.toast(R.string.hintChooseSenderAddress)
    } else {
        val orderFragment = PrintOrderServiceFragment()
        val bundle = Bundle()
        // cod_enabled must be set before the order data is put into the bundle, so the next screen
        // receives the current state of the COD input.
        fragment.printOrderData.cod_enabled =
            !CommonHelper.isTextEmpty(fragment.binding.codInput)
        bundle.putSerializable("print_order_data", fragment.printOrderData)
        bundle.putSerializable("address_data", fragment.getLabelRateBody())
        bundle.putSerializable(
            "ServicePromotionData",
            fragment.servicePromotionData
        )
        orderFragment.arguments = bundle
        fragment.startForResult(orderFragment, 20004)
        }
    }
}
