/*
 * Builds a batch order that pairs a chosen warehouse with a sender address, fills both panels,
 * opens pickers for each and submits the order. Both panels start from the cached profile's
 * default warehouse, or the sender from an order passed in arguments, and picker results come back
 * through onActivityResult under request codes 1 (warehouse) and 17 (sender). refreshData refuses
 * to go on without a warehouse and calls requestAddressGps. onGpsResult opens a location confirm
 * page that answers under 10004, where map usage counters are merged into googleMapsData and,
 * unless only counters came back, the order body is built and sent with bSubmitOrder. A sender
 * change re-binds every parcel to the new sender and reopens the parcel list under 10005, and a
 * successful submit finishes the activity.
 */
package com.velmebex.express.placeorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.velmebex.common.location.AddressGps
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.main.ParcelListFragment
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.location.LocationConfirmFragment
import com.velmebex.express.location.LocationConfirmFragmentHw
import com.velmebex.express.location.RequestLocationPermissionActivity
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.utils.clickWithTrigger
import com.velmebex.core.netx.SingleResult
import com.velmebex.enterpriseuser.warehouse.ChooseWarehouseFragment
import com.velmebex.express.address.AddressListFragment
import org.jetbrains.anko.support.v4.toast
import com.google.gson.Gson
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import config.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

@AndroidEntryPoint
class BUserDeliveryFragment : HiltNewDeliveryFragment() {
    /**
     * Selected warehouse, set by fillSenderInfo from the cached profile, by the chooser result
     * under code 1 or by the selectWareHouse observer. It is read for the location page's default
     * address and for the submit body, whose warehouse id is taken with !!.
     */
    var warehouseAddress: WarehouseAddressData? = null
    /**
     * With no warehouse a toast asks for one and nothing else happens; otherwise requestAddressGps
     * from the base class takes over.
     */
    override fun refreshData() {
        if (warehouseAddress == null) {
            toast(R.string.chooseWarehouse)
            return
        }
        requestAddressGps()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled, so a cancelled picker leaves state untouched;
        // request codes other than 1, 17 and 10004 fall through the when.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // The warehouse chooser opened from the deliveryInfo listeners returns its
                    // pick under "warehouseData"; a missing extra leaves the current warehouse as
                    // it is.
                    val warehouseData =
                        data?.getSerializableExtra("warehouseData") as WarehouseAddressData?
                    if (warehouseData != null) {
                        showData(warehouseData)
                    }
                }
                // Sender picked from the address list; as? turns a missing or different extra into
                // null, which showData(AddressData?) ignores.
                17 -> showData(data?.getSerializableExtra("address_data") as? AddressData)
                10004 -> {
                    // Location confirm result. This visit's usage counters are stored as one
                    // MapSubDatas entry and also added to the running totals of googleMapsData;
                    // when googleMapsData is null the safe calls skip both the append and the
                    // total updates.
                    googleMapsTotal = data?.getSerializableExtra("maps_size") as? GoogleMapsTotal
                    val list = MapSubDatas()
                    list.map = MapsApiTotals(googleMapsTotal?.api_total ?: 0)
                    list.search = MapsSearchData(
                        googleMapsTotal?.session_total ?: 0,
                        MapsPlaceDetail(googleMapsTotal?.place_detail_total ?: 0)
                    )
                    list.search_session_token = googleMapsTotal?.search_session_token
                    googleMapsData?.map_sub_datas?.add(list)

                    // Running totals grow by this visit's counts, e.g. an existing api_total of 2
                    // plus a returned api_total of 3 stores 5; session and place detail totals are
                    // summed the same way, each missing count read as 0.
                    val mapsApiTotal = googleMapsData?.map?.api_total ?: 0
                    googleMapsData?.map = MapsApiTotals(mapsApiTotal + (googleMapsTotal?.api_total ?: 0))

                    val searchSessionTotal = googleMapsData?.search?.session_total ?: 0
                    val searchDetailTotal =
                        googleMapsData?.search?.place_detail?.api_total ?: 0
                    googleMapsData?.search = MapsSearchData(
                        searchSessionTotal + (googleMapsTotal?.session_total ?: 0),
                        MapsPlaceDetail(
                            searchDetailTotal +
                                    (googleMapsTotal?.place_detail_total ?: 0)
                        )
                    )

                    // only_maps_size true means the page only reported counters, so no order is
                    // sent; with data null the comparison is null == false, which is also false,
                    // so nothing is sent either.
                    if (data?.getBooleanExtra("only_maps_size", false) == false) {
                        // The location extra must be read back as the same LatLng class the map
                        // page wrote, and the test below repeats the one in onGpsResult that chose
                        // that page.
                        val sourceLat: Double?
                        val sourceLng: Double?
                        // Huawei location only when Google Play services are missing and HMS is available
                        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                                ExpressApplication.instance!!, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                            ) != 0 && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(
                                ExpressApplication.instance!!
                            ) == 0
                        ) {
                            sourceLat = (data.getParcelableExtra("user_location") as LatLng?)?.latitude
                            sourceLng = (data.getParcelableExtra("user_location") as LatLng?)?.longitude
                        } else {
                            sourceLat =
                                (data.getParcelableExtra("user_location") as GoogleLatLng?)?.latitude
                            sourceLng =
                                (data.getParcelableExtra("user_location") as GoogleLatLng?)?.longitude
                        }
                        // A missing location is stored, and later sent, as the text "null", since
                        // toString runs on the nullable Double.
                        ConfigManager.put("order_lat", sourceLat.toString())
                        ConfigManager.put("order_lng", sourceLng.toString())

