package com.velmebex.creditpay.repayment.instalment

import app.instalment.adapter.RepayPlanAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l_2
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.FullscreenActivity
import com.velmebex.creditpay.common.adapter.ItemClickListener
import com.velmebex.creditpay.repayment.instalment.instalment.data.PayConfirmBody
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepayPlan
import com.velmebex.creditpay.repayment.instalment.instalment.data.ScanCodePayData
import com.velmebex.creditpay.result.RepaymentSuccessFragment
import com.velmebex.creditpay.result.ScanResultFragment
import com.velmebex.creditpay.result.payment.data.LatestPayData
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.titlebar.TitleBar
import content.ResourceLoader
import dagger.hilt.android.AndroidEntryPoint
import databinding.AddressEntryOriginR
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast
import app.credit.util.MoneyUtils
import navigation.ActivityNavigator
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import ui.SpanUtils
import ui.clickDebounce
import ui.singleClickDebounce
import app.util4.AppUrlHelper
import app.imaging.ViewFinder

@AndroidEntryPoint
class SelectInstalmentFragment : Hilt_SelectInstalmentFragment() {
    private val mInstalmentViewModel: InstalmentViewModel by viewModels()
    private var tradeNo: String? = null
    lateinit var mAdapter: RepayPlanAdapter
    lateinit var binding: AddressEntryOriginR
    private var mScanCodePayData: ScanCodePayData? = null
    private var mRepayPlan: RepayPlan? = null

    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_select_instalment_layout, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.first_repayment_date
        // The loop body runs once, so any break skips the return with id still naming the missing
        // view, and the throw below reports it.
        do {
            val firstRepaymentDate = ViewFinder.findChildViewById(id, view) as TextView? ?: break
            id = R.id.holder_select_1
            // Placeholders are checked for presence only; the binding does not keep them.
            ViewFinder.findChildViewById(id, view) as Placeholder? ?: break
            id = R.id.installment_amount
            val installmentAmount = ViewFinder.findChildViewById(id, view) as TextView? ?: break
            id = R.id.installment_amount_txt
            val installmentAmountTxt = ViewFinder.findChildViewById(id, view) as TextView? ?: break
            id = R.id.instalment_type
            ViewFinder.findChildViewById(id, view) as TextView? ?: break
            id = R.id.pay
            val pay = ViewFinder.findChildViewById(id, view) as Button? ?: break
            id = R.id.rate
            val rate = ViewFinder.findChildViewById(id, view) as TextView? ?: break
            id = R.id.recycler_instalment_type
            val recyclerInstalmentType = ViewFinder.findChildViewById(id, view) as RecyclerView? ?: break
            id = R.id.select_title
            val selectTitle = ViewFinder.findChildViewById(id, view) as TitleBar? ?: break
            id = R.id.view_select_1
            ViewFinder.findChildViewById(id, view) as Placeholder? ?: break
            id = R.id.view_select_2
            val viewSelect2 = ViewFinder.findChildViewById(id, view) ?: break
            id = R.id.view_select_3
            val viewSelect3 = ViewFinder.findChildViewById(id, view) ?: break
            id = R.id.view_select_4
            val viewSelect4 = ViewFinder.findChildViewById(id, view) ?: break
            val layout = view as ConstraintLayout
            binding = AddressEntryOriginR(
                layout,
                firstRepaymentDate,
                installmentAmount,
                installmentAmountTxt,
                pay,
                rate,
                recyclerInstalmentType,
                selectTitle,
                viewSelect2,
                viewSelect3,
                viewSelect4
            )
            return layout
        } while (false)
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Back is always consumed. The retain dialog needs loaded scan data, so back does nothing
     * until the first scan response succeeds.
     */
    override fun onBackPressedSupport() = true.also {
        showRetainDialog()
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        tradeNo = arguments?.getString(TRADE_NO)
        initViews()
        initListener()
        // The scan request is sent only when the fragment was opened with a TRADE_NO argument.
        tradeNo?.let {
            mInstalmentViewModel.scanCodePay(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        binding.selectTitle.back.singleClickDebounce {
            showRetainDialog()
        }
        binding.rate.clickDebounce(durationMillis = 600) {
            _mActivity?.let {
                SpanUtils.attach2Web(
                    it, String.format(
                        "${AppUrlHelper.getHostUrl("credit_web", false)}%s",
                        "rate"
                    )
                )
            }
        }
        // A second tap within 2000 ms is ignored, so one tap sends one confirm request.
        binding.pay.clickDebounce(durationMillis = 2000) {
            mRepayPlan?.let {
                // mRepayPlan is only set after scan data arrives (in the success handler or from
                // an item that handler loaded), so mScanCodePayData is non-null here.
                mInstalmentViewModel.scanCodePayConfirm(
                    PayConfirmBody(
                        mScanCodePayData!!.instalmentAmount,
                        it.periods.code,
                        mScanCodePayData!!.tradeNo
                    )
                )
            }
        }

        mInstalmentViewModel.scanCodePayLiveDataValue().observe(this, EventUnhandledObserver { result ->
            handleSingleSuccess(result) { _, _, data ->
                mScanCodePayData = data
                binding.installmentAmountTxt.text = "${getString(R.string.fcp_scan_instalment_principal)}(฿)"
                // The instalment amount is held in cents and formatted for display here.
                binding.installmentAmount.text = MoneyUtils.formatCents(data.instalmentAmount)
                binding.firstRepaymentDate.text =
                    String.format(
                        resources.getString(
                            R.string.first_repayment_date,
                        ),
                        String.format(
                            "%s/%s/%s",
                            data.firstRepayDate.split("-")[2],
                            data.firstRepayDate.split("-")[1],
                            data.firstRepayDate.split("-")[0]
                        )
                    )
                // The first plan is preselected, so repayPlans must not be empty.
                mRepayPlan = data.repayPlans[0]
                mAdapter.updateData(data.repayPlans)

            }
            handleSingleFailure(result) { code, msg ->
                when (code) {
                    // These codes hand the code and message to ScanResultFragment. Any other
                    // failure shows the message as a toast. Both paths close this screen.
                    800303,
                    820001,
                    820005,
                    820006,
                    820008,
                    820009,
                    820011,
                    -> {
                        val bundle = Bundle()
                        bundle.putInt("code", code)
                        bundle.putString("message", msg)
                        // The result screen opens in a new activity and this one finishes, so back
                        // from the result does not return here.
                        ActivityNavigator.startActivity(
                            requireActivity(),
                            FullscreenActivity::class.java,
                            arrayOf<Pair<String, Any?>>(
                                Pair("fragment_class_name", ScanResultFragment::class.java.canonicalName),
                                Pair("params", bundle)
                            )
                        )
                        _mActivity.finish()
                    }

                    else -> {
                        ExpressApplication.instance!!.toast(
                            msg,
                        )
                        _mActivity.finish()
                    }

                }
            }
        })

        mInstalmentViewModel.scanCodePayConfirmLiveDataValue()
            .observe(this, EventUnhandledObserver { result ->
                handleSingleSuccess(result) { _, _, data ->
                    val bundle = Bundle()
                    // Only these fields of the confirm response are passed on to the success
                    // screen, inside the bundle.
                    bundle.putSerializable(
                        "success_pay_result",
                        LatestPayData(
                            data.tradeNo,
                            data.outTradeNo,
                            data.paymentAmount,
                            data.paymentTime,
                            data.buyerId,
                            data.tradeStatus,
                            data.merchantName
                        )
                    )
                    ActivityNavigator.startActivity(
                        requireActivity(),
                        FullscreenActivity::class.java,
                        arrayOf<Pair<String, Any?>>(
                            Pair("fragment_class_name", RepaymentSuccessFragment::class.java.canonicalName),
                            Pair("params", bundle)
                        )
                    )
                    _mActivity.finish()

                }
                handleSingleFailure(result) { code, msg ->
                    when (code) {
                        // Unlike the scan failure list, 820001 is not included here, so it falls
                        // to the toast-and-finish branch.
                        800303,
                        820005,
                        820006,
                        820008,
                        820009,
                        820011,
                        -> {
                            val bundle = Bundle()
                            bundle.putInt("code", code)
                            bundle.putString("message", msg)
                            ActivityNavigator.startActivity(
                                requireActivity(),
                                FullscreenActivity::class.java,
                                arrayOf<Pair<String, Any?>>(
                                    Pair("fragment_class_name", ScanResultFragment::class.java.canonicalName),
                                    Pair("params", bundle)
                                )
                            )
                            _mActivity.finish()
                        }
                        // This code shows the message but keeps the screen open, so the user can
                        // change the plan and confirm again.
                        820012 -> {
                            ExpressApplication.instance!!.toast(
                                msg,
                            )
                        }
                        else -> {
                            ExpressApplication.instance!!.toast(
                                msg,
                            )
                            _mActivity.finish()
                        }

                    }
                }
            })
    }

    private fun initViews() {
        mAdapter = RepayPlanAdapter(R.layout.item_select_instalment_count_layout)
        val mItemDecoration = l_2(_mActivity).apply {
            a = ResourceLoader.getDrawable(_mActivity, R.drawable.divide_fff_10_color)!!
        }
        binding.recyclerInstalmentType.addItemDecoration(mItemDecoration)
        binding.recyclerInstalmentType.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : ItemClickListener<RepayPlan> {
            override fun onItemClick(item: RepayPlan, position: Int) {
                // A full refresh redraws both the old and the new selected item.
                mAdapter.selectedIndex = position
                mAdapter.notifyDataSetChanged()
                // The tapped plan becomes the one sent on the next pay tap.
                mRepayPlan = item
            }
        })
    }

    private fun showRetainDialog() {
        mScanCodePayData?.let {
            // The dialog text includes the rate from the loaded scan data. Without that data, no
            // dialog is shown.
            val rate = String.format(
                getString(R.string.sure_give_up_pay),
                it.rate
            )
            requireActivity().alert(
                rate,
                null
            ) {
                // Continuing only closes the dialog and leaves the selection unchanged.
                positiveButton(R.string.continue_pay) {}
                negativeButton(R.string.fcp_give_up) {
                    // The activity is not finished a second time if it is already finishing.
                    _mActivity.takeUnless { activity -> activity.isFinishing }?.finish()
                }
            }.show()
        }
    }

    companion object {
        const val TRADE_NO = "tradeNo"

    }
}
