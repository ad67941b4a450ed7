/*
 * Starts a pull-to-refresh on the given fragment's list when run.
 */
package com.velmebex.express.address

import cn.bingoogolapple.refreshlayout.BGARefreshLayout

class FragmentRefreshRunnable(val fragment: AddressListFragment, val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                val fragment = fragment
                fragment.binding.rlRefresh.beginRefreshing()
            }
            else -> {
                // Any id other than 0 needs an AddressPickerFragment, or the cast throws.
                val fragment = fragment as AddressPickerFragment
                fragment.binding.rlRefresh.beginRefreshing()
            }
        }
    }
}
