/*
 * Builds the entry screen for complaints and suggestions. getLayoutView inflates the layout and
 * checks that five required child views exist before it binds them. onViewPrepared then uses that
 * binding to link a tab strip to a pager of feedback lists. It also wires two buttons that each
 * log an event and open a new screen, plus a back button. Because binding is set only in
 * getLayoutView, onViewPrepared must not run before getLayoutView has returned successfully.
 */
package com.velmebex.express.suggestion

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.imaging.ViewFinder
import com.velmebex.common.HomeLogReporter
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentComplaintSuggestionLayoutBinding
import com.velmebex.express.suggestion.adapter.FeedBackPagerAdapter
import com.velmebex.utils.click
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.titlebar.TitleBar
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description: 投诉建议-总入口
 */
@AndroidEntryPoint
class ComplaintSuggestionFragment : BaseFragment() {
    /**
     * This is assigned only after every required view is found. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentComplaintSuggestionLayoutBinding

    /**
     * Each call creates a new adapter on the child fragment manager, so the page fragments are
     * nested under this fragment.
     */
    private fun getFeedBackAdapter(): PagerAdapter {
        return FeedBackPagerAdapter(
            _mActivity, childFragmentManager
        )
    }

    override fun getLayoutView(): View? {
        // The layout is inflated with no parent, so the root's XML layout parameters have no
        // container to resolve against.
        val contentView = layoutInflater.inflate(R.layout.fragment_complaint_suggestion_layout, null, false)

        // 查找必需的子View，缺失时抛出异常
        var missingId = R.id.ViewPager
        // missingId is moved forward before each lookup, so a null result reports exactly the view
        // that failed. For example, if go_complaint is absent, the exception names
        // R.id.go_complaint's resource.
        val viewPager = ViewFinder.findChildViewById(R.id.ViewPager, contentView) as ViewPager?
        if (viewPager != null) {
            missingId = R.id.cs_title
            val csTitle = ViewFinder.findChildViewById(R.id.cs_title, contentView) as TitleBar?
            if (csTitle != null) {
                missingId = R.id.go_complaint
                val goComplaint = ViewFinder.findChildViewById(R.id.go_complaint, contentView) as TextView?
                if (goComplaint != null) {
                    missingId = R.id.go_suggestion
                    val goSuggestion = ViewFinder.findChildViewById(R.id.go_suggestion, contentView) as TextView?
                    if (goSuggestion != null) {
                        missingId = R.id.tab_cs
                        val tabCs = ViewFinder.findChildViewById(R.id.tab_cs, contentView) as TabLayout?
                        if (tabCs != null) {
                            // If the inflated root is not a ConstraintLayout, this cast throws
                            // ClassCastException.
                            val root = contentView as ConstraintLayout
                            binding = FragmentComplaintSuggestionLayoutBinding.bind(root)
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form of the id.
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // 设置ViewPager的适配器
        binding.ViewPager.adapter = getFeedBackAdapter()

        // 关联TabLayout和ViewPager
        binding.tabCs.setupWithViewPager(binding.ViewPager, false)

        // The event is reported with null extra arguments before start() pushes the complaint
        // screen.
        binding.goComplaint.clickWithTrigger(600) {
            HomeLogReporter.reportWithAccount("A050103_Complain_btn", null, null)
            start(PreComplaintFragment())
        }

        binding.goSuggestion.clickWithTrigger(600) {
            HomeLogReporter.reportWithAccount("A050104_Advice_btn", null, null)
            start(SuggestionFragment())
        }

        // Back finishes the whole host activity instead of popping only this fragment.
        binding.csTitle.back.click {
            _mActivity.finish()
        }
    }
}
