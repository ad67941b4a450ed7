/*
 * Hosts a three-step authentication flow, with a step indicator list above a paged set of step
 * screens. onViewPrepared reads the "step" argument, builds the indicator labels from it, wires
 * the pager and jumps to the matching page. Each later page selection marks the previous step as
 * done and updates the title. The title's back arrow and the system back press both open a cancel
 * dialog whose leave button finishes the hosting activity.
 */
package com.velmebex.creditpay.authentication

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.velmebex.creditpay.authentication.adapter.StepAdapter
import com.velmebex.creditpay.authentication.credit.data.ActiveStepData
import app.util3.AppUtils
import com.velmebex.creditpay.authentication.adapter.AuthenticationAdapter
import com.velmebex.creditpay.authentication.adapter.SpacingItemDecoration
import com.velmebex.utils.clickWithTrigger
import com.velmebex.express.modules.databinding.FragmentAuthenticationLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import com.velmebex.express.R
@AndroidEntryPoint
class AuthenticationFragment : AuthenticationFragmentBase() {


    /**
     * Read from the "step" argument and defaults to 0. Values 0 to 4 pick a start page below, and
     * any other value leaves the pager on its default page.
     */
    private var stepIndex = 0
    private lateinit var pagerAdapter: AuthenticationAdapter
    lateinit var binding: FragmentAuthenticationLayoutBinding
    lateinit var adapter: StepAdapter
    /**
     * Holds one indicator entry per pager position. The adapter gets it through updateData, and
     * onPageSelected edits it in place before calling notifyDataSetChanged.
     */
    private val steps = ArrayList<ActiveStepData>()

    private fun initListener() {
        binding.authenticationTitle.back.clickWithTrigger {
            AppUtils.logContentSelect("money_click", "flm_verification_back")
            showCancelDialog()
        }
    }

    private fun showCancelDialog() {
        // Without an attached context no dialog is shown. The positive button only logs the event
        // and leaves the user in the flow.
        context?.let {
            AppUtils.logContentSelect("money_view", "flm_authorization_keep")
            it.getString(R.string.credit_cancel_txt).let { tip ->
                requireActivity().alert(tip) {
                    positiveButton(R.string.continue_credit) {
                        AppUtils.logContentSelect("money_click", "flm_authorization_keep_back")
                    }
                    negativeButton(R.string.leave) {
                        AppUtils.logContentSelect("money_click", "flm_authorization_keep_leave")
                        _mActivity.finish()
                    }
                }.show()
            }
        }
    }

    private fun createPagerAdapter(): AuthenticationAdapter =
            AuthenticationAdapter(_mActivity, childFragmentManager)

    override fun getLayoutView(): View? {
        binding = FragmentAuthenticationLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onBackPressedSupport(): Boolean {
        showCancelDialog()
        // Returning true consumes the back press, so leaving happens only through the dialog.
        return true
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        arguments?.let { stepIndex = it.getInt("step", 0) }

        AppUtils.logContentSelect("money_view", "flm_verification")

        initListener()

        // A passed step shows "√" instead of its number. For example, stepIndex 2 gives "√", "2",
        // "3", and stepIndex 3 gives "√", "√", "3". The third label is always "3".
        var step = if (stepIndex == 0) "1" else "√"
        steps.add(ActiveStepData(step, resources.getString(R.string.real_name_verification), true))

        step = if (stepIndex < 3) "2" else "√"
        steps.add(ActiveStepData(step, resources.getString(R.string.fcp_personalInfo), false))

        steps.add(ActiveStepData(
                "3",
                resources.getString(R.string.emergency_contact),
                false))

        adapter = StepAdapter(_mActivity)
        binding.stepAuthentication.addItemDecoration(SpacingItemDecoration(-4))
        binding.stepAuthentication.adapter = adapter
        adapter.updateData(steps)

        binding.viewPagerAuthentication.setNoScroll(true)
        pagerAdapter = createPagerAdapter()
        binding.viewPagerAuthentication.adapter = pagerAdapter
        // Keeps one page on each side of the current one alive.
        binding.viewPagerAuthentication.offscreenPageLimit = 1

        // The listener is registered before the jump below, so a start on a later page also
        // updates the steps and the title.
        binding.viewPagerAuthentication.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // For example, position 2 sets steps[1] to "√" and marks steps[2] as done with
                // label "3". Moving back to an earlier page leaves those marks in place.
                if (position != 0) {
                    steps[position - 1].step = "√"
                    steps[position - 1].doneStatus = true
                    steps[position].step = "${position + 1}"
                    steps[position].doneStatus = true
                    adapter.notifyDataSetChanged()
                }
                binding.authenticationTitle.tvTitle.text = binding.viewPagerAuthentication.adapter!!.getPageTitle(position)
            }
        })

        when (stepIndex) {
            0 -> {//Real-name Verification
                binding.viewPagerAuthentication.setCurrentItem(0)
            }
            1 -> {//Real-name Verification-Biopsy
                binding.viewPagerAuthentication.setCurrentItem(0)
                // Opens the biopsy screen from the first page's fragment on the main thread after
                // 100 ms. The cast requires getItem(0) to return a FirstStepFragment.
                GlobalScope.launch(Dispatchers.Main) {
                    delay(100)
                    (pagerAdapter.getItem(0) as FirstStepFragment).startBiopsyActivity()
                }
            }
            2 -> {//Personal Information
                binding.viewPagerAuthentication.setCurrentItem(1)
            }
            // Both 3 and 4 open the emergency contact page.
            3, 4 -> {//Emergency Contact
                binding.viewPagerAuthentication.setCurrentItem(2)
            }
            else -> {
            }
        }
    }

    fun setCurrentItem(pos: Int) {
        // Switches pages without animation. onPageSelected still fires, so the step marks and
        // title follow the change.
        binding.viewPagerAuthentication.setCurrentItem(pos, false)
    }


}
