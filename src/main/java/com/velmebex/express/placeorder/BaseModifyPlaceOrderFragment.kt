/*
 * Abstract base for the order-modification screen. initData sets the title and, when the arguments
 * carry an OrderListData under "parcelData", asks placeOrderViewModel for that order's detail by
 * id. initListener registers the observer that receives the detail result and passes it to
 * ReceiverAlterFillListener3 through EventUnhandledObserver. initView reads the cached user to
 * decide whether the COD row is shown and whether the COD input accepts decimals.
 */
package com.velmebex.express.placeorder

import android.text.InputType
import android.view.View
import com.velmebex.enterpriseuser.record.OrderDetailData
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.widget.contacts.UniversalSendContactsView
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.numberinput.DecimalPointInputFilter

abstract class BaseModifyPlaceOrderFragment : BasePlaceOrderFragment() {

    @JvmField
    var orderDetail: OrderDetailData? = null
    override fun initListener() {
        super.initListener()
        binding.sendView.setOnClickListeners(
            ReceiverAlterFillListener1,
            ReceiverAlterFillListener2(this),
        )
        placeOrderViewModel.getOrderDetail.observe(this, EventUnhandledObserver(ReceiverAlterFillListener3(this)))
    }

    final override fun initData() {
        binding.fillTitle.tvTitle.setText(getString(R.string.modify))
        // With no arguments, or no "parcelData" entry, no detail request is made and the observer
        // never fires.
        arguments?.let {
            (it.getSerializable("parcelData") as OrderListData?)?.let { parcelData ->
                placeOrderViewModel.getOrderDetail(parcelData.id)
            }
        }
    }

    final override fun initView() {
        val commonUser = userCacheService.commonUser()
        if (commonUser != null) {
            // The profile must be non-null here; a null profile throws, even though the visibility
            // line below tolerates null.
            mCodDecimalEnabled = commonUser.profile!!.support_two_decimal_cod_enabled
            binding.llCod.visibility =
                if (commonUser.profile?.register_cod_enabled == true) View.VISIBLE else View.GONE
        }
        // When both users are cached, the KA user is read second, so its decimal flag and
        // cod_enabled setting overwrite the common user's values.
        val kaUser = userCacheService.kaUser()
        if (kaUser != null) {
            mCodDecimalEnabled = kaUser.profile!!.support_two_decimal_cod_enabled
            binding.llCod.visibility =
                if (kaUser.profile?.cod_enabled == true) View.VISIBLE else View.GONE
        }
        // If neither user is cached, mCodDecimalEnabled keeps whatever value it already had.
        if (mCodDecimalEnabled) {
            binding.codInput.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.codInput.filters = arrayOf(DecimalPointInputFilter())
        } else {
            // The integer-only branch leaves any filters already set on codInput in place.
            binding.codInput.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

}
