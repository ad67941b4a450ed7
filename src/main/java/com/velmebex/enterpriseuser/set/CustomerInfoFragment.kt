/*
 * Read-only screen that fills the account and name rows from the profile of the cached kaUser. The
 * title bar's back button pops the fragment. The user cache service is looked up only when the
 * view is first prepared.
 */
package com.velmebex.enterpriseuser.set

import android.os.Bundle
import android.view.View
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.express.R
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import dagger.hilt.android.EntryPointAccessors

class CustomerInfoFragment:ExpressFragment() {

    /**
     * Obtained on first access from the application's Hilt entry point instead of through field
     * injection.
     */
    private val userCacheService: UserCacheService by lazy{
        EntryPointAccessors.fromApplication(
            ExpressApplication.instance(),
            UserCacheEntryPoint::class.java
        ).userCacheService()
    }

    override fun getLayoutRes(): Int  = R.layout.fragment_customerinfo

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TitleBar>(R.id.titleBar).back.setOnClickListener {
            pop()
            // The click is reported to Sensors analytics by hand, after the pop.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // If kaUser() or its profile is null, both rows keep whatever text the layout gives them.
        val data  = userCacheService.kaUser()
        data?.apply {
            profile?.apply {
                requireView().findViewById<UserTabView>(R.id.customerAccount).tvMiddle.text = id
                requireView().findViewById<UserTabView>(R.id.customerName).tvMiddle.text = name
            }
        }
    }
}
