/*
 * Mirrors the receive tabs for sent parcels. It uses the same layout, puts a MyParcelPagerAdapter
 * on the pager, links the tabs and opens PackageSearchFragment inside UserShellActivity on a tap.
 * getLayoutView sets binding, which onViewPrepared and index2SecondFragment then use.
 */
package com.velmebex.enterpriseuser.record

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import app.binding.FragmentParcelTabsBinding
import com.velmebex.enterpriseuser.record.adapter.MyParcelPagerAdapter
import com.velmebex.express.base.ui.UserShellActivity
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator

@AndroidEntryPoint
open class MySendFragment : Hilt_MySendFragment() {
    private lateinit var binding: FragmentParcelTabsBinding

    override fun getLayoutView(): View? {
        binding = FragmentParcelTabsBinding.inflate(layoutInflater)
        return binding.root
    }

    open val parcelPageAdapter: PagerAdapter
        get() = MyParcelPagerAdapter(_mActivity, childFragmentManager)

    fun index2SecondFragment() {
        binding.viewPager.setCurrentItem(1)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = parcelPageAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        binding.textView.setOnClickListener { toSearchParcelPage() }
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        binding.viewPager.offscreenPageLimit = 3
    }

    open fun toSearchParcelPage() {
        val pairs = arrayOf<Pair<String, Any?>>(
            Pair("fragment_class_name", PackageSearchFragment::class.java.canonicalName)
        )
        ActivityNavigator.startActivity(requireActivity(), UserShellActivity::class.java, pairs)
    }
}
