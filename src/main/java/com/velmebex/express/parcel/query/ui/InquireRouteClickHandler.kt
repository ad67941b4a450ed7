package com.velmebex.express.parcel.query.ui

import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

/**
 * Handles a route item click. Type `1` shows a "platform processing" toast; type `2` stores
 * the pno as [BaseInquireRouteFragment.pendingPno] and loads its phone detail.
 * Without a logged-in user the fragment's [BaseInquireRouteFragment.restartApp] is called.
 */
class InquireRouteClickHandler(private val fragment: BaseInquireRouteFragment) : (String, Int) -> Unit {
    override fun invoke(pno: String, routeClickType: Int) {
        // Every click type is checked for a logged-in user first.
        if (fragment.userCacheService.hasLoginUser()) {
            // Click types other than 1 and 2 are ignored.
            if (routeClickType == 1) {
                fragment.toast(fragment.getString(R.string.platform_processing))
            } else if (routeClickType == 2) {
                fragment.lifecycleScope.launchWhenCreated {
                    // Stored before loading so the phone dialog's confirm can save the inquiry for
                    // this pno.
                    fragment.pendingPno = pno
                    fragment.viewModel.phoneDetail(pno)
                }
            }
        } else {
            fragment.restartToLogin()
        }
    }
}
