/*
 * Shows one problematic parcel: it reads the ProblematicItem and pageType from the arguments,
 * fills the deadline or result text, then loads details through ParcelViewModel. When that result
 * arrives, bindParcelData builds a route tab and an info tab and starts getNetData, which fetches
 * status, parcel number and routes through InquireApi. The discard and return buttons open
 * confirmation dialogs whose confirm action calls changeStatus, which on success flags both lists
 * for refresh and finishes the activity. mPno and mCustomer_diff_id are set in onViewPrepared and
 * later read by those dialogs.
 */
package com.velmebex.express.problematic

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.velsarex.ProblematicApi
import com.velmebex.express.databinding.FragmentParcelDetailProblematicBinding
import app.binding.RetrofitBuilder
import com.velmebex.common.CommonHelper
import com.velmebex.common.inquire.InquireApi
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.core.netx.SingleResult
import com.velmebex.enterpriseuser.record.RouteFragment
import com.velmebex.express.R
import com.velmebex.express.adapter.MainTabFragmentStateAdapter
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.parcel.ParcelViewModel
import com.velmebex.express.parcel.query.api.RouteInfo
import com.velmebex.express.parcel.query.api.SignInfo
import com.velmebex.express.problematic.adapter.ProblematicParcelInfoFragment
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.problem.shipment.api.data.ChangeProblematicBody
import com.velmebex.problem.shipment.api.data.ProblematicItem
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.copytext.CopyTextView
import com.velmebex.widget.titlebar.TitleBar
import com.google.android.material.tabs.TabLayout
import app.util4.AppUrlHelper
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import java.text.SimpleDateFormat
import java.util.Date
import org.jetbrains.anko.support.v4.toast
import app.net.util.NetClientUtils
import org.jetbrains.anko.support.v4.alert
import com.google.android.material.tabs.TabLayoutMediator as TabPagerMediator
import androidx.emoji2.font.TextJoiner
import app.util3.AppUtils
import app.imaging.ViewFinder
import retrofit2.converter.gson.GsonConverterFactory

@AndroidEntryPoint
class ProblematicParcelDetailFragment : ProblematicParcelDetailBaseFragment() {
    /**
     * Set in onViewPrepared before any listener is attached and read by both alert lambdas;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPno: String
    lateinit var mCustomer_diff_id: String
    private val viewModel by viewModels<ParcelViewModel>()
    private var routeAdapter: MainTabFragmentStateAdapter? = null
    /**
     * Passed to the refund screen in bindParcelData; null when the argument is absent or of
     * another type.
     */
    private var parcelItem: ProblematicItem? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Assigned in getLayoutView only after every required child view is found.
     */
    internal lateinit var binding: FragmentParcelDetailProblematicBinding

