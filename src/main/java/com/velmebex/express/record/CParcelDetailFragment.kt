/*
 * Shows the detail screen for one parcel. It reads the parcel number and a sender/recipient flag
 * from the arguments and fills the header from the passed list item. It then loads the server's
 * copy to refresh the header and hand routes to the first pager page. The pager adapter reports
 * the parsed parcel through a callback, which stores it in parcelInfo and decides which bottom
 * buttons and which receipt-preference row are shown. Button handlers read parcelInfo, so they act
 * on whatever the adapter last reported, and refund checks and note saves come back through
 * view-model observers registered here.
 */
package com.velmebex.express.record

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import appholder.NativeLoader
import app.net.util.NetClientUtils
import com.velmebex.common.CommonHelper
import com.velmebex.common.inquire.InquireApi
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.LocalReceiptPreference
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.core.netx.SingleResult
import com.velmebex.enterpriseuser.record.CheckCodMsg
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.operation.ReceiptPreferenceDialog
import com.velmebex.express.parcel.ParcelViewModel
import com.velmebex.express.parcel.data.CheckCodReturnBoy
import com.velmebex.express.parcel.query.api.InquireReturnData
import com.velmebex.express.placeorder.view.ActionPopWindow
import com.velmebex.express.record.adapter.CRecordPagerAdapter as ParcelDetailPagerAdapter
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.express.utils.openWebPage
import com.velmebex.utils.safeDismiss
import com.velmebex.utils.setDefCopyAfter as setCopyText
import com.velmebex.utils.clickWithTrigger
import app.component.formatDateDayMonthYear
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import app.util3.AppUtils.handleSingleSuccess
import helper.CameraHelper
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import org.jetbrains.anko.AndroidAlertBuilder
import app.binding.ParcelDetailBinding
import app.binding.RetrofitBuilder
import com.google.android.material.tabs.TabLayoutMediator
import app.util4.AppUrlHelper
import com.velmebex.split.ThViewVisibilitySwitch
import retrofit2.converter.gson.GsonConverterFactory
@AndroidEntryPoint
class CParcelDetailFragment : CParcelDetailFragmentBase() {

    /**
     * Assigned in getLayoutView, and everything in onViewPrepared relies on that having run first.
     */
    lateinit var binding: ParcelDetailBinding

    private val viewModel by viewModels<ParcelViewModel>()
    //状态切换器
    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch
    /**
     * Kept so the coroutine in fetchParcelDetail can dismiss the same dialog it showed once the
     * response has been handled.
     */
    var loadingDialog: LoadingDialog? = null
    var pagerAdapter: ParcelDetailPagerAdapter? = null

    /**
     * Filled at the end of onViewPrepared from the list item's date, number, recipient name and
     * phone.
     */
    var shareContent = ""
    /**
     * True when the user is the recipient; it swaps the shown name and phones, the refund request
     * source and the show_type in the refund-details path.
     */
    var isReceiveParcel = false
    /**
     * Set only by the pager adapter callback and null until then, so clicks before the first
     * callback read null fields.
     */
    var parcelInfo: ParcelInfoData? = null

