/*
 * Collects the receiver, declared-value and parcel fields for changing an existing order and sends
 * them through the shared place-order view model. initListener routes the results of
 * cAlterParcelInfo to InitListenerAction, puts a throttled click handler on the address-book
 * button, and sets a COD focus listener tagged 0. saveOrder checks the declared value for air
 * transport and copies the trimmed receiver inputs into mPlaceOrder. It then builds a
 * CAlterSubmitBody from mPlaceOrder and orderDetail and submits it only when orderDetail has an
 * id.
 */
package com.velmebex.express.placeorder

import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.input.ClearImageEditText
import profile.AppProfileStore
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.toast
import java.math.BigDecimal

@AndroidEntryPoint
class CReceiverAlterFillFragment : HiltPlaceOrderFragmentBase() {
    override fun initListener() {
        super.initListener()
        // The result of the update request made at the end of saveOrder comes back through this
        // same LiveData and is handled by InitListenerAction.
        placeOrderViewModel.cAlterParcelInfo.observe(
            this,
            EventUnhandledObserver(InitListenerAction(this))
        )
        ViewClickUtils.setThrottledClickListener(
            binding.addressFromBooks,
            600L,
            ReceiverBookClickAction(this)
        )
        // The tag 0 sets this screen apart from CReceiverFillFragment, which passes 1 to the same
        // listener class.
        binding.codInput.onFocusChangeListener =
            CodFocusListener(this, 0)
    }

    override fun saveOrder() {
        // The value is read from the declared cargo value field inside includeCogs, not from
        // codInput.
        var codAmount = binding.includeCogs.cogsDeclaredValue.text.toString()
        // Both checks apply only to air transport; other orders keep their existing cogs_amount.
        // An invalid amount stops the save with a toast that appends the maximum from the
        // "cogs_max_insure" profile entry, which must be present because of the !!.
        if (mPlaceOrder.airTransport && PlaceOrderUtils.isInvalidAmount(codAmount)) {
            toast(getString(R.string.please_input_declared_value) + String.format(getString(R.string.only_input_1_50000), PlaceOrderUtils.parseCodAmount(AppProfileStore.getCustomAppProfile("cogs_max_insure")!!)))
            return
        }
        if (mPlaceOrder.airTransport && !PlaceOrderUtils.isInvalidAmount(codAmount)) {
            // A positive insured declared value takes precedence over the typed amount. For
            // example, an insure_declare_value of 5000 sets cogs_amount to 5000 whatever was
            // entered, while null or 0 falls back to multiplyCod of the text; toInt narrows the
            // Long.
            if ((mPlaceOrder.insure_declare_value ?: 0L) > 0L) {
                mPlaceOrder.cogs_amount = mPlaceOrder.insure_declare_value?.toInt() ?: 0
            } else {
                mPlaceOrder.cogs_amount = multiplyCod(codAmount)
            }
        }
        // Trimmed receiver fields are written back to mPlaceOrder first, because the request body
        // below reads them from mPlaceOrder.
        mPlaceOrder.detail_address =
            binding.receiverAddress.text.toString().trim()
        mPlaceOrder.name =
            binding.receiverName.text.toString().trim()
        mPlaceOrder.phone =
            binding.receiverMobile.text.toString().trim()

        // Sender fields fall back to empty strings when mDeliverAddressData is null, but
        // mReceiverAddressTableItem, mTypeData and detail_address are dereferenced with !!, so
        // they must be set. weight is sent as 0, and weight_unit_dc is mWeightValue times 1000
        // computed through BigDecimal of its string form, so 1.25 becomes 1250; toLong drops any
        // fraction left after that.
        var CAlterSubmitBody = CAlterSubmitBody(
            src_name = mPlaceOrder.mDeliverAddressData?.name ?: "",
            src_phone = mPlaceOrder.mDeliverAddressData?.phone ?: "",
            src_province_code = mPlaceOrder.mDeliverAddressData?.province_code ?: "",
            src_city_code = mPlaceOrder.mDeliverAddressData?.city_code ?: "",
            src_district_code = mPlaceOrder.mDeliverAddressData?.district_code ?: "",
            src_detail_address = mPlaceOrder.mDeliverAddressData?.detail_address ?: "",
            src_postal_code = mPlaceOrder.mDeliverAddressData?.postal_code ?: "",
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
            estimate_total_amount = orderDetail?.estimate_total_amount ?: 0L,
            price_policy = orderDetail?.price_policy,
            weight = 0L,
            remark = null,
            article_category = mPlaceOrder.mTypeData!!.id,
            length = mPlaceOrder.mLength,
            width = mPlaceOrder.mWidth,
            height = mPlaceOrder.mHeight,
            weight_unit_dc = BigDecimal(mPlaceOrder.mWeightValue.toString()).multiply(BigDecimal("1000")).toLong(),
            freight_insure_enabled = mPlaceOrder.freight_insure_enabled,
            delivery_method_category = mPlaceOrder.delivery_method_category,
            opd_insure_enabled = mPlaceOrder.opd_insure_enabled,
            other_article_desc = mPlaceOrder.otherArticleDesc,
            cogs_amount = mPlaceOrder.cogs_amount,
            settlement_type = mPlaceOrder.settlement_type,
            promo_code = mPlaceOrder.promo_code,
            order_item_info_list = mPlaceOrder.order_item_info_list,
            insure_express_category = mPlaceOrder.insureExpressCategory
        )

        // When orderDetail or its id is null, no request is made and saveOrder returns without
        // feedback.
        orderDetail?.id?.let { placeOrderViewModel.cAlterParcelInfo(it, CAlterSubmitBody) }
    }
}
