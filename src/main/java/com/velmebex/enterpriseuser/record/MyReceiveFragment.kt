/*
 * Shows received-parcel lists in a ViewPager with linked tabs, and opens a search screen when the
 * text view is tapped. getLayoutView sets binding before onViewPrepared wires the pager, tabs and
 * listener, so index2SecondFragment only works once the view exists.
 */
package com.velmebex.enterpriseuser.record

import android.os.Bundle
import android.view.View
import app.binding.FragmentParcelTabsBinding
import com.velmebex.enterpriseuser.record.adapter.MyParcelPagerAdapter
import com.velmebex.enterpriseuser.record.adapter.MyReceiverParcelAdapter
import com.velmebex.express.base.ui.UserShellActivity
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator

@AndroidEntryPoint
/*
    记录/查询记录
*/
open class MyReceiveFragment : Hilt_MyReceiveFragment() {
    private lateinit var binding: FragmentParcelTabsBinding

    override fun getLayoutView(): View? {
        binding = FragmentParcelTabsBinding.inflate(layoutInflater)
        return binding.root
    }

    open val viewPagerAdapter: MyParcelPagerAdapter
        get() = MyReceiverParcelAdapter(_mActivity, childFragmentManager)

    fun index2SecondFragment() {
        binding.viewPager.setCurrentItem(1)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = viewPagerAdapter
        // Passing false stops the tabs from being rebuilt when the adapter's data changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        binding.textView.setOnClickListener { toSearchParcelPage() }
        binding.viewPager.offscreenPageLimit = 3
    }

    open fun toSearchParcelPage() {
        val pairs = arrayOf<Pair<String, Any?>>(
            Pair("fragment_class_name", ReceivePackageSearchFragment::class.java.canonicalName)
        )
        // UserShellActivity receives the search fragment's canonical class name under the key
        // fragment_class_name.
        ActivityNavigator.startActivity(requireActivity(), UserShellActivity::class.java, pairs)
    }
}
