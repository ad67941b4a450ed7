/*
 * Handles the address list's row taps, row controls and pull gestures on behalf of
 * AddressListFragment, reading and writing its paging state, search text and flags. A row tap may
 * send the chosen address back to the caller, while row controls flip a default flag through
 * updateAddressDefault, ask before deleting, or open AddressUpdateFragment. Refresh and load-more
 * both call loadAddressList with the trimmed search text: refresh starts at page 1, and load-more
 * asks for the page after currentPage.
 */
package com.velmebex.express.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.express.AddressDelDialogHelper
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.express.user.api.common.AddressData
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast

class AddressListAdapterListener(val fragment: AddressListFragment) : BGARefreshLayout.BGARefreshLayoutDelegate, AddressItemClickListener {
    fun onAddressAction(view: View?, data: AddressData) {
        // A null view, or an id that matches none of the four controls, falls through to the
        // return and nothing happens.
        val id = view?.id
        if (id == null || id != R.id.defaultReceiverAddress) {
            if (id == null || id != R.id.defaultDeliverAddress) {
                if (id == null || id != R.id.deleteAddress) {
                    if (id != null && id == R.id.editAddress) {
                        val fragment = AddressUpdateFragment()
                        val bundle = Bundle()
                        // The editor gets the row's data, a title, the list's address type and its
                        // phone flag; request code 273 tags the result it sends back.
                        bundle.putSerializable("address_data", data)
                        bundle.putString("title", this@AddressListAdapterListener.fragment.resources.getString(R.string.update_address_info))
                        bundle.putInt("address_type", this@AddressListAdapterListener.fragment.addressType)
                        bundle.putBoolean("with_extra_phone", this@AddressListAdapterListener.fragment.withExtraPhone)
                        fragment.arguments = bundle
                        this@AddressListAdapterListener.fragment.startForResult(fragment, 273)
                    }
                    return
                }
                // Deletion waits until the user confirms in the dialog.
                val onConfirm = confirmDeleteAddress(fragment, data)
                AddressDelDialogHelper.showAddressDelDialog(fragment.getSupportActivity(), onConfirm)
            } else {
                // view must be a CheckBox here, or the cast throws. The deliver toggle puts its
                // checked state in the src_default slot and keeps dst_default, and a missing
                // country code becomes TH.
                val body = AddressRequestBody(data.name, data.phone, data.phone2, data.province_code, data.city_code, data.detail_address, data.dst_default, (view as CheckBox).isChecked, data.district_code, data.postal_code, 1, data.id,
                        data.country_code ?: "TH")
                val onDone = afterDeliverDefaultToggled(view, data)
                val showProgress = fragment.requireActivity().indeterminateProgressDialog("", null)
                // The progress dialog is handed to the coroutine, which starts only once the
                // fragment is at least created; false marks the deliver case.
                this@AddressListAdapterListener.fragment.lifecycleScope.launchWhenCreated(updateAddressDefault(view, body, fragment, showProgress, false, onDone))
            }
        } else {
            // This mirrors the deliver branch: the checked state fills the dst_default slot,
            // src_default is kept, and the type is 2 instead of 1.
            val body = AddressRequestBody(data.name, data.phone, data.phone2, data.province_code, data.city_code, data.detail_address, (view as CheckBox).isChecked, data.src_default, data.district_code, data.postal_code, 2, data.id,
                    data.country_code ?: "TH")
            val onDone = afterReceiverDefaultToggled(view, data)
            val showProgress = fragment.requireActivity().indeterminateProgressDialog("", null)
            this@AddressListAdapterListener.fragment.lifecycleScope.launchWhenCreated(updateAddressDefault(view, body, fragment, showProgress, true, onDone))
        }
    }

    /**
     * A row was tapped: with need_back_result the address goes back to the caller as
     * "address_data" and the screen closes; otherwise nothing happens.
     */
    fun onItemSelected(position: Int, data: AddressData) {
        if (fragment.needBackResult) {
            fragment.getSupportActivity().setResult(Activity.RESULT_OK, Intent().putExtra("address_data", data))
            fragment.getSupportActivity().finish()
        }
    }

    override fun onItemClick(view: View?, addressData: AddressData, position: Int) = onItemSelected(position, addressData)

    override fun onViewClick(view: View?, addressData: AddressData, adapterPosition: Int) = onAddressAction(view, addressData)

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // currentPage is reset to 1 before loading, so later load-more calls count up from there.
        this@AddressListAdapterListener.fragment.currentPage = 1
        this@AddressListAdapterListener.fragment.loadAddressList(1, this@AddressListAdapterListener.fragment.binding.searchView.text?.trim()?.toString() ?: "")
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        if (this@AddressListAdapterListener.fragment.hasMoreData) {
            val fragment = this@AddressListAdapterListener.fragment
            // currentPage is advanced before the request, so after pages 1 and 2 the next call
            // asks for page 3.
            val page = fragment.currentPage + 1
            fragment.currentPage = page
            fragment.loadAddressList(page, this@AddressListAdapterListener.fragment.binding.searchView.text?.trim()?.toString() ?: "")
        } else {
            this@AddressListAdapterListener.fragment.toast(R.string.hintNoMoreData)
        }
        // The flag is returned as it stands now, so false when no page was requested.
        return this@AddressListAdapterListener.fragment.hasMoreData
    }
}
