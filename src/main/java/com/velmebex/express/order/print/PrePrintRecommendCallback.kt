/*
 * Handles the address-recommendation reply before printing by first storing the request id as
 * cached text. It then either shows a dialog of suggested region labels or goes straight to
 * printing. The dialog is skipped when there are no suggestions, or when the single suggestion
 * matches the selected address on province, city, district and postal codes.
 */
package com.velmebex.express.order.print

import callbacks.PrePrintRecommendSelectCallback
import com.velmebex.express.addrbooks.data.AddressRecommend
import com.velmebex.express.address.addressdialog.AddressRecommendDialog

class PrePrintRecommendCallback(private val fragment: BasePrintOrderFragment) : Function3<Int, String, AddressRecommend, Unit> {

    override fun invoke(t1: Int, t2: String, addressRecommend: AddressRecommend) {
        val list = addressRecommend.address_simple_info_list
        fragment.setCachedText(addressRecommend.request_id)
        if (!list.isNullOrEmpty()) {
            var skipRecommendDialog = false

            if (list.size == 1) {
                val selectedAddress = fragment.getSelectedAddressItem()
                // If no address is selected, every left side is null, so this matches only a
                // suggestion whose four codes are all null.
                if (selectedAddress?.province_code == list[0].province_code &&
                    selectedAddress?.city_code == list[0].city_code &&
                    selectedAddress?.district_code == list[0].district_code &&
                    selectedAddress?.postal_code == list[0].postal_code
                ) {
                    skipRecommendDialog = true
                }
            }

            if (!skipRecommendDialog) {
                val recommendLabels = ArrayList<String>()
                for (item in list) {
                    recommendLabels.add("${item.district_name}\t${item.city_name}\t${item.province_name}\t${item.postal_code}")
                }

                val selectedAddress = fragment.getSelectedAddressItem()
                val selectedLabel = "${selectedAddress?.district_name.orEmpty()}\t" +
                    "${selectedAddress?.city_name.orEmpty()}\t" +
                    "${selectedAddress?.province_name.orEmpty()}\t" +
                    selectedAddress?.postal_code.orEmpty()
                // The current selection is added last, in the same tab-separated district, city,
                // province and postal code form as the suggestions.
                recommendLabels.add(selectedLabel)

                AddressRecommendDialog(fragment._mActivity, recommendLabels, PrePrintRecommendSelectCallback(fragment, list))
                // This path returns without clearing the pending flag or calling printReceipt.
                return
            }
        } else {
            // An empty or null list overwrites the request id just cached with an empty string.
            fragment.setCachedText("")
        }

        fragment.setPendingFlag(null)
        fragment.printReceipt()
    }
}
