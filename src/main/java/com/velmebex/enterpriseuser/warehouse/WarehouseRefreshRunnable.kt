/*
 * When run, starts a refresh of the list; it is posted to the refresh layout's queue.
 */
package com.velmebex.enterpriseuser.warehouse

import cn.bingoogolapple.refreshlayout.BGARefreshLayout

class WarehouseRefreshRunnable(val fragment: WarehouseListFragment) : Runnable {

    override fun run() {
        fragment.binding.rlRefresh.beginRefreshing()
    }

}
