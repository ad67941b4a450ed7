package com.velmebex.express.placeorder

import app.util3.AppUtils
import com.velmebex.core.netx.SingleResult
import com.velmebex.enterpriseuser.record.OrderDetailData

/**
 * The placed order's detail: it becomes the order the modify screen edits, and fills the form.
 */
class ReceiverAlterFillListener3(private val fragment: BaseModifyPlaceOrderFragment) :
    (SingleResult<OrderDetailData>) -> Unit {
    override fun invoke(result: SingleResult<OrderDetailData>) {
        AppUtils.handleSingleSuccess(result) { _, _, data ->
            fragment.orderDetail = data
            fragment.mPlaceOrder = getPlaceOrder(data)
            fragment.refreshOrderView(fragment.mPlaceOrder, true)
        }
    }
}
