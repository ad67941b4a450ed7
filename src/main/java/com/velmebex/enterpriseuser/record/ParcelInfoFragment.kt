/*
 * Loads one parcel's detail record by its tracking number and fills a read-only detail screen with
 * sender and receiver, goods, fee, cash-on-delivery and insurance rows. onViewPrepared reads the
 * "pno" and "isReceiveParcel" arguments, hides fee rows for the receive view, registers the
 * observer and sends the first request. getParcelInfo shows a non-cancelable LoadingDialog and
 * asks ParcelViewModel for the record. The observer dismisses the dialog and, on success, clears
 * mPno and calls setInitData. setInitData sets every row's text and visibility from the data, with
 * a final masking pass. binding is assigned only in getLayoutView, so everything that touches it
 * relies on that having run first.
 */
package com.velmebex.enterpriseuser.record

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.velmebex.express.databinding.FragmentInfoBinding
import app.component.formatDateTimeSeconds
import app.component.formatCentsInt
import app.component.formatCentsLong
import app.component.formatThousandthsInt
import app.dialog.LoadingDialog
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.common.HiltInjectedFragment
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.express.R
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.parcel.ParcelViewModel
import com.velmebex.express.parcel.data.ParcelDetailBody
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 运单信息
 */
@AndroidEntryPoint
open class ParcelInfoFragment : HiltInjectedFragment {

    /**
     * Used when the system recreates the fragment, so info stays null and no callback fires after
     * recreation.
     */
    constructor() : super()

    /**
     * Stores a callback that setInitData calls with each loaded ParcelInfoData before any view is
     * filled.
     */
    constructor(info: ((info: ParcelInfoData) -> Unit)?) : super() {
        this.info = info
    }

    /**
     * Used only by the Credit Pay link on the COD row: start when the parcel has no
     * credit_trade_no, toBillDetailed with it otherwise.
     */
    @Inject
    lateinit var fcpForeignApi: FcpForeignApi

    /**
     * Its flag picks the request's apiVersion and, on the receive view with flag 1, allows the
     * weight and size rows to be hidden.
     */
    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    /**
     * Supplies the cached user whose profile pin and open_user_id decide whether the Credit Pay
     * link is shown.
     */
    @Inject
    lateinit var userCacheService: UserCacheService

    /**
     * Optional listener for rendered data; stays null unless the one-argument constructor was
     * used.
     */
    private var info: ((info: ParcelInfoData) -> Unit)? = null

    override fun inject() {
        (generatedComponent() as ParcelInfoFragment_GeneratedInjector).injectParcelInfoFragment(this)
    }

    /**
     * Scoped to this fragment: parcelDetail sends the request and parcelDetailResult delivers the
     * response.
     */
    private val orderViewModel: ParcelViewModel by viewModels()

    /**
     * Tracking number still waiting for a successful load. It comes from arguments and is cleared
     * on success, so onHiddenChanged refetches only until one response has succeeded.
     */
    var mPno: String? = null

    /**
     * A new dialog is created for each request; the observer dismisses whichever instance this
     * field holds when a result arrives.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Chooses the request's findType ("SEND_TO_ME" when true, "MY_SEND" when false) and drives the
     * receive-view row hiding.
     */
    var isReceiveParcel: Boolean = false

    /**
     * The dialog is dismissed before the result is inspected, so it closes on failure too. Only
     * the callback passed to handleSingleSuccess renders data, after an unchecked cast to
     * SingleResult<ParcelInfoData>.
     */
    private fun initObserver() {
        orderViewModel.parcelDetailResult.observe(this, EventUnhandledObserver {
            loadingDialog?.dismiss()
            (it as SingleResult<ParcelInfoData>).handleSingleSuccess { _, _, data ->
                mPno = null
                setInitData(data)
            }
        })
    }

    /**
     * Inflates with no parent, so the root view's XML layout_ attributes are not applied here.
     * This is the only place binding is assigned.
     */
    override fun getLayoutView(): View? {
        binding = FragmentInfoBinding.bind(
            layoutInflater.inflate(R.layout.fragment_info, null, false)
        )
        return binding.root
    }

