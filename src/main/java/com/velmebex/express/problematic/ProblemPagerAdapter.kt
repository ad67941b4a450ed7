/*
 * Supplies a pager with two fixed pages, both UntreatedFragment instances: one with pageType
 * "USER_PENDING" and one with "SOLVED". Each page is titled from a string resource, in the same
 * order as the pages.
 */
package com.velmebex.express.problematic

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.velmebex.express.R

open class ProblemPagerAdapter(context: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    protected var fragmentList = arrayListOf(UntreatedFragment().apply { pageType = "USER_PENDING" }, UntreatedFragment().apply { pageType = "SOLVED" })
    var fragmentTitle = emptyList<String>()

    init {
        val list = arrayOf(
                context.getString(R.string.to_be_processed_),
                context.getString(R.string.processed)
        )
        // Titles are matched to fragments by index. A subclass that replaces fragmentList must
        // keep this list the same length, or getPageTitle fails for the extra positions.
        this.fragmentTitle = this.fragmentTitle + list.toList()
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }


    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitle[position]

    }

}
