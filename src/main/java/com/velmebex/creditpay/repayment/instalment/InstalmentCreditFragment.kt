/*
 * Lets the user split a bill into instalments: it loads default instalment terms for the bill,
 * asks for a repayment plan whenever the count or the amount changes, and submits the chosen plan.
 * Text edits and radio changes first call invalidatePlan, which resets planGate, cancels pending
 * work and disables the confirm button. Requests then go out through initData, directly for radio
 * changes or after a 300 ms post on the amount field for typing. Plan results are kept only when
 * planGate and the current fields still match their body. A successful save opens the success
 * screen and finishes the activity.
 */
package com.velmebex.creditpay.repayment.instalment

import app.instalment.adapter.InstalmentItemAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import com.velmebex.utils.clickWithTrigger
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.repayment.instalment.instalment.data.DefaultInstalment
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlan
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlanBody
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.numberinput.DecimalPointInputFilter
import com.velmebex.creditpay.utils.MonthUtil
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.modules.databinding.FragmentInstalmentLayoutBinding
import app.credit.util.MoneyUtils
import navigation.ActivityNavigator
import org.jetbrains.anko.alert
import app.util3.AppUtils
import app.ui.watcher.SimpleTextWatcher

@AndroidEntryPoint
class InstalmentCreditFragment : Hilt_InstalmentCreditFragment() {
    private lateinit var binding: FragmentInstalmentLayoutBinding
    private val mInstalmentViewModel by viewModels<InstalmentViewModel>()
    private lateinit var mAdapter: InstalmentItemAdapter
    /**
     * Latest plan accepted by the result observer; its surplusAmount is preferred over the default
     * one in the explanation text.
     */
    private var mRepaymentPlan: RepaymentPlan? = null
    private var mDefaultInstalment: DefaultInstalment? = null
    /**
     * Zero means no count is chosen, and currentPlanBody then returns null; the radio listener
     * sets only 1 or 2.
     */
    private var instalmentCount = 0
    private var billId: String? = null
    /**
     * Set from the parsed amount field, or 0 when it does not parse, in the same units as
     * instalmentAmount, so isInstallable can compare the two directly.
     */
    private var repaymentAmount = 0L
    private val planGate = RepaymentPlanGate()

    /**
     * Posted to and removed from the amount field, so that view's message queue holds at most one
     * pending plan request.
     */
    private val repaymentPlanRunnable = Runnable { initData() }

    override fun getLayoutView(): View {
        binding = FragmentInstalmentLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Observers are registered before defaultData runs, and the adapter is set before it, so the
     * default-terms result finds both ready.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_install")
        arguments?.let {
            billId = it.getString(BILL_ID, null)
        }
        mInstalmentViewModel.repaymentPlanLiveDataValue().observe(this, EventUnhandledObserver {
            val body = it.first
            val data = it.second
            // Ignore results for plans that are no longer the one on screen
            if (!planGate.isCurrent(body)) {
                return@EventUnhandledObserver
            }
            // Drops results unless the body equals the one rebuilt from the current count and
            // amount, so a plan for an amount already edited away is not shown.
            if (body != currentPlanBody()) {
                return@EventUnhandledObserver
            }
            AppUtils.handleSingleSuccess(data) { _, _, data ->
                addData(data)
                // The button state comes from the gate, not from success alone, so a stale success
                // cannot enable submitting.
                binding.confirmInstalment.isEnabled = planGate.confirm(body)
            }
            AppUtils.handleSingleFailure(data) { _, message ->
                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
            }
            AppUtils.handleSingleError(data) {
                val msg = resources.getString(R.string.instalment_load_failed)
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
            }

        })
        // On a saved plan, opens the success fragment in a new shell activity with the returned
        // detailId and billType 2, then finishes this one.
        mInstalmentViewModel.saveInstalmentLiveDataValue()
            .observe(this, EventUnhandledObserver {
                AppUtils.handleSingleSuccess(it) { _, _, data ->
                    ActivityNavigator.startActivity(
                        requireActivity(), CreditPayShellActivity::class.java,
                        Pair(
                            "fragment_class_name",
                            InstalmentSuccessFragment::class.java.canonicalName
                        ),
                        Pair("params", Bundle().apply {
                            putString("detailId", data.detailId)
                            putInt("billType", 2)
                        })
                    )
                    _mActivity.finish()
                }
            })
        // Failure or error on the default terms is fatal to the screen: showLoadFailed shows a
        // dialog whose only button closes the activity.
        mInstalmentViewModel.defaultInstalmentLiveDataValue()
            .observe(this, EventUnhandledObserver {
                AppUtils.handleSingleSuccess(it) { _, _, data ->
                    addDefaultData(data)
                }
                AppUtils.handleSingleFailure(it) { _, message ->
                    showLoadFailed(message)
                }
                AppUtils.handleSingleError(it) {
                    showLoadFailed(resources.getString(R.string.instalment_load_failed))
                }
            })
        initListener()
        mAdapter = InstalmentItemAdapter(R.layout.item_installment_bill_layout)
        binding.rvIssues.adapter = mAdapter
        defaultData()
    }