    /**
     * Inflates the layout without a parent and checks the required children in order. id always
     * holds the id being checked, so a missing view leaves the run block early and the exception
     * names that id. For example, if R.id.drop is absent, lookup stops there and the message
     * carries the resource name of drop.
     */
    override fun getLayoutView(): View? {
        val view: View = layoutInflater.inflate(R.layout.fragment_parcel_detail_problematic, null, false)
        var id = R.id.deal_layout
        // Bind every required child view; a missing one ends in the exception below
        run missingId@{
            // return@missingId exits only the run block and falls through to the throw below.
            val dealLayout = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@missingId
            id = R.id.deal_result
            val dealResult = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingId
            id = R.id.drop
            val drop = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingId
            id = R.id.end_time
            val endTime = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingId
            id = R.id.end_time_tips
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingId
            id = R.id.modify_info
            val modifyInfo = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingId
            id = R.id.rbInfo
            val rbInfo = ViewFinder.findChildViewById(id, view) as RadioButton? ?: return@missingId
            id = R.id.rbRoute
            val rbRoute = ViewFinder.findChildViewById(id, view) as RadioButton? ?: return@missingId
            id = R.id.refund
            val refund = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingId
            id = R.id.tabParcel
            val tabParcel = ViewFinder.findChildViewById(id, view) as TabLayout? ?: return@missingId
            id = R.id.title
            val title = ViewFinder.findChildViewById(id, view) as TitleBar? ?: return@missingId
            id = R.id.tvStatus
            val tvStatus = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingId
            id = R.id.tvparcelNo
            val tvparcelNo = ViewFinder.findChildViewById(id, view) as CopyTextView? ?: return@missingId
            id = R.id.vpParcel
            val vpParcel = ViewFinder.findChildViewById(id, view) as ViewPager2? ?: return@missingId
            binding = FragmentParcelDetailProblematicBinding.bind(view as LinearLayout)
            return view
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewPrepared(view: View, bundle: Bundle?) {
        val arguments: Bundle? = getArguments()
        // as? gives null when the argument is missing or not a ProblematicItem, which leaves mPno
        // empty below.
        parcelItem = arguments?.getSerializable("parcelData") as? ProblematicItem
        val string: String? = getArguments()?.getString("pageType")
        // The deal buttons show only for pageType USER_PENDING, the same check that picks the
        // deadline text below.
        binding.dealLayout.setVisibility(if (string == "USER_PENDING") View.VISIBLE else View.GONE)
        mPno = parcelItem?.pno ?: ""
        mCustomer_diff_id = parcelItem?.customer_diff_id ?: ""
        // Without a parcel number nothing else runs: no click handlers, observer or requests are
        // set up.
        if (TextUtils.isEmpty(mPno)) return

        binding.title.back.setOnClickListener {
            if (preFragment != null) {
                pop()
            } else {
                _mActivity.finish()
            }
        }
        val serializable: ProblematicItem? = getArguments()?.getSerializable("parcelData") as ProblematicItem?
        if (serializable != null) {

            binding.dealResult.setText(serializable.diff_marker_category_text)

            if (string == "USER_PENDING") {
                val format = SimpleDateFormat("dd/MM/yyyy HH:mm")
                // user_operated_end_at is multiplied by 1000, so it is read as seconds: 1700000000
                // becomes 1700000000000 ms. The formatter uses the device's default time zone and
                // locale.
                val s = format.format(Date((1000 * serializable.user_operated_end_at).toLong()))
                val spannableString = SpannableString(
                    TextJoiner.join(getString(R.string.please_process_the_waybill_information_before_12), s)
                )
                // The span covers the last s.length characters. The pattern yields 16 characters
                // for a four-digit year, so in a 40-character text the span runs from 24 to 40,
                // which is the formatted time when the join places it last.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FB2020")), spannableString.length - s.length, spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.endTime.setText(spannableString)
            } else {
                binding.endTime.setText(
                    getString(R.string.processing_method) + serializable.negotiation_result_text
                )
            }
        }
        binding.drop.setOnClickListener { alert(DiscardAlertLambda(this)).show() }
        binding.modifyInfo.setOnClickListener { alert(ReturnAlertLambda(this)).show() }

        // Handles the parcelDetailV3 result requested below: it dismisses the loading dialog and
        // hands the callback's third argument to bindParcelData.
        viewModel.parcelDetailV3Result.observe(this, EventUnhandledObserver {
            loadingDialog?.dismiss()
            AppUtils.handleSingleSuccess(it as SingleResult<ParcelInfoData>) { _, _, result -> bindParcelData(result) }
        })

        // The dialog cannot be cancelled and is kept in loadingDialog so the observer can dismiss
        // it.
        val dialog = LoadingDialog(_mActivity)
        dialog.setCancelable(false)
        dialog.show()
        loadingDialog = dialog
        viewModel.parcelDetailV3(mPno)
    }

    private fun bindParcelData(data: ParcelInfoData) {
        val context: Context = _mActivity
        // Titles in fragmentList pair by index with fragments in storage: 0 is the route tab and 1
        // the info tab. getNetData reads storage[0] as a RouteFragment, so this order must stay.
        routeAdapter = MainTabFragmentStateAdapter(this).apply {
            storage = emptyList<Fragment>()
            fragmentList = emptyList<String>()
            fragmentList = emptyList<String>() +
                    arrayOf(
                            context.getString(R.string.routeMessage),
                            context.getString(R.string.parcelOrderInfo)).toList()

            storage = emptyList<Fragment>() +
                    arrayOf(
                            RouteFragment(),
                            ProblematicParcelInfoFragment().apply { parcelInfo = data }
                        ).toList()
        }

        // routeAdapter is already assigned here, so the coroutine finds it when the response
        // returns.
        getNetData(mPno)
        binding.vpParcel.adapter = routeAdapter
        TabPagerMediator(
            binding.tabParcel, binding.vpParcel,
            ParcelDetailOptionListener(this)
        ).attach()
        // The refund screen gets the loaded ParcelInfoData and the argument item, which may be
        // null.
        binding.refund.setOnClickListener { start(ProblematicInfoFragment().apply { parcelInfo = data; problematicItem = parcelItem }) }
    }

    /**
     * Fetches the parcel through InquireApi while showing its own non-cancelable loading dialog.
     * It then fills the status and parcel number, sets the copy text and passes the routes to the
     * route tab.
     */
    private fun getNetData(pno: String) {
        val loadingDialog = LoadingDialog(_mActivity)
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        val baseUrl = AppUrlHelper.getHostUrl("pub", true)
        // launchWhenCreated suspends the block while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            val business = RetrofitBuilder(5)
            business.client = NetClientUtils.getClient()
            business.addConverterFactory(GsonConverterFactory.create())
            val response = CommonHelper.createApi(
                business, baseUrl ?: AppUrlHelper.getCommonHostUrl(), InquireApi::class.java
            ).queryParcel(pno, false, true).awaitFlashResponse()
            // The dialog is dismissed once the call returns, before the result code is checked.
            loadingDialog.dismiss()
            // Only code 1 with non-null data updates the views; any other answer leaves them
            // unchanged.
            if (response != null && response.code == 1) {
                val data = response.data
                if (data != null) {
                    binding.tvStatus.text = data.state_text
                    binding.tvparcelNo.text = getString(R.string.parcelNo) + " " + data.pno_display
                    val parcelNoView = binding.tvparcelNo
                    ViewClickUtils.setCopyText(
                        parcelNoView,
                        parcelNoView.text.substring((getString(R.string.parcelNo) + " ").length)
                    )
                    val routeData: ArrayList<RouteInfo>? = data.parcel_routes
                    val businessData: SignInfo? = data.sign_info
                    // Routes are delivered only when the list is non-empty, the adapter exists and
                    // the route fragment is visible at that moment.
                    if (!routeData.isNullOrEmpty()) {
                        val adapter = routeAdapter
                        if (adapter != null) {
                            val current = (adapter.storage as List<*>)[0] as RouteFragment
                            (if (current.isVisible) current else null)?.getRouteData(routeData, businessData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the enum name with the parcel number and the customer diff id. On code 1 it shows a
     * toast, marks both the pending and solved lists for refresh and finishes the activity; any
     * other answer shows nothing.
     */
    fun changeStatus(status: ProblematicStatus, pno: String, no: String) {
        lifecycleScope.launchWhenCreated {
            val business = RetrofitBuilder(5)
            business.client = NetClientUtils.getClient()
            val response = TextJoiner.createService(business, ProblematicApi::class.java)
                .modifyPackageStatus(ChangeProblematicBody(status.name, pno, no))
                .awaitFlashResponse()
            if (response != null && response.code == 1) {
                this@ProblematicParcelDetailFragment.toast(getString(R.string.commit_success))
                ProblematicListFragment.needRefreshPending = true
                ProblematicListFragment.needRefreshSolved = true
                _mActivity.finish()
            }
        }
    }

    /**
     * changeStatus sends these constants by name, so renaming one changes the value in the
     * request.
     */
    enum class ProblematicStatus {
        CUSTOMER_CONTINUE_DELIVERY,
        CUSTOMER_RETURN_SRC,
        DISCARD_RETURN_BKK
    }
}
