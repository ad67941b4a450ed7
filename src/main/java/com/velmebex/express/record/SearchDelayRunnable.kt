package com.velmebex.express.record

/**
 * kind=0: forwards to the observer callback of the search fragment.
 * kind=1: runs the search again with the trimmed text of the search field.
 */
class SearchDelayRunnable(
    val fragment: PackageSearchFragmentImpl,
    val kind: Int
) : Runnable {

    override fun run() {
        // Any kind other than 0 reruns the search, not only kind 1.
        when (kind) {
            0 -> `CReceivePackageSearchFragment$initObserve$5$1`.a(fragment)
            else -> fragment.getSearchReturnInfo(fragment.binding.searchEdit.text.toString().trim())
        }
    }
}
