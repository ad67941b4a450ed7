/*
 * Builds a screen with a two-tab strip above a paging view and picks its starting tab from an
 * argument. getLayoutView runs the required-view check and assigns binding, which initView then
 * uses to set up the pager and create both tabs. initListener needs those tabs, so it must run
 * after initView or the lateinit access throws.
 */
package com.velmebex.express.ui

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.velmebex.utils.clickWithTrigger
import com.velmebex.express.R
import com.velmebex.express.adapter.MainTabFragmentStateAdapter
import com.velmebex.widget.titlebar.TitleBar
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.modules.databinding.FragementMaterialRecordHomeBinding
import app.imaging.ViewFinder
@AndroidEntryPoint
class MaterialRecordHomeFragment : ReceiverFragmentHiltBase() {
    /**
     * 未完成
     */
    private lateinit var task1: TabLayout.Tab
    /**
     * 已完成
     */
    private lateinit var task2: TabLayout.Tab

    lateinit var binding: FragementMaterialRecordHomeBinding

    /**
     * Copied from the "status" argument in initView. "2" starts on the second tab, any other
     * non-empty value starts on the first, and null or empty clicks no tab.
     */
    private var status:String? = null

    override fun getLayoutView():View {
        val view = layoutInflater.inflate(R.layout.fragement_material_record_home, null, false)
        // missingId is moved forward before each lookup, so the exception names the first absent
        // view; e.g. with tbl_tsu found and titleBar absent, it reports titleBar.
        var missingId = R.id.tbl_tsu
        val tabLayout = ViewFinder.findChildViewById(R.id.tbl_tsu, view) as TabLayout?
        if (tabLayout != null) {
            missingId = R.id.titleBar
            val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
            if (titleBar != null) {
                missingId = R.id.vp_task
                val viewPager = ViewFinder.findChildViewById(R.id.vp_task, view) as ViewPager2?
                if (viewPager != null) {
                    val layout = view as ConstraintLayout
                    binding = FragementMaterialRecordHomeBinding.bind(layout)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The pager takes no swipe input and keeps up to 20 offscreen pages on each side once they are
     * created.
     */
    override fun initView() {
        status = arguments?.getString("status")
        (binding.vpTask as ViewPager2).adapter = MainTabFragmentStateAdapter(this)
        (binding.vpTask as ViewPager2).isUserInputEnabled = false
        (binding.vpTask as ViewPager2).offscreenPageLimit = 20
        (binding.vpTask as ViewPager2).registerOnPageChangeCallback(ViewPagerPageListener())

        task1 = (binding.tblTsu as TabLayout).newTab()
        task1.text =  getString(R.string.res_not_done)
        task2 = (binding.tblTsu as TabLayout).newTab()
        task2.text =  getString(R.string.res_done_action)

        val firstTabLayout = binding.tblTsu as TabLayout
        // A tab is selected on add only while the strip is empty, so on an empty strip task1 ends
        // up selected and task2 does not.
        firstTabLayout.addTab(task1, firstTabLayout.tabCount == 0)
        val secondTabLayout = binding.tblTsu as TabLayout
        secondTabLayout.addTab(task2, secondTabLayout.tabCount == 0)
    }

    override fun initListener() {
        (binding.titleBar as TitleBar).back.clickWithTrigger { _mActivity.finish() }
        // performClick below goes through these same listeners, so a preset status acts like a
        // tap; index 0 is task1 and 1 is task2.
        task1.view.setOnClickListener(TabClickListener(this, 0))
        task2.view.setOnClickListener(TabClickListener(this, 1))

        if (!TextUtils.isEmpty(status)){
            when(status){
                "1"->{
                    task1.view.performClick()
                }
                "2"->{
                    task2.view.performClick()
                }
                else->{
                    task1.view.performClick()
                }
            }
        }
    }


}