    private fun initListener() {
        binding.moneyInstallment.filters = arrayOf<InputFilter>(DecimalPointInputFilter())
        binding.confirmInstalment.isEnabled = false
        // Submits only when a body can be built, the gate allows it, and the field still parses to
        // that body's amount; otherwise the tap does nothing.
        binding.confirmInstalment.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_install_confirm")
            hideSoftInput()
            currentPlanBody()?.takeIf { planGate.canSubmit(it) }?.let { body ->
                // Only submit when the entered amount still matches the planned one
                val money = MoneyUtils.parseCents(binding.moneyInstallment.text?.toString())
                if (money != null && money == body.repaymentAmount) {
                    mInstalmentViewModel.saveInstalment(body)
                }
            }
        }
        binding.titleInstalment.back.clickWithTrigger {
            AppUtils.logContentSelect("money_click", "flm_install_back")
            _mActivity.finish()
        }
        binding.rbPhase.setOnCheckedChangeListener { group, checkedId ->
            AppUtils.logContentSelect("money_click", "flm_install_issue")
            binding.moneyInstallment.clearFocus()
            hideSoftInput()
            // Child indices are 0-based, so i - 1 walks every button once and colours only the
            // checked one blue.
            for (i in 1..group.childCount) {
                if ((group.getChildAt(i - 1) as AppCompatRadioButton).isChecked) {
                    (group.getChildAt(i - 1) as AppCompatRadioButton).setTextColor(Color.parseColor("#1989FA"))
                } else {
                    (group.getChildAt(i - 1) as AppCompatRadioButton).setTextColor(Color.parseColor("#303133"))
                }
            }
            if (checkedId == binding.firstPhase.id) {
                instalmentCount = 1
            } else if (checkedId == binding.secondPhase.id) {
                instalmentCount = 2
            }
            // Unlike typing, a radio change requests at once: initData also removes any pending
            // debounced request.
            invalidatePlan()
            initData()
        }
        binding.moneyInstallment.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Nothing runs until default terms exist; the setText in addDefaultData fires this
                // after mDefaultInstalment is set.
                val defaultInstalment = mDefaultInstalment ?: return
                invalidatePlan()
                val amount = MoneyUtils.parseCents(s?.toString())
                if (amount == null) {
                    repaymentAmount = 0L
                    showDefaultExplain(defaultInstalment)
                } else {
                    repaymentAmount = amount
                    // For example, with min 10000 and max 50000: 30000 schedules a plan, 60000
                    // shows the maximum message, 5000 shows the minimum message, and confirm stays
                    // disabled.
                    if (isInstallable(defaultInstalment, amount)) {
                        showDefaultExplain(defaultInstalment)
                        scheduleRepaymentPlan()
                    } else {
                        binding.instalmentExplain.setTextColor(Color.parseColor("#FF4444"))
                        binding.instalmentExplain.text = if (amount > defaultInstalment.instalmentAmount)
                            String.format(
                                resources.getString(R.string.max_mum_installable_amount2),
                                MoneyUtils.toYuanString(defaultInstalment.instalmentAmount)
                            )
                        else
                            String.format(
                                resources.getString(R.string.max_mum_installable_amount3),
                                MoneyUtils.toYuanString(defaultInstalment.minInstalmentAmount)
                            )
                        binding.confirmInstalment.isEnabled = false
                    }
                }
            }
        })
        binding.feeRateIssues.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_install_rate")
            AppUtils.logContentSelect("money_click", "flm_install_rateInstruction")
            hideSoftInput()
            // The rate dialog needs default terms; before they load the tap only logs and hides
            // the keyboard.
            val defaultInstalment = mDefaultInstalment ?: return@clickWithTrigger
            requireActivity().alert(
                String.format(
                    resources.getString(R.string.instalment_rate_),
                    MoneyUtils.yuanToFen(defaultInstalment.yearRate)
                )
            ) {
                positiveButton(R.string.i_know) {
                    AppUtils.logContentSelect("money_click", "flm_install_rateInstruction_ok")
                }
            }.show()
        }
    }

    private fun defaultData() {
        // Requires the BILL_ID argument; with billId null the !! throws.
        mInstalmentViewModel.defaultInstalment(billId!!)
    }

    /**
     * Fills the header, amount field and schedule from the bill's defaults and selects two
     * instalments.
     */
    @SuppressLint("SetTextI18n")
    internal fun addDefaultData(data: DefaultInstalment) {
        // Checking the radio fires its listener while mDefaultInstalment is still null, so that
        // initData finds no body and requests nothing; the plan request comes later from the
        // setText below.
        binding.secondPhase.isChecked = true
        instalmentCount = 2
        mDefaultInstalment = data
        binding.inRepayTxt.text = String.format(
            resources.getString(R.string.due_in_month),
            MonthUtil.getMonthText(_mActivity, data.billMonth)
        )
        binding.inDueDate.text = String.format(
            resources.getString(R.string.due_date),
            data.repaymentDay
        )
        binding.inRepayMoney.text = MoneyUtils.formatCentsLong(data.payableAmount)
        binding.instalmentExplain.text = String.format(
            resources.getString(R.string.max_mum_installable_amount),
            MoneyUtils.toYuanString(data.instalmentAmount),
            MoneyUtils.toYuanString(data.surplusAmount)
        )
        // Triggers the text watcher with the maximum amount, which starts the first debounced plan
        // request; moving the cursor to the end keeps typing appending.
        binding.moneyInstallment.setText(MoneyUtils.toYuanString(data.instalmentAmount))
        binding.moneyInstallment.setSelection(binding.moneyInstallment.text!!.length)
        binding.instalmentCount.text = MoneyUtils.formatCentsLong(data.amount)
        binding.feeRateIssues.text =
            String.format(
                resources.getString(R.string.fee_rate_issues),
                data.instalmentCount,
                MoneyUtils.yuanToFen(data.totalRate)
            ) + "%"
        // Already set by the watcher above; this keeps the field equal to the default maximum.
        repaymentAmount = data.instalmentAmount
        // An empty or null item list leaves the adapter's previous rows in place.
        if (!data.itemList.isNullOrEmpty()) mAdapter.updateData(data.itemList)
    }

    /**
     * Shows a plan result; it is reached only from the result observer after the gate checks,
     * where a built body implies mDefaultInstalment is set.
     */
    @SuppressLint("SetTextI18n")
    internal fun addData(data: RepaymentPlan) {
        mRepaymentPlan = data
        binding.instalmentCount.text = MoneyUtils.formatCentsLong(data.amount)
        binding.feeRateIssues.text = String.format(
            resources.getString(R.string.fee_rate_issues),
            instalmentCount,
            MoneyUtils.yuanToFen(data.totalRate)
        ) + "%"
        binding.instalmentExplain.text = String.format(
            resources.getString(R.string.max_mum_installable_amount),
            MoneyUtils.toYuanString(mDefaultInstalment!!.instalmentAmount),
            MoneyUtils.toYuanString(mRepaymentPlan?.surplusAmount ?: mDefaultInstalment!!.surplusAmount)
        )
        if (!data.itemList.isNullOrEmpty()) mAdapter.updateData(data.itemList)
    }

    /**
     * Both bounds are inclusive: an amount equal to minInstalmentAmount or instalmentAmount is
     * allowed.
     */
    private fun isInstallable(data: DefaultInstalment, amount: Long): Boolean {
        return amount <= data.instalmentAmount && data.minInstalmentAmount <= amount
    }

    private fun showDefaultExplain(defaultInstalment: DefaultInstalment) {
        binding.instalmentExplain.setTextColor(Color.parseColor("#909399"))
        binding.instalmentExplain.text = String.format(
            resources.getString(R.string.max_mum_installable_amount),
            MoneyUtils.toYuanString(defaultInstalment.instalmentAmount),
            MoneyUtils.toYuanString(
                mRepaymentPlan?.surplusAmount ?: defaultInstalment.surplusAmount
            )
        )
    }

    /**
     * Builds the request from the current state, returning null when the bill id, default terms or
     * count is missing or the amount is outside the allowed range.
     */
    private fun currentPlanBody(): RepaymentPlanBody? {
        val id = billId ?: return null
        val defaultInstalment = mDefaultInstalment ?: return null
        if (instalmentCount == 0) return null
        if (!isInstallable(defaultInstalment, repaymentAmount)) return null
        return RepaymentPlanBody(id, instalmentCount, repaymentAmount)
    }

    // Debounces plan requests while the amount is being typed
    private fun scheduleRepaymentPlan() {
        // Removing first restarts the 300 ms wait on each keystroke, so typing 1, 12, 120 quickly
        // sends a single request for 120.
        binding.moneyInstallment.removeCallbacks(repaymentPlanRunnable)
        binding.moneyInstallment.postDelayed(repaymentPlanRunnable, REPAYMENT_PLAN_DELAY)
    }

    /**
     * Called before any new request so that a result or submit tied to the old inputs is not acted
     * on.
     */
    private fun invalidatePlan() {
        planGate.invalidate()
        cancelRepaymentPlan()
        binding.confirmInstalment.isEnabled = false
    }

    private fun cancelRepaymentPlan() {
        binding.moneyInstallment.removeCallbacks(repaymentPlanRunnable)
        mInstalmentViewModel.cancelRepaymentPlan()
    }

    private fun initData() {
        // Clears a pending post so a direct call and the debounced one don't both send the same
        // request.
        binding.moneyInstallment.removeCallbacks(repaymentPlanRunnable)
        val body = currentPlanBody() ?: return
        // Registers the body with the gate before sending, so the observer's isCurrent check can
        // match the result when it arrives.
        planGate.request(body)
        binding.confirmInstalment.isEnabled = false
        mInstalmentViewModel.repaymentPlan(body)
    }

    internal fun showLoadFailed(message: String?) {
        // Skips the dialog while the activity is already closing.
        if (_mActivity.isFinishing) return
        val msg = message ?: resources.getString(R.string.instalment_load_failed)
        // Not cancelable, so the only way out is the button, which finishes the activity; a null
        // message falls back to the generic load-failed text.
        requireActivity().alert(msg) {
            isCancelable = false
            positiveButton(R.string.i_know) {
                _mActivity.finish()
            }
        }.show()
    }

    companion object {
        const val BILL_ID = "bill_id"
        private const val REPAYMENT_PLAN_DELAY = 300L
    }
}
