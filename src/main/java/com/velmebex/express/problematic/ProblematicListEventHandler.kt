/*
 * Handles the list's refresh layout and row clicks. Pull-to-refresh resets to page 1, and
 * load-more advances the page counter. Each one launches loadDataFromNet in the fragment's
 * lifecycle scope. A row click opens the detail fragment in a shell activity. The handler keeps no
 * state of its own: pageNumber, noMoreData and pageType live on the fragment and are shared with
 * loadDataFromNet, which sets noMoreData and ends both indicators.
 */
package com.velmebex.express.problematic

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.common.adapter.OnItemClickListener
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.problem.shipment.api.data.ProblematicItem
import org.jetbrains.anko.support.v4.toast
import navigation.ActivityNavigator
import cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate as RefreshDelegate

class ProblematicListEventHandler(val fragment: ProblematicListFragment) :
    RefreshDelegate,
    OnItemClickListener {

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        return if (!fragment.noMoreData) {
            // The counter is raised before launch and captured; for example, pageNumber 2 becomes
            // 3, and page 3 is requested.
            val page = ++fragment.pageNumber
            fragment.lifecycleScope.launchWhenCreated { loadDataFromNet(page, fragment) }
             // Returning true lets the layout show its load-more indicator until loadDataFromNet
             // ends it.
             true
        } else {
            fragment.toast(R.string.hintNoMoreData)
            // Returning false keeps the load-more indicator hidden.
            false
        }
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        fragment.pageNumber = 1
        fragment.lifecycleScope.launchWhenCreated { loadDataFromNet(1, fragment) }
    }

    override fun onItemClick(item: Any?, position: Int) {
        // Throws if the item is null or not a ProblematicItem.
        val parcel = item as ProblematicItem

            val bundle = Bundle()
            bundle.putSerializable("parcelData", parcel)
            bundle.putString("pageType", fragment.pageType)
            // The extras carry the detail fragment's class name and the bundle holding the parcel
            // and the list's pageType.
            ActivityNavigator.startActivity(
                fragment.requireActivity(),
                UserShellActivity::class.java,
                arrayOf(
                    kotlin.Pair(
                        "fragment_class_name",
                        ProblematicParcelDetailFragment::class.java.canonicalName
                    ),
                    kotlin.Pair("params", bundle)
                )
            )
    }
}
