/*
 * Starts the refresh on the given title fragment's rlRefresh view when run.
 */
package com.velmebex.common.invoice

class RefreshRunnable(val titleFragment: InvoiceTitleFragment) : Runnable{

    override fun run() {
        titleFragment.binding.rlRefresh.beginRefreshing()
    }

}
