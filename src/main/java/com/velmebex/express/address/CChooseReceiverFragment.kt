/*
 * Shows a paged list of receiver-type addresses and handles the actions on each entry: picking
 * one, deleting it, editing it, and toggling its default-receiver or default-deliver flag. Every
 * network call builds an AddressApi on the gateway URL, or on the default URL when that is null.
 * It awaits the call with awaitFlashResponse inside lifecycleScope, then checks that a binding
 * view still exists before touching the UI. Successful results change
 * addressListAdapter.addressList in place and then push it back through updateData. Default-flag
 * changes are also mirrored into DefaultAddressSupplier. Editing an address and opening the
 * supplier screen both use startForResult with request code 273.
 */
package com.velmebex.express.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.AddressDelDialog
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.AddressPageData
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.express.addrbooks.data.DeleteAddressDataBody
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.address.adapter.WithOperationAddressListAdapter
import com.velmebex.express.user.api.common.AddressData
import address.api.AddressApi
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.indeterminateProgressDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import com.velmebex.widget.toast.userToast

@AndroidEntryPoint
class CChooseReceiverFragment : AddressListFragment() {


   /**
    * The listener handles two cases: a tap on the row itself is handled by onItemClick, and taps
    * on child views go to onViewClick, which picks the action by view id.
    */
   override fun createAdapter(): AddressListAdapter {
        return WithOperationAddressListAdapter(
            addressType,
            object : AddressItemClickListener {
                override fun onItemClick(view: View?, addressData: AddressData, position: Int) {
                    // Tapping an item returns it only when a result was requested; otherwise the
                    // tap does nothing. The "address_data" key is the same one used for the edit
                    // arguments below.
                    if (needBackResult) {
                        _mActivity.setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra("address_data", addressData)
                            }
                        )
                        _mActivity.finish()
                    }
                }

                override fun onViewClick(view: View?, addressData: AddressData, adapterPosition: Int) {
                    when (view?.id) {
                        R.id.deleteAddress -> {
                            // The callback closes the confirmation dialog it receives, then shows
                            // a progress dialog while the delete request runs.
                            AddressDelDialog(_mActivity) {
                                it.dismiss()
                                val progressDialog =
                                    requireActivity().indeterminateProgressDialog("")
                                lifecycleScope.launchWhenCreated {
                                    // The gateway URL is tried first, and the default URL from
                                    // fetchCallUrl() is the fallback when it is null.
                                    val baseUrl = ApiUrlProvider.fetchCallUrl(true, "getway")
                                    val response = Retrofit.Builder()
                                        .client(HttpClientProvider.getClientInstance())
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .baseUrl(baseUrl ?: ApiUrlProvider.fetchCallUrl())
                                        .build()
                                        .create(AddressApi::class.java)
                                        .deleteAddress(DeleteAddressDataBody(addressId = addressData.id))
                                        .awaitFlashResponse()
                                    // The progress dialog is closed before the view check, so it
                                    // is dismissed even when the fragment's view is already gone.
                                    progressDialog.dismiss()
                                    // A null recycler view means the view was torn down, so the
                                    // adapter is left untouched.
                                    if (binding.addressRecycleView == null) {
                                        return@launchWhenCreated
                                    }
                                    response?.apply {
                                        // Only code 1 removes the row, at the adapterPosition
                                        // captured when the button was clicked; any other code, or
                                        // a null response, leaves the list as it was.
                                        if (response.code == 1) {
                                            addressListAdapter.notifyDataRemoved(adapterPosition)
                                            // If the deleted address was stored as a default, that
                                            // default is cleared in the supplier so it no longer
                                            // points at the removed entry.
                                            if (addressData.dst_default) {
                                                DefaultAddressSupplier.setDefaultReceiverAddress(
                                                    null
                                                )
                                            }
                                            if (addressData.src_default) {
                                                DefaultAddressSupplier.setDefaultDeliverAddress(
                                                    null
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The edit screen receives the address, a title, the address type and the
                        // extra-phone flag; its result comes back under request code 273.
                        R.id.editAddress -> {
                            AddressUpdateFragment().also {
                                it.arguments = Bundle().apply {
                                    putSerializable("address_data", addressData)
                                    putString(
                                        "title",
                                        resources.getString(R.string.update_address_info)
                                    )
                                    putInt(
                                        "address_type",
                                        addressType
                                    )
                                    putBoolean(
                                        "with_extra_phone",
                                        withExtraPhone
                                    )
                                }
                                startForResult(it, 273)
                            }
                        }

                        // The request copies every field of the address and replaces only
                        // dst_default with the checkbox's new state, using address_type 2.
                        // country_code falls back to "TH" when it is null. Passing true makes
                        // updateAddressDefault rewrite the dst_default flags.
                        R.id.defaultReceiverAddress -> {
                            updateAddressDefault(
                                view,
                                AddressRequestBody(
                                    name = addressData.name,
                                    phone = addressData.phone,
                                    phone2 = addressData.phone2,
                                    province_code = addressData.province_code,
                                    city_code = addressData.city_code,
                                    detail_address = addressData.detail_address,
                                    dst_default = (view as CheckBox).isChecked,
                                    src_default = addressData.src_default,
                                    district_code = addressData.district_code,
                                    postal_code = addressData.postal_code,
                                    address_type = 2,
                                    id = addressData.id,
                                    country_code = addressData.country_code ?: "TH"
                                ),
                                adapterPosition,
                                true
                            ) {
                                // This runs only after a successful update: a checked box stores
                                // this address as the default receiver, and an unchecked one
                                // clears it.
                                DefaultAddressSupplier.setDefaultReceiverAddress(if ((view as CheckBox).isChecked) addressData else null)
                            }
                        }
                        // This mirrors the receiver case for the deliver default: src_default
                        // takes the checkbox state, address_type is 1, and false selects the
                        // src_default flags.
                        R.id.defaultDeliverAddress -> {
                            updateAddressDefault(
                                view,
                                AddressRequestBody(
                                    name = addressData.name,
                                    phone = addressData.phone,
                                    phone2 = addressData.phone2,
                                    province_code = addressData.province_code,
                                    city_code = addressData.city_code,
                                    detail_address = addressData.detail_address,
                                    dst_default = addressData.dst_default,
                                    src_default = (view as CheckBox).isChecked,
                                    district_code = addressData.district_code,
                                    postal_code = addressData.postal_code,
                                    address_type = 1,
                                    id = addressData.id,
                                    country_code = addressData.country_code ?: "TH"
                                ),
                                adapterPosition,
                                false
                            ) {
                                DefaultAddressSupplier.setDefaultDeliverAddress(if ((view as CheckBox).isChecked) addressData else null)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends the edited address. On a non-null response it leaves at most one entry flagged, the
     * one at position, and only if its box is checked; it clears the flag on all other entries,
     * refreshes the adapter and runs updateCallback. If a FlashErrorResponse or IOException is
     * caught, it shows a toast and flips the checkbox back, undoing the user's toggle.
     */
    fun updateAddressDefault(
        view: View?,
        requestBody: AddressRequestBody,
        position: Int,
        defaultReceiver: Boolean,
        updateCallback: () -> Unit
    ) {
        val dialog = requireActivity().indeterminateProgressDialog("")
        // launchWhenCreated keeps the block suspended while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            // view is a CheckBox (or null) from here on
            view as CheckBox?
            try {
                val baseUrl = ApiUrlProvider.fetchCallUrl(true, "getway")
                val response = Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl ?: ApiUrlProvider.fetchCallUrl())
                    .build()
                    .create(AddressApi::class.java)
                    .editAddress(requestBody).awaitFlashResponse(
                    false,
                    true,
                    true
                )
                // A null response skips the list update and the callback; the finally block still
                // closes the dialog.
                response?.apply {
                    // Returning here still runs finally, so the progress dialog does not stay
                    // open.
                    if (binding.addressRecycleView == null) {
                        return@launchWhenCreated
                    }
                    dialog.dismiss()
                    // addressList is the same list object as addressListAdapter.addressList, so the loop below
                    // edits the adapter's backing data in place rather than a copy.
                    val addressList: ArrayList<AddressData> = addressListAdapter.addressList
                    // Example: there are three entries, position is 1, the box is checked and
                    // defaultReceiver is true. The dst_default values become false, true, false,
                    // whatever they were before.
                    for (i in 0 until addressList.size) {
                        if (defaultReceiver) {
                            addressList[i].dst_default =
                                if (i == position) (view as CheckBox?)?.isChecked
                                    ?: false else false
                        } else {
                            addressList[i].src_default =
                                if (i == position) (view as CheckBox?)?.isChecked
                                    ?: false else false
                        }
                    }
                    // The same list object is passed back with false, which is the value
                    // loadAddressList passes for page 1.
                    addressListAdapter.updateData(addressList, false)
                    updateCallback()
                }
            } catch (e: FlashErrorResponse) {
                // With a null view there is no toast and no checkbox to revert.
                if (view != null) {
                    this@CChooseReceiverFragment.userToast(e.errorResponse.message)
                    // The server did not apply the change, so the checkbox goes back to its state
                    // before the tap.
                    view.isChecked = !view.isChecked
                }

            } catch (e: IOException) {
                if (view != null) {
                    this@CChooseReceiverFragment.userToast("Error")
                    view.isChecked = !view.isChecked
                }
            } finally {
                dialog.dismiss()
            }
        }
    }

    /**
     * Requests one page of addresses with typeCode 2. The keyword has zero-width characters
     * removed both in the request and in the text handed to the adapter.
     */
    override fun loadAddressList(currentPage: Int, keyword: String) {
        lifecycleScope.launchWhenCreated {
            val baseUrl = ApiUrlProvider.fetchCallUrl(true, "getway")
            var response = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl ?: ApiUrlProvider.fetchCallUrl())
                .build()
                .create(AddressApi::class.java).fetchAddressPage(
                currentPage = currentPage,
                typeCode = 2,
                // 去掉关键字中的三种零宽字符
                keyword = keyword.replace(Regex("\\u200B"), "").replace(Regex("\\u200C"), "").replace("\u200D", "")
            )
                .awaitFlashResponse()
            // A null refresh layout means the view is gone, so nothing below runs.
            if (binding.rlRefresh == null) {
                return@launchWhenCreated
            }
            // Both the refresh and load-more indicators are stopped whatever the outcome, so
            // neither keeps spinning after a failure.
            binding.rlRefresh.endRefreshing()
            binding.rlRefresh.endLoadingMore()
            // A failed later page steps the counter back, so the next load-more asks for it again.
            if (response?.code != 1 && currentPage > 1 && this@CChooseReceiverFragment.currentPage == currentPage) this@CChooseReceiverFragment.currentPage--
            response?.apply {
                response.apply {
                    if (code == 1) {
                        // On success, data is cast to AddressPageData; any other type would throw
                        // here.
                        val pageData = data as AddressPageData
                        // Page 1 replaces the list contents, and later pages are added to what is
                        // already there.
                        if (currentPage == 1) {
                            addressListAdapter.addressList.clear()
                        }
                        // hasMoreData is the opposite of last_page, so the last page turns further
                        // loading off.
                        hasMoreData = !pageData.last_page

                        // 过滤掉没有区信息的地址
                        addressListAdapter.addressList.addAll(
                            pageData.user_addrbooks.filter {
                                // Because of this filter, a page can add fewer rows than the
                                // server returned, or none at all.
                                !TextUtils.isEmpty(it.district_code) && !TextUtils.isEmpty(it.district_name)
                            }
                        )
                        // The second argument is true for every page after the first. The
                        // empty-search message is passed only when the raw keyword is non-empty,
                        // so a keyword made only of zero-width characters still gets it.
                        addressListAdapter.updateData(
                            addressListAdapter.addressList,
                            currentPage != 1,
                            keyword.replace(Regex("\\u200B"), "").replace(Regex("\\u200C"), "").replace("\u200D", ""),
                            if(keyword.isNotEmpty()) getString(R.string.emptyAddressSearch) else null)
                    }
                }
            }
        }
    }

    /**
     * Opens the supplier screen for address type 2. Its result returns under the same request code
     * 273 that editing uses.
     */
    override fun openAddressSupplier() {
        AddressSupplierFragment().also {
            it.arguments = Bundle().apply {
                putInt("address_type", 2)
            }
            startForResult(it, 273)
        }
    }
}
