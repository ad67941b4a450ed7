/*
 * Drives the sender side of an order form built on DeliveryFragment, where the sender address in
 * mDeliverAddressData gates most actions. Taps on the contact view and the two entry buttons open
 * screens inside UserShellActivity, and picked addresses return through onActivityResult. onResume
 * fills the sender from a default supplier until the user picks one, and haveDefault records that.
 * getOrderLocation opens a location confirmation screen with request code 106. Its result leads,
 * possibly through a weight-restriction prompt, to submitOrder(latitude, longitude), which posts
 * the order and finishes the activity on success.
 */
package com.velmebex.express.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.velmebex.common.DeliveryFragment
import com.velmebex.common.location.AddressGps
import com.velmebex.core.GmsHmsUtil
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onResponse
import com.velmebex.core.netx.onSuccess
import com.velmebex.core.netx.extensions.singleResult
import com.velmebex.enterpriseuser.fill.ExtraData
import com.velmebex.enterpriseuser.task.RateOrderListBody
import com.velmebex.express.R
import com.velmebex.express.address.AddressListFragment
import com.velmebex.express.address.DefaultAddressSupplier
import com.velmebex.express.address.DeliverAddressSupplierFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.fill.CFillFragment
import com.velmebex.express.location.LocationConfirmFragment
import com.velmebex.express.location.LocationConfirmFragmentHw
import com.velmebex.express.location.RequestLocationPermissionActivity
import com.velmebex.express.rate.data.OrderListRequestBody
import com.velmebex.express.record.RecordService
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.util.SpecialResolve
import com.velmebex.widget.contacts.NewContactsView
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.toast.userToast
import com.huawei.hms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.noButton
import org.jetbrains.anko.support.v4.alert
import org.jetbrains.anko.support.v4.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.startActivityForResult
import org.jetbrains.anko.yesButton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@AndroidEntryPoint
class CDeliveryFragment : DeliveryFragment() {

    /**
     * Set to true only when onResume filled the sender from the default supplier, and set to false
     * when the user picks an address through request 100; hasReceiver reports false while it is
     * true.
     */
    private var haveDefault = false

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // Reset to unchecked each time the view is prepared, so the agreement has to be ticked
        // again.
        requireView().findViewById<CheckBox>(R.id.agreementCheck).isChecked = false

        // The voucher row and delivery info row are hidden on this screen.
        requireView().findViewById<UserTabView>(R.id.voucherView).run {
            visibility = View.GONE
        }
        requireView().findViewById<UserTabView>(R.id.deliveryInfo).run {
            visibility = View.GONE
        }

        requireView().findViewById<NewContactsView>(R.id.deliverContact).run {
            visibility = View.VISIBLE
            // Binds only the sender label here; the full contact is bound later, by onResume or by
            // the request-100 result.
            bindContact(resources.getString(R.string.sender_))
        }

