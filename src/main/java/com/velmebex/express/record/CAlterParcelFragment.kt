/*
 * Edits an existing parcel order. Two click listeners on the receiver contact view open
 * UserShellActivity: one opens a receiver address form seeded with the current
 * mReceiverAddressData (request code 120), the other a history receiver chooser (122).
 * saveParcelData checks the COD and declared value inputs, then shows a loading dialog and sends
 * one alterParcelInfo request. The request keeps the sender fields of mOrderData, takes the
 * receiver from mReceiverAddressData and fills the rest from form fields and inherited state. A
 * reply with code 1 sends RESULT_OK back and pops this fragment.
 */
package com.velmebex.express.record

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.utils.multiply
import com.velmebex.express.R
import com.velmebex.express.address.CChooseReceiverFragment
import com.velmebex.express.address.ReceiverAddressSupplierFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.coupon.CouponLayout
import com.velmebex.express.freight.InsuranceLayout
import com.velmebex.express.placeorder.isNumber
import com.velmebex.express.record.data.AlterSubmitBody
import com.velmebex.widget.contacts.NewContactsView
import app.dialog.LoadingDialog
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.speed.FreightTabLayout
import com.velmebex.widget.toast.userToast
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import org.jetbrains.anko.internals.AnkoInternals
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *  修改运单
 */
@AndroidEntryPoint
class CAlterParcelFragment : Hilt_CAlterParcelFragment() {


