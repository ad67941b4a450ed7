/*
 * Shows a user's receiver addresses page by page, with an optional search key, and lets each row
 * be picked, edited or deleted. The base class calls loadAddressList for paging and shows the
 * adapter built by createAdapter. Each network call builds a Retrofit AddressApi against the
 * "getway" URL, falls back to the default URL when that is null, and awaits the reply inside
 * lifecycleScope. The add and edit screens both open with request code 273, and an OK result from
 * either one restarts the refresh through onFragmentResult.
 */
package com.velmebex.enterpriseuser.receiveradderess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.receiveradderess.adapter.ReceiverAddressAdapter
import com.velmebex.express.AddressDelDialog
import com.velmebex.express.address.AddressItemClickListener
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.DeleteAddressDataBody
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.user.api.common.AddressData
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.indeterminateProgressDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.address.api.AddressApi

@AndroidEntryPoint
class BChooseReceiverFragment: HiltChooseReceiverBase() {
    /** The rows loaded so far, kept beside the adapter's own list. */
    private val mAddressDataList = ArrayList<AddressData>()

    /**
     * Shows a progress dialog, sends the delete request for id, and dismisses the dialog once the
     * reply arrives. Any non-null reply removes the row at position from the adapter.
     * mAddressDataList is left unchanged.
     */
    fun deleteAddress(id: String, position: Int){
        val progressDialog = requireActivity().indeterminateProgressDialog("")
        lifecycleScope.launchWhenCreated {
            val url = ApiUrlProvider.fetchCallUrl(true, "getway")
            HttpClientProvider.apply {
                // A new Retrofit instance and API proxy are built on every call, so the base URL
                // is read fresh each time.
                val mApi = Retrofit.Builder().client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(url ?: ApiUrlProvider.fetchCallUrl())
                    .build().create(AddressApi::class.java)
                val response = mApi.deleteAddress(DeleteAddressDataBody(id))
                    .awaitFlashResponse()
                progressDialog.dismiss()
                response?.let {
                    //通知adapter刷新列表,本地数据删除item
                    addressListAdapter.notifyDataRemoved(position)
                }
            }
        }
    }

    /**
     * requestCode is not checked, so an OK result from either the add screen or the edit screen
     * starts a refresh.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (resultCode == Activity.RESULT_OK) {
            binding.rlRefresh.beginRefreshing()
        }
        super.onFragmentResult(requestCode, resultCode, data)
    }

    override fun createAdapter(): AddressListAdapter {
        return ReceiverAddressAdapter(object : AddressItemClickListener {
            override fun onItemClick(view: View?, addressData: AddressData, pos: Int) {
                // A tap returns the row only when needBackResult is set; otherwise it does
                // nothing.
                if (needBackResult) {
                    _mActivity.setResult(Activity.RESULT_OK, Intent().apply {
                        // The caller reads the chosen row under the "address_data" key, which is
                        // the same key the edit screen gets.
                        putExtra("address_data", addressData)
                    })
                    _mActivity.finish()
                }
            }

            override fun onViewClick(view: View?, addressData: AddressData, pos: Int) {
                when (view?.id) {
                    R.id.editAddress -> {
                        //编辑地址
                        val addressFragment = UpdateReceiverAddressFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("address_data", addressData)
                        bundle.putString("title", resources.getString(R.string.update_address_info))
                        addressFragment.arguments = bundle
                        startForResult(addressFragment, 273)
                        return
                    }

                    R.id.deleteAddress -> {
                        //删除地址
                        AddressDelDialog(_mActivity, {
                            it.dismiss()
                            deleteAddress(addressData.id, pos)
                        })
                        return
                    }
                }
            }
        })
    }

    override fun loadAddressList(page: Int, searchKey: String) {
        lifecycleScope.launchWhenCreated {
            val url = ApiUrlProvider.fetchCallUrl(true, "getway")
            HttpClientProvider.apply {
                val mApi = Retrofit.Builder().client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(url ?: ApiUrlProvider.fetchCallUrl())
                    .build().create(AddressApi::class.java)
                val response = mApi.queryAddresses(page, searchKey.replace(Regex("\\u200B"), "").replace(Regex("\\u200C"),"").replace("\u200D", ""))
                    .awaitFlashResponse()
                // Both refresh and load-more spinners are stopped before the result is checked, so
                // they stop on failure too.
                binding.rlRefresh?.run {
                    endRefreshing()
                    endLoadingMore()
                    // A failed later page steps the counter back, so the next load-more asks for it again.
                    if (response?.code != 1 && page > 1 && currentPage == page) currentPage--
                    response?.run {
                        if (code == 1) {
                            // Page 1 replaces the kept rows, and later pages append to them.
                            if (page == 1) {
                                mAddressDataList.clear()
                            }
                            data.run {
                                // The last_page flag from the server decides whether load-more
                                // stays enabled.
                                hasMoreData = !data.last_page
                                // Only rows with both district_code and district_name are kept
                                // here, while the adapter below still receives the full unfiltered
                                // page.
                                mAddressDataList.addAll(user_addrbooks.filter {
                                    !(TextUtils.isEmpty(it.district_code) || TextUtils.isEmpty(it.district_name))
                                })
                                // The empty-state text is set only when the raw key is non-empty,
                                // so a key made only of zero-width characters still gets the
                                // search message.
                                addressListAdapter.updateData(
                                    user_addrbooks,
                                    page != 1,
                                    searchKey.replace(Regex("\\u200B"), "").replace(Regex("\\u200C"),"").replace("\u200D", ""),
                                    if (searchKey.isNotEmpty()) {
                                        getString(R.string.emptyAddressSearch)
                                    } else {
                                        null
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the add screen with its title under request code 273, so an OK result restarts the
     * refresh in onFragmentResult.
     */
    override fun openAddressSupplier() {
        val addAddressFragment = AddReceiverFragment()
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.addAddress))
        addAddressFragment.arguments = bundle
        startForResult(addAddressFragment, 273)
    }
}
