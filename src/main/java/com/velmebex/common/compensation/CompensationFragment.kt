/*
 * Hosts a tabbed compensation screen. getLayoutView inflates the layout, finds the tab layout,
 * view pager and title bar, and stores them in a TabPagerBinding. onViewPrepared gives the pager a
 * CompensationPagerAdapter, links the tabs to it and makes back finish the activity. It reads
 * binding, so getLayoutView must run first.
 */
package com.velmebex.common.compensation

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.binding.TabPagerBinding
import com.velmebex.express.R
import com.velmebex.widget.titlebar.TitleBar
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.imaging.ViewFinder

@AndroidEntryPoint
class CompensationFragment : Hilt_CompensationFragment() {

    private lateinit var binding : TabPagerBinding

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_compensation, null, false)
        // Any missing view throws with its resource name, so a layout change surfaces here rather
        // than at first use.
        val tabLayout = ViewFinder.findChildViewById(R.id.filterPackageType, view) as TabLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.filterPackageType)))
        val viewPager = ViewFinder.findChildViewById(R.id.packagesViewPager, view) as ViewPager? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.packagesViewPager
                )
            )
        )
        val titleBar =
            ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.titleBar
                    )
                )
            )
        binding = TabPagerBinding(view as ConstraintLayout, tabLayout, viewPager, titleBar)

        return view
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // Pages live in childFragmentManager, so they belong to this fragment. The adapter is set
        // before setupWithViewPager so the tabs are built from it, and autoRefresh false keeps
        // them from rebuilding on later adapter changes.
        binding.viewPager.adapter =
            CompensationPagerAdapter(_mActivity, childFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        binding.titleBar.back.setOnClickListener {
            _mActivity.finish()
        }
    }
}
