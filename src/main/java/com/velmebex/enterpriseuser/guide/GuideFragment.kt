/*
 * Shows a two-page image guide in a pager and marks it done by writing a "high_guide" true flag to
 * preferences. getLayoutView must run before onViewPrepared because it creates the binding that
 * onViewPrepared and the listener use. The adapter calls back through its listener: the page
 * button moves forward one page, or on the last page writes the flag and finishes the activity;
 * the close button writes the flag and finishes from any page.
 */
package com.velmebex.enterpriseuser.guide

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.widget.viewpager.NoScrollViewPager
import androidx.viewbinding.ViewBindings
import app.binding.PagerBinding
import com.velmebex.core.fragment.BaseFragment
class GuideFragment : BaseFragment() {

    private val data: ArrayList<Guide> = ArrayList()
    private lateinit var mAdapter: GuidePagerAdapter
    private lateinit var binding: PagerBinding

    /**
     * Builds the view by hand: the root must be a ConstraintLayout holding a pager with id
     * high_guide_vp, or the resource name of that id goes into the thrown exception.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_guide_layout, null, false)
        val pager = ViewBindings.findChildViewById<NoScrollViewPager>(view, R.id.high_guide_vp)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.high_guide_vp)
            )
        val layout = view as ConstraintLayout
        binding = PagerBinding(layout, pager)
        return layout
    }

    override fun onViewPrepared(view: View?, bundle: Bundle?) {
        mAdapter = GuidePagerAdapter(_mActivity, object : GuidePagerAdapter.BehaviorListener {
            override fun behavior(closeStatus: Boolean) {
                // closeStatus is true only when the button on the last page was tapped, so the
                // flag is written only then.
                if (closeStatus) {
                    SchemeFromUtil(ExpressApplication.instance!!).schemePreferences.edit()
                        .putBoolean("high_guide", true).commit()
                }
                if (closeStatus) {
                    _mActivity.finish()
                } else {
                    // Not the last page: shows the next page.
                    binding.containers.currentItem = binding.containers.currentItem + 1
                }
            }

            // Writes the same flag as finishing the last page, so closing early also counts as
            // done.
            override fun close() {
                SchemeFromUtil(ExpressApplication.instance!!).schemePreferences.edit()
                    .putBoolean("high_guide", true).commit()
                _mActivity.finish()
            }

        })
        binding.containers.adapter = mAdapter
        // Pages show in the order added, so the second Guide is the last page whose button ends
        // the guide.
        data.add(Guide(2131231154))
        data.add(Guide(2131231155))
        mAdapter.updateData(data)
        binding.containers.setNoScroll(true)
    }
}
