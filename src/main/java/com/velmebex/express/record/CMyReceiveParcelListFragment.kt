/*
 * Loads one page of parcels sent to the user and fills the inherited list adapter with it. Each
 * call builds a new Retrofit client from the shared HTTP client, the call URL and a Gson
 * converter, then awaits the request in the lifecycle scope. When the response arrives, the
 * refresh layout's spinners are stopped, and the last-page flag and adapter rows are updated.
 */
package com.velmebex.express.record

import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.MyReceiveParcelListFragment
import com.velmebex.express.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class CMyReceiveParcelListFragment :MyReceiveParcelListFragment() {

    override fun loadDataFromNet(currentPage: Int) {
        lifecycleScope.launchWhenCreated {
            val myReceiverParcelList = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(fetchCallUrl())
                .build()
                .create(RecordService::class.java)
                .getMyReceiverParcelList(currentPage,pageType())
            val response = myReceiverParcelList.awaitFlashResponse()
            // The view may already be gone when the request returns
            val refreshLayout = view?.findViewById<BGARefreshLayout>(R.id.rl_refresh) ?: return@launchWhenCreated
            // Both spinners are stopped before the result is checked, so a failed or rejected
            // request still ends the refresh.
            refreshLayout.endRefreshing()
            refreshLayout.endLoadingMore()
            // Only code 1 with non-null data changes the list; a null response or any other code
            // leaves the rows and isLastPage as they were.
            response?.takeIf { it.code == 1 }?.data?.run {
                isLastPage = last_page
                mParcelListAdapter.updateData(parcel_info_simples, refreshLayout.isLoadingMore)
            }
        }
    }
}
