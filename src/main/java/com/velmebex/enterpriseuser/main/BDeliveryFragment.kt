/*
 * The sender fields of this form are kept filled from the cached KA profile's default warehouse
 * until the user picks another sender. Submitting then goes through the location screen as request
 * 106. The screen's result gives the coordinates. If a restricted parcel is in the list, the user
 * confirms in ConfirmOrderDialog; otherwise the order is sent directly. The request goes out
 * through TaskService, and its result is routed to CourierResultHandler on success or
 * SubmitErrorHandler on failure. mDeliverAddressData and defaultWareHouse are shared by onResume,
 * hasReceiver and both submit paths.
 */
package com.velmebex.enterpriseuser.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.velmebex.common.DeliveryFragment
import com.velmebex.common.location.AddressGps
import com.velmebex.core.GmsHmsUtil
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.netx.extensions.singleResult
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onResponse
import com.velmebex.core.netx.onSuccess
import com.velmebex.enterpriseuser.task.SubmitBody
import com.velmebex.enterpriseuser.task.TaskService
import com.velmebex.express.R
import com.velmebex.express.location.LocationConfirmFragment
import com.velmebex.express.location.LocationConfirmFragmentHw
import com.velmebex.express.location.RequestLocationPermissionActivity
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.AddressData
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.support.v4.alert
import org.jetbrains.anko.support.v4.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.startActivityForResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject

/**
 * The KA user's order form: the sender is the account's default pickup warehouse, the order is
 * confirmed once the location is known and is sent through TaskService, which answers with the
 * booked courier.
 */
@AndroidEntryPoint
class BDeliveryFragment : DeliveryFragment() {

    /**
     * Read in onResume and in submitOrder to get the KA user's default warehouse. Reading it
     * before Hilt injects it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userCacheService: UserCacheService

    /**
     * True while the sender is the default warehouse filled in by onResume rather than one the
     * user chose; set again once an order is booked.
     */
    var defaultWareHouse = false

    override fun onResume() {
        super.onResume()
        // A sender the user picked is kept. A null sender, or one still marked as the default, is
        // refilled from the cache on every resume.
        if (mDeliverAddressData != null && !defaultWareHouse) return
        // Without a KA user, profile or default warehouse, the sender stays as it was, which may
        // be null.
        val warehouse = userCacheService.kaUser()?.profile?.ka_default_warehouse ?: return
        mDeliverAddressData = AddressData(
            warehouse.name, warehouse.phone, warehouse.phone, warehouse.country_code,
            warehouse.province_code, warehouse.city_code, warehouse.district_code,
            warehouse.province_name, warehouse.city_name, warehouse.district_name,
            warehouse.detail_address, warehouse.postal_code, dst_default = false, src_default = false
        )
        // This flag makes the next onResume refill the sender, and makes hasReceiver report false.
        defaultWareHouse = true
    }

    /**
     * Submission goes on in onActivityResult for request 106, once the location screen returns.
     */
    override fun submitOrder() {
        getSrcGps()
    }