                        var count = 0
                        var estimateTotalAmount = 0L

                        val updatePickup: BSubmitBody?

                        showProgressDialog()
                        // estimate total amount
                        placeOrders.forEach { placeOrder ->
                            val orderAmounts = placeOrder.order_amounts
                            // The first TOTAL_AMOUNT item of each non-empty order_amounts list is
                            // added; a list without one adds nothing. For example, orders with totals
                            // 3000 and 4500 give 7500. Orders with null or empty amounts add
                            // nothing.
                            if (orderAmounts != null && orderAmounts.isNotEmpty()) {
                                val filter =
                                    orderAmounts.filter { orderAmount -> orderAmount.item == "TOTAL_AMOUNT" }
                                estimateTotalAmount += filter.firstOrNull()?.amount ?: 0L
                            }
                        }

                        // number of parcels with COD enabled
                        placeOrders.forEach { placeOrder ->
                            if (placeOrder.cod_enabled) {
                                count++
                            }
                        }

                        // Material selections become TicketPickupMaterial entries with the id
                        // converted to Long; an empty result is sent as null rather than as an
                        // empty list.
                        var tmp = ArrayList<TicketPickupMaterial>()

                        materialList.let { list ->
                            tmp = list.mapTo(ArrayList()) { materialData ->
                                TicketPickupMaterial(
                                    materialData.materialId.toLong(),
                                    materialData.materialNumber
                                )
                            }
                        }

