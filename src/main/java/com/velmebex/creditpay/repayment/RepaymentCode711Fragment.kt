/*
 * Shows a repayment code screen. The fragment reads the overdue flag, bill id, bill type and
 * overdue amount from its arguments, then shows a loading dialog and asks the view model for a
 * regular or an overdue code. Observers on detailResult and statusResult are registered before the
 * request, so its answer is handled. On success they pass the result to showRepaymentCode; on
 * failure they show an alert that finishes the activity.
 */
package com.velmebex.creditpay.repayment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.view.View

import androidx.fragment.app.viewModels

import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode711
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeBody
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeOverdueBody
import com.velmebex.express.R
import com.velmebex.express.modules.databinding.FragmentRepaymentCode711LayoutBinding
import com.velmebex.express.network.result.EventUnhandledObserver

import dagger.hilt.android.AndroidEntryPoint

import com.velmebex.utils.clickWithTrigger

import app.credit.util.MoneyUtils

import app.util3.AppUtils
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import org.jetbrains.anko.support.v4.alert

import app.dialog.LoadingDialog

@AndroidEntryPoint
class RepaymentCode711Fragment : Hilt_RepaymentCode711Fragment() {

    private lateinit var binding: FragmentRepaymentCode711LayoutBinding
    private val viewModel by viewModels<RepaymentViewModel>()
    /**
     * Assigned only inside the arguments block, so the fragment needs arguments before
     * requestRepaymentCode reads this flag.
     */
    private lateinit var overdueFlag: String
    private var billId: String? = null
    /**
     * The initial 1 is replaced by 0 whenever arguments exist but lack "billType".
     */
    private var billType: Int = 1
    /**
     * Read from arguments only when the flag is "1"; otherwise it stays 0 and is never sent.
     */
    private var payableSurplusTotal: Long = 0L
    /**
     * Held in a field so either observer can dismiss the dialog once a response arrives.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun getLayoutView(): View {
        return layoutInflater.inflate(R.layout.fragment_repayment_code_711_layout, null, false).also {
            binding = FragmentRepaymentCode711LayoutBinding.bind(it)
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_repayCode")
        arguments?.let {
            // A missing flag defaults to "0", which selects the regular request.
            overdueFlag = it.getString("over_due_flag", "0")
            if (overdueFlag == "1") {
                payableSurplusTotal = it.getLong("payableSurplusTotal")
            }
            billId = it.getString("billId", null)
            billType = it.getInt("billType", 0)
        }

//        数据监听
        viewModel.detailResult.observe(this, EventUnhandledObserver { event ->
            event.handleSingleSuccess { _, _, result ->
                showRepaymentCode(result)
            }

            event.handleSingleFailure { code, msg ->
                alert(msg.orEmpty()) {
                    positiveButton(R.string.i_know) {
                        _mActivity.finish()
                    }
                }.show()
            }
            // Runs after both the success and failure handlers, so the dialog closes whatever the
            // outcome.
            loadingDialog?.dismiss()
        })

        viewModel.statusResult.observe(this, EventUnhandledObserver { event ->
            event.handleSingleSuccess { _, _, result ->
                showRepaymentCode(result)
            }

            event.handleSingleFailure { code, msg ->
                alert(msg.orEmpty()) {
                    positiveButton(R.string.i_know) {
                        _mActivity.finish()
                    }
                }.show()
            }
            loadingDialog?.dismiss()
        })

//      点击事件
        binding.titleBar.back.clickWithTrigger {
            AppUtils.logContentSelect("money_click", "flm_repayCode_back")
            _mActivity.finish()
        }

//        请求还款码
        requestRepaymentCode()
    }

    private fun requestRepaymentCode() {

        binding.l711Tips.isSelected = true
        loadingDialog = LoadingDialog(_mActivity).apply {
            setCanceledOnTouchOutside(false)
            show()
        }

//        正常
        if (overdueFlag == "0") {

            viewModel.run {
                // A null bill id is sent as an empty string.
                val body = RepaymentCodeBody(billId ?: "", billType)
                getRepaymentCode711(body)
            }

//            逾期
        } else if (overdueFlag == "1") {
            viewModel.run {
                val body = RepaymentCodeOverdueBody(payableSurplusTotal)
                getRepaymentCodeOverdue711(body)
            }
        }
    }

    private fun showRepaymentCode(result: RepaymentCode711) {

        binding.amountTobePaid.text =
            MoneyUtils.formatCents(result.repaymentAmount)


        binding.payUseName.text = result.name
        // Renders the label in grey and the value in a darker colour, so a ref1 of "123" shows as
        // "REF.1 123".
        binding.ref1.text =
            Html.fromHtml(
                String.format(
                    "<font color=#606266>%s</font> <font color=#303133>%s</font>",
                    "REF.1",
                    result.ref1
                )
            )
        binding.ref2.text =
            Html.fromHtml(
                String.format(
                    "<font color=#606266>%s</font> <font color=#303133>%s</font>",
                    "REF.2",
                    result.ref2
                )
            )
        // The <br> puts the expiry time on its own line in red, below the effective-time label.
        binding.timeArrived711.text =
            Html.fromHtml(
                String.format(
                    "<font color=#303133>%s</font> <br><font color=#FF4444>%s</font>",
                    resources.getString(R.string.qr_effective),
                    result.expireTime
                )
            )

        // Base64.decode throws IllegalArgumentException on malformed input; the catch leaves the
        // QR view as it was. If the bytes are not a valid image, decodeByteArray returns null, and
        // setImageBitmap(null) clears the view.
        try {
            val decodeByte = Base64.decode(result.qrImage, Base64.DEFAULT)
            binding.qrCode.setImageBitmap(
                BitmapFactory.decodeByteArray(
                    decodeByte,
                    0,
                    decodeByte.size
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
