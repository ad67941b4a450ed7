/*
 * Validates the COD amount field when it loses focus and, when it gains focus, posts
 * PrintFragmentRunnable with code 1 to the input. On losing focus the checks run in order, and
 * each one can stop the rest. Print mode 2 or an empty field skips everything. An amount below 1
 * gets a toast, an amount above maxCodAmount is clamped, and users without COD enabled are sent to
 * a web page. Last, an enabled "declare_insure" strategy on an uninsured order may show a
 * beneficiary dialog.
 */
package com.velmebex.express.order.print

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.utils.isGreaterThan
import com.velmebex.express.web.FlashWebActivity
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import app.util4.AppUrlHelper

/**
 * With a null userData the COD-enabled redirect is skipped.
 */
class CodFocusChangeListener(
    private val printOrderFragment: BasePrintOrderFragment, private val userData: UserData?
) : View.OnFocusChangeListener {
    /**
     * Called when the focus state of a view has changed.
     *
     * @param v The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Posting defers the runnable until the current focus change has been handled.
            printOrderFragment.binding.codInput.post(PrintFragmentRunnable(printOrderFragment, 1))
            return
        }
        if (printOrderFragment.printMode == 2 || CommonHelper.isTextEmpty(printOrderFragment.binding.codInput)) {
            return
        }
        if (!TextUtils.isEmpty(printOrderFragment.binding.codInput.getText()?.trim())) {
            try {
                // Non-numeric text throws here and skips the minimum check; "0.5" shows the toast
                // and stops.
                printOrderFragment.binding.codInput.getText().toString().toDouble()
                if (printOrderFragment.binding.codInput.getText().toString().toDouble() < 1) {
                    printOrderFragment.showToast(
                        printOrderFragment.resources.getString(
                            R.string.codNumberLess1
                        )
                    )
                    return
                }
            } catch (e: NumberFormatException) {
                // Not a number: the minimum check is skipped
            }
        }
        // When isGreaterThan reports the text above maxCodAmount, the field is reset to the
        // maximum and a tip with the maximum and a currency sign is shown.
        if (isGreaterThan(
                printOrderFragment.binding.codInput.getText().toString(),
                printOrderFragment.maxCodAmount.toString()
            )
        ) {
            printOrderFragment.binding.codInput.setText(printOrderFragment.maxCodAmount.toString())
            printOrderFragment.toast(
                String.format(
                    printOrderFragment.resources.getString(R.string.cod_tips),
                    printOrderFragment.maxCodAmount,
                    "฿"
                )
            )
            return
        }
        if (userData != null && !TextUtils.isEmpty(printOrderFragment.binding.codInput.getText()?.trim())) {
            val codAmountCash =
                ((printOrderFragment.binding.codInput.getText().toString().toDoubleOrNull() ?: 0.0) * 100).toInt()
            // A null or false cod_enabled both count as COD not enabled.
            if (codAmountCash != 0 && (userData.profile?.cod_enabled == null || userData.profile?.cod_enabled == false)) {
                printOrderFragment.zoneSelectLauncher.launch(
                    Intent(
                        printOrderFragment.requireContext(), FlashWebActivity::class.java
                    ).putExtra(
                        "web_param_url",
                        AppUrlHelper.getHostUrl("user_ui", false) + "start-cod"
                    ).putExtra("web_param_titleText", "")
                )
                return
            }
        }
        val insuranceStrategyList =
            printOrderFragment.servicePromotionData?.strategy_list?.filter { it.strategy_name == "declare_insure" }
        // True if any matching strategy has strategy_enabled true; a null flag counts as false.
        val isCodDescOpened = insuranceStrategyList?.any { it.strategy_enabled ?: false }?:false
        if (isCodDescOpened && printOrderFragment.printOrderData.insured==false) {
            // Keeps only strategies with a non-empty factor list, and turns an empty result into
            // null so the default factor stays.
            val insuranceStrategyWithFactor = insuranceStrategyList?.filter { it.factor_list?.isNullOrEmpty()==false }?.let {
                if (it.isEmpty()) null else it
            }
            var factor:Float = 500f
            // Uses the first factor of the first such strategy, otherwise 500; with 500, an amount
            // of 499.99 returns and 500 continues.
            factor = insuranceStrategyWithFactor?.first()?.factor_list?.first()?.factor?:factor
            val codAmount = printOrderFragment.binding.codInput.getText().toString().toDoubleOrNull()
            if (codAmount == null || !(codAmount >= factor)) return
            val commonData = printOrderFragment.userCacheService.commonUser()
            val kaUserData = printOrderFragment.userCacheService.kaUser()
            // A cached common user needs a beneficiary unless its beneficiary_enabled is true, and
            // a cached KA user is checked the same way only when no common user exists; with
            // neither, it is needed.
            val needBenefit = commonData?.let { it.profile?.beneficiary_enabled!=true } ?: kaUserData?.let { it.profile?.beneficiary_enabled==true }?.not()?:true
            if (needBenefit){
                // The dialog is built from the full list of "declare_insure" strategies, not only
                // those with factors.
                printOrderFragment.requireActivity().alert(initListener13Dialog(insuranceStrategyList,printOrderFragment)).show()
            }
        }
    }


}
