/*
 * Receiver form for placing an order. A tap on done, limited by a 600 ms interval, checks name,
 * phone and address before calling saveOrder. initView sets up the COD amount field from the KA
 * user's profile: the profile decides whether the field takes two decimals and whether the COD
 * section is shown.
 */
package com.velmebex.express.placeorder

import android.text.InputType
import android.view.View
import com.velmebex.express.R
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.numberinput.DecimalPointInputFilter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class ReceiverFillFragment : HiltBasePlaceOrderFragment() {

    override fun initListener() {
        super.initListener()
        ViewClickUtils.onClickWithInterval(binding.fillDone, 600L) {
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
            saveOrder()
        }
    }

    final override fun initView() {
        // This line needs a KA user with a profile; otherwise the !! throws before the safe-call
        // visibility check below.
        mCodDecimalEnabled = userCacheService.kaUser()!!.profile!!.support_two_decimal_cod_enabled
        if (mCodDecimalEnabled) {
            binding.codInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Decimal mode adds DecimalPointInputFilter, while integer mode sets no filters here,
            // so any filters the field already has stay in place.
            binding.codInput.filters = arrayOf(DecimalPointInputFilter())
        } else {
            binding.codInput.inputType = InputType.TYPE_CLASS_NUMBER
        }
        // The COD section is shown only when cod_enabled is true; false or null hides it.
        binding.llCod.visibility =
            if (userCacheService.kaUser()?.profile?.cod_enabled == true) View.VISIBLE else View.GONE

    }
}