    override fun getOrderLocation(gps: AddressGps?) {
        val address = mDeliverAddressData
        // String templates print null fields as "null". A null sender therefore gives "null null
        // null null null". Fields "12 Main", "D", "C", "P" and "10110" give "12 Main D C P 10110".
        val addressName = "${address?.detail_address} ${address?.district_name} ${address?.city_name} " +
                "${address?.province_name} ${address?.postal_code}"
        // Only a device with HMS and no GMS gets LocationConfirmFragmentHw. A device with GMS, or
        // with neither service, gets LocationConfirmFragment. Both branches pass the same extras
        // and request code 106.
        if (!GmsHmsUtil.isGmsAvailable() && GmsHmsUtil.isHmsAvailable()) {
            startActivityForResult<RequestLocationPermissionActivity>(106,
                "fragment_class_name" to LocationConfirmFragmentHw::class.java.canonicalName,
                "params" to Bundle().apply {
                    putSerializable("src_gps", gps)
                    putString(LocationConfirmFragment.KEY_DEFAULT_ADDRESS, addressName)
                })
        } else {
            startActivityForResult<RequestLocationPermissionActivity>(106,
                "fragment_class_name" to LocationConfirmFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putSerializable("src_gps", gps)
                    putString(LocationConfirmFragment.KEY_DEFAULT_ADDRESS, addressName)
                })
        }
    }

    override fun getChannelCategory(): Int {
        return 2
    }

    override fun hasReceiver(): Boolean {
        // The warehouse filled in by onResume does not count here. Only a sender the user set
        // does.
        return mDeliverAddressData != null && !defaultWareHouse
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first so the base class still sees its own results. Cancelled results and
        // other request codes stop here.
        if (resultCode != Activity.RESULT_OK || requestCode != 106) return
        // Both branches read a GMS LatLng stored under KEY_USER_LOCATION, so the HMS screen must
        // return the same key and type. A missing extra or null data leaves both coordinates null.
        val latitude: Double?
        val longitude: Double?
        if (!GmsHmsUtil.isGmsAvailable() && GmsHmsUtil.isHmsAvailable()) {
            val location = data?.getParcelableExtra<com.google.android.gms.maps.model.LatLng>(LocationConfirmFragment.KEY_USER_LOCATION)
            latitude = location?.latitude
            longitude = location?.longitude
        } else {
            val location = data?.getParcelableExtra<com.google.android.gms.maps.model.LatLng>(LocationConfirmFragment.KEY_USER_LOCATION)
            latitude = location?.latitude
            longitude = location?.longitude
        }
        // A restricted parcel shows its weight limit and asks before the order goes out.
        val msg = Ref.ObjectRef<String?>()
        // Each matching parcel overwrites msg, so the last restricted parcel with a max_weight
        // sets the text. With A limited to 5 and B limited to 10, B's message is shown.
        parcelArrayList.forEach {
            if (it.restrictedEnable == true && it.max_weight != null) {
                // max_weight was checked non-null on the line above. min_weight is passed as it
                // is.
                msg.element = mRestrictBiz.getMessage(it.min_weight, it.max_weight!!)
            }
        }
        if (msg.element != null) {
            // The dialog receives the Ref holder itself, not its text, along with the coordinates.
            alert(ConfirmOrderDialog(msg, this, latitude, longitude)).show()
        } else {
            // With no restricted parcel, the order goes out without asking the user.
            submitOrder(latitude, longitude)
        }
    }

    fun submitOrder(latitude: Double?, longitude: Double?) {
        // A missing sender or warehouse id returns before any dialog is shown, so nothing visible
        // happens.
        val sender = mDeliverAddressData ?: return
        // The warehouse id always comes from the cached default warehouse, even when the user
        // chose a different sender address.
        val warehouseId = userCacheService.kaUser()?.profile?.ka_default_warehouse?.id ?: return
        // Shown before the request starts. It is dismissed either in onResponse or when the view
        // is gone.
        val dialog = indeterminateProgressDialog(resources.getString(R.string.order_submitting))
        lifecycleScope.launchWhenCreated {
            // A Retrofit instance is built for each submit from the shared client and
            // fetchCallUrl. A null Double prints as "null", so missing coordinates are sent as
            // that string.
            val result = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(fetchCallUrl())
                .build()
                .create(TaskService::class.java)
                .submitOrder(SubmitBody(
                    warehouseId, sender.name, sender.phone, sender.country_code, sender.province_code,
                    sender.city_code, sender.district_code, sender.postal_code, sender.detail_address,
                    mTotalAmount, 0, false,
                    if (!TextUtils.isEmpty(mRemarksText)) mRemarksText else "",
                    latitude.toString(), longitude.toString(), parcelArrayList,
                    total_cod_amount = mTotalCodFee, cod_number = getCodNumber(),
                    bulky_enter_enabled = bulkyEnterEnabled
                )).singleResult()
            // the view may already be gone when the request returns
            if (view?.findViewById<Button>(R.id.submitOrder) == null) {
                // Once the submit button's view is gone, only the dialog is closed, and neither
                // result handler runs.
                dialog.dismiss()
                return@launchWhenCreated
            }
            // The dialog is closed in onResponse, before the result is passed to the success or
            // failure handler.
            result.onResponse {
                dialog.dismiss()
            }.onSuccess(CourierResultHandler(this@BDeliveryFragment))
                .onFail(SubmitErrorHandler(this@BDeliveryFragment))
        }
    }
}
