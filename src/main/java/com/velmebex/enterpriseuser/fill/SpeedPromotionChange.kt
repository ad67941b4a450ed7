/*
 * Handles the speed switch. Turning it on while bulky is chosen opens BigChangeAlert. Otherwise it
 * checks the addresses and any speed error before choosing speed, then refetches the price. A user
 * uncheck may instead show a dialog when an enabled speed strategy covers type id 11 or 0; other
 * unchecks return to common pricing.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.R
import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.speed.FreightTabLayout

import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast

class SpeedPromotionChange(private val fragment : BaseFillFragment) : (Boolean, Boolean) -> Unit {
    override fun invoke(isChecked : Boolean , isHumanChecked : Boolean) {
        // With speed promotion hidden, the callback does nothing, not even repricing.
        if (!fragment.isShowSpeedPromotion()) return
        if (isChecked) {
            if ((fragment.binding.includeBigDealIn.bigDealLayout as FreightTabLayout).isChecked()) {
                fragment.requireActivity().alert(BigChangeAlert(fragment)).show().setCanceledOnTouchOutside(false)
            } else {
                when {
                    // Missing receiver or delivery data unchecks the switch and leaves the
                    // category unchanged.
                    fragment.mReceiverAddressData == null || fragment.extraDeliveryData == null -> {
                        fragment.toast(R.string.speed_checked_tips)
                        fragment.binding.vFragmentFillSpeed.setCheck(false)
                    }
                    !fragment.mSpeedErrorMessage.isNullOrEmpty() -> {
                        fragment.toast(fragment.mSpeedErrorMessage!!)
                        fragment.binding.vFragmentFillSpeed.setCheck(false)
                    }
                    else -> {
                        fragment.mExpressCategory = ExpressCategory.SPEED
                    }
                }
                // Runs after every branch above, including the two that unchecked the switch.
                fragment.getPriceFee()
            }
        } else {
            if (isHumanChecked) {
                // true when an enabled "speed" strategy exists
                val isLimit = fragment.mServicePromotionData?.strategy_list?.any { it.strategy_name == "speed" && it.strategy_enabled == true } == true
                // For type id 11, the dialog text comes from the speed strategy's factor 11 entry,
                // else from a default string, and the category stays as it was.
                if (isLimit && fragment.mTypeData?.id == 11L) {
                    // get(0) throws on an empty non-null content_list; a null at any step falls
                    // back to the default.
                    val msg = fragment.mServicePromotionData?.strategy_list
                            ?.filter { it.strategy_name == "speed" }
                            ?.firstOrNull()?.factor_list?.filter { it.factor == 11f }
                            ?.firstOrNull()?.content_list?.get(0)
                            ?.message ?: fragment.getString(R.string.fruit_perishable_cancel_tips)
                    fragment.showFileOrFruitDialog(msg)
                } else if (isLimit && fragment.mTypeData?.id == 0L) {
                    // Same lookup for type id 0, using factor 0 and an empty fallback.
                    val msg = fragment.mServicePromotionData?.strategy_list
                            ?.filter { it.strategy_name == "speed" }
                            ?.firstOrNull()?.factor_list?.filter { it.factor == 0f }
                            ?.firstOrNull()?.content_list?.get(0)
                            ?.message ?: ""
                    fragment.showFileOrFruitDialog(msg)
                } else {
                    fragment.mExpressCategory = ExpressCategory.COMMON
                    fragment.getPriceFee()
                }
            } else {
                // An uncheck not made by the user skips the strategy check entirely.
                fragment.mExpressCategory = ExpressCategory.COMMON
                fragment.getPriceFee()
            }
        }
    }
}
