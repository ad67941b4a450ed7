/*
 * Lists the user's receiver addresses one page at a time from a remote address service, filtered
 * by a keyword, and lets the user delete or edit a row or add a new one. The paging state
 * (currentPage, hasMoreData), the refresh layout in binding and the adapter come from the base
 * class, and loadAddressList writes its results back into them. Edit and add open a child fragment
 * with request code 273. An OK result from either starts the refresh layout refreshing again.
 * Deletion calls the service and then removes the row from the adapter by its position.
 */
package com.velmebex.enterpriseuser.receiveradderess

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.address.api.AddressApi
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.receiveradderess.adapter.ReceiverAddressAdapter
import com.velmebex.express.AddressDelDialog
import com.velmebex.express.address.AddressItemClickListener
import com.velmebex.express.R
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.addrbooks.data.DeleteAddressDataBody
import com.velmebex.express.user.api.common.AddressData
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.indeterminateProgressDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@AndroidEntryPoint
class BAddressBookFragment : HiltAddressBookBase() {
    /** The rows loaded so far, kept beside the adapter's own list. */
    private val mAddressDataList = ArrayList<AddressData>()


    /**
     * Builds a new API client on each call, using the "getway" URL or the default URL when that is
     * null. The keyword has U+200B, U+200C and U+200D removed both for the query and for the
     * adapter.
     */
    override fun loadAddressList(
        currentPage: Int,
        keyword: String
    ) {
        lifecycleScope.launchWhenCreated {
            val url = fetchCallUrl(true, "getway")
            val authCall = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url ?: fetchCallUrl())
                .build().create(AddressApi::class.java)
            // Strip zero-width characters from the keyword
            val authRes = authCall.queryAddresses(
                currentPage,
                keyword.replace(Regex("\\u200B"), "")
                    .replace(Regex("\\u200C"), "")
                    .replace(Regex("\\u200D"), "")
            ).awaitFlashResponse()
            if (binding.rlRefresh == null) {
                return@launchWhenCreated
            }
            binding.rlRefresh.endRefreshing()
            binding.rlRefresh.endLoadingMore()
            // A failed later page steps the counter back, so the next load-more asks for it again.
            if (authRes?.code != 1 && currentPage > 1 && this@BAddressBookFragment.currentPage == currentPage) this@BAddressBookFragment.currentPage--
            if (authRes?.code == 1) {
                val addrBookBody = authRes.data
                // Page 1 replaces the rows kept so far, and later pages are appended to them.
                if (currentPage == 1) {
                    mAddressDataList.clear()
                }
                // The server's last_page flag decides whether load-more may ask for another page.
                hasMoreData = !addrBookBody.last_page

                mAddressDataList.addAll(addrBookBody.user_addrbooks)
                // The second argument is true for pages after the first, telling the adapter to
                // append. The empty-search message is passed only when a keyword was typed, and
                // null otherwise.
                addressListAdapter.updateData(
                    addrBookBody.user_addrbooks,
                    currentPage != 1,
                    keyword.replace(Regex("\\u200B"), "")
                        .replace(Regex("\\u200C"), "")
                        .replace(Regex("\\u200D"), ""),
                    if (keyword.isNotEmpty()) {
                        getString(R.string.emptyAddressSearch)
                    } else {
                        null
                    }
                )
            }
        }
    }

    override fun createAdapter(): AddressListAdapter {
        // Row taps do nothing here, so only the delete and edit buttons act.
        return ReceiverAddressAdapter(object : AddressItemClickListener {
            override fun onItemClick(view: View?, addressData: AddressData, adapterPosition: Int) {
            }

            override fun onViewClick(view: View?, addressData: AddressData, adapterPosition: Int) {
                when (view?.id) {
                    R.id.deleteAddress -> {
                        // Deletion starts only after the user confirms in the dialog, which is
                        // dismissed first.
                        AddressDelDialog(_mActivity) {
                            it.dismiss()
                            deleteAddress(addressData.id, adapterPosition)
                        }
                    }

                    R.id.editAddress -> {
                        val updateFragment =
                            UpdateReceiverAddressFragment()
                        val nBundle = Bundle()
                        // The edit screen gets the whole row under "address_data" plus a title.
                        // The add screen uses the same request code, 273.
                        nBundle.putSerializable("address_data", addressData)
                        nBundle.putString(
                            "title",
                            resources.getString(R.string.update_address_info)
                        )
                        updateFragment.arguments =
                            nBundle
                        startForResult(
                            updateFragment,
                            273
                        )
                    }
                }
            }
        })
    }

    /**
     * requestCode is not checked, so an OK result from either child screen starts a refresh. The
     * call is posted so that it runs later on the layout's own message queue.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            binding.rlRefresh.post {
                binding.rlRefresh.beginRefreshing()
            }
        }
    }

    fun deleteAddress(id: String, position: Int) {
        // The progress dialog is shown before the request starts. It is dismissed after the
        // response and again on completion, so it also closes when the coroutine is cancelled or
        // throws.
        val dialog = requireActivity().indeterminateProgressDialog("", null)
        lifecycleScope.launchWhenCreated {
            val url = fetchCallUrl(true, "getway")
            val authCall = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url ?: fetchCallUrl())
                .build().create(AddressApi::class.java)
            val authRes =
                authCall.deleteAddress(
                    DeleteAddressDataBody(id)
                ).awaitFlashResponse()
            dialog.dismiss()
            // The row is removed by its adapter position only when a response came back.
            if (authRes != null) {
                addressListAdapter.notifyDataRemoved(position)
            }
        }.invokeOnCompletion { dialog.dismiss() }
    }

    override fun openAddressSupplier() {
        // The add screen gets only a title, with no address data, unlike the edit screen.
        val updateFragment = AddReceiverFragment()
        val nBundle = Bundle()
        nBundle.putString("title", _mActivity.getString(R.string.addAddress))
        updateFragment.arguments =
            nBundle
        startForResult(
            updateFragment,
            273
        )
    }

}
