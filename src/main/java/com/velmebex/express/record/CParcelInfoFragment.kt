/*
 * Shows the details of one parcel. It reads a parcel number and a receive-side flag from the
 * fragment arguments, asks ParcelViewModel for the parcel detail, and fills the sender, receiver,
 * goods, fee and insurance rows from the ParcelInfoData that comes back. The result observer is
 * registered in onViewPrepared before the first request, so every later call to getParcelInfo is
 * answered by that same handler. The handler clears pno, so onHiddenChanged asks again only while
 * no result has been handled. Money fields go through the cents formatters, and most rows are
 * hidden when their amount is zero or absent.
 */
package com.velmebex.express.record

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.parcel.ParcelViewModel
import com.velmebex.express.parcel.data.ParcelDetailBody
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.tabview.UserTabView
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentInfoBinding as ParcelDetailBinding
import app.dialog.LoadingDialog
import app.component.formatDateTimeSeconds
import app.component.formatCentsInt
import app.component.formatCentsLong
import app.component.formatThousandthsInt
import javax.inject.Inject
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.split.ThViewVisibilitySwitch
@AndroidEntryPoint
class CParcelInfoFragment(private var onParcelInfoLoaded: ((ParcelInfoData) -> Unit)? = null) : CParcelInfoFragmentBase() {
    private val viewModel by viewModels<ParcelViewModel>()
    /**
     * Chooses the findType sent to the server and hides several price rows. It is read from the
     * arguments in onViewPrepared, so it stays false until then.
     */
    private var isReceiveParcel = false
    /**
     * Kept as a field so that the next request and the result handler can both dismiss the same
     * dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch
    override fun getLayoutView(): View {
        // The layout is inflated with no parent. binding is only assigned here, so this must run
        // before onViewPrepared or the observer touch binding.
        binding = ParcelDetailBinding.bind(layoutInflater.inflate(R.layout.fragment_info, null, false))

        return binding.root
    }

    /**
     * This is lateinit, so reading it before getLayoutView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ParcelDetailBinding

    /**
     * Holds the parcel still waiting to be shown. It is set from the arguments and set to null by
     * the result handler, and onHiddenChanged uses null or empty to mean nothing is pending.
     */
    private var pno: String? = null

