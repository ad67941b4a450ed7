/*
 * Feeds a pager two fixed pages: the page count and page lookup use fragmentList, and the titles
 * use fragmentTitle at the same position, so both lists must keep the same length and order.
 */
package com.velmebex.common.compensation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velmebex.express.R

class CompensationPagerAdapter(context: Context, fm: FragmentManager): FragmentPagerAdapter(fm) {

    var fragmentList : ArrayList<CompensatingFragment> = arrayListOf(CompensatingFragment(), CompensatedFragment())
    /**
     * Resolved once from the context at construction; position 0 gets R.string.to_be_processed_
     * and position 1 gets R.string.processed.
     */
    var fragmentTitle : List<String> = listOf<String>() +
            arrayListOf(context.getString(R.string.to_be_processed_),
            context.getString(R.string.processed))

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitle[position]
    }

}
