/*
 * Singleton initializer for a WebViewFragment that points it at the radar URL and sets
 * withTitleBack to false.
 */
package com.velmebex.express.main.ui

import com.velmebex.express.core.BaseURL
import com.velmebex.express.web.WebViewFragment

object RadarWebFragmentConfig : (WebViewFragment) -> Unit {
    override operator fun invoke(flashWebFragment: WebViewFragment) {
        flashWebFragment.url = BaseURL.radarUrl()
        flashWebFragment.withTitleBack = false
    }
}
