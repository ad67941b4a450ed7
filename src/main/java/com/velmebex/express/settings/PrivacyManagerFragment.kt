/*
 * Shows three switches for the service, base-information and privacy agreements and keeps the
 * user's cached agreement list in step with them. initView reads the cached profile's
 * agreement_list to set the three public flags and check the matching switches. Each switch gets a
 * PrivacyCheckListener built with this fragment and an index. Back presses and the title-bar back
 * button both go through confirmExit. If any flag is false, the user is offered withdrawal of
 * those categories, and the disagreeResult observer then rewrites the cached list and opens the
 * user main screen.
 */
package com.velmebex.express.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentPrivacyManagerLayoutBinding
import com.velmebex.express.main.api.IMainApi
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.main.viewmodel.SwitchViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.utils.click
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.alert
import app.util3.AppUtils.handleSingleSuccess
@AndroidEntryPoint
class PrivacyManagerFragment : PrivacyManagerFragmentHiltBase() {

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var mainApi: IMainApi

    var serviceAgreed = false
    var baseInfoAgreed = false
    var privacyAgreed = false

    private val viewModel by viewModels<SwitchViewModel>()

    private lateinit var binding: FragmentPrivacyManagerLayoutBinding

    override fun getLayoutView(): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_privacy_manager_layout, null, false)
        // Every view below is required; a missing one fails with its resource name
        val missing = { id: Int ->
            NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        }
        inflate.findViewById<TextView>(R.id.person_base_information) ?: throw missing(R.id.person_base_information)
        inflate.findViewById<TextView>(R.id.person_privacy_information) ?: throw missing(R.id.person_privacy_information)
        inflate.findViewById<TextView>(R.id.serviceAgreement) ?: throw missing(R.id.serviceAgreement)
        val switchBase = inflate.findViewById<Switch>(R.id.switch_base) ?: throw missing(R.id.switch_base)
        val switchPrivacy = inflate.findViewById<Switch>(R.id.switch_privacy) ?: throw missing(R.id.switch_privacy)
        val switchService = inflate.findViewById<Switch>(R.id.switch_service) ?: throw missing(R.id.switch_service)
        val titleBar = inflate.findViewById<TitleBar>(R.id.titleBar) ?: throw missing(R.id.titleBar)
        val switchLine1 = inflate.findViewById<View>(R.id.view_pm_1) ?: throw missing(R.id.view_pm_1)
        val switchLine2 = inflate.findViewById<View>(R.id.view_pm_2) ?: throw missing(R.id.view_pm_2)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
        // before the binding exists.
        binding = FragmentPrivacyManagerLayoutBinding.bind(inflate as ConstraintLayout)
        return inflate
    }

    override fun initView() {
        // A null user, profile or list, or an empty list, sets nothing, so all three flags stay
        // false.
        userCacheService.commonUser()?.profile?.agreement_list?.takeIf {
            it.isNotEmpty()
        }?.run {
            // filter plus isNotEmpty works as a containment test, so a category listed twice sets
            // its flag only once.
            if (filter { it == "CUSTOMER_SERVICE_INFO" }.isNotEmpty()) {
                serviceAgreed = true
                binding.switchService.isChecked = true
            }
            if (filter { it == "CUSTOMER_BASE_INFO" }.isNotEmpty()) {
                baseInfoAgreed = true
                binding.switchBase.isChecked = true
            }
            if (filter { it == "CUSTOMER_PRIVACY_INFO" }.isNotEmpty()) {
                privacyAgreed = true
                binding.switchPrivacy.isChecked = true
            }
        }
    }

    override fun initListener() {
        binding.titleBar.back.click {
            confirmExit()
        }
        // Indexes 0, 1 and 2 follow the same service, base, privacy order used by the category
        // strings and flags.
        binding.switchService.setOnCheckedChangeListener(PrivacyCheckListener(this, 0))
        binding.switchBase.setOnCheckedChangeListener(PrivacyCheckListener(this, 1))
        binding.switchPrivacy.setOnCheckedChangeListener(PrivacyCheckListener(this, 2))
    }

    override fun initObservers() {
        viewModel.disagreeResult.observe(this, EventUnhandledObserver {
            // The third lambda argument is the list of agreement records returned for the
            // withdrawal request.
            it.handleSingleSuccess { _, _, data ->
                if (data.isNotEmpty()) {
                    // Each category is added at most once, in the fixed order service, base,
                    // privacy. For example, two CUSTOMER_BASE_INFO records and one
                    // CUSTOMER_PRIVACY_INFO record give [CUSTOMER_BASE_INFO,
                    // CUSTOMER_PRIVACY_INFO].
                    val list: MutableList<String> = mutableListOf()
                    data.filter { it.agreementCategory == "CUSTOMER_SERVICE_INFO" }.run {
                        if (isNotEmpty()) list.add("CUSTOMER_SERVICE_INFO")
                    }
                    data.filter { it.agreementCategory == "CUSTOMER_BASE_INFO" }.run {
                        if (isNotEmpty()) list.add("CUSTOMER_BASE_INFO")
                    }
                    data.filter { it.agreementCategory == "CUSTOMER_PRIVACY_INFO" }.run {
                        if (isNotEmpty()) list.add("CUSTOMER_PRIVACY_INFO")
                    }
                    userCacheService.commonUser()?.run {
                        // The cached list is replaced outright, not merged. With a null profile
                        // the user is still saved, unchanged.
                        profile?.agreement_list = list
                        userCacheService.saveUser(this)
                    }
                } else {
                    // An empty response clears the cached agreements.
                    userCacheService.commonUser()?.run {
                        profile?.agreement_list = mutableListOf()
                        userCacheService.saveUser(this)
                    }
                }
                // Navigation runs after either branch, even when there is no cached user to
                // update.
                var bundle = Bundle()
                bundle.putBoolean("TAB", true)
                mainApi.startUserMain(_mActivity, bundle)
            }
        })
    }

    override fun onBackPressedSupport(): Boolean {
        confirmExit()
        // Returning true consumes the back press, so only confirmExit decides whether to leave.
        return true
    }

    private fun confirmExit() {
        // With all three agreed, the screen closes with no dialog and no request.
        if (serviceAgreed && baseInfoAgreed && privacyAgreed) {
            pop()
        } else {
            // dialog is declared before it is assigned so the click lambdas can capture it. It
            // holds the result of show(), so it is set before any button can be tapped.
            var dialog: DialogInterface? = null
            dialog = requireActivity().alert {
                customView = View.inflate(_mActivity, R.layout.dialog_sure_limit_layout, null).apply {
                    this.findViewById<TextView>(R.id.update).click {
                        dialog?.dismiss()
                        val list = mutableListOf<String>()
                        // Only the categories not yet agreed are sent. For example, serviceAgreed
                        // true with the other two false sends [CUSTOMER_BASE_INFO,
                        // CUSTOMER_PRIVACY_INFO].
                        if (!serviceAgreed) list.add("CUSTOMER_SERVICE_INFO")
                        if (!baseInfoAgreed) list.add("CUSTOMER_BASE_INFO")
                        if (!privacyAgreed) list.add("CUSTOMER_PRIVACY_INFO")
                        viewModel.disAgreeAgreement(AgreementBody(list))
                    }
                    this.findViewById<TextView>(R.id.cancel).click {
                        dialog?.dismiss()
                        // Cancel closes the screen with no request, so the cached agreements stay
                        // as they were.
                        pop()
                    }
                }
            }.show()
        }
    }
}
