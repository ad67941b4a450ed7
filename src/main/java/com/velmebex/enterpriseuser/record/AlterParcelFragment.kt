/*
 * Reuses the parcel-filling form to edit an existing order. On init it relabels the title, maps
 * the passed order's express category and requests the order by id, then wires click handlers for
 * delivery method, the COD field and settlement type. Saving first validates the declared value
 * and the article description for air transport. It then shows a blocking dialog, builds a
 * Retrofit service inside lifecycleScope and submits an AlterSubmitBody assembled from the shared
 * form state inherited from BaseFillFragment. Only response code 1 returns RESULT_OK to the caller
 * and pops the fragment.
 */
package com.velmebex.enterpriseuser.record

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.RetrofitBuilder
import app.dialog.LoadingDialog
import app.util4.AppUrlHelper
import com.velmebex.common.CommonHelper
import com.velmebex.enterpriseuser.utils.multiply
import com.velmebex.express.placeorder.isNumber
import retrofit2.converter.gson.GsonConverterFactory
import app.net.util.NetClientUtils
import com.velmebex.common.isTextEmpty
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.fill.BaseFillFragment
import com.velmebex.express.R
import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.express.deliver.PromptBody
import com.velmebex.express.operation.CdcDialog
import com.velmebex.utils.ExpressCategory
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.speed.FreightTabLayout
import com.velmebex.widget.tabview.UserTabView
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.toast

@AndroidEntryPoint
open class AlterParcelFragment : BaseFillFragment() {

    /**
     * Order being edited; its id is the path key of the alter request, and saveParcelData
     * dereferences it with !!, so it throws if still null.
     */
    var mOrderData: OrderDetailData? = null

    override fun dataObserver() {
        super.dataObserver()
    }

