/*
 * Lets the user edit the receiver and parcel details of an existing order and submit them as an
 * alteration. initListener adds the address-book picker and listens for the alteration result,
 * closing the screen once it succeeds. saveOrder checks the declared goods value for air
 * transport, copies the form fields into mPlaceOrder, builds a BAlterSubmitBody from it and sends
 * it through placeOrderViewModel for the current orderDetail.
 */
package com.velmebex.express.placeorder

import android.app.Activity
import android.os.Bundle
import com.velmebex.enterpriseuser.receiveradderess.BChooseReceiverFragment
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint
import app.util3.AppUtils
import profile.AppProfileStore
import org.jetbrains.anko.internals.AnkoInternals
import com.velmebex.widget.toast.userToast
import com.velmebex.enterpriseuser.utils.multiply

@AndroidEntryPoint
class BReceiverAlterFillFragment : BaseModifyPlaceOrderFragment() {

    override fun initListener() {
        super.initListener()

        /*收件人信息*/
        binding.addressFromBooks.clickWithTrigger {
            // The picker is hosted in UserShellActivity, which gets the chooser's canonical class
            // name under fragment_class_name and this bundle (title, need_back_result,
            // address_type 2) under params.
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.chooseReceiverAddress))
            bundle.putBoolean("need_back_result", true)
            bundle.putInt("address_type", 2)
            // Request code 20001 marks this launch so the returned receiver can be told apart in
            // the activity-result callback.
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

        placeOrderViewModel.bAlterParcelInfo.observe(this, EventUnhandledObserver {
            // On success an empty Bundle is set as the result with RESULT_OK and the fragment is
            // popped, so the caller learns only that the edit went through, not the new values.
            AppUtils.handleSingleSuccess(it) { _, _, _ ->
                setFragmentResult(Activity.RESULT_OK, Bundle())
                pop()
            }
        })

    }

    override fun saveOrder() {
        val cogs = binding.includeCogs.cogsDeclaredValue.text.toString()
        // When the order goes by air and cogsValue(cogs) returns true, a toast shows the allowed
        // range, whose upper bound is the cogs_max_insure profile entry passed through
        // CodAmountUtils.divideCod, and nothing is saved.
        if (mPlaceOrder.airTransport && cogsValue(cogs)) {
            this.userToast(getString(R.string.please_input_declared_value) + getString(R.string.only_input_1_50000)
                    .format(CodAmountUtils.divideCod(AppProfileStore.getCustomAppProfile("cogs_max_insure")!!))
            )
            return
        }
        if (mPlaceOrder.airTransport && !cogsValue(cogs)) {
            // A positive insured declared value wins over the typed amount: with
            // insure_declare_value 1500, cogs_amount becomes 1500; with null or 0 it falls back to
            // multiply(cogs) on the field text.
            if ((mPlaceOrder.insure_declare_value ?: 0L) > 0L)
                mPlaceOrder.cogs_amount = mPlaceOrder.insure_declare_value?.toInt() ?: 0
            else
                mPlaceOrder.cogs_amount = multiply(cogs)
        }
        // Trimmed input is written back into mPlaceOrder first, because the request body below reads
        // these fields from it.
        mPlaceOrder.detail_address = binding.receiverAddress.text.toString().trim()
        mPlaceOrder.name = binding.receiverName.text.toString().trim()
        mPlaceOrder.phone = binding.receiverMobile.text.toString().trim()

        // The !! reads require mReceiverAddressTableItem, detail_address and mTypeData to be set
        // before saving, or a NullPointerException is thrown; weight is passed through
        // multiplyWeight on the string form of mWeightValue.
        val editParcelInfo = BAlterSubmitBody(
            dst_name = mPlaceOrder.name,
            dst_phone = mPlaceOrder.phone,
            dst_home_phone = mPlaceOrder.phone2,
            dst_country_code = mPlaceOrder.mReceiverAddressTableItem!!.country_code,
            dst_province_code = mPlaceOrder.mReceiverAddressTableItem!!.province_code,
            dst_city_code = mPlaceOrder.mReceiverAddressTableItem!!.city_code,
            dst_district_code = mPlaceOrder.mReceiverAddressTableItem!!.district_code,
            dst_detail_address = mPlaceOrder.detail_address!!,
            dst_postal_code = mPlaceOrder.mReceiverAddressTableItem!!.postal_code,
            insured = mPlaceOrder.insured,
            insure_declare_value = mPlaceOrder.insure_declare_value,
            cod_enabled = mPlaceOrder.cod_enabled,
            cod_amount = mPlaceOrder.cod_amount,
            express_category = mPlaceOrder.express_category,
            0L,
            null,
            article_category = mPlaceOrder.mTypeData!!.id,
            length = mPlaceOrder.mLength,
            width = mPlaceOrder.mWidth,
            height = mPlaceOrder.mHeight,
            weight = multiplyWeight(mPlaceOrder.mWeightValue.toString()),
            freight_insure_enabled = mPlaceOrder.freight_insure_enabled,
            delivery_method_category = mPlaceOrder.delivery_method_category,
            opd_insure_enabled = mPlaceOrder.opd_insure_enabled,
            cogs_amount = mPlaceOrder.cogs_amount,
            settlement_type = mPlaceOrder.settlement_type,
            insure_express_category = mPlaceOrder.insureExpressCategory,
            order_item_info_list = mPlaceOrder.order_item_info_list,
            promo_code = mPlaceOrder.promo_code,
            other_article_desc = mPlaceOrder.otherArticleDesc
        )

        // With no orderDetail no request is sent and the screen stays open, since only the
        // observer above pops it.
        orderDetail?.let {
            placeOrderViewModel.bAlterParcelInfo(
                it.id,
                editParcelInfo
            )
        }
    }
}
