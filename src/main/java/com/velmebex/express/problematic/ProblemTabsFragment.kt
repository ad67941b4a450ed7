/*
 * Hosts two lists of problem shipments behind a tab bar and a view pager. getLayoutView inflates
 * the layout, checks the required views one by one and stores the binding. onViewPrepared then
 * fills the pager with a pending list and a solved list and pairs them with matching tab titles.
 * getLayoutView must run first, because onViewPrepared reads the lateinit binding. The title bar's
 * back button closes the whole host activity through finishHost.
 */
package com.velmebex.express.problematic

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.velmebex.express.R
import com.velmebex.widget.titlebar.TitleBar
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.fragment2.TabPagerAdapter
import com.velmebex.express.databinding.FragmentProblemmaticBinding
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class ProblemTabsFragment : ProblematicSecondaryBaseFragment() {

    lateinit var binding: FragmentProblemmaticBinding

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_problemmatic, null, false)
        // id of the view looked up last, reported when it is missing
        var missingId = R.id.filterPackageType
        val tabLayout = ViewBindings.findChildViewById<View>(view, R.id.filterPackageType) as TabLayout?
        if (tabLayout != null) {
            // missingId moves ahead before each lookup; for example, if the tab layout is found
            // but the pager is not, the exception names packagesViewPager.
            missingId = R.id.packagesViewPager
            val viewPager = ViewBindings.findChildViewById<View>(view, R.id.packagesViewPager) as ViewPager?
            if (viewPager != null) {
                missingId = R.id.titleBar
                val packageTitleBar = ViewBindings.findChildViewById<View>(view, R.id.titleBar) as TitleBar?
                if (packageTitleBar != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    val root = view as ConstraintLayout
                    binding = run {
                        FragmentProblemmaticBinding.bind(root)
                    }
                    return root
                }
            }
        }
        // Reached only when a lookup returned null, so the inflated layout lacks the view named by
        // missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        arguments?.getInt("Seller_Type", 0)

        val context: Context = _mActivity
        // Two pages; titles and fragments are added in the same order, so index 0 is the pending
        // tab and index 1 the solved tab.
        val adapter = TabPagerAdapter(
            2,
            childFragmentManager
        ).apply {
            fragments = emptyList()
            titles = emptyList()

            val titleList = arrayOf(
                context.getString(R.string.to_be_processed_),
                context.getString(R.string.processed)
            )

            titles = titles + listOf(*titleList)

            val toBeProcessedFragment = ProblematicListFragment().apply {
                // pageType is sent with every page request and also decides which refresh flag the
                // list checks in onResume.
                pageType = "USER_PENDING"
            }
            val processedFragment = ProblematicListFragment().apply {
                pageType = "SOLVED"
            }
            fragments = fragments + listOf(toBeProcessedFragment, processedFragment)
        }
        binding.packagesViewPager.adapter = adapter
        // Tab titles come from the adapter's titles; the false argument means the tabs are not
        // rebuilt when the adapter's data changes.
        binding.filterPackageType.setupWithViewPager(binding.packagesViewPager, false)

        binding.titleBar.back.setOnClickListener { finishHost(this) }
    }

    companion object {
        @JvmStatic
        fun finishHost(fragment: ProblemTabsFragment) {
            // Finishes the activity, not just this fragment.
            fragment._mActivity.finish()
        }
    }
}
