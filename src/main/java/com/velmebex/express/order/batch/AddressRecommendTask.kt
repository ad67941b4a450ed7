/*
 * Sends the entered region codes and street text to the address recommendation endpoint, then
 * either finishes the fragment at once or shows a dialog listing the suggestions followed by the
 * user's own address. A picked suggestion replaces the element of the caller's Ref in place, so
 * the caller reads the choice back through that Ref. Server-rejected requests and code 1 responses
 * end with hideSoftInput then finishWithResult. A null response, any other code, or an IOException
 * leaves the screen open.
 */
package com.velmebex.express.order.batch

import address.api.AddressApi
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.address.addressdialog.AddressRecommendDialog
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.addrbooks.data.AddressRecommendBody
import kotlin.jvm.internal.Ref
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import java.io.IOException
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Asks the server for address suggestions; when they differ from the entered address the user picks one.
 */
internal suspend fun addressRecommend(fragment: BatchDetailFragment, mAddressTableItem: Ref.ObjectRef<AddressTableItem>) {
    try {
        // Both fields are cleared first so values from an earlier run never survive; if the
        // request then fails with an IOException, requestId stays empty.
        fragment.requestId = ""
        fragment.addrCoreId = null

        // Falls back to the common host when no gateway host URL is returned.
        val httpUrl = AppUrlHelper.getHostUrl("getway", true) ?: AppUrlHelper.getCommonHostUrl()
        // A new Retrofit client with a Gson converter is built on every call.
        val addressRecommendApi = RetrofitBuilder(5).apply {
            client = NetClientUtils.getHttpClient()
            addConverterFactory(GsonConverterFactory.create())
            setBaseUrl(httpUrl)
        }.build().create(AddressApi::class.java)
        // Precondition: mAddressTableItem.element must be non-null. The four codes come from it,
        // and the street text comes from etAddress.
        val call = addressRecommendApi.recommendAddress(
                AddressRecommendBody(
                        province_code = mAddressTableItem.element!!.province_code,
                        city_code = mAddressTableItem.element!!.city_code,
                        district_code = mAddressTableItem.element!!.district_code,
                        postal_code = mAddressTableItem.element!!.postal_code,
                        address_info = fragment.binding.etAddress.text.toString(),
                        client_type = "11"
                )
        )
        // Suspends until the response arrives; a FlashErrorResponse thrown here is handled by the
        // first catch below.
        val response = call.awaitFlashResponse()
        if (response?.code == 1) {
            val addressData = response.data
            val addressList = addressData?.address_simple_info_list
            // The request id is stored before the list is checked, so it is kept on every code 1
            // path.
            fragment.requestId = addressData!!.request_id
            if (!addressList.isNullOrEmpty()) {
                // One suggestion whose four codes all equal the entered ones counts as
                // confirmation and finishes without a dialog. Two suggestions go to the dialog
                // even when one of them matches.
                if (addressList.size == 1 && (mAddressTableItem.element?.province_code == addressList[0].province_code &&
                                mAddressTableItem.element?.city_code == addressList[0].city_code &&
                                mAddressTableItem.element?.district_code == addressList[0].district_code &&
                                mAddressTableItem.element?.postal_code == addressList[0].postal_code)) {
                    fragment.addrCoreId = null
                    fragment.hideSoftInput()
                    fragment.finishWithResult()
                } else {
                    // Each dialog row is district, city, province and postal code separated by
                    // tabs. The entered address is appended last, so with 3 suggestions index 3
                    // means the user kept their own entry.
                    val items = mutableListOf<String>()
                    items.addAll(addressList.map {
                        it.district_name + "\t" + it.city_name + "\t" + it.province_name + "\t" + it.postal_code
                    })
                    mAddressTableItem.element!!.let {
                        items.add(
                                it.district_name + "\t" + it.city_name + "\t" + it.province_name + "\t" + it.postal_code
                        )
                    }
                    // Both choices end by finishing: index < size replaces the Ref's element with
                    // that suggestion, and the last index leaves the element unchanged.
                    AddressRecommendDialog(fragment.activityOf, items, { index ->
                        fragment.addrCoreId = null
                        if (index < addressList.size) {
                            val list = arrayListOf<String>()
                            mAddressTableItem.element?.let {
                                list.add(it.district_name)
                                list.add(it.city_name)
                                list.add(it.province_name)
                            }
                            // The new item takes its region data from the chosen suggestion and
                            // its street text from etAddress, and it records bs_client_types as
                            // recommend_by.
                            mAddressTableItem.element = if (list.size > 2) {
                                addressList[index].run {
                                    AddressTableItem(
                                            address_info = fragment.binding.etAddress.text.toString(),
                                            district_code = district_code,
                                            district_name = district_name,
                                            lat = lat,
                                            province_code = province_code,
                                            province_name = province_name,
                                            city_code = city_code,
                                            city_name = city_name,
                                            lng = lng,
                                            postal_code = postal_code,
                                            recommend_by = bs_client_types
                                    )
                                }
                            } else {
                                addressList[index].run {
                                    AddressTableItem(
                                            address_info = fragment.binding.etAddress.text.toString(),
                                            district_code = district_code,
                                            district_name = district_name,
                                            lat = lat,
                                            lng = lng,
                                            province_code = province_code,
                                            province_name = province_name,
                                            city_code = city_code,
                                            city_name = city_name,
                                            postal_code = postal_code,
                                            recommend_by = bs_client_types
                                    )
                                }
                            }
                        }
                        fragment.hideSoftInput()
                        fragment.finishWithResult()
                    })
                }
            } else {
                // An empty or missing suggestion list is treated as nothing to correct, and the
                // fragment finishes.
                fragment.addrCoreId = null
                fragment.hideSoftInput()
                fragment.finishWithResult()
            }
        }
    } catch (ex: FlashErrorResponse) {
        // When the server rejects the request, the entered address is still accepted as is.
        fragment.addrCoreId = null
        fragment.hideSoftInput()
        fragment.finishWithResult()
    } catch (e: IOException) {
        // Network failures are only logged, and no result is set.
        e.printStackTrace()
    }
}
