package com.velmebex.creditpay.authentication

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.util3.AppUtils
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.creditpay.authentication.credit.data.UserBaseInfoBody
import com.velmebex.creditpay.dialog.SelectItemDialog
import com.velmebex.creditpay.utils.ConfigurationUtil
import com.velmebex.express.modules.databinding.FragmentSecondStepFragmentBinding
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint

/**
 * Second step of the credit application: personal information. The five choices come from the
 * credit config file (SecondStepConfigListener stores each under its type), the texts are typed
 * in; next saves them and moves the pager to the emergency contact step.
 */
@AndroidEntryPoint
class SecondStepFragment : SecondStepFragmentBase() {
    lateinit var binding: FragmentSecondStepFragmentBinding
    private val viewModel: AuthenticationViewModel by viewModels()

    var educationLevel: ConfigurationUtil.ConfigItem? = null
    var professionType: ConfigurationUtil.ConfigItem? = null
    var emolumentType: ConfigurationUtil.ConfigItem? = null
    var maritalStatus: ConfigurationUtil.ConfigItem? = null
    var seniorityType: ConfigurationUtil.ConfigItem? = null

    override fun getLayoutView(): View {
        binding = FragmentSecondStepFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_personalInfo")
        // The picker's type is the SecondStepConfigListener type of the field it fills
        listOf(
            binding.educationLevel to "educationType",
            binding.occupation to "professionType",
            binding.monthlyIncome to "emolumentType",
            binding.maritalStatus to "maritalStatus",
            binding.workingExperience to "seniorityType",
        ).forEachIndexed { type, (field, key) -> field.clickWithTrigger { showConfigPicker(key, type) } }
        listOf(binding.companyName, binding.detailAddress, binding.email, binding.lineIdPhoneNum, binding.homePageLink)
            .forEachIndexed { index, input -> input.addTextChangedListener(SecondStepTextWatcher(this, index)) }
        binding.nextSecondStep.clickWithTrigger {
            AppUtils.logContentSelect("money_click", "flm_personalInfo_next")
            viewModel.saveUserBaseInfo(
                UserBaseInfoBody(
                    company = binding.companyName.text.toString().trim(),
                    educationType = educationLevel!!.id,
                    emolumentType = emolumentType!!.id,
                    maritalStatus = maritalStatus!!.id,
                    professionType = professionType!!.id,
                    seniorityType = seniorityType!!.id,
                    email = binding.email.text.toString().trim().ifEmpty { null },
                    detailAddr = binding.detailAddress.text.toString().trim().ifEmpty { null },
                    facebookName = binding.homePageLink.text.toString().trim(),
                    lineId = binding.lineIdPhoneNum.text.toString().trim(),
                )
            )
        }
        viewModel.saveUserBaseInfoLiveDataValue().observe(this, EventUnhandledObserver { result ->
            handleSingleSuccess(result) { _, _, _ ->
                (parentFragment as? AuthenticationFragment)?.setCurrentItem(2)
            }
        })
        updateNextButtonState()
    }

    private fun showConfigPicker(key: String, type: Int) {
        hideSoftInput()
        val config = ConfigurationUtil.readConfigData() ?: return
        val items = ConfigurationUtil.getConfigItemListFromJson(key, config)
        if (items.isNullOrEmpty()) return
        SelectItemDialog(ArrayList(items), _mActivity, SecondStepConfigListener(this, type))
    }

    /**
     * Next is enabled once every choice is made and the company and LINE ID are filled in.
     */
    fun updateNextButtonState() {
        binding.nextSecondStep.isEnabled = educationLevel != null && professionType != null &&
            emolumentType != null && maritalStatus != null && seniorityType != null &&
            !isBlank(binding.companyName) && !isBlank(binding.lineIdPhoneNum)
    }

    private fun isBlank(view: TextView) = view.text.isNullOrBlank()
}
