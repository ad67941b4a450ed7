/*
 * Drives paging of the receipt list from the refresh layout. A pull-to-refresh resets the
 * fragment's pageNumber to 1 and reloads the list. A load-more moves pageNumber forward and
 * requests that page for the same start and end dates, until the fragment's lastPage is set.
 */
package com.velmebex.common.receipt

import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

/**
 * The receipt list's pull-to-refresh and load-more delegate (DispatchingCallback's kind 15, moved here).
 */
class ReceiptRefreshDelegate(private val fragment: ElectronicReceiptFragment) : BGARefreshLayout.BGARefreshLayoutDelegate {

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean =
                if (!fragment.lastPage) {
                    // pageNumber is raised before the request, so it already holds the page being
                    // fetched; after page 1 it becomes 2.
                    fragment.pageNumber++
                    fragment.viewModel.loadReceiptList(
                        fragment.pageNumber,
                        fragment.startDate,
                        fragment.endDate,
                    )
                    // The returned Boolean tells the layout whether a load-more began: true after
                    // a request is sent, false on the last page.
                    true
                } else {
                    fragment.toast(R.string.hintNoMoreData)
                    false
                }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
                fragment.pageNumber = 1
                fragment.viewModel.loadReceiptList(
                    1,
                    fragment.startDate,
                    fragment.endDate,
                )
    }
}
