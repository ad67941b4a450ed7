/*
 * Shows a pre-complaint screen with four problem choices, most of which send the user somewhere
 * else rather than filing a complaint here. Three choices ask for confirmation in an alert first,
 * while the last opens ComplaintFragment straight away. Two confirmations finish the hosting
 * activity, wait briefly, then drive whatever main activity is current. getLayoutView must create
 * the binding before onViewPrepared wires the click handlers.
 */
package com.velmebex.express.suggestion

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.databinding.FragmentPreComplaintLayoutBinding
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.utils.click
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import org.jetbrains.anko.support.v4.alert
import org.jetbrains.anko.support.v4.startActivity

@AndroidEntryPoint
class PreComplaintFragment : Hilt_PreComplaintFragment() {
    /**
     * Assigned only in getLayoutView, so reading it earlier throws an uninitialized-property
     * error.
     */
    private lateinit var binding: FragmentPreComplaintLayoutBinding

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    override fun getLayoutView(): View? {
        binding = FragmentPreComplaintLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Returning true after pop tells the caller the back press is already handled.
     */
    override fun onBackPressedSupport(): Boolean {
        pop()
        return true
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.titleComplaint.back.click { pop() }

        // When the flag is 4, the option is hidden but keeps its space in the layout, because
        // INVISIBLE is used rather than GONE.
        binding.complaintPre.problemPick.visibility = if (visibilitySwitch.flag != 4) View.VISIBLE else View.INVISIBLE
        binding.complaintPre.problemPick.clickWithTrigger(600) {
            // Repeats the visibility check, so a click does nothing while the flag is 4.
            if (visibilitySwitch.flag == 4) return@clickWithTrigger
            alert(getString(R.string.alert_complaint_1)) {
                negativeButton(R.string.cancel) { }
                positiveButton(R.string.come_on_complaint) {
                    val commonUser: UserData? = userCacheService.commonUser()
                    val kaUser: KAUserData? = userCacheService.kaUser()
                    // A common user is checked before a KA user. If both are null, confirming
                    // closes the alert without opening anything.
                    if (commonUser != null) {
                        startActivity<UserShellActivity>("fragment_class_name" to "com.velmebex.express.record.CRecordListFragment")
                    } else if (kaUser != null) {
                        startActivity<UserShellActivity>("fragment_class_name" to "com.velmebex.enterpriseuser.record.RecordListIndexFragment")
                    }
                }
            }.show()
        }

        binding.complaintPre.problemDispatch.clickWithTrigger(600) {
            alert(getString(R.string.alert_complaint_2)) {
                negativeButton(R.string.cancel) { }
                positiveButton(R.string.come_on_complaint) {
                    // Finishes the hosting activity before scheduling the tab switch, so the
                    // switch targets whichever activity is current after the 100 ms delay.
                    _mActivity.finish()
                    lifecycleScope.launchWhenCreated {
                        delay(100)
                        (ExpressApplication.instance!!.currentActivity as? BaseMainActivity)?.apply {
                            binding.tabBoot.searchTabButton.performClick()
                            // After the search tab's click is simulated, the record fragment is
                            // told to move to its received view.
                            recordFragment.index2ReceivedFragment()
                        }
                    }
                }
            }.show()
        }

        binding.complaintPre.problemParcel.clickWithTrigger(600) {
            alert(getString(R.string.alert_complaint_3)) {
                negativeButton(R.string.cancel) { }
                positiveButton(R.string.to_feedback) {
                    _mActivity.finish()
                    lifecycleScope.launchWhenCreated {
                        delay(100)
                        (ExpressApplication.instance!!.currentActivity as? BaseMainActivity)?.apply {
                            showSentRecords()
                        }
                    }
                }
            }.show()
        }

        // This option shows no alert and passes the target fragment's class name to the shell
        // activity.
        binding.complaintPre.problemOther.clickWithTrigger(600) {
            startActivity<SuggestionShellActivity>(
                    "fragment_class_name" to ComplaintFragment::class.java.canonicalName)
        }
    }
}