                        // Precondition: warehouseAddress and senderAddress must both be set here,
                        // or the !! reads throw; refreshData checks only the warehouse. Parcels go
                        // in through convertToOrderParcelItems.
                        updatePickup = BSubmitBody(
                            warehouseAddress!!.id,
                            senderAddress!!.name,
                            senderAddress!!.phone,
                            senderAddress!!.country_code, senderAddress!!.province_code,
                            senderAddress!!.city_code,
                            senderAddress!!.district_code,
                            senderAddress!!.postal_code,
                            senderAddress!!.detail_address, convertToOrderParcelItems(placeOrders)
                        ).apply {
                            // Example: fruitMaterialText "F", remarks "fragile" and materialString
                            // "M" give "Ffragile；M"; with empty remarks the result is "FM" and the
                            // full-width separator is left out.
                            remark = if (TextUtils.isEmpty(remarks)) {
                                fruitMaterialText + materialString
                            } else {
                                "${fruitMaterialText}${remarks}；${materialString}"
                            }
                            src_lat = sourceLat.toString()
                            src_lng = sourceLng.toString()
                            cod_number = count
                            estimate_total_amount = estimateTotalAmount
                            bulky_enter_enabled = bulkyEnterEnabled
                            fruit_product_enable = fruitEnterEnabled
                            plant_product_enable = plantEnterEnabled
                            flash_maps = googleMapsData
                            ticket_pickup_material = if (tmp.isEmpty()) null else tmp//send material pickup info
                        }
                        // The observer registered in initListener on bSubmitOrder finishes the
                        // activity once this call reports success.
                        placeOrderViewModel.bSubmitOrder(updatePickup)
                    }
                }
            }
        }
    }

    /**
     * Applies a sender pick. Null input changes nothing. A non-null pick always becomes
     * senderAddress and is shown, and only when it differs from the previous sender and parcels
     * exist are the parcels re-bound and the parcel list reopened.
     */
    private fun showData(addressData: AddressData?) {
        var hasChange = false
        if (addressData != null) {
            // true only when every field equals the current sender address
            var isSame = false
            // With no previous sender isSame stays false, so the first pick counts as a change.
            if (senderAddress != null) {
                try {
                    // Both arrays come from the same class, so index j names the same field on
                    // both sides; each field of the new pick is compared by equals with the old
                    // sender's and the loop stops at the first mismatch. A reflection exception
                    // leaves isSame false, so the pick is treated as a change.
                    val nowFields = AddressData::class.java.declaredFields
                    val lastFields = AddressData::class.java.declaredFields
                    var allEqual = true
                    for (j in nowFields.indices) {
                        nowFields[j].isAccessible = true
                        lastFields[j].isAccessible = true
                        if (nowFields[j][addressData] != lastFields[j][senderAddress]) {
                            allEqual = false
                            break
                        }
                    }
                    isSame = allEqual
                } catch (ignored: Exception) {
                }
            }
            hasChange = !isSame
            senderAddress = addressData

            // String templates print null address parts as "null" in the second line, which joins
            // district, city, province and postal code with spaces.
            binding.sendContactsView.bindContact(senderAddress!!.name,
                senderAddress!!.phone,
                senderAddress!!.detail_address.toString(),
                "${senderAddress!!.district_name}"+ " " +
                        "${senderAddress!!.city_name}" + " " +
                        "${senderAddress!!.province_name}" + " " +
                        "${senderAddress!!.postal_code}")
        }
        if (hasChange) {
            // Each parcel keeps its own object but gets the new sender as mDeliverAddressData;
            // placeOrders is then replaced by a new ArrayList holding the same orders.
            if (placeOrders.isNotEmpty()) {
                val temp = ArrayList<PlaceOrder>()
                for (placeOrder in placeOrders) {
                    placeOrder.mDeliverAddressData = senderAddress
                    temp.add(placeOrder)
                }
                placeOrders = temp
                val newPickup = senderAddress!!

                // Rate request body built from the new sender and the re-bound parcels; it goes
                // with the parcels and the three enter flags to ParcelListFragment, opened under
                // request code 10005.
                val newRateOrderListBody = NewRateOrderListBody(
                    newPickup.name,
                    newPickup.phone,
                    newPickup.country_code, newPickup.province_code,
                    newPickup.city_code,
                    newPickup.district_code,
                    newPickup.postal_code,
                    newPickup.detail_address, convertToOrderParcelItems(placeOrders)
                )
                val args = Bundle().apply {
                    putSerializable("parcels_new", placeOrders)
                    putBoolean("bulky_enter_enabled", bulkyEnterEnabled)
                    putBoolean("fruit_enter_enabled", fruitEnterEnabled)
                    putBoolean("plant_enter_enabled", plantEnterEnabled)
                    putSerializable("key_rate_list_data", newRateOrderListBody)
                }
                startActivityForResult(
                    ActivityNavigator.createIntent(
                        requireActivity(),
                        UserShellActivity::class.java,
                        "fragment_class_name" to ParcelListFragment::class.java.canonicalName,
                        "params" to args
                    ), 10005
                )
            }
        }
    }

    /**
     * Stores the picked warehouse and shows it in deliveryInfo; unlike the sender path it re-binds
     * no parcels.
     */
    private fun showData(userData: WarehouseAddressData) {
        warehouseAddress = userData
        binding.deliveryInfo.bindContact(userData.name.toString(),
            userData.phone.toString(),
            userData.detail_address.toString(),
            "${userData.district_name}" +" "+
                    "${userData.city_name}" +" "+
                    "${userData.province_name}" + " " +
                    "${userData.postal_code}")
    }

    /**
     * Seeds both panels. The Gson round trip copies the profile's default warehouse into a
     * WarehouseAddressData by matching JSON field names; a null default serializes to "null" and
     * parses back to null, leaving the warehouse unset.
     */
    override fun fillSenderInfo() {
        warehouseAddress = Gson().fromJson(
            Gson().toJson(userCacheService.kaUser()?.profile?.ka_default_warehouse),
            WarehouseAddressData::class.java
        )
        warehouseAddress?.let { warehouse ->
            binding.deliveryInfo.bindContact(warehouse.name.toString(),
                warehouse.phone.toString(),
                warehouse.detail_address.toString(),
                "${warehouse.district_name}"+" "+
                        "${warehouse.city_name}" +" "+ "${warehouse.province_name}" + " " +
                        "${warehouse.postal_code}")
        }
        // An OrderListData passed as "order_data" supplies the sender from its src_ fields;
        // without one the default warehouse also serves as sender, and with no default warehouse
        // senderAddress becomes null.
        if (arguments != null && arguments!!.getSerializable("order_data") != null) {
            orderData = arguments!!.getSerializable("order_data") as OrderListData
        }
        if (orderData != null) {
            senderAddress = AddressData(orderData!!.src_name, orderData!!.src_phone, orderData!!.src_phone,
                orderData!!.src_country_code, orderData!!.src_province_code, orderData!!.src_city_code,
                orderData!!.src_district_code, orderData!!.src_province_name, orderData!!.src_city_name,
                orderData!!.src_district_name,
                orderData!!.src_detail_address, orderData!!.src_postal_code, false, false)
            binding.sendContactsView.bindContact(orderData!!.src_name.toString(),
                orderData!!.src_phone.toString(),
                orderData!!.src_detail_address.toString(),
                "${orderData!!.src_district_name}"+" "+
                        "${orderData!!.src_city_name}"+" "+ "${orderData!!.src_province_name}" +" "+
                        "${orderData!!.src_postal_code}")
        } else {
            val warehouseAddressData =
                Gson().fromJson(
                    Gson().toJson(userCacheService.kaUser()?.profile?.ka_default_warehouse),
                    WarehouseAddressData::class.java
                )
            senderAddress = if (warehouseAddressData != null) {
                binding.sendContactsView.bindContact(
                    warehouseAddressData.name.toString(),
                    warehouseAddressData.phone.toString(),
                    warehouseAddressData.detail_address.toString(),
                    "${warehouseAddressData.district_name}"+" "+
                            "${warehouseAddressData.city_name}"+" "+ "${warehouseAddressData.province_name}" +" "+
                            "${warehouseAddressData.postal_code}")
                // Warehouse fields mapped into a sender AddressData; the third argument is an
                // empty string and both trailing flags are false.
                AddressData(
                    warehouseAddressData.name.toString(),
                    warehouseAddressData.phone,
                    "",
                    warehouseAddressData.country_code, warehouseAddressData.province_code,
                    warehouseAddressData.city_code,
                    warehouseAddressData.district_code.toString(),
                    warehouseAddressData.province_name, warehouseAddressData.city_name,
                    warehouseAddressData.district_name.toString(),
                    warehouseAddressData.detail_address,
                    warehouseAddressData.postal_code,
                    false, false
                )
            } else {
                null
            }
        }
    }

    override val gpsType: Int
        get() = 9

    /**
     * Opens the location confirm page through RequestLocationPermissionActivity with the same
     * extras in both branches; only the fragment class differs. The answer arrives in
     * onActivityResult under 10004, where the order is submitted.
     */
    override fun onGpsResult(srcGps: AddressGps?) {
        val tag: String
        // Huawei map page only when Google Play services are missing and HMS is available
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                ExpressApplication.instance!!, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) != 0 && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(
                ExpressApplication.instance!!
            ) == 0
        ) {
            tag = LocationConfirmFragmentHw::class.java.canonicalName
            startActivityForResult(
                ActivityNavigator.createIntent(
                    requireActivity(),
                    RequestLocationPermissionActivity::class.java,
                    "fragment_class_name" to tag,
                    "params" to Bundle().apply {
                        putString("source", "app_android_createOrder")
                        putString("sourceType",  "3")
                        putSerializable("src_gps", srcGps)
                        // Joins the warehouse's detail address, district, city, province and
                        // postal code with spaces; with no warehouse each part prints as "null".
                        putString("default_address",
                            "${warehouseAddress?.detail_address} ${warehouseAddress?.district_name} " +
                                    "${warehouseAddress?.city_name} ${warehouseAddress?.province_name} " +
                                    "${warehouseAddress?.postal_code}")
                    }
                ), 10004
            )
        } else {
            tag = LocationConfirmFragment::class.java.canonicalName
            startActivityForResult(
                ActivityNavigator.createIntent(
                    requireActivity(),
                    RequestLocationPermissionActivity::class.java,
                    "fragment_class_name" to tag,
                    "params" to Bundle().apply {
                        putString("source", "app_android_createOrder")
                        putString("sourceType",  "3")
                        putSerializable("src_gps", srcGps)
                        putString("default_address",
                            "${warehouseAddress?.detail_address} ${warehouseAddress?.district_name} " +
                                    "${warehouseAddress?.city_name} ${warehouseAddress?.province_name} " +
                                    "${warehouseAddress?.postal_code}")
                    }
                ), 10004
            )
        }
    }

    /**
     * A PlaceOrder passed as "place_order_data" is replayed through onFragmentResult as if the
     * receiver form had returned it under 10003, and the bundle carries null when the extra is
     * absent or not a PlaceOrder. A parcel with a pno also asks the view model for its warehouse.
     */
    override fun initListener() {
        super.initListener()
        if (arguments != null) {
            val placeOrder = arguments?.getSerializable("place_order_data") as? PlaceOrder
            val bundle = Bundle().apply {
                putSerializable("place_order", placeOrder)
            }
            onFragmentResult(10003, Activity.RESULT_OK, bundle)
            placeOrder?.let {
                it.pno?.let {
                    placeOrderViewModel.selectWareHouse(it)
                }
            }
        }
        // Both handlers given to setOnClickListeners open the same warehouse chooser with the
        // current selection; the pick returns under request code 1.
        binding.deliveryInfo.setOnClickListeners({
            startActivityForResult(ActivityNavigator.createIntent(requireActivity(), UserShellActivity::class.java,
                "fragment_class_name" to ChooseWarehouseFragment::class.java.canonicalName, "params" to Bundle().apply {
                putString("source", "enterprise")
                putString("select", "warehouse")
                putSerializable("ware_house_data", warehouseAddress) },
            ), 1)
        }, {
            startActivityForResult(ActivityNavigator.createIntent(requireActivity(), UserShellActivity::class.java,
                "fragment_class_name" to ChooseWarehouseFragment::class.java.canonicalName, "params" to Bundle().apply {
                putString("source", "enterprise")
                putString("select", "warehouse")
                putSerializable("ware_house_data", warehouseAddress) },
            ), 1)
        })
        // Both handlers open the address list with keySender true and the current sender; the pick
        // returns under request code 17.
        binding.sendContactsView.setOnClickListeners({
            startActivityForResult(ActivityNavigator.createIntent(
                requireActivity(), UserShellActivity::class.java,
                "fragment_class_name" to AddressListFragment::class.java.canonicalName, "params" to Bundle().apply {
                putBoolean("keySender", true)
                putString("source", "enterprise")
                putSerializable("current_address", senderAddress) }
            ), 17)
        }, {
            startActivityForResult(ActivityNavigator.createIntent(
                requireActivity(), UserShellActivity::class.java,
                "fragment_class_name" to AddressListFragment::class.java.canonicalName, "params" to Bundle().apply {
                putBoolean("keySender", true)
                putString("source", "enterprise")
                putSerializable("current_address", senderAddress) }
            ), 17)
        })
        binding.titleDelivery.back.clickWithTrigger(600L) {
            _mActivity.onBackPressed()
        }
        // the receiver form of a new parcel comes back under request code 10003
        binding.startFill.clickWithTrigger(600L) {
            // The receiver form gets the current sender as "Delivery_Data", which may still be
            // null here.
            startForResult(BReceiverFillFragment().apply { arguments = bundleOf("Delivery_Data" to senderAddress) }, 10003)
        }
        // A successful submit finishes the host activity; any other result leaves the screen open.
        placeOrderViewModel.bSubmitOrder.observe(this, EventUnhandledObserver {
            if (it is SingleResult.Success) _mActivity.finish()
        })

        // A successful warehouse lookup is copied into WarehouseAddressData through a Gson round
        // trip and shown by showData, replacing the current warehouse.
        placeOrderViewModel.selectWareHouse.observe(this, EventUnhandledObserver {
            if (it is SingleResult.Success) showData(Gson().fromJson(Gson().toJson(it.data), WarehouseAddressData::class.java))
        })
    }

}
