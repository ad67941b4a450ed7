package com.velmebex.enterpriseuser.record

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.RetrofitBuilder
import app.component.parseToHundredths
import app.dialog.LoadingDialog
import app.env.getBaseUrl
import app.net.util.NetClientUtils
import com.velmebex.common.isTextEmpty
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.fill.BaseFillFragment
import com.velmebex.express.R
import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.express.deliver.PromptBody
import com.velmebex.express.operation.CdcDialog
import com.velmebex.utils.ExpressCategory
import com.velmebex.utils.click
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.speed.FreightTabLayout
import com.velmebex.widget.tabview.UserTabView
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.toast

/**
 * Open so subclasses can extend it; Hilt injects into it and into any subclass.
 */
@AndroidEntryPoint
open class AlterParcelFragment : BaseFillFragment() {

    var mOrderData: OrderDetailData? = null

    override fun dataObserver() {
        super.dataObserver()
    }

    override fun getInitData() {
        binding.titleBar.tvTitle.text = getString(R.string.modify)
        binding.contactView.mContactRight.visibility = View.INVISIBLE
        // The "parcelData" argument must be an OrderListData, or the cast throws. Category code 2
        // maps to SPEED, 4 to BULKY, and any other value to COMMON.
        arguments?.getSerializable("parcelData")?.let {
            val data = it as OrderListData
            mExpressCategory = when (data.express_category) {
                2 -> ExpressCategory.SPEED
                4 -> ExpressCategory.BULKY
                else -> ExpressCategory.COMMON
            }
            // Loading is keyed by the list item's id.
            getNetData(data.id)
        }

        (binding.deliveryMethodLayout.tabDeliveryMethod as UserTabView).click(600L) {
            // Does nothing until a receiver address exists. The flag is set before bizRules is
            // sent.
            mReceiverAddressData?.let {
                deliveryMethodFlag = 2
                // 发送bizRules
                configViewModel.bizRules(
                    DeliveryMethodBody(
                        senderCountry = it.country_code,
                        senderProvince = it.province_code,
                        senderCity = it.city_code,
                        senderDistrict = it.district_code,
                    )
                )
            }

        }

        binding.etCodAmount.click(600L) {
            // Shows codErrorMsg on tap only when it is non-empty.
            if (!TextUtils.isEmpty(codErrorMsg)) {
                toast(codErrorMsg)
            }
        }
        binding.tabSettlementType.click(600L) {
            // The dialog opens only when settlement types are loaded and the list is non-empty.
            // Picking one updates the label and then reprices.
            mSettlementTypeList?.takeIf { it.isNotEmpty() }?.let { list ->
                CdcDialog(
                    _mActivity,
                    list,
                    {
                        mSettlementType = it
                        binding.tabSettlementType.tvMiddle.text = mSettlementType?.message_text
                        getPriceFee()
                    },
                    mSettlementType
                )
            }
        }
    }

    //私有: 不允许被子类复写
    private fun getNetData(id: String) {
    }

