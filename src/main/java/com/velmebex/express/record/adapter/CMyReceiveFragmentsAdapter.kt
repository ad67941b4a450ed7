/*
 * Works like CMyParcelPagerAdapter but supplies the three receive-side list fragments, which the
 * MyParcelPagerAdapter base gets through initPageFragments, with fresh instances on each call.
 */
package com.velmebex.express.record.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velmebex.enterpriseuser.record.adapter.MyParcelPagerAdapter
import com.velmebex.express.record.CMyReceiveOtherDeliveringParcelListFragment
import com.velmebex.express.record.CMyReceiveParcelListFragment
import com.velmebex.express.record.CMyReceiveReceivedParcelListFragment

class CMyReceiveFragmentsAdapter(context: Context, fm: FragmentManager) : MyParcelPagerAdapter(context, fm) {

    override fun initPageFragments(): List<Fragment> {
        // Reordering these entries changes the position each fragment has in the returned list.
        return arrayListOf(
            CMyReceiveParcelListFragment(),
            CMyReceiveReceivedParcelListFragment(),
            CMyReceiveOtherDeliveringParcelListFragment()
        )
    }

}
