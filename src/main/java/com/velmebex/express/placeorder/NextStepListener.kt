/*
 * Validates the order form before moving on: first COD input through checkCodInput, then the
 * receiver fields, then type and weight, and each failure returns early. On success it stores the
 * trimmed receiver fields and derives the COD flag and amount in cents. It then writes placeOrder
 * into PlaceOrderViewModel and starts ServiceAndChargeFragment for a result with 20004, passing
 * the promotion, price-state and material arguments.
 */
package com.velmebex.express.placeorder

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import org.jetbrains.anko.support.v4.toast

class NextStepListener(private val fragment: BasePlaceOrderFragment) : (UserTabView) -> Unit {
    override operator fun invoke(it: UserTabView) {
        if (!fragment.checkCodInput()) {
            return
        }

        if (fragment.placeOrder.mReceiverAddressTableItem == null ||
            TextUtils.isEmpty((fragment.binding.receiverNameInput as AppCompatEditText).text.toString()) ||
            TextUtils.isEmpty((fragment.binding.receiverPhoneInput as AppCompatEditText).text.toString()) ||
            TextUtils.isEmpty((fragment.binding.receiverDetailAddressInput as AppCompatEditText).text.toString())
        ) {
            fragment.toast(
                R.string.please_fill_receive_msg
            )
            return
        }

        // A null mTypeData or an mWeightValue of 0 or below counts as missing.
        if (fragment.placeOrder.mTypeData == null || fragment.placeOrder.mWeightValue <= 0) {
            fragment.toast(
                R.string.type_or_weight_is_null
            )
            return
        }

        // Read with getTrimmedText, so the COD checks below work on the trimmed input.
        val codAmount = CommonHelper.getTrimmedText(fragment.binding.codAmountInput as ClearImageEditText)
        fragment.placeOrder.detail_address =
            (fragment.binding.receiverDetailAddressInput as AppCompatEditText).text.toString().trim()
        fragment.placeOrder.name = (fragment.binding.receiverNameInput as AppCompatEditText).text.toString().trim()
        fragment.placeOrder.phone = (fragment.binding.receiverPhoneInput as AppCompatEditText).text.toString().trim()

        // Enable COD if codAmount is valid
        fragment.placeOrder.cod_enabled =
            !TextUtils.isEmpty(codAmount) && AmountUtils.isParsableDouble(codAmount)
                    && AmountUtils.parseCentsClamped(codAmount) != 0L

        // cod_enabled already requires a non-empty, parsable input that does not convert to 0
        // cents. Input that converts to 0 therefore disables COD and stores 0.
        fragment.placeOrder.cod_amount = if (fragment.placeOrder.cod_enabled)
            AmountUtils.parseCentsClamped(codAmount) else 0L

        // Runs before navigation, so orderData already holds the trimmed receiver fields and COD
        // values when ServiceAndChargeFragment is started.
        val viewModel = fragment.viewModelLazy.value as PlaceOrderViewModel
        viewModel.orderData.update(fragment.placeOrder)

        val serviceAndChargeFragment = ServiceAndChargeFragment()
        val bundle = Bundle().apply {
            putSerializable("ServicePromotionData", fragment.promotionData)
            putBoolean("isShowPromotionDialog", fragment.showPromotionDialog)
            putBoolean("update", fragment.isPriceLoaded)
            // config_data is left out of the bundle, not stored as null, when there is no material
            // category.
            if (fragment.materialCategory != null) {
                putSerializable("config_data", fragment.materialCategory)
            }
            fragment.visibilitySwitch
        }

        serviceAndChargeFragment.arguments = bundle
        fragment.startForResult(
            serviceAndChargeFragment,
            20004
        )
    }
}
