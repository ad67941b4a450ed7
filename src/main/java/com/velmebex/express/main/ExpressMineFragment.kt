package com.velmebex.express.main

import com.velmebex.enterpriseuser.main.ParcelListFragment
import com.velmebex.express.placeorder.CReceiverFillFragment
import com.velmebex.core.fragment.BaseFragment
class ExpressMineFragment : ParcelListFragment() {

    /**
     * Each call creates a new CReceiverFillFragment (the C receiver form, as COrderListPreviewFragment
     * opens), so a child is never reused from here.
     */
    override fun createChildFragment(): BaseFragment {
        return CReceiverFillFragment()
    }
}