    override fun getLayoutView(): View {
        binding = ParcelDetailBinding.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onViewPrepared(rootView: View?, savedInstanceState: Bundle?) {

        // Without a parcel number nothing is loaded and no view is wired.
        val pno = (arguments?.getSerializable("parcelData") as? OrderListData)?.pno ?: return
        isReceiveParcel = arguments?.getBoolean("isReceiveParcel", false) ?: false

        binding.titleBar.back.setOnClickListener { goBack(this) }

        pagerAdapter =
            ParcelDetailPagerAdapter(_mActivity, this, pno, isReceiveParcel) { parcel ->
                this.parcelInfo = parcel

                // throws if the switch was not injected
                visibilitySwitch

                //退件按钮显示隐藏逻辑
                if (listOf(1, 2).contains(parcel.cod_signe_refund_state)) {
                    binding.bottomMore.visibility = View.VISIBLE
                } else {
                    binding.bottomMore.visibility = View.GONE
                }

                //查看签收凭证按钮显示隐藏逻辑
                if (!TextUtils.isEmpty(parcel.cod_signed_certificate_url)) {
                    binding.lookReceipt.visibility = View.VISIBLE
                } else {
                    binding.lookReceipt.visibility = View.GONE
                }

                //收件人信息设置
                if (isReceiveParcel) {
                    val allowedStates = listOf(1, 2)
                    visibilitySwitch
                    // For recipients the preference row appears only when preferences are enabled
                    // for the parcel and its state is 1, 2 or 3; every other case hides the group.
                    if (allowedStates.contains(1)
                        && parcelInfo?.dst_preference_enabled == true
                        && listOf(1, 2, 3).contains(parcelInfo?.state)
                    ) {
                        binding.receiptPreferenceGroup.visibility = View.VISIBLE
                        // An empty note shows the "set" prompt in #2A8EFA; an existing note is
                        // shown as text in #333333.
                        binding.receiptPreferenceText.text =
                            if (TextUtils.isEmpty(parcelInfo?.parcel_all_note)) getString(R.string.receipt_preference_set) else parcelInfo?.parcel_all_note
                        binding.receiptPreferenceText.setTextColor(
                            Color.parseColor(
                                if (TextUtils.isEmpty(
                                        parcelInfo?.parcel_all_note
                                    )
                                ) "#2A8EFA" else "#333333"
                            )
                        )
                        binding.receiptPreferenceIcon.clickWithTrigger(600) {
                            // The rule dialog is built on the app's current activity, and the tap
                            // does nothing if there is none; it cannot be cancelled, so only the
                            // confirm button closes it.
                            val mContext = ExpressApplication.instance!!.currentActivity ?: return@clickWithTrigger
                            mContext.alert {
                                val builder = this as AndroidAlertBuilder
                                builder.title = mContext.getString(R.string.res_receipt_preference_set_rule)
                                builder.message = mContext.getString(R.string.res_receipt_preference_set_rule_tips)
                                builder.isCancelable = false
                                builder.positiveButton(mContext.getString(R.string.confirm)) { }
                            }.show()
                        }

                        binding.receiptPreferenceText.clickWithTrigger(600) {
                            // The dialog gets the parcel number and handover flag, and its result
                            // is passed to saveNote, which is handled by the saveNoteResult
                            // observer.
                            ReceiptPreferenceDialog(
                                _mActivity, LocalReceiptPreference(
                                    pno = parcelInfo?.pno,
                                    handover_thailandpost_enabled = parcelInfo?.handover_thailandpost_enabled
                                )
                            ) {
                                viewModel.saveNote(it)
                            }
                        }

                    } else {
                        binding.receiptPreferenceGroup.visibility = View.GONE
                    }
                } else {
                    binding.receiptPreferenceGroup.visibility = View.GONE
                }
            }


        binding.parcelPager.run {
            adapter = pagerAdapter
            // Links the tab strip to the pager so each page gets a tab, and tab setup is handed to
            // ParcelDetailOptionListener.
            TabLayoutMediator(binding.tabParcel, this, ParcelDetailOptionListener(this@CParcelDetailFragment)).attach()
        }
        binding.toShare.setOnClickListener(ParcelDetailClickListener(this, 1))

        // Handles the result of checkCodSigneRefund: a non-empty server message is shown in an
        // alert instead of continuing, and an empty one opens the refund web page.
        viewModel.checkCodSigneResult.observe(viewLifecycleOwner, EventUnhandledObserver {
            (it as SingleResult<CheckCodMsg?>).handleSingleSuccess { _, _, res ->
                if (!TextUtils.isEmpty(res?.message)) {
                    requireActivity().alert {
                        val builder = this as AndroidAlertBuilder
                        builder.message = res?.message ?: ""
                        builder.positiveButton(getString(R.string.confirm)) {

                        }
                    }.show()
                } else {
                    // String.format writes a null field as the text "null", e.g. pno "P1", amount
                    // null and receipt number "R9" give
                    // "process-cod-refund?pno=P1&cod_amount=null&cod_receipt_number=R9".
                    val path = String.format(
                        "process-cod-refund?pno=%s&cod_amount=%s&cod_receipt_number=%s",
                        parcelInfo?.pno,
                        parcelInfo?.cod_amount,
                        parcelInfo?.cod_signed_num,
                    )
                    // The path is appended directly to the "user_ui" host, and nothing opens when
                    // the fragment has no activity.
                    _mActivity?.let { activity ->
                        activity.openWebPage(
                            "web_param_url" to "${
                                AppUrlHelper.getHostUrl(
                                    "user_ui",
                                    false
                                )
                            }$path"
                        )
                    }
                }
            }
        })

        viewModel.saveNoteResult.observe(viewLifecycleOwner, EventUnhandledObserver {
            it.handleSingleSuccess { _, _, _ ->
                toast(getString(R.string.commit_success))
                // After a successful save, the info page at index 1 reloads the parcel so the new
                // note shows, but only if that page is visible; the cast assumes index 1 holds a
                // CParcelInfoFragment.
                if (parcelInfo != null) {
                    pagerAdapter?.let { adapter ->
                        (adapter.fragments[1] as CParcelInfoFragment).takeIf { p ->
                            p.isVisible
                        }?.getParcelInfo(pno)
                    }
                }
            }
        })

        binding.bottomMore.clickWithTrigger(600) {

            // State 1 offers applying for the refund, with the request source chosen by role, and
            // state 2 offers viewing its details; other states do nothing.
            if (parcelInfo?.cod_signe_refund_state == 1) {
                ActionPopWindow(
                    getString(R.string.apply_cod_return_money),
                    _mActivity, binding.bottomMore
                ) {
                    viewModel.checkCodSigneRefund(
                        CheckCodReturnBoy(
                            parcelInfo?.pno,
                            if (isReceiveParcel) "SEND_TO_ME" else "MY_SEND"
                        )
                    )
                }
            } else if (parcelInfo?.cod_signe_refund_state == 2) {
                ActionPopWindow(
                    getString(R.string.cod_return_detail),
                    _mActivity, binding.bottomMore
                ) {
                    // show_type is 1 for recipients and 2 for senders, e.g. a sender with refund
                    // id 55 gets "cod-refund-details?id=55&source=1&show_type=2".
                    val path = String.format(
                        "cod-refund-details?id=%s&source=1&show_type=%s",
                        parcelInfo?.cod_signe_refund_id,
                        if (!isReceiveParcel) 2 else 1
                    )
                    _mActivity?.let { activity ->
                        activity.openWebPage(
                            "web_param_url" to "${
                                AppUrlHelper.getHostUrl(
                                    "user_ui",
                                    false
                                )
                            }$path"
                        )
                    }
                }
            }
        }