    /**
     * Only sends the request. The reply is handled by the parcelDetailResult observer from
     * onViewPrepared, which is also what dismisses the loading dialog.
     */
    fun getParcelInfo(pno:String) {
        // Each request dismisses any earlier dialog, then opens a new non-cancelable one that the
        // result handler dismisses.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(_mActivity)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()

        // fails fast when the injected switch is missing
        visibilitySwitch
        // In receive mode this asks for SEND_TO_ME records; otherwise it asks for MY_SEND.
        viewModel.parcelDetail(
            ParcelDetailBody(
                pno = pno,
                findType = if (isReceiveParcel) "SEND_TO_ME" else "MY_SEND",
                apiVersion = 2
            )
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again and pno is still set, the request is sent again.
        // Once a result has been handled, pno is null and showing the fragment does nothing.
        if (!hidden){
            if (pno.isNullOrEmpty())
                return
            getParcelInfo(pno!!)
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // A missing "pno" argument gives null, and a missing "isReceiveParcel" gives false.
        pno = arguments?.getString("pno")
        isReceiveParcel = arguments?.getBoolean("isReceiveParcel") ?: false
        // These rows are hidden before any data arrives.
        if (isReceiveParcel) {
            binding.tabParcelNumber.visibility = View.GONE
            binding.tabMaterialNumber.visibility = View.GONE
            binding.couponView.visibility = View.GONE
            binding.tabCouponCode.visibility = View.GONE
            binding.tabTotalPrice.visibility = View.GONE
            binding.tabFreightInsurance.visibility = View.GONE
            binding.insuranceDeclare.visibility = View.GONE
        }
        // Without a parcel number there is no observer and no request, so the views keep the state
        // of the layout.
        if (pno == null)
            return

        // The observer is tied to the fragment's own lifecycle. The cast to
        // SingleResult<ParcelInfoData> is not checked.
        viewModel.parcelDetailResult.observe(this, EventUnhandledObserver { it ->
            loadingDialog?.dismiss()
            (it as SingleResult<ParcelInfoData>).handleSingleSuccess { code, message, data ->
                pno = null
                // the view must be bound before the listener is notified
                binding
                // The listener is called before the views below are filled, so it sees the data
                // while the screen still shows older content.
                onParcelInfoLoaded?.invoke(data)
                binding.tvSrcName.text = SpannableStringBuilder(
                    getString(R.string.sender_) + "\t" + data.src_name + "\t" + data.src_phone
                )
                // An empty or null district becomes "", which leaves a leading space on the second
                // line; for example, city "A" and province "B" give " A B".
                binding.sendAddress.text = "${data.src_detail_address}\n" +
                    "${data.src_district_name?.takeIf { !it.isEmpty() } ?: ""} ${data.src_city_name} ${data.src_province_name}\n ${data.src_postal_code}"


                binding.tvDstName.text = SpannableStringBuilder(
                    getString(R.string.collect_) + "\t" + data.dst_name + "\t" + data.dst_phone
                )
                binding.receiverAddress.text = "${data.dst_detail_address}\n" +
                    "${data.dst_district_name ?: ""} ${data.dst_city_name} ${data.dst_province_name}\n ${data.dst_postal_code}"


                binding.tabType.tvMiddle.text = data.article_category_text
                binding.tabWeight.tvMiddle.text = formatThousandthsInt(data.exhibition_weight) + "  KG"

                val length = data.store_length
                val width = data.store_width
                val height = data.store_height

                binding.tabSize.tvMiddle.text = "${length}*${width}*${height}"
                // The size text is always built, but the row shows only when length is above zero;
                // width and height are not checked.
                binding.tabSize.visibility = if (data.store_length != null && data.store_length!! > 0) View.VISIBLE else View.GONE
                binding.tabProductType.tvMiddle.text = data.express_category_text
                // The arrival-time row is visible only when the SLA object exists and its
                // finished-at text is not empty.
                if (data.speed_sla_dto == null) {
                    binding.tabPreArriveTime.visibility = View.GONE
                } else {
                    data.speed_sla_dto?.let { dto ->
                        if (!TextUtils.isEmpty(dto.theoretical_finished_at_text)) {
                            binding.tabPreArriveTime.visibility = View.VISIBLE
                            binding.tabPreArriveTime.tvName.text = getString(R.string.speed_predict_arrive_date)
                            binding.tabPreArriveTime.tvMiddle.text = dto.theoretical_finished_at_text
                        } else {
                            binding.tabPreArriveTime.visibility = View.GONE
                        }
                    }
                }
                // A null or zero declared value shows "0.00" without formatting. The later branch
                // on other_article_desc can replace this text.
                binding.tabValue.tvMiddle.text = if ((data?.insure_declare_value ?: 0) == 0) "0.00" else formatCentsInt(data.insure_declare_value)

                // When COD is off, both COD rows are hidden. When it is on, the fee row shows only
                // for a non-zero poundage.
                if (data.cod_enabled) {
                    binding.tabCODNumber.tvName.text = getString(R.string.codAmount)
                    binding.tabCODNumber.tvMiddle.text = if (data.cod_enabled && data.cod_amount != 0L) formatCentsLong(data.cod_amount) else "0.00"

                    if (data.cod_poundage_amount != 0L) {
                        binding.tabCodFee.visibility = View.VISIBLE
                        binding.tabCodFee.tvMiddle.text = formatCentsLong(data.cod_poundage_amount)
                    } else {
                        binding.tabCodFee.visibility = View.GONE
                    }
                } else {
                    binding.tabCODNumber.visibility = View.GONE
                    binding.tabCodFee.visibility = View.GONE
                }

                // This only turns the hint on. With an empty note the view keeps whatever
                // visibility it already had.
                if (!TextUtils.isEmpty(data.up_country_note)) {
                    binding.tvExtraHint.visibility = View.VISIBLE
                    binding.tvExtraHint.text = data.up_country_note
                }


                // //燃油费
                if ((data?.fuel_surcharge_amount ?: 0L) > 0L) {
                    binding.tabFuelSurcharge.visibility = View.VISIBLE
                    binding.tabFuelSurcharge.tvMiddle.text = formatCentsLong(data.fuel_surcharge_amount ?: 0L)
                } else {
                    binding.tabFuelSurcharge.visibility = View.GONE
                }

                // // "总金额"
                val totalAmount = data.amount_list?.filter { it.key == "STORE_TOTAL_AMOUNT" }
                    ?.ifEmpty { null }?.get(0)
                if ((totalAmount?.amount ?: 0L) > 0L) {
                    binding.tabTotalPrice.visibility = View.VISIBLE
                    binding.tabTotalPrice.tvName.text = totalAmount?.label
                    binding.tabTotalPrice.tvMiddle.text = formatCentsLong(totalAmount?.amount ?: 0L)
                } else {
                    binding.tabTotalPrice.visibility = View.GONE
                }




               binding.tabPriceDetail.visibility = View.GONE


                // The parcel price is the HAPPY_RETURN_AMOUNT entry plus
                // exhibit_parcel_amount_before; for example, 1500 + 500 = 2000 is passed to
                // formatCentsLong.
                val parcelAmount = (data.amount_list?.filter { it.key =="HAPPY_RETURN_AMOUNT" }
                    ?.ifEmpty { null }?.get(0)?.amount ?: 0L) + (data.exhibit_parcel_amount_before ?: 0L)
                if (parcelAmount != 0L) {
                    // Even with an amount, the row stays hidden in receive mode.
                    binding.tabParcelNumber.visibility = if(isReceiveParcel) View.GONE else View.VISIBLE
                    binding.tabParcelNumber.tvName.text = getString(R.string.parcelPrice) + "(${data.price_policy_text})"
                    binding.tabParcelNumber.tvMiddle.text = formatCentsLong(parcelAmount)
                } else {
                    binding.tabParcelNumber.visibility = View.GONE
                }

                if (data.material_amount != 0) {
                    binding.tabMaterialNumber.visibility = View.VISIBLE
                    binding.tabMaterialNumber.tvMiddle.text = formatCentsInt(data.material_amount)

                } else {
                    binding.tabMaterialNumber.visibility = View.GONE
                }

                binding.tvSrcPhone.text = data.src_phone
                // The sender phone text is filled but the view is kept hidden.
                binding.tvSrcPhone.visibility = View.GONE

                val couponItem = data.amount_list?.filter { it.key == "COUPON_DEDUCTION_AMOUNT" }
                    ?.ifEmpty { null }?.get(0)
                // A positive coupon deduction is shown in red with a minus sign; for example, 300
                // gives "-" followed by formatCentsLong(300).
                if ((couponItem?.amount ?: 0L) > 0L) {
                    binding.couponView.visibility = View.VISIBLE
                    binding.couponView.tvMiddle.setTextColor(Color.RED)
                    binding.couponView.tvMiddle.text = "-" + formatCentsLong(couponItem?.amount ?: 0L)
                    binding.couponView.tvName.text = couponItem?.label
                } else {
                    binding.couponView.visibility = View.GONE
                }

                // Any non-zero promo amount, whatever its sign, shows the row with a "-" prefix in
                // red.
                if (data.promo_amount != 0L) {
                    binding.tabCouponCode.visibility = View.VISIBLE
                    binding.tabCouponCode.tvMiddle.setTextColor(Color.RED)
                    binding.tabCouponCode.tvMiddle.text = "-" + formatCentsLong(data.promo_amount)
                } else {
                    binding.tabCouponCode.visibility = View.GONE
                }

                if (data.freight_insure_enabled) { //运费保险
                    binding.tabFreightInsurance.visibility = View.VISIBLE
                    // A zero freight insurance amount shows the "bought" text instead of a price.
                    binding.tabFreightInsurance.tvMiddle.text = if (data.freight_insure_enabled) if (data.freight_insure_amount == 0) getString(R.string.bought) else formatCentsInt(
                        data.freight_insure_amount
                    ) else getString(R.string.no_freight_insurance)
                } else {
                    binding.tabFreightInsurance.visibility = View.GONE
                }
                // The label and the amount key below both depend on whether
                // insure_express_category equals 2, so they always agree.
                binding.insurancePrice.tvName.text = getString(
                    if (data.insure_express_category == null || data.insure_express_category != 2) R.string.value_insurance_fee else R.string.value_insurance_plus_fee
                )
                // 保价费
                val insuranceFee = if (data.insured) {
                    // INSURE_PLUS Fee
                    if (data?.insure_express_category != null && data.insure_express_category == 2) {
                        data.amount_list?.filter { it.key == "INSURE_PLUS_AMOUNT" }
                            ?.ifEmpty { null }?.get(0)?.amount ?: 0L
                    } else {
                        data.amount_list?.filter { it.key == "INSURE_AMOUNT" }
                            ?.ifEmpty { null }?.get(0)?.amount ?: 0L
                    }.let { res ->
                        if (res == 0L) getString(R.string.bought) else formatCentsLong(res)
                    }
                } else
                    getString(R.string.no_freight_insurance)
                // When insured, the fee comes from INSURE_PLUS_AMOUNT or INSURE_AMOUNT, and zero
                // shows "bought". When not insured, the no_freight_insurance text is shown.
                binding.insurancePrice.tvMiddle.text = insuranceFee

                // 保价申明  "insured": true
                binding.insuranceDeclare.tvMiddle.text = if (data.insured && data.insure_declare_value != 0) formatCentsInt(data.insure_declare_value) else getString(R.string.no_freight_insurance)

                // //"speed_amount"
                binding.speedPrice.tvMiddle.text =if (data.express_category != 2) getString(R.string.no_freight_insurance) else formatCentsInt(data.speed_amount)
                // The report link shows only for a non-empty URL, and clicking it opens the URL
                // through openUrl.
                if (!TextUtils.isEmpty(data.insure_report_url)) {
                    binding.insurancePrice.tvUrl.visibility = View.VISIBLE
                    binding.insurancePrice.tvUrl.setBackgroundColor(Color.parseColor("#ffffff"))
                    binding.insurancePrice.tvUrl.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_load_package_insured_gray_09, 0, 0, 0)
                    binding.insurancePrice.tvUrl.clickWithTrigger {
                        openUrl(this, data.insure_report_url!!)
                    }
                } else {
                    binding.insurancePrice.tvUrl.visibility = View.GONE
                }


                binding.receiveTime.tvMiddle.text = data.created_at.formatDateTimeSeconds()

                // A non-empty home phone is joined with a comma; for example, "0812" and "0211"
                // give "0812,0211". The view is then hidden.
                binding.tvDstPhone.text = if (data.dst_home_phone.isNullOrEmpty()) data.dst_phone else  data.dst_phone + "," + data.dst_home_phone
                binding.tvDstPhone.visibility = View.GONE
                // The container is made visible only after a result has been handled.
                binding.viewsContainer.visibility = View.VISIBLE


                binding.orderDm.deliveryMethod.tvMiddle.text = data.delivery_method_category_text

                // Sets the top margin of the delivery-method row to zero in place, then sets the
                // params again.
                val params = binding.orderDm.deliveryMethod.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
                binding.orderDm.deliveryMethod.layoutParams = params
                binding.orderDm.deliveryMethod.ivRight.visibility = View.GONE
                // The packaging link is hidden first, so it also stays hidden when packaging
                // insurance is off.
                binding.tabPackagingInsurance.tvUrl.visibility = View.GONE
                if (data.opd_insure_enabled) {
                    binding.tabPackagingInsurance.tvMiddle.text = formatCentsInt(data.opd_insure_amount)
                    if (TextUtils.isEmpty(data.opd_insure_report_url)) {
                        binding.tabPackagingInsurance.tvUrl.visibility = View.GONE
                    } else {
                        binding.tabPackagingInsurance.tvUrl.visibility = View.VISIBLE
                        binding.tabPackagingInsurance.tvUrl.setBackgroundColor(Color.parseColor("#ffffff"))
                        binding.tabPackagingInsurance.tvUrl.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_load_package_insured_gray_09, 0, 0, 0)
                        binding.tabPackagingInsurance.tvUrl.clickWithTrigger {
                            openUrl(this, data.opd_insure_report_url!!)
                        }
                    }
                } else {
                    binding.tabPackagingInsurance.tvMiddle.text = getString(R.string.no_freight_insurance)
                }

                val codTransferAmount = data.amount_list?.filter { it.key == "COD_TRANSFER_AMOUNT" }
                    ?.ifEmpty { null }?.get(0)?.amount ?: 0L
                // A missing or zero COD transfer amount shows the no_freight_insurance text.
                if (codTransferAmount == 0L) {
                    binding.tabCodTransferFee.tvMiddle.text = getString(R.string.no_freight_insurance)
                } else
                    binding.tabCodTransferFee.tvMiddle.text = formatCentsLong(codTransferAmount)

                // Charged weight is hidden when price_policy is 1, 5 or 9; any other value, null
                // included, shows store_weight.
                if (arrayOf(1,5,9).contains(data.price_policy)) {
                    binding.tabChargedWeight.visibility = View.GONE
                } else {
                    binding.tabChargedWeight.visibility = View.VISIBLE
                    binding.tabChargedWeight.tvMiddle.text = formatThousandthsInt(data.store_weight) + "\tKG"
                }

                // When there is an other-article description and a positive cogs amount, tabValue
                // is relabelled as declared value and shows cogs_amount, replacing the text set
                // earlier. The arrow then toggles the description view.
                if (!TextUtils.isEmpty(data?.other_article_desc) && data?.cogs_amount!! > 0) {
                    binding.tabType.ivRight.visibility = View.VISIBLE
                    binding.tabTypeDetail.text = data?.other_article_desc
                    binding.tabValue.visibility = View.VISIBLE
                    binding.tabValue.tvName.text = getString(R.string.declared_value)
                    binding.tabValue.tvMiddle.text = formatCentsInt(data.cogs_amount)

                    binding.tabType.ivRight.clickWithTrigger {
                        if (binding.tabTypeDetail.visibility == View.VISIBLE) {
                            binding.tabTypeDetail.visibility = View.GONE
                        } else {
                            binding.tabTypeDetail.visibility = View.VISIBLE
                        }
                    }
                }

                // The settlement row is shown only for a non-empty settlement text.
                if (!TextUtils.isEmpty(data.settlement_type_text)) {
                    binding.tabSettlementCategory.visibility = View.VISIBLE
                    binding.tabSettlementCategory.tvMiddle.text = data.settlement_type_text
                } else {
                    binding.tabSettlementCategory.visibility = View.GONE
                }

                binding.preDiscountParcelAmount.visibility = View.GONE
                binding.discountParcelAmount.visibility = View.GONE
                // In receive mode, hide_weight_size hides the weight, size and charged-weight
                // rows. It runs after those rows were set, so it wins over the earlier choices.
                if (isReceiveParcel) {
                    // the injected switch must be present here
                    visibilitySwitch
                    if (data?.hide_weight_size == true) {
                        binding.tabWeight.visibility = View.GONE //重量
                        binding.tabSize.visibility = View.GONE //包裹尺寸
                        binding.tabChargedWeight.visibility = View.GONE //计费重量
                    }
                }

                // When hide_amount_type is 1, every amount text set above is replaced with "-",
                // but row visibility is left as it is. The block must stay after the code that
                // fills these rows.
                if (data?.hide_amount_type == 1) {
                    binding.tabParcelNumber.tvMiddle.text = "-" //包裹费用
                    binding.tabFuelSurcharge.tvMiddle.text = "-" //燃油费
                    binding.tabCODNumber.tvMiddle.text = "-" //代收金额
                    binding.tabCodFee.tvMiddle.text = "-" //代收金额手续费
                    binding.tabPackagingInsurance.tvMiddle.text = "-" //打包保
                    binding.insurancePrice.tvMiddle.text = "-" //保价费
                    binding.insuranceDeclare.tvMiddle.text = "-" //保价申明
                    binding.speedPrice.tvMiddle.text = "-"// 空运速递费
                    binding.tabMaterialNumber.tvMiddle.text = "-" //材料费
                    binding.tabTotalPrice.tvMiddle.text = "-" //总金额
                    binding.tabFreightInsurance.tvMiddle.text = "-"//运费保险
                }
            }
        })
        // The request is sent only after the observer exists, so the first reply already has a
        // handler.
        getParcelInfo(pno!!)
    }

    companion object {
        /**
         * Opens the URL with an ACTION_VIEW intent. Only ActivityNotFoundException is caught and
         * printed; any other exception from parsing or starting the activity reaches the caller.
         */
        fun openUrl(fragment: CParcelInfoFragment, url: String) {
            try {
                val uri = Uri.parse(url)
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

}
