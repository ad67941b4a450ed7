/*
 * Loads one order's detail from the record service and writes it into the order-info rows
 * inherited from OrderInfoFragment. getNetData shows a loading dialog, starts a coroutine on the
 * fragment's lifecycle scope, builds a Retrofit service, and awaits the order-detail call. The
 * dialog closes in a finally block, so it closes whether the call returns or throws. The view is
 * filled only when the response code is 1, the data is non-null and tvSrcName is non-null.
 * Otherwise nothing on screen changes. Most rows are shown or hidden depending on whether their
 * amount is zero, null or empty.
 */
package com.velmebex.express.record

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.OrderDetailData
import com.velmebex.enterpriseuser.record.OrderInfoFragment
import com.velmebex.enterpriseuser.record.RecordService
import com.velmebex.express.R
import com.velmebex.utils.clickWithTrigger
import app.dialog.LoadingDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.enterpriseuser.utils.getWeightText
import com.velmebex.util.SpecialResolve.resolvePostalCode

/**
 * Overrides only the network load and relies on the inherited _mActivity and infoBinding.
 */
class COrderInfoFragment : OrderInfoFragment() {

    /**
     * The given id goes straight to getOrderDetail. A failed or non-1 response leaves every row as
     * the layout or an earlier fill left it.
     */
    override fun getNetData(id: String) {
        val loadingDialog = LoadingDialog(_mActivity)
        // The dialog cannot be dismissed by the user, so the finally block below is the only place
        // it is closed.
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        // launchWhenCreated suspends the block until the lifecycle reaches at least CREATED, and
        // the block is cancelled when the lifecycle is destroyed.
        lifecycleScope.launchWhenCreated {
            // A new Retrofit instance is built on every call, using the shared client and a Gson
            // converter. The base URL is read from ApiUrlProvider at call time.
            val call = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiUrlProvider.fetchCallUrl())
                .build()
                .create(RecordService::class.java).getOrderDetail(id)
            // There is no catch here, so an exception from the await still dismisses the dialog
            // and then propagates out of the coroutine.
            val responseData: ResponseData<OrderDetailData>? = try {
                call.awaitFlashResponse()
            } finally {
                loadingDialog.dismiss()
            }
            // Smart cast: past this check responseData is non-null, so its data can be read
            // without ?. on responseData.
            if (responseData?.code == 1) {
                // run makes the OrderDetailData fields readable unqualified. A null data object
                // skips the whole fill.
                responseData.data?.run {
                    if (infoBinding.tvSrcName != null) {

                        infoBinding.tvSrcName.text = getString(R.string.sender_) + " " + src_name
                        // The address is the detail line, a line break, then district, city and
                        // province separated by spaces, with the resolvePostalCode result appended
                        // directly after the province.
                        infoBinding.sendAddress.text = src_detail_address + "\n" +
                                src_district_name + " " + src_city_name + " " + src_province_name +
                                resolvePostalCode(src_postal_code)

                        infoBinding.tvDstName.text = getString(R.string.collect_) + " " + dst_name
                        infoBinding.receiverAddress.text = dst_detail_address + "\n" +
                                dst_district_name + " " + dst_city_name + " " + dst_province_name +
                                resolvePostalCode(dst_postal_code)

                        infoBinding.tabType.tvMiddle.text = article_category_text
                        // The formatted weight is followed by two spaces and KG.
                        infoBinding.tabWeight.tvMiddle.text = getWeightText(weight) + "  KG"

                        // The row is hidden and given the insured declared value here. It becomes
                        // visible again only in the other_article_desc branch below, which
                        // overwrites the text with cogs_amount.
                        infoBinding.tabValue.visibility = View.GONE
                        infoBinding.tabValue.tvMiddle.text =
                            getMoneyText(insure_declare_value)

                        infoBinding.tvSrcPhone.text = src_phone
                        // Example: dst_phone 123 and dst_home_phone 456 give "123,456". An empty
                        // home phone gives just "123".
                        infoBinding.tvDstPhone.text =
                            if (TextUtils.isEmpty(dst_home_phone)) dst_phone else dst_phone + "," + dst_home_phone

                        // A zero total hides the estimated-total row. Any other value shows it
                        // with the estimate label.
                        if (total_amount != 0) {
                            infoBinding.tabTotalPrice.visibility = View.VISIBLE
                            infoBinding.tabTotalPrice.tvName.text = getString(R.string.estimate_total_price)
                            infoBinding.tabTotalPrice.tvMiddle.text =
                                getMoneyText(total_amount)
                        } else {
                            infoBinding.tabTotalPrice.visibility = View.GONE
                        }
                        // All three sizes present gives, for example, "30*20*10 CM". Any null
                        // dimension shows "-".
                        if (length != null && width != null && height != null) {
                            infoBinding.tabSize.tvMiddle.text = "${length}*${width}*${height} CM"
                        } else {
                            infoBinding.tabSize.tvMiddle.text = "-"
                        }

                        // There is no else branch, so with an empty note the hint keeps its
                        // existing visibility and text.
                        if (!TextUtils.isEmpty(up_country_note)) {
                            infoBinding.tvExtraHint.visibility = View.VISIBLE
                            infoBinding.tvExtraHint.text = up_country_note
                        }
                        //显示燃油附加费
                        apply {
                            // A null surcharge counts as 0 because the elvis binds tighter than
                            // the comparison, so the row shows only for a strictly positive
                            // amount.
                            if (fuel_surcharge_amount?:0L > 0L){
                                infoBinding.tabFuelSurcharge.visibility = View.VISIBLE
                                infoBinding.tabFuelSurcharge.tvMiddle.text = getMoneyText(fuel_surcharge_amount?:0L)
                            }else{
                                infoBinding.tabFuelSurcharge.visibility = View.GONE
                            }
                        }
                        // With COD disabled, both the COD amount and COD fee rows are hidden.
                        if (cod_enabled) {
                            infoBinding.tabCODNumber.tvName.text = getString(R.string.codAmount)
                            // A zero cod_amount is shown as the literal "0.00" instead of going
                            // through getMoneyText.
                            infoBinding.tabCODNumber.tvMiddle.text =
                                if (cod_enabled && cod_amount != 0L) getMoneyText(
                                    cod_amount
                                ) else "0.00"
                            // The COD fee row appears only for a non-zero estimated fee.
                            if (estimate_cod_amount != 0L) {
                                infoBinding.tabCodFee.visibility = View.VISIBLE
                                infoBinding.tabCodFee.tvMiddle.text =
                                    getMoneyText(estimate_cod_amount)
                            } else {
                                infoBinding.tabCodFee.visibility = View.GONE
                            }
                        } else {
                            infoBinding.tabCODNumber.visibility = View.GONE
                            infoBinding.tabCodFee.visibility = View.GONE
                        }
                        infoBinding.tabProductType.tvMiddle.text = express_category_text

                        // apply returns the non-null dto, so the ?: fallback runs only when
                        // speed_sla_dto itself is null. An empty text hides the row inside the
                        // apply.
                        speed_sla_dto?.apply {
                            if (!TextUtils.isEmpty(theoretical_finished_at_text)) {
                                infoBinding.tabPreArriveTime.visibility = View.VISIBLE
                                infoBinding.tabPreArriveTime.tvName.text = getString(R.string.speed_predict_arrive_date)
                                infoBinding.tabPreArriveTime.tvMiddle.text = theoretical_finished_at_text
                            } else {
                                infoBinding.tabPreArriveTime.visibility = View.GONE
                            }
                        }?: kotlin.run {
                            infoBinding.tabPreArriveTime.visibility = View.GONE
                        }
                        // Sums the amounts of every HAPPY_RETURN_AMOUNT and PARCEL_AMOUNT entry.
                        // For example, entries of 300 and 200 give 500. A null list or no matches
                        // gives 0.
                        val couponAmount = order_amounts?.filter {
                            it.item == "HAPPY_RETURN_AMOUNT" || it.item == "PARCEL_AMOUNT"
                        }?.takeIf { it.isNotEmpty() }
                            ?.sumOf { it.amount }
                            ?: 0
                        // The label carries price_policy_text in parentheses after the
                        // parcel-price string.
                        if (couponAmount != 0L) {
                            infoBinding.tabParcelNumber.visibility = View.VISIBLE
                            infoBinding.tabParcelNumber.tvName.text =
                                getString(R.string.parcelPrice) + "(" + price_policy_text + ")"
                            infoBinding.tabParcelNumber.tvMiddle.text =
                                getMoneyText(couponAmount)
                        } else {
                            infoBinding.tabParcelNumber.visibility = View.GONE
                        }

                        // These three rows get fixed values regardless of the order data, and the
                        // receive time is always hidden.
                        infoBinding.tabMaterialNumber.tvMiddle.text = "0.00"
                        infoBinding.tabSettlementCategory.tvMiddle.text = getString(R.string.cashPay)
                        infoBinding.receiveTime.visibility = View.GONE

                        // Only a positive deduction is shown, in red and prefixed with a minus
                        // sign.
                        if (coupon_deduction_amount > 0) {
                            infoBinding.couponView.visibility = View.VISIBLE
                            infoBinding.couponView.tvMiddle.setTextColor(Color.RED)
                            infoBinding.couponView.tvMiddle.text =
                                "-" + getMoneyText(coupon_deduction_amount)
                        } else {
                            infoBinding.couponView.visibility = View.GONE
                        }

                        // The promo amount follows the same red, minus-prefixed rule as the coupon
                        // deduction above.
                        if (promo_amount > 0) {
                            infoBinding.tabCouponCode.visibility = View.VISIBLE
                            infoBinding.tabCouponCode.tvMiddle.setTextColor(Color.RED)
                            infoBinding.tabCouponCode.tvMiddle.text =
                                "-" + getMoneyText(promo_amount)
                        } else {
                            infoBinding.tabCouponCode.visibility = View.GONE
                        }

                        // The container is made visible only after a successful fill.
                        infoBinding.viewsContainer.visibility = View.VISIBLE

                        // Comparing with == true treats a null flag as disabled. When enabled, a
                        // zero estimate shows the bought string and a non-zero one shows the money
                        // text.
                        if (freight_insure_enabled == true) {
                            infoBinding.tabFreightInsurance.visibility = View.VISIBLE
                            infoBinding.tabFreightInsurance.tvMiddle.text = if (freight_insure_enabled == true) {
                                if (estimate_freight_insure_amount == 0) {
                                    getString(R.string.bought)
                                } else {
                                    getMoneyText(estimate_freight_insure_amount)
                                }
                            } else {
                                getString(R.string.no_freight_insurance)
                            }
                        } else {
                            infoBinding.tabFreightInsurance.visibility = View.GONE
                        }

                        // Category 2 selects the plus-fee label here and the INSURE_PLUS_AMOUNT
                        // entry below. Every other value uses the plain fee label and
                        // INSURE_AMOUNT.
                        infoBinding.insurancePrice.tvName.text = getString(
                            when (insure_express_category) {
                                2 -> {
                                    R.string.value_insurance_plus_fee
                                }

                                else -> {
                                    R.string.value_insurance_fee
                                }
                            }
                        )
                        infoBinding.insurancePrice.tvMiddle.text =
                            if (insured) {
                                // Only the first matching entry's amount is used, not a sum. No
                                // matching entry, or a null list, falls back to 0.
                                val amount = when (insure_express_category) {
                                    2 -> {
                                        order_amounts?.filter {
                                            it.item == "INSURE_PLUS_AMOUNT"
                                        }?.takeIf { it.isNotEmpty() }
                                            ?.get(0)?.amount
                                    }

                                    else -> {
                                        order_amounts?.filter {
                                            it.item == "INSURE_AMOUNT"
                                        }?.takeIf { it.isNotEmpty() }
                                            ?.get(0)?.amount
                                    }
                                } ?: 0
                                // An insured order with a zero amount shows the bought string
                                // instead of a price.
                                if (amount == 0L) {
                                    getString(R.string.bought)
                                } else {
                                    getMoneyText(amount)
                                }
                            } else {
                                getString(R.string.no_freight_insurance)
                            }
                        infoBinding.insuranceDeclare.tvMiddle.text =
                            if (insured && insure_declare_value != 0) {
                                getMoneyText(insure_declare_value).toString()
                            } else {
                                getString(R.string.no_freight_insurance)
                            }

                        // Only express category 2 shows speed_amount. Other categories show the
                        // no-insurance string.
                        infoBinding.speedPrice.tvMiddle.text =
                            if (express_category == 2) {
                                getMoneyText(speed_amount).toString()
                            } else {
                                getString(R.string.no_freight_insurance)
                            }

                        infoBinding.orderDm.deliveryMethod.tvMiddle.text =
                            delivery_method_category_text
                        // The cast requires the parent to supply margin layout params. Reassigning
                        // the params after zeroing the top margin applies the change.
                        var layoutParams = infoBinding.orderDm.deliveryMethod
                            .layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = 0
                        infoBinding.orderDm.deliveryMethod.layoutParams = layoutParams
                        // The arrow is hidden, so this row is display-only.
                        infoBinding.orderDm.deliveryMethod.ivRight.visibility = View.GONE

                        // When packaging insurance is off, the no-insurance string is shown
                        // instead of the estimate.
                        if (opd_insure_enabled) {
                            infoBinding.tabPackagingInsurance.tvMiddle.text =
                                getMoneyText(estimate_opd_insure_amount).toString()
                        } else {
                            infoBinding.tabPackagingInsurance.tvMiddle.text =
                                getString(R.string.no_freight_insurance)
                        }

                        // Takes the first COD_TRANSFER_AMOUNT entry. A missing entry or zero
                        // amount shows the no-insurance string below.
                        val amount = order_amounts?.filter {
                            it.item == "COD_TRANSFER_AMOUNT"
                        }?.takeIf { it.isNotEmpty() }
                            ?.get(0)?.amount ?: 0

                        infoBinding.tabCodTransferFee.tvMiddle.text =
                            if (amount == 0L) {
                                getString(R.string.no_freight_insurance)
                            } else {
                                getMoneyText(amount).toString()
                            }

                        // Needs both a non-empty description and a positive cogs_amount. It
                        // reveals the arrow, the detail text and the declared-value row hidden
                        // earlier. Tapping the arrow toggles the detail between VISIBLE and GONE.
                        if (!TextUtils.isEmpty(other_article_desc) && cogs_amount > 0) {
                            infoBinding.tabType.ivRight.visibility = View.VISIBLE
                            infoBinding.tabTypeDetail.text = other_article_desc
                            infoBinding.tabValue.visibility = View.VISIBLE
                            infoBinding.tabValue.tvName.text = getString(R.string.declared_value)
                            infoBinding.tabValue.tvMiddle.text =
                                getMoneyText(cogs_amount)
                            infoBinding.tabType.ivRight.clickWithTrigger {
                                infoBinding.tabTypeDetail.visibility = if (infoBinding.tabTypeDetail.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                            }
                        }
                        // The settlement-type row is shown only when its text is non-empty.
                        if (!TextUtils.isEmpty(settlement_type_text)) {
                            infoBinding.cdcType.visibility = View.VISIBLE
                            infoBinding.cdcType.tvMiddle.text =
                                settlement_type_text
                        } else {
                            infoBinding.cdcType.visibility = View.GONE
                        }

                    }
                }
            }
        }
    }

}
