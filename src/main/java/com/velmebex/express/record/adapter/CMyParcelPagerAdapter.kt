/*
 * Supplies the three list fragments that the MyParcelPagerAdapter base class gets from
 * initPageFragments, and each call to that method builds new fragment instances rather than
 * reusing earlier ones.
 */
package com.velmebex.express.record.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velmebex.enterpriseuser.record.adapter.MyParcelPagerAdapter
import com.velmebex.express.record.CMyReceiveOtherParcelListFragment
import com.velmebex.express.record.CUserMyParcelListFragment
import com.velmebex.express.record.CUserMyReceivedParcelListFragment

class CMyParcelPagerAdapter(context: Context , fm: FragmentManager) : MyParcelPagerAdapter(context, fm)  {

    override fun initPageFragments(): List<Fragment> {
        // The fragments appear in the returned list in the order they are written here.
        return arrayListOf(
            CUserMyParcelListFragment(),
            CUserMyReceivedParcelListFragment(),
            CMyReceiveOtherParcelListFragment()
        )
    }
}
