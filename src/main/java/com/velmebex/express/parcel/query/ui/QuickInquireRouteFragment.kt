/*
 * After the base setup, this variant calls hideInput and passes a "pno" argument, when present, to
 * toInquireDetail; without that argument nothing further happens.
 */
package com.velmebex.express.parcel.query.ui

import android.os.Bundle
import android.view.View

class QuickInquireRouteFragment : InquireRouteFragment() {

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        hideInput()
        val uuid = arguments?.getString("pno", null)
        if (uuid != null) {
            toInquireDetail(uuid)
        }
    }

}
