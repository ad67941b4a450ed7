/*
 * Shows a paged, pull-to-refresh list of problematic parcels for one page type and opens a detail
 * screen when an item is tapped. The refresh layout's delegate drives paging: pulling down resets
 * to page 1, and loading more moves to the next page unless the last page was reached. Both paths
 * call loadDataFromNet, which stops both animations, rolls the page counter back when a later page
 * fails and passes successful results to the adapter. Companion flags set by needRefresh make the
 * list reload on its next onResume, and pageType picks which flag is checked.
 */
package com.velmebex.express.problematic

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.databinding.MyParcelListLayoutBinding
import com.velmebex.problem.shipment.api.data.ProblematicItem
import x4.ProblematicApi

import org.jetbrains.anko.internals.AnkoInternals

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.widget.toast.userToast

open class UntreatedFragment : BaseFragment() {

    /**
     * Taken from the server's last_page on each successful load; while true, load-more only shows
     * a toast.
     */
    protected var isLastPage = false

    /**
     * Zero until the first load, set to 1 on refresh, raised on load-more and lowered again when
     * that page fails.
     */
    protected var mCurrentPage = 0

    protected var isReceiveParcel = false


    lateinit var binding: MyParcelListLayoutBinding

    protected var mParcelListAdapter = ProblematicParcelAdapter()

    /**
     * Sent with every list request and passed to the adapter and the detail screen; "USER_PENDING"
     * uses the untreated flag in onResume, and any other value uses the treated flag.
     */
    var pageType = "USER_PENDING"

    companion object {
        // Set from other screens so the list reloads the next time it resumes
        var untreat_fragment_isNeedRefresh = false

        var treat_fragment_isNeedRefresh = false

        /**
         * Sets both flags so that both list types reload the next time they resume.
         */
        fun needRefresh() {
            untreat_fragment_isNeedRefresh = true
            treat_fragment_isNeedRefresh = true
        }
    }

    private val refreshDelegate = object : BGARefreshLayout.BGARefreshLayoutDelegate {
        override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
            // The page is raised before the request; it returns true only when a request was
            // started.
            if (!isLastPage) {
                mCurrentPage++
                loadDataFromNet(mCurrentPage)
                return true
            } else {
                this@UntreatedFragment.userToast(R.string.hintNoMoreData
                )
            }
            return false
        }

        override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
            mCurrentPage = 1
            loadDataFromNet(mCurrentPage)
        }

    }

    override fun getLayoutView(): View {
        binding = MyParcelListLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        initRefreshLayout()

        binding.parcelRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.parcelRecyclerView.adapter = mParcelListAdapter

        mParcelListAdapter.setMPageTypes(pageType)

        binding.parcelRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only items after position 0 get a top gap, so spacing falls between items and
                // not above the first.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = resources.getDimension(R.dimen.view_margin_padding_10).toInt()
                }
            }
        })

        mParcelListAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<ProblematicItem> {
            override fun onItemClick(item: ProblematicItem, position: Int) {
                // Opens the detail fragment inside UserShellActivity by its class name, with the
                // item and pageType packed in a "params" bundle.
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    UserShellActivity::class.java,
                    arrayOf(
                        "fragment_class_name" to ProblematicParcelDetailFragment::class.java.canonicalName,
                        "params" to Bundle().apply {
                            putSerializable("parcelData", item)
                            putString("pageType", pageType)
                        }
                    )
                )
            }
        })

        // Starting a refresh calls the delegate's begin-refreshing callback, which loads page 1.
        binding.rlRefresh.postDelayed({
            binding.rlRefresh.beginRefreshing()
        }, 500)
    }


    open fun loadDataFromNet(pageNo: Int) {
        // Builds a new Retrofit client for each call and runs once the lifecycle has reached at
        // least CREATED.
        lifecycleScope.launchWhenCreated {
            val response = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiUrlProvider.fetchCallUrl())
                .build()
                .create(ProblematicApi::class.java)
                .getProblematicList(pageNo, pageType).awaitFlashResponse()
            // Both end calls run on every result, so whichever animation is active stops.
            binding.rlRefresh.endRefreshing()
            binding.rlRefresh.endLoadingMore()
            // Example: loading more from page 2 to page 3 fails, so mCurrentPage goes back to 2
            // and the next load-more retries page 3. Failures on page 1 never roll back, and a
            // refresh that has since reset the counter is left alone.
            if (response?.code != 1 && pageNo > 1 && mCurrentPage == pageNo) {
                mCurrentPage--
            }
            // Only code 1 counts as success; a null response or null data leaves the list and
            // isLastPage unchanged.
            response?.takeIf { it.code == 1 }?.run {
                data?.let { data ->
                    data.last_page.also {
                        isLastPage = it
                    }
                    mParcelListAdapter.updateData(data.list)
                }
            }
        }
    }

    private fun initRefreshLayout() {
        val refreshViewHolder = BGAMoocStyleRefreshViewHolder(context, true)
        refreshViewHolder.setOriginalImage(R.drawable.flash)
        refreshViewHolder.setUltimateColor(R.color.color_ffea)
        refreshViewHolder.setLoadingMoreText(getString(R.string.load_moredata))
        binding.rlRefresh.setRefreshViewHolder(refreshViewHolder)
        binding.rlRefresh.setDelegate(refreshDelegate)
    }

    override fun onResume() {
        super.onResume()
        if (pageType == "USER_PENDING") {
            // The flag is cleared right after the refresh starts, so each needRefresh causes one
            // reload.
            if (untreat_fragment_isNeedRefresh) {
                binding.rlRefresh.beginRefreshing()
                untreat_fragment_isNeedRefresh = false
            }
        } else {
            if (treat_fragment_isNeedRefresh) {
                binding.rlRefresh.beginRefreshing()
                treat_fragment_isNeedRefresh = false
            }
        }

    }
}