    override fun saveParcelData() {
        // Air transport needs a numeric declared value of at least 1. The message cites 50000 as
        // the limit.
        if (airTransport && ((binding.declaredValueLayout.etDeclaredValue as ClearImageEditText).isTextEmpty() || !isNumber(
                (binding.declaredValueLayout.etDeclaredValue as ClearImageEditText).text.toString()
            ) || (binding.declaredValueLayout.etDeclaredValue as ClearImageEditText).text.toString().toDouble() < 1)
        ) {
            toast(
                getString(R.string.please_input_declared_value) + String.format(
                    getString(R.string.only_input_1_50000),
                    50000
                )
            )
            return
        }
        // With air transport, type id 99 also needs a free-text item description.
        if (airTransport && mTypeData?.id == 99L) {
            if (TextUtils.isEmpty(otherArticleDesc)) {
                toast(getString(R.string.please_input_item_type))
                return
            }
        }
        // Cannot be cancelled, so the user stays on screen until the response arrives.
        val loadingDialog = LoadingDialog(_mActivity)
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        lifecycleScope.launchWhenCreated {
            val builder = RetrofitBuilder(5)
            builder.baseUrl = getBaseUrl()
            val request = NetClientUtils.createService(builder, RecordService::class.java)
            // Needs mOrderData, mReceiverAddressData and mTypeData set beforehand, or "!!" throws.
            // Weight is sent times 1000, so 1.5 becomes 1500. COD and declared value are sent
            // times 100: "12.34" becomes 1234, and "12.345" truncates to 1234. A blank field sends
            // 0 and has_cod false.
            val flashResponse = request.alterParcelInfo(
                mOrderData!!.id, AlterSubmitBody(
                    name = mReceiverAddressData!!.name,
                    phone = mReceiverAddressData!!.phone,
                    phone2 = mReceiverAddressData!!.phone2,
                    country_code = mReceiverAddressData!!.country_code,
                    province_code = mReceiverAddressData!!.province_code,
                    city_code = mReceiverAddressData!!.city_code,
                    district_code = mReceiverAddressData!!.district_code,
                    detail_address = mReceiverAddressData!!.detail_address,
                    postal_code = mReceiverAddressData!!.postal_code,
                    article_weight = (mWeightValue * 1000).toLong(),
                    is_insured = binding.insuredView.isEnable,
                    insured_amount = binding.insuredView.declaredValue,
                    has_cod = !TextUtils.isEmpty(binding.etCodAmount.text?.trim()) && (binding.etCodAmount.text.toString()
                        .toDouble() * 100).toInt() > 0,
                    cod_amount = if (!TextUtils.isEmpty(binding.etCodAmount.text)) binding.etCodAmount.text.toString()
                        .parseToHundredths() else 0,
                    express_category = mExpressCategory.value,
                    parcel_kind = mTypeData?.id!!.toInt(),
                    cashAmount = mCodFee + mParcelAmount,
                    pricePolicy = pricePolicy,
                    pack_length = mLength,
                    pack_width = mWidth,
                    pack_height = mHeight,
                    aging_display = binding.agingDisplay.isChecked(),
                    dst_request_id = mReceiverAddressData?.request_id,
                    core_order_id = mReceiverAddressData?.addr_core_id,
                    delivery_method = deliveryMethod?.code,
                    bulky_expand = (binding.bulkyLayout.tabBulkyExpand as FreightTabLayout).isChecked(),
                    other_cargo_named = otherArticleDesc,
                    declared_value = if (!TextUtils.isEmpty((binding.declaredValueLayout.etDeclaredValue as ClearImageEditText).text)) ((binding.declaredValueLayout.etDeclaredValue as ClearImageEditText).text.toString()
                        .toDouble() * 100).toInt() else 0,
                    paying_type_code = mSettlementType?.code,
                    coupon_code = binding.couponView.couponCode
                )
            ).awaitFlashResponse<Any>()

            loadingDialog.dismiss()
            // Only code 1 counts as success. It returns RESULT_OK with an empty bundle and pops;
            // any other code leaves the form open.
            if (flashResponse?.code == 1) {
                setFragmentResult(RESULT_OK, Bundle())
                pop()
            }
        }
    }

    /**
     * 生鲜
     */
    private fun getFruitSpeedLimit() {
        // The fruit prompt is requested only for type id 11.
        if (mTypeData?.id == 11L) {
            configViewModel.prompt(
                PromptBody(
                    senderProvince = extraDeliveryData?.province_code,
                    receiverPostalCode = mReceiverAddressData?.postal_code,
                    configKey = listOf("APP_FRUIT_EDIT_ORDER_Y"),
                    articleCategory = 11
                )
            )
        }
        // The COD check is sent for every type.
        configViewModel.codCheck(
            PromptBody(
                receiverDistrict = mReceiverAddressData?.district_code,
                configKey = listOf("APP_ORDER_UPDATE_3PL_DISABLE_COD_01"),
                receiverPostalCode = mReceiverAddressData?.postal_code,
            )
        )
    }

}
