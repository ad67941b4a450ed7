/*
 * Supplies a fragment pager with three fixed pages and pairs each fragment by position with one of
 * three localized titles. Pages come from the overridable initPageFragments, so a subclass can
 * change the pages and keep the titles.
 */
package com.velmebex.enterpriseuser.record.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velmebex.common.record.MyParcelListFragment
import com.velmebex.common.record.ParcelRecordFragmentTypeThree
import com.velmebex.common.record.ParcelRecordFragmentTypeTwo
import com.velmebex.express.R

open class MyParcelPagerAdapter(context: Context, fm: FragmentManager): FragmentPagerAdapter(fm){
    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Indexes a three-entry title list, so the fragment list must not hold more than three
        // pages.
        return fragmentTitle[position]
    }
    /**
     * This is filled while the base constructor runs, before any subclass property is set, so an
     * override of initPageFragments must not read subclass state.
     */
    var fragmentList = initPageFragments()
    private var fragmentTitle = arrayOf(
        context.getString(R.string.package_delivering),
        context.getString(R.string.package_received),
        context.getString(R.string.package_other)
    ).toList()
    open fun initPageFragments(): List<Fragment> {
        val fragments = arrayOf<Fragment>(MyParcelListFragment(), ParcelRecordFragmentTypeTwo(), ParcelRecordFragmentTypeThree())
        return fragments.toList()
    }
}
