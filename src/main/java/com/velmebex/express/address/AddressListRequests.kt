package com.velmebex.express.address

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.lifecycleScope
import address.api.AddressApi
import callback.DialogCallback
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.AddressDelDialogHelper
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.express.addrbooks.data.DeleteAddressDataBody
import com.velmebex.express.user.api.common.AddressData
import kotlinx.coroutines.CoroutineScope
import me.yokeyword.fragmentation.SupportActivity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The address book calls of the address list and edit screens: page, delete, default toggles, edit. */
private fun addressApi(): AddressApi = Retrofit.Builder()
    .client(HttpClientProvider.getClientInstance())
    .addConverterFactory(GsonConverterFactory.create())
    .baseUrl(fetchCallUrl(true, "getway"))
    .build().create(AddressApi::class.java)

/**
 * Loads one page of the fragment's address type (0 all, 1 deliver, 2 receiver). Both refresh
 * indicators end whatever comes back; a failure (already toasted) leaves the list as it is.
 */
suspend fun loadAddressListPage(page: Int, fragment: AddressListFragment, keyword: String, typeCode: Int = fragment.addressType) {
    val result = addressApi().fetchAddressPage(page, typeCode, AddressListFragment.normalizeKeyword(keyword)).awaitFlashResponse()
    fragment.binding.rlRefresh.endRefreshing()
    fragment.binding.rlRefresh.endLoadingMore()
    val data = result?.data ?: run {
        // A failed later page steps the counter back, so the next load-more asks for it again.
        if (page > 1 && fragment.currentPage == page) fragment.currentPage--
        return
    }
    fragment.setAddressList(data.user_addrbooks, !data.last_page, page, keyword)
}

/** The receiver chooser's page: always the receiver addresses (type 2). */
suspend fun loadReceiverAddressPage(page: Int, fragment: AddressListFragment, keyword: String) =
    loadAddressListPage(page, fragment, keyword, 2)

/**
 * The delete dialog's confirm: the address is deleted on the server, then its row goes; a deleted
 * address that was a stored default is no longer kept as one.
 */
fun confirmDeleteAddress(fragment: AddressListFragment, data: AddressData): DialogCallback = { dialog ->
    (dialog as Dialog).dismiss()
    fragment.lifecycleScope.launchWhenCreated {
        val result = addressApi().deleteAddress(DeleteAddressDataBody(data.id)).awaitFlashResponse()
        if (result != null) {
            fragment.addressListAdapter.notifyDataRemoved(data.id)
            if (data.dst_default) DefaultAddressSupplier.setDefaultReceiverAddress(null)
            if (data.src_default) DefaultAddressSupplier.setDefaultDeliverAddress(null)
        }
    }
}

/** After the receiver toggle was accepted: the stored default receiver follows the checkbox. */
fun afterReceiverDefaultToggled(view: View, data: AddressData): () -> Unit = {
    DefaultAddressSupplier.setDefaultReceiverAddress(if ((view as CheckBox).isChecked) data else null)
}

/** After the deliver toggle was accepted: the stored default sender follows the checkbox. */
fun afterDeliverDefaultToggled(view: View, data: AddressData): () -> Unit = {
    DefaultAddressSupplier.setDefaultDeliverAddress(if ((view as CheckBox).isChecked) data else null)
}

/**
 * Sends a default toggle (isDst: the receiver default, else the deliver one). On success only the
 * toggled address keeps that flag in the list and onDone runs; on failure the checkbox, already
 * flipped by the tap, flips back.
 */
fun updateAddressDefault(view: View, body: AddressRequestBody, fragment: AddressListFragment, progress: ProgressDialog, isDst: Boolean, onDone: () -> Unit): suspend CoroutineScope.() -> Unit = {
    val checkBox = view as CheckBox
    val result = addressApi().editAddress(body).awaitFlashResponse()
    progress.dismiss()
    if (result != null) {
        fragment.addressListAdapter.setDefaultAddress(body.id, checkBox.isChecked, isDst)
        onDone()
    } else {
        checkBox.isChecked = !checkBox.isChecked
    }
}

/**
 * The edit form's delete: after the confirm dialog the address is deleted on the server; on
 * success the list beneath is told RESULT_OK and the form closes.
 */
fun deleteAddress(fragment: AddressUpdateFragment) {
    AddressDelDialogHelper.showAddressDelDialog(fragment.requireActivity() as SupportActivity) { dialog ->
        (dialog as Dialog).dismiss()
        fragment.lifecycleScope.launchWhenCreated {
            val data = fragment.addressData
            val result = addressApi().deleteAddress(DeleteAddressDataBody(data.id)).awaitFlashResponse()
            if (result != null) {
                if (data.dst_default) DefaultAddressSupplier.setDefaultReceiverAddress(null)
                if (data.src_default) DefaultAddressSupplier.setDefaultDeliverAddress(null)
                fragment.setFragmentResult(Activity.RESULT_OK, Bundle())
                AddressSupplierFragment.goBack(fragment)
            }
        }
    }
}

/**
 * The edit form's save: on success the stored defaults take the edited address where the form asks for it (as a new
 * one's finish does), and the form, pushed inside the book (startForResult 273), goes back to it with RESULT_OK, so
 * the book loads its rows again.
 */
suspend fun updateAddress(body: AddressRequestBody, progress: ProgressDialog, fragment: AddressUpdateFragment) {
    val result = addressApi().editAddress(body).awaitFlashResponse()
    progress.dismiss()
    if (result != null) {
        val zone = fragment.selectedAddress!!
        val edited = fragment.addressData.copy(name = body.name, phone = body.phone, phone2 = body.phone2, country_code = zone.country_code,
            province_code = zone.province_code, city_code = zone.city_code, district_code = zone.district_code, province_name = zone.province_name,
            city_name = zone.city_name, district_name = zone.district_name, detail_address = body.detail_address, postal_code = body.postal_code,
            dst_default = body.dst_default, src_default = body.src_default)
        if (body.dst_default) DefaultAddressSupplier.setDefaultReceiverAddress(edited)
        if (body.src_default) DefaultAddressSupplier.setDefaultDeliverAddress(edited)
        fragment.setFragmentResult(Activity.RESULT_OK, Bundle())
        AddressSupplierFragment.goBack(fragment)
    }
}
