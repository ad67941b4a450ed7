/*
 * Starts the list fragment's pull-to-refresh when run; the list fragment posts it after view
 * setup.
 */
package com.velmebex.express.problematic

class ListRefreshRunnable(val listFragment: ProblematicListFragment) : Runnable {

    override fun run() {
      val refreshLayoutRoot=listFragment.binding.refreshLayoutRoot
        if (refreshLayoutRoot!= null) {
            refreshLayoutRoot.beginRefreshing()
        }
    }
}
