package com.velmebex.enterpriseuser.warehouse

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.enterpriseuser.warehouse.data.WarehouseDeleteBody
import com.velmebex.enterpriseuser.warehouse.data.WarehouseSubmitBody
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The warehouse calls of the KA screens: list, add, edit, delete, and the region picker. */
private fun warehouseApi(): WarehouseApi = Retrofit.Builder()
    .client(HttpClientProvider.getClientInstance())
    .addConverterFactory(GsonConverterFactory.create())
    .baseUrl(fetchCallUrl())
    .build().create(WarehouseApi::class.java)

/** Opens the region picker; its answer comes back to WarehouseFragment.onActivityResult as 281. */
suspend fun showAddressPicker(fragment: WarehouseFragment) {
    AddressManager.startActivity(281, fragment)
}

/** The form as the add and edit calls take it; the region comes from selectedAddress. */
private fun submitBody(fragment: WarehouseFragment, id: String): WarehouseSubmitBody {
    val address = fragment.selectedAddress!!
    val binding = fragment.binding
    return WarehouseSubmitBody(
        CommonHelper.getTrimmedText(binding.addressId),
        CommonHelper.getTrimmedText(binding.warehouseName) ?: "",
        binding.numberInput.text?.trim().toString(),
        address.province_code,
        address.city_code,
        address.district_code,
        binding.addressInput.text?.trim().toString(),
        address.postal_code,
        binding.nameInput.text?.trim().toString(),
        id
    )
}

/** On success the list beneath is told RESULT_OK and the form closes; a failure was toasted. */
private fun onSaved(fragment: WarehouseFragment, saved: Boolean) {
    fragment.progressDialog?.dismiss()
    if (saved) {
        fragment.setFragmentResult(Activity.RESULT_OK, Bundle())
        WarehouseFragment.closeFragment(fragment)
    }
}

suspend fun saveWarehouseRequest(fragment: WarehouseFragment) {
    val result = warehouseApi().addWarehouse(submitBody(fragment, "")).awaitFlashResponse()
    onSaved(fragment, result != null)
}

suspend fun updateWarehouseRequest(fragment: UpdateWarehouseFragment) {
    val result = warehouseApi().editWarehouse(submitBody(fragment, fragment.warehouseId)).awaitFlashResponse()
    onSaved(fragment, result != null)
}

/** Page 1 replaces the list, later pages append; last_page stops further loading. */
suspend fun loadWarehouseList(keyword: String, pageIndex: Int, fragment: WarehouseListFragment) {
    val result = warehouseApi().queryWarehouses(keyword, pageIndex).awaitFlashResponse()
    val refreshLayout = fragment.binding.rlRefresh
    refreshLayout.endRefreshing()
    refreshLayout.endLoadingMore()
    val data = result?.data ?: run {
        // A failed later page steps the counter back, so the next load-more asks for it again.
        if (pageIndex > 1 && fragment.pageIndex == pageIndex) fragment.pageIndex--
        return
    }
    if (pageIndex == 1) fragment.adapter.items.clear()
    fragment.adapter.items.addAll(data.ka_warehouse_dtos)
    fragment.hasNoMoreData = data.last_page
    fragment.adapter.highlightKeyword = keyword
    fragment.adapter.showEmptyView = true
    fragment.adapter.emptyMessage = fragment.getString(R.string.emptyAddressSearch)
    fragment.adapter.notifyDataSetChanged()
}

/** Runs from the delete confirmation's callback, so it starts its own coroutine. */
fun deleteWarehouse(fragment: WarehouseListFragment, data: WarehouseAddressData) {
    fragment.lifecycleScope.launchWhenCreated {
        val result = warehouseApi().deleteWarehouse(WarehouseDeleteBody(data.id)).awaitFlashResponse()
        if (result != null) fragment.adapter.removeWarehouse(data.id)
    }
}
