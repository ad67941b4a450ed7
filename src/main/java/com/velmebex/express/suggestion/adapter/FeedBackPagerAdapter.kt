/*
 * Feeds a two-page pager with the complaint list and the suggestion list fragments, which are
 * created once when the adapter is constructed. Page titles come from string resources in the same
 * order. getItem reports a tab log event before it returns the stored fragment.
 */
package com.velmebex.express.suggestion.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.velmebex.common.HomeLogReporter
import com.velmebex.express.R
import com.velmebex.express.suggestion.ComplaintListFragment
import com.velmebex.express.suggestion.FeedBackListFragment

/**
 * 意见和反馈列表
 */
class FeedBackPagerAdapter(context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var fragmentList: List<Fragment> = initPageFragments()

    private var fragmentTitle: List<String> = emptyList()

    init {
        // Titles are appended in the same order as fragmentList, so index 0 is the complaint title
        // and index 1 is the suggestion title.
        fragmentTitle += context.run {
            arrayOf(
                getString(R.string.question_complaint),
                getString(R.string.question_suggestion)
            )
        }
    }

    /**
     * 初始化 fragmentList
     * @return List<Fragment>
     */
    private fun initPageFragments(): List<Fragment> = listOf(
        ComplaintListFragment(),
        FeedBackListFragment()
    )

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 is logged as the advice tab.
        HomeLogReporter.reportWithAccount(
            if (position == 0) "A050101_Complain_tab"
            else "A050102_Advice_tab",
            null,
            null
        )
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitle[position]
    }
}