    override fun getInitData() {
        binding.fillTitle.tvTitle.text = getString(R.string.modify)
        binding.receiverContact.mContactRight.visibility = View.INVISIBLE
        // The "parcelData" argument must be an OrderListData or the cast throws. Category 2 maps
        // to SPEED, 4 to BULKY, and any other value, e.g. 1, falls back to COMMON.
        arguments?.getSerializable("parcelData")?.let {
            val data = it as OrderListData
            mExpressCategory = when (data.express_category) {
                2 -> ExpressCategory.SPEED
                4 -> ExpressCategory.BULKY
                else -> ExpressCategory.COMMON
            }
            getNetData(data.id)
        }

        // Does nothing until a receiver address exists; deliveryMethodFlag is set to 2 before
        // bizRules is asked with the receiver's country-to-district codes.
        binding.includeMethod.deliveryMethod.clickWithTrigger(600L) {
            mReceiverAddressData?.let {
                deliveryMethodFlag = 2
                // 发送bizRules
                configViewModel.bizRules(
                    DeliveryMethodBody(
                        dst_country_code = it.country_code,
                        dst_province_code = it.province_code,
                        dst_city_code = it.city_code,
                        dst_district_code = it.district_code,
                    )
                )
            }

        }

        // Tapping the COD field only reports codErrorMsg as a toast, and only when that message
        // has text.
        binding.codInput.clickWithTrigger(600L) {
            if (!TextUtils.isEmpty(codErrorMsg)) {
                toast(codErrorMsg)
            }
        }
        // The dialog opens only once a non-empty settlement list is loaded. A pick updates the
        // label and reprices through getPriceFee, and the current choice is passed in for
        // preselection.
        binding.cdcType.clickWithTrigger(600L) {
            mSettlementTypeList?.takeIf { it.isNotEmpty() }?.let { list ->
                CdcDialog(
                    _mActivity,
                    list,
                    {
                        mSettlementType = it
                        binding.cdcType.tvMiddle.text = mSettlementType?.message_text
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
        // With air transport the declared value must be present, numeric and at least 1, so "0.5"
        // or "abc" stops the save here.
        if (airTransport && (binding.includeCogs.cogsDeclaredValue.isTextEmpty() || !isNumber(
                binding.includeCogs.cogsDeclaredValue.text.toString()
            ) || binding.includeCogs.cogsDeclaredValue.text.toString().toDouble() < 1)
        ) {
            toast(
                getString(R.string.please_input_declared_value) + String.format(
                    getString(R.string.only_input_1_50000),
                    50000
                )
            )
            return
        }
        // Article type 99 needs a free-text description under air transport.
        if (airTransport && mTypeData?.id == 99L) {
            if (TextUtils.isEmpty(otherArticleDesc)) {
                toast(getString(R.string.please_input_item_type))
                return
            }
        }
        // Non-cancelable so the form stays blocked until the response arrives.
        val loadingDialog = LoadingDialog(_mActivity)
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        lifecycleScope.launchWhenCreated {
            val builder = RetrofitBuilder(5)
            builder.client = NetClientUtils.getHttpClient(); builder.addConverterFactory(GsonConverterFactory.create())
            // Uses the "getway" host when AppUrlHelper returns one, otherwise the common host.
            val request = CommonHelper.createApi(builder, AppUrlHelper.getHostUrl("getway", true) ?: AppUrlHelper.getCommonHostUrl(), RecordService::class.java)
            // Weight is rounded to thousandths units, e.g. 1.2345 becomes 1235. COD is enabled
            // only if amount times 100 truncates above 0, so "0.004" disables it. Cogs moves two
            // places and truncates, e.g. "12.345" becomes 1234. article_category throws if no type
            // is chosen.
            val flashResponse = request.alterParcelInfo(
                mOrderData!!.id, AlterSubmitBody(
                    dst_name = mReceiverAddressData!!.name,
                    dst_phone = mReceiverAddressData!!.phone,
                    dst_home_phone = mReceiverAddressData!!.phone2,
                    dst_country_code = mReceiverAddressData!!.country_code,
                    dst_province_code = mReceiverAddressData!!.province_code,
                    dst_city_code = mReceiverAddressData!!.city_code,
                    dst_district_code = mReceiverAddressData!!.district_code,
                    dst_detail_address = mReceiverAddressData!!.detail_address,
                    dst_postal_code = mReceiverAddressData!!.postal_code,
                    weight = Math.round(mWeightValue * 1000),
                    insured = binding.insuranceLayout.getIsEnable(),
                    insure_declare_value = binding.insuranceLayout.getDeclaredValue(),
                    cod_enabled = !TextUtils.isEmpty(binding.codInput.text?.trim()) && (binding.codInput.text.toString()
                        .toDouble() * 100).toInt() > 0,
                    cod_amount = if (!TextUtils.isEmpty(binding.codInput.text)) multiply(binding.codInput.text.toString()) else 0,
                    express_category = mExpressCategory.value,
                    article_category = mTypeData?.id!!.toInt(),
                    estimate_total_amount = mCodFee + mParcelAmount,
                    price_policy = pricePolicy,
                    length = mLength,
                    width = mWidth,
                    height = mHeight,
                    freight_insure_enabled = binding.freightLayout.isChecked(),
                    request_id = mReceiverAddressData?.request_id,
                    addr_core_id = mReceiverAddressData?.addr_core_id,
                    delivery_method_category = deliveryMethod?.code,
                    opd_insure_enabled = binding.includePackagingDamageInsurance.packagingInsuranceLayout.isChecked(),
                    other_article_desc = otherArticleDesc,
                    cogs_amount = if (!TextUtils.isEmpty(binding.includeCogs.cogsDeclaredValue.text)) binding.includeCogs.cogsDeclaredValue.text.toString()
                        .toDouble().toBigDecimal().movePointRight(2).toInt() else 0,
                    settlement_type = mSettlementType?.code,
                    promo_code = binding.coupon.couponCode
                )
            ).awaitFlashResponse()

            // Dismissed before the result is checked, so it closes on any outcome. A null response
            // or any code other than 1 leaves the user on the form without a message.
            loadingDialog.dismiss()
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
        // Type 11 adds a prompt request with source province and destination postal code, while
        // the COD check below runs for every type.
        if (mTypeData?.id == 11L) {
            configViewModel.prompt(
                PromptBody(
                    src_province_code = extraDeliveryData?.province_code,
                    dst_postal_code = mReceiverAddressData?.postal_code,
                    prompt_types = listOf("APP_FRUIT_EDIT_ORDER_Y"),
                    article_category = 11
                )
            )
        }
        // COD check keys on the receiver's district and postal code, both null-safe, so it is sent
        // even before an address is chosen.
        configViewModel.codCheck(
            PromptBody(
                dst_district_code = mReceiverAddressData?.district_code,
                prompt_types = listOf("APP_ORDER_UPDATE_3PL_DISABLE_COD_01"),
                dst_postal_code = mReceiverAddressData?.postal_code,
            )
        )
    }

}
