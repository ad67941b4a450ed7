/*
 * Handles an address-recommendation result for the place-order screen, working through the state
 * kept in fragment.placeOrder and fragment.isAddressAutoFill. When the list is empty, or holds one
 * entry whose four codes match the chosen receiver area, it clears the request ids and clicks the
 * place-order button again after a delay. Otherwise it builds one tab-separated line per
 * candidate, adds the current area last, and opens AddressRecommendDialog.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.lifecycleScope
import com.velmebex.express.address.addressdialog.AddressRecommendDialog
import com.velmebex.express.addrbooks.data.AddressRecommend
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AddressRecommendHandler(private val fragment: BasePlaceOrderFragment) :
  Function3<Int, String, AddressRecommend, Unit> {

  override fun invoke(code: Int, message: String, result: AddressRecommend) {
    val addressSimpleInfoList = result.address_simple_info_list
    if (!addressSimpleInfoList.isNullOrEmpty()) {
      // Stored only when candidates exist; the single-match branch clears it again.
      fragment.placeOrder.request_id = result.request_id
      // All four codes must match; a null receiver item never matches, so it goes to the dialog.
      if (addressSimpleInfoList.size == 1
        && fragment.placeOrder.mReceiverAddressTableItem?.province_code == addressSimpleInfoList[0].province_code
        && fragment.placeOrder.mReceiverAddressTableItem?.city_code == addressSimpleInfoList[0].city_code
        && fragment.placeOrder.mReceiverAddressTableItem?.district_code == addressSimpleInfoList[0].district_code
        && fragment.placeOrder.mReceiverAddressTableItem?.postal_code == addressSimpleInfoList[0].postal_code
      ) {
        fragment.placeOrder.request_id = null
        fragment.placeOrder.addr_core_id = null
        fragment.isAddressAutoFill = false
        // Waits 600 ms in the fragment's lifecycle scope, so the click is dropped if the fragment
        // is destroyed first.
        fragment.lifecycleScope.launch {
          delay(600)
          fragment.binding.btnPlaceOrder.performClick()
        }
      } else {
        val strings = ArrayList<String>()
        strings.addAll(
          addressSimpleInfoList.map { simpleList ->
            "${simpleList.district_name}\t${simpleList.city_name}\t${simpleList.province_name}\t${simpleList.postal_code}"
          }
        )
        // Missing fields become empty strings, so a null receiver item adds a line of three tabs.
        val districtName = fragment.placeOrder.mReceiverAddressTableItem?.district_name ?: ""
        val cityName = fragment.placeOrder.mReceiverAddressTableItem?.city_name ?: ""
        val provinceName = fragment.placeOrder.mReceiverAddressTableItem?.province_name ?: ""
        val postalCode = fragment.placeOrder.mReceiverAddressTableItem?.postal_code ?: ""
        strings.add("$districtName\t$cityName\t$provinceName\t$postalCode")
        // The current area sits at index size, e.g. 2 candidates give 3 lines with the current one
        // at index 2, and size is passed to the callback.
        AddressRecommendDialog(fragment._mActivity, strings, PlaceOrderCallback(fragment, addressSimpleInfoList, addressSimpleInfoList.size))
      }
    } else {
      fragment.placeOrder.request_id = null
      fragment.placeOrder.addr_core_id = null
      fragment.isAddressAutoFill = false
      fragment.lifecycleScope.launch {
        delay(600)
        fragment.binding.btnPlaceOrder.performClick()
      }
    }
  }

}
