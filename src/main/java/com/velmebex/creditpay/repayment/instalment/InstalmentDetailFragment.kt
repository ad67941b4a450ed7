/*
 * Displays one instalment plan and routes the user to related screens. onViewPrepared reads
 * detailId and billType from the arguments, subscribes to both view models, wires the click
 * listeners, then asks for the detail. When the detail arrives, addData stores it in
 * mInstalmentDetail and fills the views and the item list. The click handlers and the
 * early-repayment observer all read mInstalmentDetail, so they depend on addData having run first.
 * Every navigation opens CreditPayShellActivity with a fragment class name and a params Bundle.
 */
package com.velmebex.creditpay.repayment.instalment

import app.instalment.adapter.InstalmentDetailAdapter
import app.credit.util.formatCents
import com.velmebex.creditpay.utils.MonthUtil
import com.velmebex.express.modules.databinding.FragmentInstalmentDetailLayoutBinding
import com.velmebex.utils.clickWithTrigger
import navigation.ActivityNavigator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.bill.BillDetailedFragment
import com.velmebex.creditpay.bill.MonthBillFragment
import com.velmebex.creditpay.repayment.RepaymentViewModel
import com.velmebex.creditpay.repayment.instalment.instalment.data.InstalmentDetail
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import app.util3.AppUtils.handleSingleSuccess
import app.util3.AppUtils.logContentSelect

@AndroidEntryPoint
class InstalmentDetailFragment : Hilt_InstalmentDetailFragment() {
    private val mRepaymentViewModel by viewModels<RepaymentViewModel>()
    private val mInstalmentViewModel: InstalmentViewModel by viewModels()
    /**
     * Filled only from the "detailId" argument; initData dereferences it with !!, so the fragment
     * needs that argument to load anything.
     */
    private var detailId: String? = null
    private lateinit var binding: FragmentInstalmentDetailLayoutBinding

    /**
     * 账单类型
     */
    var billType = 0

    /**
     * Assigned only in addData; the click handlers and the overdueResult observer read it
     * afterwards.
     */
    lateinit var mInstalmentDetail: InstalmentDetail
    private lateinit var mAdapter: InstalmentDetailAdapter

