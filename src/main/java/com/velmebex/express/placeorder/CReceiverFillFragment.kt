/*
 * Receiver form for a new order. It adds the address-book click handler and a COD focus listener
 * tagged 1, and initView configures the COD input from the cached user profile.
 */
package com.velmebex.express.placeorder

import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.numberinput.DecimalPointInputFilter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class CReceiverFillFragment : HiltBasePlaceOrderFragment2() {

    override fun initListener() {
        super.initListener()
        ViewClickUtils.setThrottledClickListener(
            binding.addressFromBooks,
            600L,
            ReceiverBookClickAction(this)
        )
        binding.codInput.onFocusChangeListener =
            CodFocusListener(this, 1)
    }

    final override fun initView() {
        // commonUser() and its profile are dereferenced with !!, so a user with a loaded profile
        // is required here; the flag is kept in mCodDecimalEnabled for the inherited code.
        mCodDecimalEnabled = userCacheService.commonUser()!!.profile!!.support_two_decimal_cod_enabled
        // With two-decimal COD enabled, the decimal keyboard is paired with
        // DecimalPointInputFilter; otherwise only whole numbers can be typed.
        if (mCodDecimalEnabled) {
            binding.codInput.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.codInput.setFilters(
                arrayOf<InputFilter>(DecimalPointInputFilter())
            )
        } else {
            binding.codInput.inputType = InputType.TYPE_CLASS_NUMBER
        }

        // The COD row is shown only when register_cod_enabled is exactly true; a null user or
        // profile hides it.
        binding.llCod.visibility =
            if (userCacheService.commonUser()?.profile?.register_cod_enabled == true) View.VISIBLE else View.GONE
    }
}
