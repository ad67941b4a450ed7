/*
 * Edits the receiver and parcel details of an existing order and submits them as a
 * BAlterSubmitBody. A tap on done runs at most once per 600 ms interval and checks name, phone and
 * address in turn, stopping at the first failure. saveOrder checks the declared value for air
 * transport, copies trimmed form text into mPlaceOrder, builds the body and sends it with the
 * order id through placeOrderViewModel. The observer on bAlterParcelInfo closes the page with
 * RESULT_OK once a success arrives.
 */
package com.velmebex.express.placeorder

import android.app.Activity
import android.os.Bundle
import app.util3.AppUtils
import config.ConfigManager
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.utils.ViewClickUtils
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.toast
import java.math.BigDecimal

@AndroidEntryPoint
class ReceiverAlterFillFragment : HiltReceiverAlterFillFragment() {

    override fun initListener() {
        super.initListener()
        ViewClickUtils.onClickWithInterval(binding.fillDone, 600L) {
            if (isReceiverNameInValid) {
                // An invalid name gets a centered toast, while the phone and address failures
                // below open an error dialog instead.
                toastCenter(R.string.hint_input_name)
                return@onClickWithInterval
            }

            if (isReceiverPhoneInValid) {
                showErrorDialog(R.string.hint_receiver_phone_error)
                return@onClickWithInterval
            }

            if (isAddressInValid) {
                showErrorDialog(R.string.please_fill_in_addr, R.string.certify)
                return@onClickWithInterval
            }
            saveOrder()
        }
        // Only a success hands RESULT_OK back to the task list, which reloads, and closes this page.
        placeOrderViewModel.bAlterParcelInfo.observe(this, EventUnhandledObserver {
            AppUtils.handleSingleSuccess(it) { _, _, _ ->
                setFragmentResult(Activity.RESULT_OK, Bundle())
                pop()
            }
        })
    }

    override fun saveOrder() {

        val s = binding.includeCogs.cogsDeclaredValue.text.toString()
        if (mPlaceOrder.airTransport) {
            // The toast fills its placeholder with the configured cogs_max_insure amount, and the
            // !! throws if that key returns null.
            if (s.isInvalidAmount()) {
                toast(
                        getString(R.string.please_input_declared_value) + String.format(
                                getString(R.string.only_input_1_50000),
                                parseCodAmount(
                                        ConfigManager.getString(
                                                "cogs_max_insure"
                                        )!!
                                )
                        )
                )
                return
            }
        }

        // An insured declared value takes precedence over the typed amount
        if (mPlaceOrder.airTransport && s.isInvalidAmount().not()) {
            // For example, an insure_declare_value of 120000 sets cogs_amount to 120000; a null or
            // 0 uses multiplyCod on the typed text instead.
            if ((mPlaceOrder.insure_declare_value ?: 0L) > 0) {
                mPlaceOrder.cogs_amount = mPlaceOrder.insure_declare_value?.toInt() ?: 0
            } else {
                mPlaceOrder.cogs_amount = multiplyCod(s)
            }
        }

        // Trimmed form text overwrites mPlaceOrder before the body is built from it.
        mPlaceOrder.detail_address = binding.receiverAddress.text.toString().trim()
        mPlaceOrder.name = binding.receiverName.text.toString().trim()
        mPlaceOrder.phone = binding.receiverMobile.text.toString().trim()


        // The body needs mReceiverAddressTableItem, detail_address and mTypeData to be set, or the
        // !! throws before any request. estimate_total_amount and price_policy are sent as fixed 0
        // and null. The weight goes through the Double's string form, so 1.25 kg becomes exactly
        // 1250 g, and toLong drops any fraction of a gram.
        val body = BAlterSubmitBody(
            dst_name = mPlaceOrder.name,
            dst_phone = mPlaceOrder.phone,
            dst_home_phone = mPlaceOrder.phone2,
            dst_country_code = mPlaceOrder.mReceiverAddressTableItem!!.country_code,
            dst_province_code = mPlaceOrder.mReceiverAddressTableItem!!.province_code,
            dst_city_code = mPlaceOrder.mReceiverAddressTableItem!!.city_code,
            dst_district_code = mPlaceOrder.mReceiverAddressTableItem!!.district_code,
            dst_detail_address = mPlaceOrder.detail_address!!,
            dst_postal_code = mPlaceOrder.mReceiverAddressTableItem!!.postal_code,
            insured = mPlaceOrder.insured,
            insure_declare_value = mPlaceOrder.insure_declare_value,
            cod_enabled = mPlaceOrder.cod_enabled,
            cod_amount = mPlaceOrder.cod_amount,
            express_category = mPlaceOrder.express_category,
            estimate_total_amount = 0L,
            price_policy = null,
            article_category = mPlaceOrder.mTypeData!!.id,
            length = mPlaceOrder.mLength,
            width = mPlaceOrder.mWidth,
            height = mPlaceOrder.mHeight,
            // weight is converted from kilograms to grams
            weight = BigDecimal(mPlaceOrder.mWeightValue.toString()).multiply(BigDecimal("1000")).toLong(),
            freight_insure_enabled = mPlaceOrder.freight_insure_enabled,
            delivery_method_category = mPlaceOrder.delivery_method_category,
            opd_insure_enabled = mPlaceOrder.opd_insure_enabled,
            other_article_desc = mPlaceOrder.otherArticleDesc,
            cogs_amount = mPlaceOrder.cogs_amount,
            settlement_type = mPlaceOrder.settlement_type,
            promo_code = mPlaceOrder.promo_code,
            order_item_info_list = mPlaceOrder.order_item_info_list,
            insure_express_category = mPlaceOrder.insureExpressCategory,
        )

        // Without orderDetail no request is sent and no result arrives, so the page stays open.
        orderDetail?.let {
            val orderId = it.id
            placeOrderViewModel.bAlterParcelInfo(orderId, body)
        }
    }
}