    @SuppressLint("SetTextI18n")
    fun addData(detail: InstalmentDetail) {
        mInstalmentDetail = detail
        // Only a showRepaymentButton value of exactly 1 shows the pay-off button; any other value
        // hides it.
        binding.payOff.visibility = if (detail.showRepaymentButton == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.installmentBalance.text = detail.payableSurplusTotal.formatCents()

        // A penaltyAmount of zero or below yields an empty string, so the tips template still gets
        // its third argument but shows no penalty text.
        val penaltyAmount =
            if (detail.penaltyAmount > 0) {
                String.format(
                    resources.getString(R.string.instalment_detail_tips2),
                    detail.penaltyAmount.formatCents(),
                )
            } else {
                ""
            }

        // The template is filled in the order payable total, fee, then the penalty segment built
        // above.
        val balance =
            String.format(
                resources.getString(R.string.instalment_detail_tips),
                detail.payableTotal.formatCents(),
                detail.payableFee.formatCents(),
                penaltyAmount,
            )
        // This assignment replaces the formatCents text set on the same view a few lines earlier.
        binding.installmentBalance.text = balance

        // yyyy-MM-dd 显示为 dd/MM/yyyy
        binding.remainingPrincipal.text = String.format(
            "%s/%s/%s",
            detail.instalmentDay.split("-")[2],
            detail.instalmentDay.split("-")[1],
            detail.instalmentDay.split("-")[0],
        )
        // 来源 1：月账单
        binding.remainingPrincipalTxt.text =
            if (detail.instalmentSource.code == 1) {
                // For month-bill instalments, the part of instalmentTime before the first space is
                // turned into year-month text by MonthUtil and placed into the month_bills string.
                String.format(
                    resources.getString(R.string.month_bills),
                    MonthUtil.getYearMonthText(
                        _mActivity,
                        detail.instalmentTime.split(
                            " ",
                        )[0],
                    ),
                )
            } else {
                // Instalments from any other source show their subject as the label.
                detail.subject
            }

        // Each call to addData builds a new adapter and attaches it, replacing the previous one
        // before the item list is loaded.
        mAdapter = InstalmentDetailAdapter(R.layout.item_installment_bill_layout)
        binding.rvRecord.adapter = mAdapter
        mAdapter.updateData(detail.itemList)
    }

    /**
     * 获取分期表数据
     */
    private fun initData() {
        // The response is not returned here; it reaches addData through the LiveData observer
        // registered in onViewPrepared.
        mInstalmentViewModel.instalmentDetail(detailId!!)
    }

    /**
     * 添加监听
     */
    private fun initListener() {
        binding.idTitleBar.back.clickWithTrigger {
            logContentSelect("money_click", "flm_installDetail" + "_back")
            // Back closes the whole hosting activity, not just this fragment.
            _mActivity.finish()
        }
        binding.payOff.clickWithTrigger(600) {
            logContentSelect("money_click", "flm_installDetail" + "_payOff")
            // The result comes back through overdueResult, whose observer opens
            // InstalmentRepaymentFragment.
            mRepaymentViewModel.loadEarlyRepayment(mInstalmentDetail.instalmentId)
        }
        binding.installmentRepaymentRecord.clickWithTrigger(600) {
            logContentSelect("money_click", "flm_installDetail" + "_paid")
            val args =
                Bundle().apply {
                    // The repayment record screen is queried by this instalment's id, together
                    // with a fixed queryType.
                    putString("queryId", mInstalmentDetail.instalmentId)
                    putString("queryType", "2")
                }
            val pairs =
                arrayOf(
                    "fragment_class_name" to InstalmentRecordFragment::class.java.canonicalName,
                    "params" to args,
                )
            ActivityNavigator.startActivity(requireActivity(), CreditPayShellActivity::class.java, pairs)
        }

        binding.remainingPrincipal.clickWithTrigger(600) {
            // Source code 1 opens the month bill by billId; any other source opens the bill detail
            // by detailId and tradeNo.
            if (mInstalmentDetail.instalmentSource.code == 1) {
                val args =
                    Bundle().apply {
                        putString("billId", mInstalmentDetail.billId)
                    }
                val pairs =
                    arrayOf(
                        "fragment_class_name" to MonthBillFragment::class.java.canonicalName,
                        "params" to args,
                    )
                ActivityNavigator.startActivity(requireActivity(), CreditPayShellActivity::class.java, pairs)
            } else {
                val args =
                    Bundle().apply {
                        putString("detailId", mInstalmentDetail.detailId)
                        putString("tradeNo", mInstalmentDetail.tradeNo)
                    }
                val pairs = arrayOf(
                    "fragment_class_name" to BillDetailedFragment::class.java.canonicalName,
                    "params" to args
                )
                ActivityNavigator.startActivity(requireActivity(), CreditPayShellActivity::class.java, pairs)
            }
        }
    }

    /**
     * 获取当前fragment layout
     */
    override fun getLayoutView(): View? {
        // The layout is inflated without a parent, and the binding is kept for the whole fragment.
        val view = layoutInflater.inflate(R.layout.fragment_instalment_detail_layout, null, false)
        // bind looks up every view of the layout and fails if one is missing.
        binding = FragmentInstalmentDetailLayoutBinding.bind(view)
        return binding.root
    }

    override fun onViewPrepared(
        view: View?,
        savedInstanceState: Bundle?,
    ) {
        logContentSelect("money_view", "flm_installDetail")
        // If there are no arguments, detailId stays null and billType stays 0.
        arguments?.let {
            detailId = it.getString("detailId", null)
            billType = it.getInt("billType")
        }
        // The fragment itself is the lifecycle owner, and this observer is registered before
        // initData issues the request.
        mInstalmentViewModel.instalmentDetailLiveDataValue().observe(
            this,
            EventUnhandledObserver { result ->
                handleSingleSuccess(result) { _, _, data: InstalmentDetail ->
                    addData(data)
                }
            },
        )

        // After a successful early-repayment load, this opens the repayment screen with the
        // instalment id under the "billId" key and passes billType through unchanged.
        mRepaymentViewModel.overdueResult.observe(this, EventUnhandledObserver { result ->
            handleSingleSuccess(result) { _, _, _ ->
                val args =
                    Bundle().apply {
                        putString("over_due_flag", "0")
                        putString("billId", mInstalmentDetail.instalmentId)
                        putInt("billType", billType)
                    }
                val pairs = arrayOf(
                    "fragment_class_name" to InstalmentRepaymentFragment::class.java.canonicalName,
                    "params" to args
                )
                ActivityNavigator.startActivity(requireActivity(), CreditPayShellActivity::class.java, pairs)
            }
        })

        // Listeners are wired before the request, but they still depend on mInstalmentDetail,
        // which addData sets only after the detail arrives.
        initListener()
        initData()
    }
}