        binding.lookReceipt.clickWithTrigger(600) {
            // The button is visible only when the callback found a non-empty URL, which is opened
            // as it stands.
            val receipt = parcelInfo?.cod_signed_certificate_url.toString()
            _mActivity?.let { activity ->
                activity.openWebPage("web_param_url" to receipt)
            }
        }

        val orderListData = arguments?.getSerializable("parcelData") as? OrderListData
        if (orderListData != null) {

            // The request starts first; the fields below are filled at once from the list item and
            // overwritten when a successful response arrives.
            fetchParcelDetail(pno)

            binding.srcCity.text = orderListData.src_province_name
            binding.dstCity.text = orderListData.dst_province_name
            binding.parcelDstName.text = if (isReceiveParcel) {
                orderListData.src_name
            } else {
                orderListData.dst_name
            }
            binding.statusText.text = orderListData.state_text
            binding.pnoText.text = getString(R.string.parcelNo) + " " + pno
            // Strips the label prefix again so only the number is copied, e.g. "Parcel No. P123"
            // minus the length of "Parcel No. " leaves "P123".
            val copyText =
                binding.pnoText.text.substring((getString(R.string.parcelNo) + " ").length)
            binding.pnoText.setCopyText(copyText)

            val phones = arrayListOf<String>()
            // Senders see the recipient's phone plus the home phone when it is non-empty;
            // recipients see only the sender's phone.
            if (isReceiveParcel == false) {
                phones.add(orderListData.dst_phone)
                if (!orderListData.dst_home_phone.isNullOrEmpty()) {
                    phones.add(orderListData.dst_home_phone!!)
                }
            } else {
                phones.add(orderListData.src_phone)
            }

            // The adapter and the click handler get the same list, so tag positions match phone
            // entries.
            binding.dstPhoneView.adapter = PhoneNumberTagAdapter(phones, this, orderListData)
            binding.dstPhoneView.setOnTagClickListener(
                CameraHelper(
                    this,
                    orderListData,
                    phones,
                    25
                )
            )

            binding.statusText.text = orderListData.state_text

            // created_at is parsed as a Long, so a non-numeric value throws; the recipient's name
            // and phone are used whatever the role.
            shareContent = NativeLoader.buildShareText(
                orderListData.created_at.toLong()
                    .formatDateDayMonthYear(),
                pno,
                orderListData.dst_name,
                orderListData.dst_phone
            )
        }
    }

    /**
     * Shows a loading dialog that cannot be cancelled, builds an InquireApi client on the "pub"
     * host, falling back to the common host when that is null, and queries the parcel. Data is
     * applied only when the response code is 1, and the dialog is then dismissed whether or not
     * data was applied.
     */
    fun fetchParcelDetail(pno: String) {
        loadingDialog = LoadingDialog(_mActivity).apply {
            setCancelable(false)
            show()
        }
        val commonHostUrl = AppUrlHelper.getHostUrl("pub", true)
        // Runs in the fragment's lifecycle scope, so the request is tied to this fragment's
        // lifecycle.
        lifecycleScope.launchWhenCreated {
            val service: InquireApi = CommonHelper.createApi(
                RetrofitBuilder(5).apply {
                    client = NetClientUtils.getHttpClient()
                    addConverterFactory(GsonConverterFactory.create())
                },
                commonHostUrl ?: AppUrlHelper.getCommonHostUrl(),
                InquireApi::class.java
            )
            service.queryParcel(pno, false, true)
                .awaitFlashResponse()
                ?.takeIf { it.code == 1 }
                ?.data?.let { responseData: InquireReturnData ->

                    binding.srcCity.text = responseData.src_province_name
                    binding.dstCity.text = responseData.dst_province_name
                    binding.statusText.text = responseData.state_text
                    // Uses the server's pno_display rather than the argument, so the copied number
                    // becomes the display form.
                    binding.pnoText.text = getString(R.string.parcelNo) + " " + responseData.pno_display

                    val copyText =
                        binding.pnoText.text.substring((getString(R.string.parcelNo) + " ").length)
                    binding.pnoText.setCopyText(copyText)

                    // Routes go to page 0 only when it is visible, and the cast assumes that page
                    // is a CRouteFragment.
                    if (!responseData.parcel_routes.isNullOrEmpty()) {
                        pagerAdapter?.let {
                            (it.fragments[0] as CRouteFragment).takeIf { p ->
                                p.isVisible
                            }?.getRouteData(
                                responseData.parcel_routes,
                                responseData.sign_info
                            )
                        }
                    }
                }


            loadingDialog?.safeDismiss()
        }
    }


    companion object {

        /**
         * Pops back to the previous fragment when there is one, and otherwise finishes the hosting
         * activity.
         */
        fun goBack(fragment: CParcelDetailFragment) {
            if (fragment.preFragment != null) {
                fragment.pop()
            } else {
                fragment._mActivity.finish()
            }
        }

        fun dialPhone(fragment: CParcelDetailFragment, phone: String) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(intent)
        }
    }
}
