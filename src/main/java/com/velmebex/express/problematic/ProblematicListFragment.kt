/*
 * Shows one paged list of problem shipments, filtered by pageType, with pull-to-refresh and
 * load-more. View setup connects the refresh layout to a ProblematicListEventHandler and posts a
 * delayed first refresh. After that, the handler and loadDataFromNet keep pageNumber, noMoreData
 * and the adapter's rows up to date. Two companion flags ask the pending list or the solved list
 * to refresh when it next resumes, and each flag is cleared once used. pageType must be set before
 * the view is prepared, because it is copied to the adapter's host there.
 */
package com.velmebex.express.problematic

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MyParcelListBinding
import com.velmebex.common.invoice.ItemOffsetDecoration
import com.velmebex.common.receipt.ReceiptListAdapter
import com.velmebex.express.R
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.onSuccess
import com.velmebex.problem.shipment.impl.ProblemShipmentRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
open class ProblematicListFragment : BaseFragment() {

    /**
     * host starts empty and is set to pageType in onViewPrepared.
     */
    val adapter=ReceiptListAdapter(R.layout.item_problematic).apply { host = "" }
    val listListener=ProblematicListEventHandler(this)
    lateinit var binding: MyParcelListBinding
    /**
     * Holds the last page requested: 1 after a refresh, one higher after each load-more.
     */
    var pageNumber = 0
    var pageType = "USER_PENDING"
    /**
     * Copied from last_page in each successful response; while true, load-more shows a toast
     * instead of loading.
     */
    var noMoreData = false

    override fun getLayoutView() = MyParcelListBinding.inflate(layoutInflater).also { binding = it }.root
    override fun onResume() {
        super.onResume()
        // Any pageType other than USER_PENDING, such as SOLVED, uses the solved flag.
        if (pageType=="USER_PENDING") {
            if (needRefreshPending) {
                binding.refreshLayoutRoot.beginRefreshing()
                // Cleared so that one request causes only one refresh.
                needRefreshPending = false;
            }
        }
        else {
            if (needRefreshSolved) {
                binding.refreshLayoutRoot.beginRefreshing()
                needRefreshSolved = false
            }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        val context=this.context
        //set up refresh layout
        val viewHolder = BGAMoocStyleRefreshViewHolder(context, true)
        viewHolder.setOriginalImage(R.drawable.flash)
        viewHolder.setUltimateColor(R.color.color_ffea)
        viewHolder.setLoadingMoreText(getString(R.string.load_moredata))

        binding.refreshLayoutRoot.setRefreshViewHolder(viewHolder)
        binding.refreshLayoutRoot.setDelegate(listListener)
        val recyclerView=binding.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setAdapter(adapter)
        adapter.host=pageType
        binding.recyclerView.addItemDecoration(ItemOffsetDecoration(this, 4))
        // This is a separate handler instance, but it holds no state, so clicks behave the same as
        // through listListener.
        adapter.setOnItemClickListener(ProblematicListEventHandler(this))
        // After 500 ms the runnable begins refreshing, which calls the delegate and loads page 1.
        binding.refreshLayoutRoot.postDelayed(ListRefreshRunnable(this), 500)
    }

    companion object {
        // 待处理列表需要刷新
        @JvmField
        var needRefreshPending :Boolean =false
        // 已处理列表需要刷新
        @JvmField
        var needRefreshSolved :Boolean =false
    }
}

/**
 * Loads page [page] of the problem shipments of the list's pageType, as UntreatedFragment loads
 * its own: both refresh indicators stop first; page 1 replaces the rows, a later page adds to them,
 * and the last page stops load-more.
 */
internal suspend fun loadDataFromNet(page: Int, fragment: ProblematicListFragment) {
    // A new Retrofit instance is built for every load.
    val retrofit = Retrofit.Builder()
        .client(HttpClientProvider.getClientInstance())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(ApiUrlProvider.fetchCallUrl())
        .build()
    val result = ProblemShipmentRepository(retrofit).getProblematicList(page, fragment.pageType)
    // Both indicators end before the result is checked, so a failed load also stops the spinner.
    fragment.binding.refreshLayoutRoot.endRefreshing()
    fragment.binding.refreshLayoutRoot.endLoadingMore()
    // A failed later page steps the counter back, so the next load-more asks for it again.
    if (result !is SingleResult.Success && page > 1 && fragment.pageNumber == page) fragment.pageNumber--
    result.onSuccess { _, _, data ->
        fragment.noMoreData = data.last_page
        // For example, page 1 with 10 rows replaces whatever is shown, and page 2 then appends its
        // rows after those 10.
        if (page == 1) fragment.adapter.updateData(data.list) else fragment.adapter.addData(data.list)
    }
}
