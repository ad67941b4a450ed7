package com.velmebex.express.placeorder

import android.os.Bundle
import app.component.parseToHundredths
import config.ConfigManager
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.utils.ViewClickUtils
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.toast
import java.math.BigDecimal

/**
 * Alters the receiver and parcel details of an existing order and sends them with
 * bAlterParcelInfo.
 */
@AndroidEntryPoint
class ReceiverAlterFillFragment : HiltReceiverAlterFillFragment() {

    override fun initListeners() {
        super.initListeners()
        // The 600 ms interval ignores rapid repeat taps; checks run name, phone, address, and the
        // first failure stops the submit.
        ViewClickUtils.onClickWithInterval(binding.btnSubmit, 600L) {
            if (isReceiverNameInValid) {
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
            submitOrder()
        }
        // Each charge result becomes an online-banking pay event carrying the trade number, trade
        // type and order id.
        placeOrderViewModel.chargeResult.observe(this, EventUnhandledObserver {
            eventCallback?.onEvent(
                LifeEvent2(
                    PayWithOnlineBanking::class.java.canonicalName,
                    ALTER_ORDER_OTHER_PAY,
                    null,
                    Bundle(4).apply {
                        putString("tradeNo", it.tradeNo)
                        putString("tradeType", it.tradeServiceCategory)
                        putLong("sopOrderId", it.sopOrderId)
                    }
                )
            )
        })
    }

    override fun submitOrder() {

        val s = binding.layoutDeclaredValue.c.text.toString()
        if (placeOrder.airTransport) {
            if (isInvalidAmount(s)) {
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
        if (placeOrder.airTransport && isInvalidAmount(s).not()) {
            if ((placeOrder.insure_declare_value ?: 0L) > 0) {
                placeOrder.cogs_amount = placeOrder.insure_declare_value?.toInt() ?: 0
            } else {
                placeOrder.cogs_amount = s.parseToHundredths()
            }
        }

        // Trimmed form text overwrites placeOrder before the body is built from it.
        placeOrder.detail_address = binding.etDetailAddress.text.toString().trim()
        placeOrder.name = binding.etName.text.toString().trim()
        placeOrder.phone = binding.etPhone.text.toString().trim()


        // Requires a receiver address, detail address and goods type; the address is checked in
        // initListeners before submitOrder runs. Weight goes through its string form so BigDecimal
        // is exact: 1.2 kg gives 1200 g, whereas BigDecimal(1.2) would give 1199; longValue drops
        // fractional grams.
        val body = BAlterSubmitBody(
            name = placeOrder.name,
            phone = placeOrder.phone,
            phone2 = placeOrder.phone2,
            country_code = placeOrder.mReceiverAddressTableItem!!.country_code,
            province_code = placeOrder.mReceiverAddressTableItem!!.province_code,
            city_code = placeOrder.mReceiverAddressTableItem!!.city_code,
            district_code = placeOrder.mReceiverAddressTableItem!!.district_code,
            detail_address = placeOrder.detail_address!!,
            postal_code = placeOrder.mReceiverAddressTableItem!!.postal_code,
            insured = placeOrder.insured,
            insure_declare_value = placeOrder.insure_declare_value,
            cod_enabled = placeOrder.cod_enabled,
            cod_amount = placeOrder.cod_amount,
            express_category = placeOrder.express_category,
            leadsh_category_id = 0L,
            leadsh_category_name = null,
            goods_type_id = placeOrder.mTypeData!!.id,
            goods_length = placeOrder.mLength,
            goods_width = placeOrder.mWidth,
            goods_height = placeOrder.mHeight,
            // weight is converted from kilograms to grams
            goods_weight_gram = BigDecimal(placeOrder.mWeightValue.toString()).multiply(BigDecimal("1000")).longValue(),
            freight_insure_enabled = placeOrder.freight_insure_enabled,
            delivery_method_category = placeOrder.delivery_method_category,
            opd_insure_enabled = placeOrder.opd_insure_enabled,
            other_articles_desc = placeOrder.otherArticleDesc,
            cogs_amount = placeOrder.cogs_amount,
            settlement_type = placeOrder.settlement_type,
            promo_code = placeOrder.promo_code,
            order_item_info_list = placeOrder.order_item_info_list,
            insureExpressCategory = placeOrder.insureExpressCategory,
        )

        // Without orderDetail nothing is sent.
        orderDetail?.let {
            val orderId = it.id
            placeOrderViewModel.bAlterParcelInfo(orderId, body)
        }
    }
}
