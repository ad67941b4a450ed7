/*
 * Turns a view click into one fragment action chosen by the kind fixed at construction. It can
 * launch awaitBackPress in the fragment's lifecycle scope, pass the clicked view to the page start
 * or finish callback, or reload the web view. Any other kind closes the id card.
 */
package com.velmebex.express.web

import android.view.View
import androidx.lifecycle.lifecycleScope

// Click listeners for the web fragment's views, selected by kind.
class ClickHandler(
    @JvmField val fragment: WebViewFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // launchWhenStarted holds the block back until the fragment's lifecycle is at least
            // STARTED.
            KIND_INIT_COROUTINE -> fragment.lifecycleScope.launchWhenStarted { fragment.awaitBackPress() }

            // The clicked view must be non-null, and nothing runs if the callback is unset.
            KIND_PAGE_START -> fragment.pageStartedCallback?.invoke(v!!)

            KIND_PAGE_FINISH -> fragment.pageFinishedCallback?.invoke(v!!)

            KIND_RELOAD_VIEW -> fragment.webView?.reload()

            else -> WebViewFragment.closeIdCard(fragment)
        }
    }

    companion object {
        const val KIND_INIT_COROUTINE = 0
        const val KIND_PAGE_START = 1
        const val KIND_PAGE_FINISH = 2
        const val KIND_RELOAD_VIEW = 3
    }
}