    /**
     * Both listeners are attached to R.id.receiverContact after super runs; requireView throws if
     * the view has not been created yet.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        //选择 新的收件人
        requireView().findViewById<NewContactsView>(R.id.receiverContact).setOnClickListener {

            // Each pair becomes an intent extra through AnkoInternals.createIntent, so the nested
            // Bundle travels under the "params" key.
            arrayOf<Pair<String, Any?>>(
                "fragment_class_name" to ReceiverAddressSupplierFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    // A null mReceiverAddressData is passed on as null, but a non-null value that
                    // is not Serializable makes this cast throw ClassCastException.
                    putSerializable("address_data", mReceiverAddressData as Serializable?)
                    putInt("address_type", 2)
                    putString("prompt_types", "APP_ORDER_HISTORY")
                    putInt("type_from", 2)
                }
            ).also {
                // Only the request codes 120 and 122 tell the two results apart when they come
                // back.
                startActivityForResult(
                    AnkoInternals.createIntent(requireActivity(), UserShellActivity::class.java, it),
                    120
                )
            }

        }
        //选择 历史收件人
        requireView().findViewById<NewContactsView>(R.id.receiverContact).mContactRight.setOnClickListener {
            // mContactRight is a separate view inside the same NewContactsView, so a tap on it
            // runs this listener instead of the whole-view one above.
            arrayOf<Pair<String, Any?>>(
                "fragment_class_name" to CChooseReceiverFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putString("title", getString(R.string.chooseReceiverAddress))
                }
            ).also {
                startActivityForResult(
                    AnkoInternals.createIntent(requireActivity(), UserShellActivity::class.java, it),
                    122
                )
            }

        }
    }

    /**
     * If a check fails, the method shows a toast, returns early and sends nothing. A COD amount
     * the user may not use is cleared without notice, and saving goes on.
     */
    override fun saveParcelData() {
        val cUser = userCacheService.commonUser()
        if (!TextUtils.isEmpty(requireView().findViewById<ClearImageEditText>(R.id.codInput).text?.trim())) {
            if ((requireView().findViewById<ClearImageEditText>(R.id.codInput).text.toString().toDouble() * 100).toInt() != 0) {
                // Only cod_enabled == true keeps the amount; false, or a missing user, profile or
                // flag, clears the field.
                if (cUser?.profile?.cod_enabled != null) {
                    if (cUser?.profile?.cod_enabled == false) {
                        requireView().findViewById<ClearImageEditText>(R.id.codInput).setText("")
                    }
                } else {
                    requireView().findViewById<ClearImageEditText>(R.id.codInput).setText("")
                }
            }
        }

        if (airTransport) {
            // For air transport the declared value must be non-empty, pass isNumber and be at
            // least 1, so "0.5" is rejected.
            val boolea =
                !TextUtils.isEmpty(requireView().findViewById<ClearImageEditText>(R.id.cogs_declared_value).text.toString()) && isNumber(requireView().findViewById<ClearImageEditText>(R.id.cogs_declared_value).text.toString()) && !(requireView().findViewById<ClearImageEditText>(R.id.cogs_declared_value).text.toString()
                .toDouble() < 1)
            if (!boolea) {
                val s = getString(R.string.please_input_declared_value)
                userToast(
                    requireContext(),
                    s + String.format(getString(R.string.only_input_1_50000), 50000)
                )
                return
            }

        }

        // With air transport and item type id 99, otherArticleDesc must be non-empty; other type
        // ids skip this check.
        if (airTransport && mTypeData?.id == 99L) {
            if (TextUtils.isEmpty(otherArticleDesc)) {
                val s = getString(R.string.please_input_item_type)
                userToast(requireContext(), s)
                return
            }
        }

        // The user cannot dismiss the dialog; only the coroutine below closes it.
        var dialog = LoadingDialog(_mActivity)
        dialog.setCancelable(false)
        dialog.show()
        // launchWhenCreated runs the block once the lifecycle is at least CREATED and suspends it
        // while the lifecycle is below that state.
        lifecycleScope.launchWhenCreated {
            // A new Retrofit service is built on every save, from HttpClientProvider's client and
            // fetchCallUrl's base URL. In the body, the COD flag is true only for an amount above
            // 0 in truncated cents, the COD amount goes through multiply, and mCodFee +
            // mParcelAmount is cut to a Long.
            val service = Retrofit.Builder().client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(fetchCallUrl())
                .build()
                .create(RecordService::class.java)
            // mOrderData, mReceiverAddressData and mTypeData must be non-null here, or the !!
            // throws. Weight is scaled by 1000 (1.5 becomes 1500). The declared value is scaled by
            // 100 and rounded ("20.5" becomes 2050).
            val flashResponse: ResponseData<Any>? = service.alterParcelInfo(
                mOrderData!!.id,
                AlterSubmitBody(
                    mOrderData!!.src_name,
                    mOrderData!!.src_phone,
                    mOrderData!!.src_province_code,
                    mOrderData!!.src_city_code,
                    mOrderData!!.src_district_code,
                    mOrderData!!.src_detail_address,
                    mOrderData!!.src_postal_code,
                    mReceiverAddressData!!.name,
                    mReceiverAddressData!!.phone,
                    mReceiverAddressData!!.phone2,
                    mReceiverAddressData!!.country_code,
                    mReceiverAddressData!!.province_code,
                    mReceiverAddressData!!.city_code,
                    mReceiverAddressData!!.district_code,
                    mReceiverAddressData!!.detail_address,
                    mReceiverAddressData!!.postal_code,
                    Math.round(mWeightValue * 1000),
                    requireView().findViewById<InsuranceLayout>(R.id.insurance_layout).getIsEnable(),
                    requireView().findViewById<InsuranceLayout>(R.id.insurance_layout).getDeclaredValue(),
                    !TextUtils.isEmpty(requireView().findViewById<ClearImageEditText>(R.id.codInput).text?.trim()) && (100.0 * requireView().findViewById<ClearImageEditText>(
                        R.id.codInput
                    )
                        .text.toString().toDouble()).toInt() > 0,
                    if (!TextUtils.isEmpty(requireView().findViewById<ClearImageEditText>(R.id.codInput).text?.trim())) multiply(requireView().findViewById<ClearImageEditText>(R.id.codInput).text.toString()) else 0,
                    mExpressCategory.value,
                    mTypeData!!.id.toInt(),
                    (mCodFee + mParcelAmount).toLong(),
                    pricePolicy,
                    mLength,
                    mWidth,
                    mHeight,
                    upCountry,
                    upCountryAmount,
                    requireView().findViewById<FreightTabLayout>(R.id.freight_layout).isChecked(),
                    mReceiverAddressData?.request_id,
                    mReceiverAddressData?.addr_core_id,
                    deliveryMethod?.code,
                    requireView().findViewById<FreightTabLayout>(R.id.packaging_insurance_layout).isChecked(),
                    otherArticleDesc,
                    if (!TextUtils.isEmpty(requireView().findViewById<ClearImageEditText>(R.id.cogs_declared_value).text)) Math.round(requireView()
                        .findViewById<ClearImageEditText>(R.id.cogs_declared_value).text.toString().toDouble() * 100).toInt() else 0,
                    mSettlementType?.code,
                    requireView().findViewById<CouponLayout>(R.id.coupon).couponCode//优惠券 code
                )
            ).awaitFlashResponse()

            // The dialog closes on every reply, but only code 1 leaves the screen; any other code
            // or a null response keeps the form open.
            dialog.dismiss()
            if (flashResponse?.code == 1) {
                // The caller receives only RESULT_OK with an empty Bundle, which is set before pop
                // removes this fragment.
                setFragmentResult(Activity.RESULT_OK, Bundle())
                pop()
            }
        }
    }

}
