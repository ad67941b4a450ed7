/*
 * Manages the user's saved addresses on top of AddressListFragment by supplying an adapter whose
 * item and button clicks drive selection, default toggling, deletion and editing. A tap on an item
 * can return the address to the calling activity. The default checkboxes go through
 * updateAddressDefault, which posts an edit request and then rewrites the list's default flags and
 * DefaultAddressSupplier. Delete asks for confirmation before sending a delete request, and edit
 * opens AddressUpdateFragment for a result. Each request builds its own Retrofit AddressApi on the
 * shared HttpClientProvider client, using the "getway" call URL or the plain call URL when that is
 * null.
 */
package com.velmebex.express.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.AddressDelDialog
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.express.addrbooks.data.DeleteAddressDataBody
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.address.adapter.WithOperationAddressListAdapter
import com.velmebex.express.user.api.common.AddressData
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.indeterminateProgressDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import androidx.lifecycle.lifecycleScope
import address.api.AddressApi
import com.velmebex.widget.toast.userToast

@AndroidEntryPoint
class AddressManageFragment : AddressListFragment() {
    /**
     * Builds the adapter with the current addressType and a listener that routes each click by
     * view id; ids other than the four handled ones are ignored.
     */
    override fun createAdapter(): AddressListAdapter {
        return WithOperationAddressListAdapter(
            addressType, object : AddressItemClickListener {
                override fun onItemClick(view: View?, addressData: AddressData, nPos: Int) {
                    // Without needBackResult a plain item tap does nothing; with it the address is
                    // sent back under "address_data" and the host activity closes.
                    if (needBackResult) {
                        _mActivity.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("address_data", addressData)
                        )
                        _mActivity.finish()
                    }
                }

                override fun onViewClick(view: View?, addressData: AddressData, adapterPosition: Int) {
                    // A null view matches no branch, so the click is dropped.
                    when (view?.id) {
                        R.id.defaultReceiverAddress -> {
                            // The checkbox has already toggled when this runs, so isChecked is the
                            // requested new state. Only the receiver flag (seventh argument) takes
                            // it, while the deliver flag keeps its current value, and a null
                            // country_code falls back to "TH".
                            updateAddressDefault(
                                view,
                                AddressRequestBody(
                                    addressData.name,
                                    addressData.phone,
                                    addressData.phone2,
                                    addressData.province_code,
                                    addressData.city_code,
                                    addressData.detail_address,
                                    (view as CheckBox).isChecked,
                                    addressData.src_default,
                                    addressData.district_code,
                                    addressData.postal_code,
                                    2,
                                    addressData.id,
                                    addressData.country_code ?: "TH"
                                ),
                                adapterPosition,
                                true
                            ) {
                                // Runs only after a successful update; unchecking clears the
                                // stored default receiver instead of leaving the old address in
                                // place.
                                DefaultAddressSupplier.setDefaultReceiverAddress(if ((view as CheckBox).isChecked) addressData else null)
                            }
                        }
                        R.id.defaultDeliverAddress -> {
                            // Mirror of the receiver case: the deliver flag (eighth argument)
                            // takes the checkbox state and defaultReceiver is false, so
                            // updateAddressDefault rewrites src_default across the list.
                            updateAddressDefault(
                                view,
                                AddressRequestBody(
                                    addressData.name,
                                    addressData.phone,
                                    addressData.phone2,
                                    addressData.province_code,
                                    addressData.city_code,
                                    addressData.detail_address,
                                    addressData.dst_default,
                                    (view as CheckBox).isChecked,
                                    addressData.district_code,
                                    addressData.postal_code,
                                    1,
                                    addressData.id,
                                    addressData.country_code ?: "TH"
                                ),
                                adapterPosition,
                                false
                            ) {
                                DefaultAddressSupplier.setDefaultDeliverAddress(if ((view as CheckBox).isChecked) addressData else null)
                            }
                        }
                        // The delete request is only sent once the dialog's confirm callback runs.
                        R.id.deleteAddress -> AddressDelDialog(this@AddressManageFragment._mActivity) {
                            val loadingDialog = requireActivity().indeterminateProgressDialog("")
                            lifecycleScope.launchWhenCreated {
                                val response = Retrofit.Builder()
                                    .client(HttpClientProvider.getClientInstance())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .baseUrl(
                                        ApiUrlProvider.fetchCallUrl(
                                            true,
                                            "getway"
                                        ) ?: ApiUrlProvider.fetchCallUrl()
                                    )
                                    .build()
                                    .create(AddressApi::class.java)
                                    .deleteAddress(DeleteAddressDataBody(addressData.id))
                                    .awaitFlashResponse()
                                loadingDialog.dismiss()
                                // Stops if the list view is gone, so the adapter is not touched
                                // after the fragment's view is torn down.
                                if (binding.addressRecycleView == null) {
                                    return@launchWhenCreated
                                }
                                // Only code 1 counts as success; any other code or a null response
                                // leaves the list and defaults unchanged. On success the row at
                                // adapterPosition is removed, and a deleted default is cleared,
                                // with dst_default mapping to the receiver and src_default to the
                                // deliver default.
                                if (response != null && response.code == 1) {
                                    addressListAdapter.notifyDataRemoved(adapterPosition)
                                    if (addressData.dst_default) DefaultAddressSupplier.setDefaultReceiverAddress(
                                        null
                                    )
                                    if (addressData.src_default) DefaultAddressSupplier.setDefaultDeliverAddress(
                                        null
                                    )
                                }
                            }
                        }
                        // Passes the address, a title, addressType and withExtraPhone to the edit
                        // screen; request code 273 must match the one checked in onFragmentResult.
                        R.id.editAddress -> {
                            val routerFragment = AddressUpdateFragment()
                            val args = Bundle()
                            args.putSerializable(
                                "address_data",
                                addressData
                            )
                            args.putString(
                                "title",
                                resources.getString(R.string.update_address_info)
                            )
                            args.putInt("address_type", addressType)
                            args.putBoolean(
                                "with_extra_phone",
                                withExtraPhone
                            )
                            routerFragment.arguments = args
                            startForResult(
                                routerFragment,
                                273
                            )
                        }
                    }
                }
            })
    }

    private fun beginRefresh() {
        binding.rlRefresh.beginRefreshing()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (requestCode) {
            273 -> when (resultCode) {
                // Any result other than RESULT_OK for request 273 is ignored; the refresh is
                // posted to rlRefresh instead of started directly, so it runs on a later pass of
                // the main thread's message queue.
                Activity.RESULT_OK -> binding.rlRefresh.post(this@AddressManageFragment::beginRefresh)
            }
        }
    }

    /**
     * Sends requestBody as an address edit and, on success, sets the default flag of every list
     * item from the checkbox at position, then redraws and calls updateCallback. The flag is
     * dst_default when defaultReceiver is true and src_default otherwise. On a FlashErrorResponse
     * or IOException it shows a toast and flips the checkbox back. The view is expected to be the
     * toggled CheckBox or null.
     */
    fun updateAddressDefault(
        view: View?,
        requestBody: AddressRequestBody,
        position: Int,
        defaultReceiver: Boolean,
        updateCallback: () -> Unit
    ) {
        val loadingDialog = requireActivity().indeterminateProgressDialog("")
        lifecycleScope.launchWhenCreated {
            val checkBox = view as CheckBox?
            try {
                val response = Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(
                        ApiUrlProvider.fetchCallUrl(
                            true,
                            "getway"
                        ) ?: ApiUrlProvider.fetchCallUrl()
                    )
                    .build()
                    .create(AddressApi::class.java)
                    .editAddress(requestBody)
                    .awaitFlashResponse(false, true, true)
                // A null response ends the coroutine without touching the list or calling
                // updateCallback; the finally block still closes the dialog.
                if (response == null) return@launchWhenCreated
                if (binding.addressRecycleView == null) return@launchWhenCreated
                loadingDialog.dismiss()
                // Example: with three addresses, position 1 and the box checked, the flags become
                // false, true, false. If the box is unchecked all three become false, so at most
                // one address holds this default.
                addressListAdapter.addressList.forEachIndexed { index, addressData ->
                    val value = if (index == position) {
                        if (view != null) (view as CheckBox).isChecked else false
                    } else {
                        false
                    }
                    if (defaultReceiver) {
                        addressData.dst_default = value
                    } else {
                        addressData.src_default = value
                    }
                }
                // Hands the same, now modified list back to the adapter so the changed flags are
                // redrawn.
                addressListAdapter.updateData(addressListAdapter.addressList, false)
                updateCallback()
            } catch (e: FlashErrorResponse) {
                // Only the error message carried by the response is shown; with a null view there
                // is nothing to toast or revert.
                if (view != null) {
                    this@AddressManageFragment.userToast(e.errorResponse.message)
                    // Undo the checkbox toggle since the update failed
                    val cb = view as CheckBox
                    cb.isChecked = !cb.isChecked
                }
            } catch (e: IOException) {
                // Network failures get a generic "Error" toast and the same checkbox revert as
                // server errors; other exception types are not caught here.
                if (view != null) {
                    this@AddressManageFragment.userToast("Error")
                    val cb = view as CheckBox
                    cb.isChecked = !cb.isChecked
                }
            } finally {
                // Runs on every exit from the try block, including the early returns above, so the
                // progress dialog is closed after success, early return or a caught error.
                loadingDialog.dismiss()
            }
        }
    }
}
