/*
 * Shows the instalment options for a scanned-code payment and submits the one the user picks. On
 * view setup, the trade number is read from the arguments, the list and click handlers are wired,
 * and then the view model is asked for the payment data. A successful load fills the amount, the
 * first repayment date and the plan list, and keeps that data and the first plan as the current
 * choice. Pay sends the amount, the chosen plan's period code and the trade number to the confirm
 * call. The confirm result opens a success or result screen in FullscreenActivity and finishes
 * this activity.
 */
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import android.content.Intent
import android.net.Uri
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
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.modules.databinding.FragmentSelectInstalmentLayoutBinding
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast
import app.credit.util.MoneyUtils
import navigation.ActivityNavigator
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.express.core.BaseURL
import com.velmebex.utils.clickWithTrigger

@AndroidEntryPoint
class SelectInstalmentFragment : Hilt_SelectInstalmentFragment() {
    private val mInstalmentViewModel: InstalmentViewModel by viewModels()
    /**
     * Set only from the fragment arguments under TRADE_NO. If it is absent, no load request is
     * ever made.
     */
    private var tradeNo: String? = null
    lateinit var mAdapter: RepayPlanAdapter
    lateinit var binding: FragmentSelectInstalmentLayoutBinding
    /**
     * The last successfully loaded payment data. The pay handler and the retain dialog both read
     * it, and it stays null until the load succeeds.
     */
    private var mScanCodePayData: ScanCodePayData? = null
    /**
     * The plan that pay will submit. The load sets it to the first plan, and a row tap replaces
     * it.
     */
    private var mRepayPlan: RepayPlan? = null

    override fun getLayoutView(): View? {
        // The view is inflated without a parent, so its root layout params do not come from a
        // container.
        val view = layoutInflater.inflate(R.layout.fragment_select_instalment_layout, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        // bind looks up every view of the layout and fails if one is missing.
        binding = FragmentSelectInstalmentLayoutBinding.bind(view)
        return binding.root
    }

    /**
     * Back is always consumed. The dialog only appears once payment data has loaded, so before
     * that back does nothing.
     */
    override fun onBackPressedSupport() = true.also {
        showRetainDialog()
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        tradeNo = arguments?.getString(TRADE_NO)
        // initViews runs first because the observers registered in initListener write to mAdapter,
        // a lateinit created there. The request is sent only after both observers exist.
        initViews()
        initListener()
        tradeNo?.let {
            mInstalmentViewModel.scanCodePay(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        binding.selectTitle.back.clickWithTrigger {
            showRetainDialog()
        }
        // Opens the rate page in a browser. The URL is the credit_web host for the current server
        // mode with the text rate appended directly.
        binding.rate.clickWithTrigger(600) {
            _mActivity?.let {
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
                        "${BaseURL.webHostUrl(ExpressApplication.getServerMode(), "credit_web")}%s",
                        "rate"
                    ))))
            }
        }
        binding.pay.clickWithTrigger(2000) {
            // Does nothing until a plan is set, which first happens when the load succeeds. The
            // amount and trade number always come from the loaded data, not from the plan.
            mRepayPlan?.let {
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
                binding.installmentAmount.text = MoneyUtils.formatCents(data.instalmentAmount)
                // Reverses the three dash-separated parts of firstRepayDate and joins them with
                // slashes before putting them into the localized template.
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
                // The first plan is the default choice until the user taps another row.
                mRepayPlan = data.repayPlans[0]
                mAdapter.updateData(data.repayPlans)

            }
            // Each listed code opens ScanResultFragment with the code and message in its params
            // and closes this activity. Any other code shows the message as a toast and also
            // closes it.
            handleSingleFailure(result) { code, msg ->
                when (code) {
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
                            msg.orEmpty(),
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
                    // Copies the confirm response fields into a LatestPayData, which
                    // RepaymentSuccessFragment receives under success_pay_result.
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
                    // The hosted fragment is named by its canonical class name, and
                    // FullscreenActivity gets the bundle as params.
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
                        // Routes failures like the load failure does, except that 820001 is not in
                        // this list and falls to the else branch.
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
                        // Shows the message but leaves this screen open with the current choice
                        // intact, unlike every other failure branch here.
                        820012 -> {
                            ExpressApplication.instance!!.toast(
                                msg.orEmpty(),
                            )
                        }
                        else -> {
                            ExpressApplication.instance!!.toast(
                                msg.orEmpty(),
                            )
                            _mActivity.finish()
                        }

                    }
                }
            })
    }

    private fun initViews() {
        mAdapter = RepayPlanAdapter(R.layout.item_select_instalment_count_layout)
        // Places a vertical divider drawable between plan rows.
        val mItemDecoration = DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.divide_fff_10_color)!!)
        }
        binding.recyclerInstalmentType.addItemDecoration(mItemDecoration)
        binding.recyclerInstalmentType.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(item: Any?, position: Int) {
                item as RepayPlan
                // notifyDataSetChanged redraws every row, so both the previously selected row and
                // the new one update.
                mAdapter.selectedIndex = position
                mAdapter.notifyDataSetChanged()
                mRepayPlan = item
            }
        })
    }

    private fun showRetainDialog() {
        mScanCodePayData?.let {
            // The abandon prompt includes the loaded rate, which is why the dialog is skipped
            // while no data is loaded.
            val rate = String.format(
                getString(R.string.sure_give_up_pay),
                it.rate
            )
            requireActivity().alert(
                rate,
                null
            ) {
                // Continue only dismisses the dialog and leaves the payment screen as it is.
                positiveButton(R.string.continue_pay) {}
                negativeButton(R.string.fcp_give_up) {
                    // takeUnless skips finish when the activity is already finishing.
                    _mActivity.takeUnless { activity -> activity.isFinishing }?.finish()
                }
            }.show()
        }
    }

    companion object {
        /**
         * Argument key that the caller must set for the load request to be sent.
         */
        const val TRADE_NO = "tradeNo"

    }
}