        // Opens the supplier screen with the current sender and request code 100, so its result
        // takes the address branch of onActivityResult.
        requireView().findViewById<NewContactsView>(R.id.deliverContact).setOnClickListener {
            startActivityForResult<UserShellActivity>(100,
                    "fragment_class_name" to DeliverAddressSupplierFragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        putSerializable("address_data", mDeliverAddressData)
                        putInt("address_type", 1)
                        putString("prompt_types", "APP_SEND_FILL_CALL_SRC_INFO")
                        putInt("type_from", 1)
                    }
            )
        }

        // The right-hand part of the contact opens the address list under the same request code
        // 100, so both pickers share one result path.
        requireView().findViewById<NewContactsView>(R.id.deliverContact).mContactRight.setOnClickListener {
            startActivityForResult<UserShellActivity>(100,
                    "fragment_class_name" to AddressListFragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        putString("title", resources.getString(R.string.chooseDeliverAddress))
                        putInt("address_type", 1)
                    }
            )
        }

        requireView().findViewById<View>(R.id.reciverDisplay).setOnClickListener {
            // A sender address is required first, because ExtraData is filled from its region
            // codes.
            if (mDeliverAddressData == null) {
                userToast(getString(R.string.add_deliver_first))
                return@setOnClickListener
            }

            // Copied to a local because mDeliverAddressData is a mutable property and cannot be
            // smart-cast, which is why the safe calls below remain.
            val address = mDeliverAddressData
            // Request 113 gets no branch in this class's onActivityResult, so its result only
            // reaches super.
            startActivityForResult<UserShellActivity>(113,
                    "fragment_class_name" to COrderListPreviewFragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        putSerializable("parcels", parcelArrayList)
                        putSerializable("extraData_key", ExtraData(true, 0,
                                address?.country_code, address?.province_code, address?.city_code,
                                address?.postal_code, address?.district_code
                        ))
                        putBoolean("bulky_enter_enabled", bulkyEnterEnabled)
                    }
            )
        }

        requireView().findViewById<ImageView>(R.id.start_fill).setOnClickListener {
            if (mDeliverAddressData == null) {
                userToast(getString(R.string.add_deliver_first))
                return@setOnClickListener
            }

            val address = mDeliverAddressData
            // Opens the fill screen under request 112 with the same region codes as the preview
            // and with the promotion dialog enabled; this class handles only codes 100 and 106.
            startActivityForResult<UserShellActivity>(112,
                "fragment_class_name" to CFillFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putSerializable("extraData_key",
                            ExtraData(
                                true,
                                0,
                                address?.country_code,
                                address?.province_code,
                                address?.city_code,
                                address?.postal_code,
                                address?.district_code
                            )
                    )
                    putBoolean("isShowPromotionDialog", true)
                    putBoolean("bulky_enter_enabled", bulkyEnterEnabled)
                }
            )
        }

    }

    /**
     * Defers to the base class's getSrcGps.
     */
    override fun submitOrder() {
        getSrcGps()
    }

    override fun getOrderLocation(gps: AddressGps?) {
        val address = mDeliverAddressData
        // Uses the HMS confirmation screen only when GMS is missing and HMS is present; every
        // other case, including neither being available, uses the GMS screen. Both return under
        // request code 106.
        if (!GmsHmsUtil.isGmsAvailable() && GmsHmsUtil.isHmsAvailable()) {
            startActivityForResult<RequestLocationPermissionActivity>(106,
                    "fragment_class_name" to LocationConfirmFragmentHw::class.java.canonicalName,
                    "params" to Bundle().apply {
                        putSerializable("src_gps", gps)
                        // The default address text is detail, district, city, province and postal
                        // code, joined by single spaces.
                        putString(LocationConfirmFragment.KEY_DEFAULT_ADDRESS,
                                "${address?.detail_address} ${address?.district_name} ${address?.city_name} ${address?.province_name} ${address?.postal_code}")
                    })
        } else {
            startActivityForResult<RequestLocationPermissionActivity>(106,
                    "fragment_class_name" to LocationConfirmFragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        putSerializable("src_gps", gps)
                        putString(LocationConfirmFragment.KEY_DEFAULT_ADDRESS,
                                "${address?.detail_address} ${address?.district_name} ${address?.city_name} ${address?.province_name} ${address?.postal_code}")
                    })
        }
    }

    /**
     * Fixed category value for this screen.
     */
    override fun getChannelCategory(): Int {
        return 1
    }

    override fun hasReceiver(): Boolean {
        // True only when a sender exists and it was chosen by the user rather than taken from the
        // default supplier.
        return mDeliverAddressData != null && !haveDefault
    }

    override fun onResume() {
        super.onResume()

        // Returns early once a sender is set, so an address picked in a child screen is not
        // replaced by the default when this fragment resumes.
        if (mDeliverAddressData != null) return

        val address = DefaultAddressSupplier.getDefaultDeliverAddress()
        if (address != null) {
            requireView().findViewById<NewContactsView>(R.id.deliverContact).run {
                // Detail address on the first line, then district, city and province, with the
                // resolved postal code appended directly after the province.
                bindContact(address.name, address.phone,
                        "${address.detail_address}\n" +
                                "${address.district_name} ${address.city_name} ${address.province_name}${SpecialResolve.resolvePostalCode(address.postal_code)}",
                        null)
            }
            haveDefault = true
        }
        // Assigned even when the supplier returned null, so the sender then stays unset and the
        // next resume tries again.
        mDeliverAddressData = address
    }

    internal fun submitOrder(latitude: Double?, longitude: Double?) {
        // Without a sender there is nothing to post, so the call is ignored and no dialog is
        // shown.
        if (mDeliverAddressData == null) return

        val dialog = indeterminateProgressDialog(resources.getString(R.string.order_submitting))
        // Runs the request in the lifecycle scope, so it is tied to this fragment's lifecycle.
        lifecycleScope.launchWhenCreated {
            // Builds a Retrofit client on each submission, using the shared HTTP client and
            // fetchCallUrl as the base URL. The remark is the remarks text plus a full-width
            // semicolon, then the material string, so "Fragile" and "Box" give "Fragile；Box". The
            // coupon text is read from the voucher row only when mCouponTotalAmount is above zero,
            // and the amount sent is the material money plus the total amount.
            val result = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(fetchCallUrl())
                .build()
                .create(RecordService::class.java)
                .submitOrderList(OrderListRequestBody(
                        mDeliverAddressData!!.name,mDeliverAddressData!!.phone,mDeliverAddressData!!.country_code,mDeliverAddressData!!.province_code,
                        mDeliverAddressData!!.city_code,mDeliverAddressData!!.district_code,mDeliverAddressData!!.postal_code,mDeliverAddressData!!.detail_address,
                        latitude.toString(), longitude.toString(),
                        (if (!TextUtils.isEmpty(mRemarksText)) "$mRemarksText；" else "") + getMaterialString(),
                        if (mCouponTotalAmount > 0) {requireView().findViewById<UserTabView>(R.id.voucherView).tvMiddle.text.toString()} else "",
                        (mTotalMaterialMoney + mTotalAmount).toDouble(), parcelArrayList,
                        bulky_enter_enabled = bulkyEnterEnabled)).singleResult()
            // the view may already be gone when the request returns
            if (view?.findViewById<Button>(R.id.submitOrder) == null) {
                // Dismissed here because the onResponse handler below is skipped on this path.
                dialog.dismiss()
                return@launchWhenCreated
            }
            // The dialog closes on any response; success finishes the hosting activity and failure
            // shows the server message, or an empty toast when it is null.
            result.onResponse {
                dialog.dismiss()
            }.onSuccess { _, _, _ ->
                requireActivity().finish()
            }.onFail { _, message ->
                userToast(message.orEmpty())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    val tmp = data?.getSerializableExtra("address_data")
                    // Results without an AddressData under "address_data" are dropped, leaving the
                    // current sender unchanged.
                    val addressData = tmp as? AddressData ?: return
                    // The previous sender is kept before the overwrite below, so that the change
                    // check can compare the two.
                    val oldData = mDeliverAddressData

                    // compares the declared fields of both addresses one by one
                    val compareBlock = { old: AddressData ->
                        val aFields = addressData.javaClass.declaredFields
                        val bFields = old.javaClass.declaredFields

                        var allSame = true
                        for (index in aFields.indices) {
                            // Fields are paired by their index in each object's declaredFields, so
                            // the comparison relies on both objects having the same field layout.
                            aFields[index].isAccessible = true
                            bFields[index].isAccessible = true
                            if (aFields[index].get(addressData) != bFields[index].get(old)) {
                                allSame = false
                                break
                            }
                        }
                        allSame
                    }

                    var needPreview: Boolean
                    try {
                        // A preview is needed when there was no previous sender or any field
                        // differs. If the reflective comparison throws (for example an index past
                        // the shorter field array), it counts as changed.
                        needPreview = oldData == null || !compareBlock.invoke(oldData)
                    } catch (ex: Exception) {
                        needPreview = true
                    }

                    // Stored before the rate body is built, because that body reads the new
                    // sender.
                    mDeliverAddressData = addressData

                    if (needPreview) {//发货信息变了才需要从列表重新选择重量并更新运费
                        // With no parcels there are no rates to refresh, so only the contact is
                        // rebound.
                        if (!parcelArrayList.isEmpty()) {
                            val bodyParams  = RateOrderListBody(
                                mDeliverAddressData!!.name,
                                mDeliverAddressData!!.phone,
                                mDeliverAddressData!!.country_code,
                                mDeliverAddressData!!.province_code,
                                mDeliverAddressData!!.city_code,
                                mDeliverAddressData!!.district_code,
                                mDeliverAddressData!!.postal_code,
                                mDeliverAddressData!!.detail_address,
                                parcelArrayList
                            )
                            // Request 115 reopens the preview with the new sender's rate body. Its
                            // ExtraData flag is false, whereas the buttons at 112 and 113 pass
                            // true.
                            startActivityForResult<UserShellActivity>(
                                115,
                                "fragment_class_name" to COrderListPreviewFragment::class.java.canonicalName,
                                "params" to Bundle().apply {
                                    putSerializable("parcels", parcelArrayList)
                                    putSerializable("extraData_key", ExtraData(
                                        false,
                                        0,
                                        mDeliverAddressData?.country_code,
                                        mDeliverAddressData?.province_code,
                                        mDeliverAddressData?.city_code,
                                        mDeliverAddressData?.postal_code,
                                        mDeliverAddressData?.district_code
                                    ))
                                    putSerializable("key_rate_list_data",(bodyParams))
                                }
                            )
                        }
                    }

                    requireView().findViewById<NewContactsView>(R.id.deliverContact).bindContact(addressData.name, addressData.phone,
                            "${addressData.detail_address}\n" +
                                    "${addressData.district_name} ${addressData.city_name} ${addressData.province_name}${SpecialResolve.resolvePostalCode(addressData.postal_code)}",
                            null)
                    // Cleared so that hasReceiver can report true for an address the user chose.
                    haveDefault = false
                }
                106 -> {
                    var latitude:Double?
                    var longitude:Double?

                    if (!GmsHmsUtil.isGmsAvailable() && GmsHmsUtil.isHmsAvailable()) {
                        // The point is read as a GMS LatLng under KEY_USER_LOCATION. If the extra
                        // is missing, both coordinates stay null and are still passed on to
                        // submitOrder.
                        val location = data?.getParcelableExtra<com.google.android.gms.maps.model.LatLng>(LocationConfirmFragment.KEY_USER_LOCATION)
                        latitude = location?.latitude
                        longitude = location?.longitude
                    } else {
                        val location = data?.getParcelableExtra<com.google.android.gms.maps.model.LatLng>(LocationConfirmFragment.KEY_USER_LOCATION)
                        latitude = location?.latitude
                        longitude = location?.longitude
                    }


                    // The prompt is considered only if at least one parcel has restrictedEnable
                    // set to true.
                    val restricted = parcelArrayList.any { it.restrictedEnable == true }
                    if (restricted) {
                        var prompt :String? = null
                        // Each parcel with a max_weight overwrites the prompt, so the last such
                        // parcel wins: parcels with max 5 and then max 10 show the message for 10.
                        parcelArrayList.forEach {
                            if (it.max_weight != null) {
                                prompt = mRestrictBiz.getMessage(it.min_weight, it.max_weight!!)
                            }
                        }
                        // Shows the hint and asks for confirmation. Yes submits; No only closes
                        // the dialog, and the hint stays visible.
                        if (prompt != null) {
                            requireView().findViewById<TextView>(R.id.tvHintForOverWeight).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvHintForOverWeight).text = prompt
                            alert {
                                message = prompt.orEmpty()
                                yesButton { submitOrder(latitude, longitude) }
                                noButton { }
                            }.show()
                        } else {
                            // A restricted order with no max_weight on any parcel is submitted at
                            // once, with the hint hidden.
                            requireView().findViewById<TextView>(R.id.tvHintForOverWeight).visibility = View.GONE
                            submitOrder(latitude, longitude)
                        }
                    } else {
                        // Unrestricted orders hide any earlier hint and submit at once.
                        requireView().findViewById<TextView>(R.id.tvHintForOverWeight).visibility = View.GONE
                        submitOrder(latitude, longitude)
                    }

                }
            }
        }
    }


}
