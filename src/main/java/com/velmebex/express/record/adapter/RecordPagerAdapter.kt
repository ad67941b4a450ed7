/*
 * Picks the three page fragments for the parcel pager based on mode, leaving the rest of the
 * paging to MyParcelPagerAdapter.
 */
package com.velmebex.express.record.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.velmebex.enterpriseuser.record.adapter.MyParcelPagerAdapter
import com.velmebex.express.record.ExtendedBaseFragment
import com.velmebex.express.record.ExtendedFragmentImpl
import com.velmebex.express.record.OrderListNavFragment
import com.velmebex.express.record.OrderListTabFragment
import com.velmebex.express.record.ReceivedParcelPageFragment
import com.velmebex.express.record.SentParcelPageFragment

class RecordPagerAdapter(context: Context, fm: FragmentManager, val mode: Int): MyParcelPagerAdapter(context, fm){
    override fun initPageFragments(): List<*> = when(mode) {
        // Mode 0 gives the navigation, sent parcel and tab list pages. Any other mode gives the
        // extended base, received parcel and extended pages, in that order.
        0-> listOf<OrderListNavFragment>(
            OrderListNavFragment(),
            SentParcelPageFragment(),
            OrderListTabFragment()
        )
        else-> listOf<ExtendedBaseFragment>(
            ExtendedBaseFragment(),
            ReceivedParcelPageFragment(),
            ExtendedFragmentImpl()
        )
    }
}
