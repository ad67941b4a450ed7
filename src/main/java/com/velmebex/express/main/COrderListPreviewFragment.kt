/*
 * Order list preview that supplies a fresh CReceiverFillFragment instance as its fill page on each
 * call.
 */
package com.velmebex.express.main

import com.velmebex.enterpriseuser.main.OrderListPreviewFragment
import com.velmebex.express.placeorder.CReceiverFillFragment

class COrderListPreviewFragment : OrderListPreviewFragment() {
    override fun getFillFragmentClass() = CReceiverFillFragment()
}
