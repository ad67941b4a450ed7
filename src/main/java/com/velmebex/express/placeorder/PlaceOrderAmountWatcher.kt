/*
 * Text watcher for the COD amount. Non-empty input shows the COD info layout, then runs checks in
 * order, and each check can stop the handler. First the amount is capped at lastRequestId. Next a
 * recommendation dialog appears when insureExpressCategory is 2 and auto refresh is on. Next a
 * declared-insurance dialog appears when a promotion applies. Only if all checks pass is
 * textChangeAction rescheduled 200 ms later. Empty input hides the layout and calls getPriceFee at
 * once.
 */
package com.velmebex.express.placeorder

import android.text.Editable
import android.view.View
import app.ui.watcher.SimpleTextWatcher
import runner.DelayedActionRunner
import com.velmebex.express.R
import com.velmebex.express.operation.RecommendDialog
import com.velmebex.express.utils.gt
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast

class PlaceOrderAmountWatcher(
    val fragment: BasePlaceOrderFragment,
    val textChangeAction: DelayedActionRunner,
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()
        with(fragment) {
            if (!text.isNullOrEmpty()) {
                getVisibilitySwitch()
                binding.codInfoLayout.visibility = View.VISIBLE
                // gt compares the typed text with the cap. When the text exceeds the cap, the
                // field is overwritten with the cap, the cursor is moved to its end, and the tip
                // toast is shown.
                if (gt(s.toString(), lastRequestId.toString())) {
                    binding.codAmountInput.setText(lastRequestId.toString())
                    binding.codAmountInput.setSelection(lastRequestId.toString().length)
                    toast(
                        java.lang.String.format(
                            resources.getString(R.string.cod_tips),
                            lastRequestId,
                            "฿",
                        ),
                    )
                    return
                }
                // isPriceAutoRefresh is cleared before the dialog is shown, so the dialog appears
                // only once until something sets the flag true again.
                if (placeOrder.insureExpressCategory == 2 && isPriceAutoRefresh) {
                    isPriceAutoRefresh = false

                    RecommendDialog(
                        BasePlaceOrderFragment.getHostActivity(this),
                        getString(R.string.for_you_recommend_flash_care),
                        getString(R.string.flash_care_plus_not_support_cod),
                        getString(R.string.i_dont_nedd),
                        getString(R.string.buy_flash_care),
                        FlashCareAction(this),
                    )
                    return
                }
                // This is null when promotionData or its strategy_list is null. Otherwise it holds
                // only the "declare_insure" strategies, possibly none.
                val hasDeclarationPromotion = promotionData?.strategy_list?.let {
                    ArrayList(it.filter { item -> item.strategy_name == "declare_insure" })
                }
                // An empty list becomes null, and declareData is the first enabled entry.
                val declareData = hasDeclarationPromotion?.ifEmpty { null }?.firstOrNull {
                    it.strategy_enabled
                }
                // isCalculating blocks a second declare dialog. It is set true just before the
                // alert is shown.
                if (hasDeclarationPromotion != null && declareData != null && !placeOrder.insured && !isCalculating) {
                    val user = userCacheService.commonUser()
                    val kaUser = userCacheService.kaUser()
                    // The common user takes precedence, and the KA user is read only when no
                    // common user is cached. The check counts as disabled unless
                    // beneficiary_enabled is exactly true, including when both users are missing.
                    val disabled = if (user != null) {
                        user.profile?.beneficiary_enabled != true
                    } else {
                        kaUser?.profile?.beneficiary_enabled != true
                    }
                    if (disabled) {
                        // 取第一个带系数方案的阈值金额，没有则为 500
                        val declareRate = hasDeclarationPromotion.let { list ->
                            val fixInsureList = list.filter {
                                it.factor_list?.isNotEmpty() == true
                            }
                            // For example, strategies with factor lists [] and [300, 800] give
                            // 300. If no strategy has factors, the threshold is 500.
                            fixInsureList.ifEmpty { null }?.get(0)?.factor_list?.get(0)?.factor
                                ?: 500f
                        }
                        // The amount is read from codAmountInput rather than from s. Non-numeric
                        // text gives null and skips the dialog.
                        val amount = binding.codAmountInput.text.toString().toDoubleOrNull()
                        // Type ids 11 and 12 never get the dialog. A null mTypeData is not in the
                        // list, so it does not block the dialog.
                        if (amount != null && amount >= declareRate && placeOrder.mTypeData?.id !in listOf(
                                11L,
                                12L
                            )
                        ) {
                            isCalculating = true
                            requireActivity().alert(
                                DeclareInsureDialogAction(
                                    hasDeclarationPromotion,
                                    this,
                                ),
                            ).show()
                            return
                        }
                    }
                }
                // Removing the pending action debounces typing. Typing "1", "12" and "120" within
                // 200 ms runs the action once, for "120".
                binding.codAmountInput.removeCallbacks(textChangeAction)
                if (s != null && s.length > 0 && PlaceOrderUtils.isParsableDouble(s.toString())) {
                    val codValue = s.toString().trim().toDouble()
                    // Values below 1.0, such as "0.5", schedule nothing, and the earlier pending
                    // run is already cancelled.
                    if (codValue >= 1.0) {
                        binding.codAmountInput.postDelayed(textChangeAction, 200L)
                    }
                }
            } else {
                getVisibilitySwitch()
                binding.codInfoLayout.visibility = View.GONE
                // Clearing the amount recomputes the fee immediately, without the 200 ms delay.
                getPriceFee()
            }
        }
    }
}
