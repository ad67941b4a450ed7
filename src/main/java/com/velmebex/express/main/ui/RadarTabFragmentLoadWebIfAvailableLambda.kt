/*
 * When invoked with a WebViewFragment, sets it up for the radar tab: the URL comes from
 * BaseURL.radarUrl(), backVisible is set to false, and the owning fragment's tab title is copied
 * over.
 */
package com.velmebex.express.main.ui

import com.velmebex.express.core.BaseURL
import com.velmebex.express.web.WebViewFragment
import kotlin.jvm.internal.Lambda

/**
 * 配置加载雷达页面的 WebViewFragment
 */
internal class RadarTabFragmentLoadWebIfAvailableLambda(internal val radarTabFragment: RadarTabFragment) :
    Lambda<Unit>(1), Function1<WebViewFragment, Unit> {

    override fun invoke(flashWebFragment: WebViewFragment) {
        flashWebFragment.currentUrl = BaseURL.radarUrl()
        flashWebFragment.backVisible = false
        // A null tabTitle leaves the fragment's existing titleText unchanged.
        this@RadarTabFragmentLoadWebIfAvailableLambda.radarTabFragment.tabTitle?.also { s -> flashWebFragment.titleText = s }
    }

}
