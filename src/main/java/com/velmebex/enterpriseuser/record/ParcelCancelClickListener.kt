/*
 * Forwards a click to OrderTaskDetailFragmentOnParcelCancel2.confirmDelete, passing the holder,
 * fragment and order list captured when the listener was built.
 */
package com.velmebex.enterpriseuser.record

import android.view.View
import kotlin.jvm.internal.Ref

class ParcelCancelClickListener(
        fragment: OrderTaskDetailFragment,
        holder: Ref.ObjectRef<*>,
        orderList: OrderListData
    ) : View.OnClickListener {
        val holder = holder
        val fragment = fragment
        val orderList = orderList

        override fun onClick(v: View?) {
            val fragment = this.fragment
            val orderList = this.orderList
            // The tapped view is handed on unchanged and may be null.
            OrderTaskDetailFragmentOnParcelCancel2.confirmDelete(holder, fragment, orderList, v)
        }
    }