    lateinit var binding: FragmentInfoBinding

    /**
     * Example: with isReceiveParcel true and visibilitySwitch.flag 3, the body carries findType
     * "SEND_TO_ME" and apiVersion 2. The dialog cannot be cancelled, so only the observer closes
     * it.
     */
    fun getParcelInfo(pno: String) {
        loadingDialog = LoadingDialog(this@ParcelInfoFragment._mActivity)
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.show()
        orderViewModel.parcelDetail(
            ParcelDetailBody(
                pno = pno,
                findType = if (isReceiveParcel) "SEND_TO_ME" else "MY_SEND",
                apiVersion = apiVersion()
            )
        )
    }

    /**
     * Becoming visible again through hide/show refetches, but only while mPno is non-empty. After
     * a successful load mPno is null and nothing is requested.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !TextUtils.isEmpty(mPno)) {
            getParcelInfo(mPno!!)
        }
    }

    /**
     * With no arguments, mPno is null and getBoolean falls back to false, so no request is made
     * and the send view is assumed.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        mPno = arguments?.getString("pno")
        isReceiveParcel = arguments?.getBoolean("isReceiveParcel") ?: false
        // setInitData later sets tabParcelNumber, tabMaterialNumber, couponView, tabTotalPrice and
        // tabFreightInsurance from the data, which takes precedence over this hiding.
        // insuranceDeclare and tabCouponCode are never set visible there.
        if (isReceiveParcel) {
            binding.tabParcelNumber.visibility = View.GONE
            binding.tabMaterialNumber.visibility = View.GONE
            binding.couponView.visibility = View.GONE
            binding.tabCouponCode.visibility = View.GONE
            binding.tabTotalPrice.visibility = View.GONE
            binding.tabFreightInsurance.visibility = View.GONE
            binding.insuranceDeclare.visibility = View.GONE
        }
        initObserver()
        if (!TextUtils.isEmpty(mPno)) {
            getParcelInfo(mPno!!)
        }
    }

    /**
     * 根据可见性开关选择请求的 version
     */
    private fun apiVersion(): Int? {
        // Flags 1 through 4 all map to version 2; any other flag, such as 0 or 5, sends a null
        // apiVersion.
        return when (visibilitySwitch.flag) {
            1, 2, 3, 4 -> {
                2
            }
            else -> null
        }
    }

    private fun ifShow(created_at: Long): Boolean {
        return false
    }

