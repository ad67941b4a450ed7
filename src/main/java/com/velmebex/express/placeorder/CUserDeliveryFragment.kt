/*
 * Handles the sender side of a customer order screen. It reacts to results from the address
 * pickers (code 16) and the location confirmation screens (code 10004), and it opens those screens
 * and the receiver form (code 10003) from its listeners. A changed sender address rewrites every
 * pending parcel's delivery address and opens a new rate query. A confirmed location adds
 * map-usage counts to googleMapsData, stores the coordinates and submits the order. The progress
 * dialog shown before the submit is dismissed by the cSubmitOrder observer that initListener
 * registers, so initListener must run before any submit.
 */
package com.velmebex.express.placeorder

import org.jetbrains.anko.internals.AnkoInternals
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.velmebex.core.netx.onSuccess
import com.velmebex.express.main.OrderSuccessHandler
import com.velmebex.utils.clickWithTrigger
import com.velmebex.utils.dismissSafely
import android.text.TextUtils
import com.velmebex.common.location.AddressGps
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.location.LocationConfirmFragment
import com.velmebex.express.location.LocationConfirmFragmentHw
import com.velmebex.express.location.RequestLocationPermissionActivity
import com.velmebex.express.main.ExpressMineFragment
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.address.AddressListFragment
import com.velmebex.express.address.DeliverAddressSupplierFragment
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import config.ConfigManager
import com.huawei.hms.api.HuaweiApiAvailability
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CUserDeliveryFragment : HiltNewDeliveryFragment2() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class sees every result first; this override then acts only on RESULT_OK with
        // request code 16 or 10004, and ignores all other combinations.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                16 -> { //地址
                    // A missing extra, or one of another type, gives null; the address, the
                    // contact view and the parcels then stay unchanged.
                    val afterSenderAddress =
                        data?.getSerializableExtra("address_data") as? AddressData
                    var isChangeAddress = false
                    if (afterSenderAddress != null) {
                        val currentSenderAddress = senderAddress
                        //发件人地址是否改变
                        isChangeAddress = currentSenderAddress?.let {
                            // Compares the new and the current address one declared field at a
                            // time through reflection. The let yields true only when every field
                            // is equal, so isChangeAddress is false only in that case. No current
                            // address (let yields null) or a reflection exception (false) both
                            // count as a change. For example, the same name and phone with a
                            // different postal_code return false at that field and mark a change.
                            try {
                                val currentDeliveryFields =
                                    AddressData::class.java.declaredFields
                                val newDeliveryFields =
                                    AddressData::class.java.declaredFields
                                for (i in currentDeliveryFields.indices) {
                                    // Private fields must be made accessible before Field.get;
                                    // otherwise get throws, and the catch counts the address as
                                    // changed.
                                    currentDeliveryFields[i].apply { isAccessible = true }
                                    newDeliveryFields[i].apply { isAccessible = true }
                                    if (currentDeliveryFields[i][afterSenderAddress] != newDeliveryFields[i][it]) return@let false
                                }
                                true
                            } catch (ignore: Exception) {
                                false
                            }
                        } != true
                        // Stored before the parcels are rewritten, so the mapping and the rate
                        // body below read the new address.
                        senderAddress = afterSenderAddress
                        binding.sendContactsView.bindContact(
                            afterSenderAddress.name,
                            afterSenderAddress.phone,
                            "${afterSenderAddress.detail_address}",
                            "${afterSenderAddress.district_name} ${afterSenderAddress.city_name} ${afterSenderAddress.province_name} ${afterSenderAddress.postal_code}"
                        )
                    }
                    //地址是否改变
                    if (isChangeAddress) {
                        // With no pending parcels there is nothing to re-rate, so only the stored
                        // address and the contact view change.
                        if (!placeOrders.isNullOrEmpty()) {
                            //选择了新地址，重置place order
                            placeOrders =
                                placeOrders.mapTo(ArrayList()) {
                                    // Each existing parcel is mutated in place and collected into
                                    // a new ArrayList, which is assigned back to placeOrders.
                                    it.mDeliverAddressData = senderAddress
                                    it
                                }
                            //重新询价
                            senderAddress!!.run {
                                // The rate body carries the new sender's region codes plus the
                                // parcels as converted by convertToOrderParcelItems.
                                NewRateOrderListBody(
                                    name, phone, country_code, province_code,
                                    city_code, district_code, postal_code, detail_address,
                                    convertToOrderParcelItems(placeOrders)
                                ).let {
                                    // The shell activity gets the fragment class name and a params
                                    // bundle with the updated parcels, the three enter flags and
                                    // the rate body; its result returns under request code 10005.
                                    val pairs = arrayOf<Pair<String, Any?>>(
                                        "fragment_class_name" to ExpressMineFragment::class.java.canonicalName,
                                        "params" to Bundle().also { mBundle ->
                                            mBundle.putSerializable("parcels_new", placeOrders)
                                            mBundle.putBoolean("bulky_enter_enabled", bulkyEnterEnabled)
                                            mBundle.putBoolean("fruit_enter_enabled", fruitEnterEnabled)
                                            mBundle.putBoolean("plant_enter_enabled", plantEnterEnabled)
                                            mBundle.putSerializable("key_rate_list_data", it)
                                        }
                                    )
                                    startActivityForResult(
                                        AnkoInternals.createIntent(requireActivity(), UserShellActivity::class.java, pairs),
                                        10005
                                    )
                                }
                            }
                        }
                    }
                }
                // Returned by either location confirmation screen that onGpsResult launches.
                10004 -> {
                    googleMapsTotal = data?.getSerializableExtra("maps_size") as? GoogleMapsTotal
                    // Appends this session's counts as a new sub-entry, then adds them to the
                    // running totals. For example, a stored api_total of 3 and a returned
                    // api_total of 2 give 5. If googleMapsData is null, the safe calls skip all of
                    // this, and a missing maps_size counts as zero.
                    googleMapsData?.map_sub_datas?.add(MapSubDatas().apply {
                        map = MapsApiTotals(googleMapsTotal?.api_total ?: 0)
                        search = MapsSearchData(
                            googleMapsTotal?.session_total ?: 0,
                            MapsPlaceDetail(googleMapsTotal?.place_detail_total ?: 0)
                        )
                        search_session_token = googleMapsTotal?.search_session_token
                    })
                    googleMapsData?.map = MapsApiTotals((googleMapsData?.map?.api_total ?: 0) + (googleMapsTotal?.api_total ?: 0))
                    googleMapsData?.search = MapsSearchData(
                        (googleMapsData?.search?.session_total ?: 0) + (googleMapsTotal?.session_total ?: 0),
                        MapsPlaceDetail((googleMapsData?.search?.place_detail?.api_total ?: 0) + (googleMapsTotal?.place_detail_total ?: 0))
                    )
                    // A null intent makes this comparison false, so the submit is skipped just as
                    // when only_maps_size is true. A missing flag defaults to false, and the
                    // submit goes ahead.
                    if (data?.getBooleanExtra("only_maps_size", false) == false) {
                        // The condition is the inverse of the Huawei check in onGpsResult: it
                        // holds unless Google Play services are missing and Huawei services are
                        // present. Either branch reads user_location as a LatLng, and a missing
                        // extra leaves both coordinates null.
                        var lat: Double?
                        var lng: Double?
                        // 没有谷歌服务但有华为服务时使用华为定位
                        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                                ExpressApplication.instance!!, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                            ) == 0 || HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(ExpressApplication.instance!!) != com.huawei.hms.api.ConnectionResult.SUCCESS) {
                            val latLng =
                                data.getParcelableExtra<com.google.android.gms.maps.model.LatLng>("user_location")
                            lat = latLng?.latitude
                            lng = latLng?.longitude
                        } else {
                            val latLng =
                                data.getParcelableExtra<LatLng>("user_location")
                            lat = latLng?.latitude
                            lng = latLng?.longitude
                        }
                        // String templates turn a null coordinate into the text null, which is
                        // what gets stored here and later sent as src_lat and src_lng.
                        ConfigManager.put("order_lat", "${lat}")
                        ConfigManager.put("order_lng", "${lng}")
                        // Dismissed by the cSubmitOrder observer set up in initListener once a
                        // result arrives.
                        showProgressDialog()
                        // 计算包裹总价
                        var totalAmount = 0L
                        // The first TOTAL_AMOUNT item of each parcel counts; a parcel without
                        // one adds nothing. For example, parcels of 5000 and 3000 give 8000. Parcels with no
                        // amounts add nothing.
                        for (order in placeOrders) {
                            if (!order.order_amounts.isNullOrEmpty()) {
                                totalAmount += order.order_amounts!!
                                    .firstOrNull { it.item == "TOTAL_AMOUNT" }?.amount ?: 0L
                            }
                        }
                        // Throws if no sender address has been set yet, because the submit body is
                        // built from its fields.
                        senderAddress!!.run {
                            CSubmitBody(
                                name, phone, country_code, province_code, city_code,
                                district_code, postal_code, detail_address,
                                convertToOrderParcelItems(placeOrders)
                            ).let {
                                // The remarks go between fruitMaterialText and materialString,
                                // followed by a full-width semicolon. For example, remarks fragile
                                // give fruitMaterialText, then fragile；, then materialString.
                                // Empty remarks add nothing.
                                it.remark = fruitMaterialText +
                                        (if (!TextUtils.isEmpty(remarks)) "${remarks}；" else "") +
                                        materialString
                                it.src_lat = "${lat}"
                                it.src_lng = "${lng}"
                                it.estimate_total_amount = totalAmount
                                it.bulky_enter_enabled = bulkyEnterEnabled
                                it.fruit_product_enable = fruitEnterEnabled
                                it.plant_product_enable = plantEnterEnabled
                                it.flash_maps = googleMapsData
                                // An empty material list is sent as null, not as an empty array;
                                // each materialId is converted with toLong.
                                it.ticket_pickup_material = if (materialList.isEmpty()) null else materialList.map { product ->
                                    TicketPickupMaterial(product.materialId.toLong(), product.materialNumber)
                                }
                                placeOrderViewModel.cSubmitOrder(it)
                                // Ends the method right after the submit is queued on the view
                                // model.
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    override val gpsType: Int
        get() = 1

    /**
     * Receives the current GPS fix, possibly null, and forwards it as src_gps to a location
     * confirmation screen whose result returns under 10004.
     */
    override fun onGpsResult(gps: AddressGps?) {
        var isHwLocation = true
        // isHwLocation stays true only when isGooglePlayServicesAvailable reports a nonzero code
        // and Huawei services report SUCCESS. A device with working Play services therefore always
        // gets LocationConfirmFragment.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                ExpressApplication.instance!!, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) != 0) {
            if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(ExpressApplication.instance!!) != com.huawei.hms.api.ConnectionResult.SUCCESS) {
                isHwLocation = false
            }
        } else {
            isHwLocation = false
        }
        if (isHwLocation)
            startActivityForResult(
                AnkoInternals.createIntent(
                    requireActivity(),
                    RequestLocationPermissionActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "fragment_class_name" to LocationConfirmFragmentHw::class.java.canonicalName,
                        "params" to Bundle().also {
                            // The two bundles differ only in the fragment class. With no sender
                            // address set, default_address becomes the word null five times,
                            // separated by spaces.
                            it.putSerializable("src_gps", gps)
                            it.putString("source", "app_android_createOrder")
                            it.putString("sourceType", "3")
                            // 默认带出发件地址
                            it.putString(
                                "default_address",
                                "${senderAddress?.detail_address} ${senderAddress?.district_name} ${senderAddress?.city_name} ${senderAddress?.province_name} ${senderAddress?.postal_code}"
                            )
                        }
                    )
                ),
                10004
            )
        else
            startActivityForResult(
                AnkoInternals.createIntent(
                    requireActivity(),
                    RequestLocationPermissionActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "fragment_class_name" to LocationConfirmFragment::class.java.canonicalName,
                        "params" to Bundle().also {
                            it.putString("source", "app_android_createOrder")
                            it.putString("sourceType", "3")
                            it.putSerializable("src_gps", gps)
                            // 默认带出发件地址
                            it.putString(
                                "default_address",
                                "${senderAddress?.detail_address} ${senderAddress?.district_name} ${senderAddress?.city_name} ${senderAddress?.province_name} ${senderAddress?.postal_code}"
                            )
                        }
                    )
                ),
                10004
            )
    }

    /**
     * Runs the base setup first, then replays a passed-in order as though the receiver form had
     * returned it under 10003.
     */
    override fun initListener() {
        super.initListener()
        if (arguments != null) {
            // A missing or differently typed place_order_data puts null under place_order, yet
            // onFragmentResult is still called.
            val orderData = arguments?.getSerializable("place_order_data") as? PlaceOrder
            onFragmentResult(10003, Activity.RESULT_OK, Bundle().apply {
                putSerializable("place_order", orderData)
            })
        }
        // The first click target opens AddressListFragment and the second
        // DeliverAddressSupplierFragment. Both pass the current sender address and both return
        // under 16, where the field comparison decides whether the parcels are re-rated.
        binding.sendContactsView.setOnClickListeners(
            {
                startActivityForResult(AnkoInternals.createIntent(requireActivity(), UserShellActivity::class.java, arrayOf(
                    "fragment_class_name" to AddressListFragment::class.java.canonicalName, "params" to Bundle().apply {
                    putSerializable("address", senderAddress)
                    putBoolean("is_need_type", true)
                    // the book hands the tapped address back (read under 16 as "address_data") only when asked to
                    putBoolean("need_back_result", true)
                })), 16)
            },
            {
                startActivityForResult(AnkoInternals.createIntent(requireActivity(), UserShellActivity::class.java, arrayOf(
                    "fragment_class_name" to DeliverAddressSupplierFragment::class.java.canonicalName,
                    "params" to Bundle().also {
                        it.putBoolean("param_type", true)
                        it.putSerializable("historical_ship_address", senderAddress)
                    }
                )), 16)
            }
        )
        // the receiver form of a new parcel comes back under request code 10003
        binding.startFill.clickWithTrigger(600L) {
            // Uses the same request code 10003 that the replay above passes to onFragmentResult,
            // and passes the sender address as Delivery_Data.
            startForResult(CReceiverFillFragment().apply { arguments = bundleOf("Delivery_Data" to senderAddress) }, 10003)
        }
        // Registered with this fragment as owner. For any result it dismisses the dialog shown
        // before the submit, and it hands successes to OrderSuccessHandler.
        placeOrderViewModel.cSubmitOrder.observe(this, EventUnhandledObserver {
            progressDialog?.dismissSafely()
            it.onSuccess(OrderSuccessHandler(this))
        })
    }
}
