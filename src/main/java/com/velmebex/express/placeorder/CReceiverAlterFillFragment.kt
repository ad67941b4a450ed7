package com.velmebex.express.placeorder

import androidx.appcompat.widget.AppCompatEditText
import com.alibaba.sdk.android.oss.common.utils.d_2
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.input.ClearImageEditText
import config.getConfig
import app.component.parseToHundredths
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.toast
import java.math.BigDecimal

@AndroidEntryPoint
class CReceiverAlterFillFragment : HiltPlaceOrderFragmentBase() {
    override fun initListener() {
        super.initListener()
        placeOrderViewModel.injected.observe(
            this,
            EventUnhandledObserver(InitListenerAction(this))
        )
        // Clicks within 600 ms of the previous one are dropped, so a double tap cannot fire the
        // action twice.
        ViewClickUtils.setThrottledClickListener(
            binding.c,
            600L,
            SubmitClickAction(this)
        )
        (binding.u as ClearImageEditText).onFocusChangeListener =
            CodFocusListener(this, 0)
    }

    override fun submitOrder() {
        var codAmount = ((binding.y as d_2).c as AppCompatEditText).text.toString()
        // With air transport on, the typed amount must pass validation before anything is sent.
        // The error message shows the upper limit, taken from the "cogs_max_insure" config value.
        if (placeOrder.airTransport && PlaceOrderUtils.isInvalidAmount(codAmount)) {
            toast(getString(R.string.please_input_declared_value) + String.format(getString(R.string.only_input_1_50000), PlaceOrderUtils.parseCodAmount(getConfig("cogs_max_insure")!!)))
            return
        }
        if (placeOrder.airTransport && !PlaceOrderUtils.isInvalidAmount(codAmount)) {
            // A positive declared insurance value takes priority over the typed amount. The typed
            // text is converted to hundredths only when no positive declared value is present.
            if ((placeOrder.insure_declare_value ?: 0L) > 0L) {
                placeOrder.cogs_amount = placeOrder.insure_declare_value?.toInt() ?: 0
            } else {
                placeOrder.cogs_amount = codAmount.parseToHundredths()
            }
        }
        // Trimmed receiver fields are written back to placeOrder first, because the request body
        // below reads them from placeOrder.
        placeOrder.detail_address =
            (binding.B as AppCompatEditText).text.toString().trim()
        placeOrder.name =
            (binding.D as AppCompatEditText).text.toString().trim()
        placeOrder.phone =
            (binding.C as AppCompatEditText).text.toString().trim()

        // Sender fields fall back to "" when no deliver address is set. The receiver address item,
        // detail_address and mTypeData must already be set before submit, or the `!!` calls throw.
        var CAlterSubmitBody = CAlterSubmitBody(
            sender_name = placeOrder.mDeliverAddressData?.name ?: "",
            sender_phone = placeOrder.mDeliverAddressData?.phone ?: "",
            sender_province = placeOrder.mDeliverAddressData?.province_code ?: "",
            sender_city = placeOrder.mDeliverAddressData?.city_code ?: "",
            sender_area = placeOrder.mDeliverAddressData?.district_code ?: "",
            sender_address = placeOrder.mDeliverAddressData?.detail_address ?: "",
            sender_postal_code = placeOrder.mDeliverAddressData?.postal_code ?: "",
            receiver_name = placeOrder.name,
            receiver_phone = placeOrder.phone,
            receiver_phone2 = placeOrder.phone2,
            receiver_map_country = placeOrder.mReceiverAddressTableItem!!.country_code,
            receiver_province = placeOrder.mReceiverAddressTableItem!!.province_code,
            receiver_city = placeOrder.mReceiverAddressTableItem!!.city_code,
            receiver_area = placeOrder.mReceiverAddressTableItem!!.district_code,
            receiver_address = placeOrder.detail_address!!,
            receiver_postal_code = placeOrder.mReceiverAddressTableItem!!.postal_code,
            insured = placeOrder.insured,
            insure_declare_value = placeOrder.insure_declare_value,
            cod_enabled = placeOrder.cod_enabled,
            cod_amount = placeOrder.cod_amount,
            express_category = placeOrder.express_category,
            weight = 0L,
            remark = null,
            articleCategory = placeOrder.mTypeData!!.id,
            length = placeOrder.mLength,
            width = placeOrder.mWidth,
            height = placeOrder.mHeight,
            weight_unit_dc = BigDecimal(placeOrder.mWeightValue.toString()).multiply(BigDecimal("1000")).toLong(),
            freight_insure_enabled = placeOrder.freight_insure_enabled,
            delivery_method_category = placeOrder.delivery_method_category,
            opd_insure_enabled = placeOrder.opd_insure_enabled,
            other_article_desc = placeOrder.otherArticleDesc,
            cogs_amount = placeOrder.cogs_amount,
            settlement_type = placeOrder.settlement_type,
            promo_code = placeOrder.promo_code,
            order_item_info_list = placeOrder.order_item_info_list,
            insure_express_category = placeOrder.insureExpressCategory
        )

        // The request is sent only when orderDetail has an id. Otherwise submitOrder returns
        // without any request or message.
        orderDetail?.id?.let { placeOrderViewModel.cAlterParcelInfo(it, CAlterSubmitBody) }
    }
}
