/*
 * Opens a parcel's details from the inherited list by launching UserShellActivity with
 * CParcelDetailFragment's canonical name. It also passes a Bundle that holds the tapped
 * OrderListData as "parcelData" under "params".
 */
package com.velmebex.express.record

import android.os.Bundle
import com.velmebex.common.record.MyParcelListFragment
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.base.ui.UserShellActivity
import org.jetbrains.anko.support.v4.startActivity

open class CUserMyParcelListFragment :MyParcelListFragment(){
    override fun toParcelDetail(item: OrderListData) {
        val params = Bundle()
        params.putSerializable("parcelData", item)
        startActivity<UserShellActivity>("fragment_class_name" to CParcelDetailFragment::class.java.canonicalName,
            "params" to params)
    }

}
