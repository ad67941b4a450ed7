/*
 * Receiver form for placing a new order: it opens the address-book picker and sets up the COD
 * amount input from the logged-in user's profile. initListener adds the picker launch after the
 * parent's listeners, and initView sets mCodDecimalEnabled, which decides how the COD field
 * accepts input.
 */
package com.velmebex.express.placeorder

import android.os.Bundle
import android.text.InputType
import androidx.core.view.isVisible
import com.velmebex.enterpriseuser.receiveradderess.BChooseReceiverFragment
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.numberinput.DecimalDigitsInputFilter
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.internals.AnkoInternals

@AndroidEntryPoint
open class BReceiverFillFragment : BasePlaceOrderFragment() {

    override fun initListener() {
        super.initListener()
        /*收件人信息*/
        binding.addressFromBooks.clickWithTrigger {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.chooseReceiverAddress))
            bundle.putBoolean("need_back_result", true)
            bundle.putInt("address_type", 2)
            startActivityForResult(
                AnkoInternals.createIntent(
                    requireActivity(),
                    UserShellActivity::class.java,
                    arrayOf(
                        Pair("fragment_class_name", BChooseReceiverFragment::class.java.canonicalName),
                        Pair("params", bundle)
                    )
                ),
                20001
            )
        }
    }

    override fun initView() {
        // Decimal COD entry is allowed only when the profile enables it, with
        // DecimalDigitsInputFilter(2) applied. Otherwise only whole numbers can be typed.
        mCodDecimalEnabled = userCacheService.kaUser()!!.profile!!.support_two_decimal_cod_enabled
        if (mCodDecimalEnabled) {
            binding.codInput.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.codInput.filters = arrayOf(DecimalDigitsInputFilter(2))
        } else
            binding.codInput.inputType = InputType.TYPE_CLASS_NUMBER
        // The whole COD block is hidden unless the profile has cod_enabled true; a missing user or
        // profile also hides it.
        binding.llCod.isVisible = userCacheService.kaUser()?.profile?.cod_enabled ?: false
    }
}
