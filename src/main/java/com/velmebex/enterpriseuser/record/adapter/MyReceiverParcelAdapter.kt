/*
 * Reuses the base pager and its three titles, but fills the pages with receiver-side parcel list
 * fragments.
 */
package com.velmebex.enterpriseuser.record.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velmebex.enterpriseuser.record.MyReceiveOtherParcelListFragment
import com.velmebex.enterpriseuser.record.MyReceiveParcelListFragment
import com.velmebex.enterpriseuser.record.MyReceiveReceivedParcelListFragment

class MyReceiverParcelAdapter(context: Context, fm: FragmentManager) : MyParcelPagerAdapter(context = context, fm = fm) {
    override fun initPageFragments(): List<Fragment> {
        // Order matters here: each fragment takes the base title at the same position, and the
        // list must stay at three entries to match them.
        val fragments = arrayOf<Fragment>(
            MyReceiveParcelListFragment(),
            MyReceiveReceivedParcelListFragment(),
            MyReceiveOtherParcelListFragment())
        return fragments.toList()
    }
}
