package com.velmebex.express.placeorder

import android.app.Activity
import android.os.Bundle
import com.velmebex.enterpriseuser.receiveradderess.BChooseReceiverFragment
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.network.result.ResultObserver
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint
import netresult.ResultHandler
import profile.AppProfileStore
import amount.AmountFormatter
import org.jetbrains.anko.internals.AnkoInternals
import com.velmebex.widget.toast.userToast
import com.velmebex.enterpriseuser.utils.multiply

@AndroidEntryPoint
class BReceiverAlterFillFragment : BaseOrderFragment() {

    override fun initListener() {
        super.initListener()

        /*收件人信息*/
        binding.addressFromBooks.clickWithTrigger {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.chooseReceiverAddress))
            bundle.putBoolean("need_back_result", true)
            bundle.putInt("address_type", 2)
            // The picker's result comes back under request code 20001, so whatever reads it must
            // check that same code. UserShellActivity hosts the fragment named by its canonical
            // class name and gets the bundle as "params".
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

        // Only a success hands RESULT_OK, with an empty bundle, back to the caller and closes this
        // page.
        orderViewModel.bAlterParcelInfo.observe(this, ResultObserver {
            ResultHandler.onSuccess(it) { _, _, _ ->
                setFragmentResult(Activity.RESULT_OK, Bundle())
                pop()
            }
        })

    }

    override fun saveData() {
        val cogs = binding.includeCogs.cogsDeclaredValue.text.toString()
        // For air transport, a value flagged by cogsValue stops the save here with a toast showing
        // the cogs_max_insure limit, and nothing is sent.
        if (orderData.airTransport && cogsValue(cogs)) {
            this.userToast(getString(R.string.please_input_declared_value) + getString(R.string.only_input_1_50000)
                    .format(AppProfileStore.getCustomAppProfile("cogs_max_insure")!!.divideCod())
            )
            return
        }
        if (orderData.airTransport && !cogsValue(cogs)) {
            // A positive insured declared value takes precedence over the typed COGS. A null one
            // counts as 0, so the typed text is converted by AmountFormatter.multiply instead.
            if ((orderData.insure_declare_value ?: 0L) > 0L)
                orderData.cogs_amount = orderData.insure_declare_value?.toInt() ?: 0
            else
                orderData.cogs_amount = multiply(cogs)
        }
        // Trimmed input is written back into orderData first, because the request body below reads
        // these fields from it.
        orderData.detail_address = binding.receiverAddress.text.toString().trim()
        orderData.name = binding.receiverName.text.toString().trim()
        orderData.phone = binding.receiverMobile.text.toString().trim()

        val editParcelInfo = BAlterSubmitBody(
            name = orderData.name,
            phone = orderData.phone,
            phone2 = orderData.phone2,
            country_code = orderData.mReceiverAddressTableItem!!.country_code,
            province_code = orderData.mReceiverAddressTableItem!!.province_code,
            city_code = orderData.mReceiverAddressTableItem!!.city_code,
            district_code = orderData.mReceiverAddressTableItem!!.district_code,
            detail_address = orderData.detail_address!!,
            postal_code = orderData.mReceiverAddressTableItem!!.postal_code,
            insured = orderData.insured,
            insure_declare_value = orderData.insure_declare_value,
            cod_enabled = orderData.cod_enabled,
            cod_amount = orderData.cod_amount,
            express_category = orderData.express_category,
            0L,
            null,
            small_parcels_category = orderData.mTypeData!!.id,
            parcel_length = orderData.mLength,
            parcel_width = orderData.mWidth,
            parcel_height = orderData.mHeight,
            parcel_weight = multiplyWeight(orderData.mWeightValue.toString()),
            freight_insure_enabled = orderData.freight_insure_enabled,
            delivery_method_category = orderData.delivery_method_category,
            opd_insure_enabled = orderData.opd_insure_enabled,
            cogs_amount = orderData.cogs_amount,
            trade_order_type = orderData.settlement_type,
            large_parcels_category = orderData.insureExpressCategory,
            order_item_info_list = orderData.order_item_info_list,
            promo_code = orderData.promo_code,
            other_article_desc = orderData.otherArticleDesc
        )

        // Nothing is submitted until order details are loaded, since the order id comes from them.
        orderDetailData?.let {
            orderViewModel.bAlterParcelInfo(
                it.id,
                editParcelInfo
            )
        }
    }
}