    /**
     * Renders one ParcelInfoData: calls the info callback, writes each row in layout order, then
     * applies receive-view weight hiding and the hide_amount_type mask last, so those override
     * earlier settings. Some rows, such as tvExtraHint, are only ever made visible here, so a
     * second call keeps their earlier state.
     */
    @SuppressLint("SetTextI18n")
    fun setInitData(parcelDetailData: ParcelInfoData) {
        binding.tvSrcName.also {
            // The callback runs before any text is written, so a listener sees the data even if a
            // later line throws.
            info?.invoke(parcelDetailData)
            it.text = SpannableStringBuilder(
                "${getString(R.string.sender_)}\t${parcelDetailData.src_name}\t${parcelDetailData.src_phone}"
            )
        }
        // A null or empty district becomes "", giving text like "detail\n City Province\n postal"
        // with a leading space on the second line.
        val srcDistrict = if (parcelDetailData.src_district_name.isNullOrEmpty()) {
            ""
        } else {
            parcelDetailData.src_district_name
        }
        binding.sendAddress.text =
            "${parcelDetailData.src_detail_address}\n$srcDistrict ${parcelDetailData.src_city_name} " +
                "${parcelDetailData.src_province_name}\n ${parcelDetailData.src_postal_code}"

        binding.tvDstName.also {
            it.text = SpannableStringBuilder(
                "${getString(R.string.collect_)}\t${parcelDetailData.dst_name}\t${parcelDetailData.dst_phone}"
            )
        }
        // Only null is replaced here; an empty district prints the same way, since an empty string
        // adds nothing.
        val dstDistrict = if (parcelDetailData.dst_district_name == null) {
            ""
        } else {
            parcelDetailData.dst_district_name
        }
        binding.receiverAddress.text =
            "${parcelDetailData.dst_detail_address}\n$dstDistrict ${parcelDetailData.dst_city_name} " +
                "${parcelDetailData.dst_province_name}\n ${parcelDetailData.dst_postal_code}"
        binding.tabType.tvMiddle.text = parcelDetailData.article_category_text
        // Weight uses formatThousandthsInt followed by two spaces and "KG".
        binding.tabWeight.tvMiddle.text =
            parcelDetailData.exhibition_weight.formatThousandthsInt() + "  KG"
        binding.tabSize.tvMiddle.text =
            "${parcelDetailData.store_length}*${parcelDetailData.store_width}*${parcelDetailData.store_height}"
        // Text is always built, but the row is shown only when store_length is non-null and above
        // 0. Width and height are not checked, so length 10 with width 0 still shows "10*0*h".
        when {
            parcelDetailData.store_length != null && parcelDetailData.store_length!! > 0 -> {
                binding.tabSize.visibility = View.VISIBLE
            }
            else -> binding.tabSize.visibility = View.GONE
        }

        binding.tabProductType.tvMiddle.text = parcelDetailData.express_category_text

        when {
            // The estimated arrival row needs both a non-null speed_sla_dto and a non-empty
            // theoretical_finished_at_text; otherwise it is hidden.
            parcelDetailData.speed_sla_dto == null -> {
                binding.tabPreArriveTime.visibility = View.GONE
            }
            else -> parcelDetailData.speed_sla_dto?.let {
                if (!TextUtils.isEmpty(it.theoretical_finished_at_text)) {
                    binding.tabPreArriveTime.visibility = View.VISIBLE
                    binding.tabPreArriveTime.tvName.text = getString(R.string.speed_predict_arrive_date)
                    binding.tabPreArriveTime.tvMiddle.text = it.theoretical_finished_at_text
                } else {
                    binding.tabPreArriveTime.visibility = View.GONE
                }
            }
        }

        // Zero is written as the literal "0.00" instead of going through the formatter. This text
        // may be replaced later by cogs_amount when an other-article description exists.
        binding.tabValue.tvMiddle.text = when (parcelDetailData.insure_declare_value) {
            0 -> "0.00"
            else -> parcelDetailData.insure_declare_value
                .formatCentsInt()
        }
        // Styles the COD row's link as a blue "Credit Pay" chip. Whether it shows is decided
        // below.
        binding.tabCODNumber.tvUrl.text = "Credit Pay"
        binding.tabCODNumber.tvUrl.setBackgroundResource(R.drawable.shape_credit_tips)
        binding.tabCODNumber.tvUrl.setTextColor(
            Color.parseColor("#0074ff")
        )
        // Reads credit_trade_no at click time from the captured data: empty opens the credit pay
        // start flow, otherwise the bill for that trade number.
        binding.tabCODNumber.tvUrl.clickWithTrigger {
            when {
                TextUtils.isEmpty(parcelDetailData.credit_trade_no) -> {
                    fcpForeignApi.start(_mActivity)
                }
                else -> {
                    parcelDetailData.credit_trade_no?.let {
                        fcpForeignApi.toBillDetailed(_mActivity, it)
                    }
                }
            }
        }

        // With a trade number the link always shows. Without one, it shows only if a cached user
        // exists, isDeliverType() is true, COD is enabled with cod_amount above 0, and both
        // profile pin and open_user_id are non-empty. Example: cod_amount 0 hides it regardless of
        // the user.
        binding.tabCODNumber.tvUrl.isGone = when (TextUtils.isEmpty(parcelDetailData.credit_trade_no)) {
            true -> {
                val user = userCacheService.commonUser()
                when {
                    user != null -> {
                        when (parcelDetailData.isDeliverType() &&
                            parcelDetailData.cod_enabled &&
                            parcelDetailData.cod_amount > 0
                        ) {
                            true -> {
                                val pin = user.profile?.pin ?: ""
                                when (TextUtils.isEmpty(pin)) {
                                    true -> true
                                    else -> {
                                        val open_user_id =
                                            user.profile?.open_user_id ?: ""
                                        when (TextUtils.isEmpty(open_user_id)) {
                                            true -> true
                                            else -> {
                                                false
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                true
                            }
                        }
                    }
                    else -> {
                        true
                    }
                }
            }
            else -> false
        }

        // When COD is disabled, both the amount and fee rows are hidden. When enabled, a
        // cod_amount of 0 shows "0.00" and the fee row appears only for a non-zero poundage.
        when (parcelDetailData.cod_enabled) {
            true -> {
                binding.tabCODNumber.tvName.text = getString(R.string.codAmount)
                binding.tabCODNumber.tvMiddle.text = when (
                    parcelDetailData.cod_enabled &&
                        parcelDetailData.cod_amount != 0L
                ) {
                    true -> {
                        parcelDetailData.cod_amount.formatCentsLong()
                    }
                    else -> "0.00"
                }

                when (parcelDetailData.cod_poundage_amount != 0L) {
                    true -> {
                        binding.tabCodFee.visibility = View.VISIBLE
                        binding.tabCodFee.tvMiddle.text =
                            parcelDetailData.cod_poundage_amount.formatCentsLong()
                    }
                    else -> binding.tabCodFee.visibility = View.GONE
                }
            }
            else -> {
                binding.tabCODNumber.visibility = View.GONE
                binding.tabCodFee.visibility = View.GONE
            }
        }
        // The hint is only ever made visible here; an empty note leaves the row as it was.
        if (!TextUtils.isEmpty(parcelDetailData.up_country_note)) {
            binding.tvExtraHint.visibility = View.VISIBLE
            binding.tvExtraHint.text = parcelDetailData.up_country_note
        }
        // A null surcharge counts as 0, which hides the row; only positive amounts show.
        if ((parcelDetailData.fuel_surcharge_amount ?: 0L) > 0L) {
            binding.tabFuelSurcharge.visibility = View.VISIBLE
            binding.tabFuelSurcharge.tvMiddle.text =
                (parcelDetailData.fuel_surcharge_amount ?: 0L).formatCentsLong()
        } else {
            binding.tabFuelSurcharge.visibility = View.GONE
        }

        // Pattern used for every amount_list lookup: take the first entry with the key. A null
        // list or missing key yields null, which counts as 0 and hides the row.
        parcelDetailData.amount_list?.filter { it.key == "STORE_TOTAL_AMOUNT" }?.takeIf { it.isNotEmpty() }?.let {
            it[0]
        }.let {
            if ((it?.amount ?: 0L) > 0L) {
                binding.tabTotalPrice.visibility = View.VISIBLE
                binding.tabTotalPrice.tvName.text = it?.label
                binding.tabTotalPrice.tvMiddle.text = (it?.amount ?: 0L).formatCentsLong()
            } else {
                binding.tabTotalPrice.visibility = View.GONE
            }
        }

        // The price detail row is always hidden.
        binding.tabPriceDetail.visibility = View.GONE
        // Parcel price is HAPPY_RETURN_AMOUNT plus exhibit_parcel_amount_before, with null as 0.
        // Example: 500 + 1500 shows 2000 formatted. The test is != 0, so a negative sum also
        // shows.
        parcelDetailData.amount_list?.filter { it.key == "HAPPY_RETURN_AMOUNT" }?.takeIf { it.isNotEmpty() }?.let {
            it[0]
        }?.amount.let {
            val sumFee = (it ?: 0L) + (parcelDetailData.exhibit_parcel_amount_before ?: 0L)
            if (sumFee != 0L) {
                binding.tabParcelNumber.visibility = View.VISIBLE
                parcelDetailData.amount_list?.filter { it.key == "PARCEL_AMOUNT_BEFORE" }?.takeIf { it.isNotEmpty() }?.let {
                    it[0]
                }?.label

                // The label is the parcelPrice string followed by price_policy_text in
                // parentheses.
                binding.tabParcelNumber.tvName.text =
                    getString(R.string.parcelPrice) + "(" + parcelDetailData.price_policy_text + ")"
                binding.tabParcelNumber.tvMiddle.text = sumFee.formatCentsLong()
            } else {
                binding.tabParcelNumber.visibility = View.GONE
            }
        }

        // Any non-zero material amount shows, negatives included; zero hides the row.
        if (parcelDetailData.material_amount != 0) {
            binding.tabMaterialNumber.visibility = View.VISIBLE
            binding.tabMaterialNumber.tvMiddle.text =
                parcelDetailData.material_amount.formatCentsInt()
        } else {
            binding.tabMaterialNumber.visibility = View.GONE
        }

        // Sender phone text is filled but the view is always hidden.
        binding.tvSrcPhone.text = parcelDetailData.src_phone
        binding.tvSrcPhone.visibility = View.GONE

        // 优惠券金额
        parcelDetailData.amount_list?.filter { it.key == "COUPON_DEDUCTION_AMOUNT" }?.takeIf { it.isNotEmpty() }?.let {
            it[0]
        }.let {
            // Coupon deduction shows in red with a "-" prefix and takes its label from the list
            // entry; absent or non-positive amounts hide it.
            if ((it?.amount ?: 0L) > 0L) {
                binding.couponView.visibility = View.VISIBLE
                binding.couponView.tvMiddle.setTextColor(Color.RED)
                binding.couponView.tvMiddle.text =
                    "-" + (it?.amount ?: 0L).formatCentsLong()
                binding.couponView.tvName.text = it?.label
            } else {
                binding.couponView.visibility = View.GONE
            }
        }
        // A non-zero promo amount is written in red with "-", but the row is never set visible
        // here, so it depends on its existing visibility. Zero hides it.
        if (parcelDetailData.promo_amount != 0L) {
            binding.tabCouponCode.tvMiddle.setTextColor(Color.RED)
            binding.tabCouponCode.tvMiddle.text =
                "-" + parcelDetailData.promo_amount.formatCentsLong()
        } else {
            binding.tabCouponCode.visibility = View.GONE
        }

        // The inner check on freight_insure_enabled is always true here, so the text is either the
        // "bought" string for amount 0 or the formatted amount.
        if (parcelDetailData.freight_insure_enabled) {
            binding.tabFreightInsurance.visibility = View.VISIBLE
            binding.tabFreightInsurance.tvMiddle.text = when (parcelDetailData.freight_insure_enabled) {
                true -> when (parcelDetailData.freight_insure_amount == 0) {
                    true -> getString(R.string.bought)
                    else -> parcelDetailData.freight_insure_amount
                        .formatCentsInt()
                }
                else -> getString(R.string.no_freight_insurance)
            }
        } else {
            binding.tabFreightInsurance.visibility = View.GONE
        }

        // Category 2 switches the label to the plus-fee variant; any other value uses the plain
        // fee label.
        binding.insurancePrice.tvName.text = getString(
            when (parcelDetailData.insure_express_category) {
                2 -> {
                    R.string.value_insurance_plus_fee
                }
                else -> {
                    R.string.value_insurance_fee
                }
            }
        )
        // When insured, the amount comes from INSURE_PLUS_AMOUNT for category 2 or INSURE_AMOUNT
        // otherwise. A missing or zero amount shows the "bought" string. Uninsured parcels show
        // the no-insurance string.
        binding.insurancePrice.tvMiddle.text = when (parcelDetailData.insured) {
            true -> {
                when (parcelDetailData.insure_express_category) {
                    2 -> {
                        (parcelDetailData
                            .amount_list?.filter { it.key == "INSURE_PLUS_AMOUNT" }
                            ?.takeIf { it.isNotEmpty() }
                            ?.let {
                                it[0]
                            }
                            ?.amount ?: 0L)
                            .let {
                                when (it == 0L) {
                                    true -> getString(R.string.bought)
                                    else -> it.formatCentsLong()
                                }
                            }
                    }
                    else -> {
                        (parcelDetailData.amount_list?.filter { it.key == "INSURE_AMOUNT" }?.takeIf { it.isNotEmpty() }
                            ?.let { it[0] }
                            ?.amount ?: 0L)
                            .let {
                                when (it == 0L) {
                                    true -> getString(R.string.bought)
                                    else -> it.formatCentsLong()
                                }
                            }
                    }
                }
            }
            else -> getString(R.string.no_freight_insurance)
        }

        // The declared value appears only when the parcel is insured and the value is non-zero.
        binding.insuranceDeclare.tvMiddle.text =
            when (parcelDetailData.insured && parcelDetailData.insure_declare_value != 0) {
                true -> {
                    parcelDetailData.insure_declare_value.formatCentsInt()
                }
                else -> getString(R.string.no_freight_insurance)
            }

        // Speed fee is shown only for express_category 2; every other category gets the
        // no-insurance string.
        binding.speedPrice.tvMiddle.text = when (parcelDetailData.express_category) {
            2 -> {
                parcelDetailData.speed_amount.formatCentsInt()
            }
            else -> {
                getString(R.string.no_freight_insurance)
            }
        }

        // A non-empty report URL turns the insurance row's link into a white icon button that
        // opens the URL through openUrl.
        if (!TextUtils.isEmpty(parcelDetailData.insure_report_url)) {
            binding.insurancePrice.tvUrl.visibility = View.VISIBLE
            binding.insurancePrice.tvUrl.setBackgroundColor(
                Color.parseColor("#ffffff")
            )
            binding.insurancePrice.tvUrl.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_url,
                0,
                0,
                0
            )
            binding.insurancePrice.tvUrl.clickWithTrigger {
                openUrl(parcelDetailData.insure_report_url!!)
            }
        } else {
            binding.insurancePrice.tvUrl.visibility = View.GONE
        }

        // Creation time is formatted with seconds through formatDateTimeSeconds.
        binding.receiveTime.tvMiddle.text = parcelDetailData.created_at.formatDateTimeSeconds()

        // A home phone, when present, is appended after a comma, for example "0812,0213". The view
        // is then hidden anyway.
        binding.tvDstPhone.text = when (parcelDetailData.dst_home_phone.isNullOrEmpty()) {
            true -> parcelDetailData.dst_phone
            else -> "${parcelDetailData.dst_phone},${parcelDetailData.dst_home_phone}"
        }
        binding.tvDstPhone.visibility = View.GONE
        // The container becomes visible only once data has rendered.
        binding.viewsContainer.visibility = View.VISIBLE
        binding.orderDm.deliveryMethod.tvMiddle.text = parcelDetailData.delivery_method_category_text

        (binding.orderDm.deliveryMethod.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.topMargin = 0
            binding.orderDm.deliveryMethod.layoutParams = it
        }

        binding.orderDm.deliveryMethod.ivRight.visibility = View.GONE
        binding.tabPackagingInsurance.tvUrl.visibility = View.GONE
        // When packaging insurance is enabled, its amount shows and a link appears only for a
        // non-empty report URL. When disabled, the row shows the no-insurance string.
        if (parcelDetailData.opd_insure_enabled) {
            binding.tabPackagingInsurance
                .tvMiddle
                .text = parcelDetailData.opd_insure_amount.formatCentsInt()

            if (!TextUtils.isEmpty(parcelDetailData.opd_insure_report_url)) {
                binding.tabPackagingInsurance.tvUrl.visibility = View.VISIBLE
                binding.tabPackagingInsurance.tvUrl.setBackgroundColor(
                    Color.parseColor("#ffffff")
                )
                binding.tabPackagingInsurance.tvUrl.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_url, 0, 0, 0)
                binding.tabPackagingInsurance.tvUrl.clickWithTrigger {
                    openUrl(parcelDetailData.opd_insure_report_url!!)
                }
            } else {
                binding.tabPackagingInsurance.tvUrl.visibility = View.GONE
            }
        } else {
            binding.tabPackagingInsurance
                .tvMiddle
                .text = getString(R.string.no_freight_insurance)
        }

        // A missing or zero COD transfer amount shows the no-insurance string instead of a number.
        binding.tabCodTransferFee.tvMiddle.text = (parcelDetailData.amount_list?.filter { it.key == "COD_TRANSFER_AMOUNT" }
            ?.takeIf { it.isNotEmpty() }
            ?.let { it[0] }
            ?.amount ?: 0L)
            .let {
                when (it == 0L) {
                    true -> getString(R.string.no_freight_insurance)
                    else -> it.formatCentsLong()
                }
            }

        // Price policies 1, 5 and 9 hide charged weight. Example: policy 2 shows store_weight
        // formatted with a tab and "KG".
        when (listOf(
            1,
            5,
            9
        ).contains(parcelDetailData.price_policy)) {
            true -> {
                binding.tabChargedWeight.visibility = View.GONE
            }
            else -> {
                binding.tabChargedWeight.visibility = View.VISIBLE
                binding.tabChargedWeight.tvMiddle.text =
                    parcelDetailData.store_weight.formatThousandthsInt() + "\tKG"
            }
        }

        // Needs both a description and a positive cogs_amount. The value row is relabelled as
        // declared value and overwritten, and the arrow toggles the description's visibility on
        // each click.
        if (!TextUtils.isEmpty(parcelDetailData.other_article_desc) &&
            parcelDetailData.cogs_amount > 0
        ) {
            binding.tabType.ivRight.visibility = View.VISIBLE
            binding.tabTypeDetail.text = parcelDetailData.other_article_desc
            binding.tabValue.visibility = View.VISIBLE
            binding.tabValue.tvName.text = getString(R.string.declared_value)
            binding.tabValue.tvMiddle.text =
                parcelDetailData.cogs_amount.formatCentsInt()
            binding.tabType.ivRight.clickWithTrigger {
                binding.tabTypeDetail.isVisible = binding.tabTypeDetail.isVisible.not()
            }
        }
        // Settlement row follows settlement_type_text: empty hides it, otherwise it shows the
        // text.
        when (TextUtils.isEmpty(parcelDetailData.settlement_type_text)) {
            true -> {
                binding.tabSettlementCategory.visibility = View.GONE
            }
            else -> {
                binding.tabSettlementCategory.visibility = View.VISIBLE
                binding.tabSettlementCategory.tvMiddle.text =
                    parcelDetailData.settlement_type_text
            }
        }
        // Both discount rows are always hidden.
        binding.preDiscountParcelAmount.visibility = View.GONE
        binding.discountParcelAmount.visibility = View.GONE
        // Runs after the size and charged-weight logic, so on the receive view with flag 1 and
        // hide_weight_size true those rows end up hidden whatever was decided above.
        if (isReceiveParcel) {
            if (visibilitySwitch.flag == 1) {
                if (parcelDetailData.hide_weight_size == true) {
                    binding.tabWeight.visibility = View.GONE
                    binding.tabSize.visibility = View.GONE
                    binding.tabChargedWeight.visibility = View.GONE
                }
            }
        }
        // Runs last, so for hide_amount_type 1 every listed amount text becomes "-" while each
        // row's visibility stays as set above. The coupon rows keep their values.
        if (parcelDetailData.hide_amount_type == 1) {
            binding.tabParcelNumber.tvMiddle.text = "-"
            binding.tabFuelSurcharge.tvMiddle.text = "-"
            binding.tabCODNumber.tvMiddle.text = "-"
            binding.tabCodFee.tvMiddle.text = "-"
            binding.tabPackagingInsurance.tvMiddle.text = "-"
            binding.insurancePrice.tvMiddle.text = "-"
            binding.insuranceDeclare.tvMiddle.text = "-"
            binding.speedPrice.tvMiddle.text = "-"
            binding.tabMaterialNumber.tvMiddle.text = "-"
            binding.tabTotalPrice.tvMiddle.text = "-"
            binding.tabFreightInsurance.tvMiddle.text = "-"
            binding.tabCodTransferFee.tvMiddle.text = "-"
        }
    }

    /**
     * Opens the URL with ACTION_VIEW; if no app can handle it, the ActivityNotFoundException is
     * printed and ignored. Other exceptions still propagate.
     */
    private fun openUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
