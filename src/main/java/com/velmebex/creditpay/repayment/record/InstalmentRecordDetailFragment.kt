/*
 * Shows the details of a single repayment record. On view setup it reads "queryId" from the
 * arguments, subscribes to the view model's detail LiveData and then requests that record. Each
 * successful response is stored in mRecordDetail and written into the bound text views. The title
 * bar closes the hosting activity. The description row opens the month bill screen for the stored
 * record. getLayoutView must assign binding before onViewPrepared touches it.
 */
package com.velmebex.creditpay.repayment.record

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.credit.util.MoneyUtils
import com.velmebex.creditpay.utils.MonthUtil
import app.util3.AppUtils
import com.velmebex.express.modules.databinding.FragmentInstalmentRecordDetailLayoutBinding
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.bill.MonthBillFragment
import com.velmebex.creditpay.repayment.record.record.data.RecordDetail
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator
import com.velmebex.utils.clickWithTrigger

@AndroidEntryPoint
class InstalmentRecordDetailFragment : Hilt_InstalmentRecordDetailFragment() {
    private val mRecordViewModel by viewModels<RecordViewModel>()
    lateinit var binding: FragmentInstalmentRecordDetailLayoutBinding
    var mRecordDetail: RecordDetail? = null
    private var repaymentBillId: String? = null

    private fun initData(repaymentBillId: String?) {
        // The !! throws when the arguments carried no "queryId", so this fragment must be opened
        // with that key set.
        mRecordViewModel.repaymentRecordDetail(repaymentBillId!!)
    }

    override fun getLayoutView(): View? {
        binding =
            FragmentInstalmentRecordDetailLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(
        view: View?,
        savedInstanceState: Bundle?,
    ) {
        AppUtils.logContentSelect("money_view", "flm_repaymentDetail")
        arguments?.apply {
            // Left null when the key is absent, which makes initData throw.
            repaymentBillId = getString("queryId", null)
        }
        // Registered before initData issues the request; the success block receives the detail as
        // its third parameter.
        mRecordViewModel.repaymentRecordDetailLiveDataValue().observe(this, EventUnhandledObserver { resp ->
            AppUtils.handleSingleSuccess(resp) { _, _, recordDetail ->

                mRecordDetail = recordDetail

                // repaymentAmount is handed to formatCentsLong as a cents value, not a decimal
                // amount.
                binding.repayAmountFinish.text =
                    MoneyUtils.formatCentsLong(recordDetail.repaymentAmount)

                // With the safe call, a missing repaymentMethod sets the text to null and empties
                // the view.
                binding.repaymentMethod.text =
                    recordDetail.repaymentMethod?.description

                binding.repaymentType.text =
                    recordDetail.repaymentType?.description

                // month_bills is used as a format template whose placeholder takes the year-month
                // text built from billMonth.
                binding.repaymentDesc.text =
                    String.format(
                        resources.getString(
                            R.string.month_bills
                        ),
                        MonthUtil.getYearMonthText(
                            _mActivity,
                            recordDetail.billMonth
                        )
                    )

                binding.repaymentTime.text =
                    recordDetail.repaymentTime

                binding.repaymentNo.text =
                    recordDetail.billNo

                binding.repaymentSource.text =
                    recordDetail.repaymentSource.description
            }
        })

        binding.titleBar.clickWithTrigger(600) {
            AppUtils.logContentSelect("money_click", "flm_repaymentDetail_back")
            // Ends the whole activity rather than popping this fragment.
            _mActivity.finish()
        }
        initData(repaymentBillId)

        binding.repaymentDesc.clickWithTrigger(600) {
            val recordDetail = mRecordDetail ?: return@clickWithTrigger
            AppUtils.logContentSelect("money_click", "flm_repaymentDetail_bill")
            // The shell activity is told which fragment to host by canonical class name and gets
            // billId inside a nested "params" bundle.
            ActivityNavigator.startActivity(
                requireActivity(),
                CreditPayShellActivity::class.java,
                "fragment_class_name" to MonthBillFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    // Reached only once a detail response has arrived; before that the click is
                    // ignored.
                    putString(
                        "billId",
                        recordDetail.billId
                    )

                }
            )
        }
    }
}
