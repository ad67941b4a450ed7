/*
 * Assigns zurl to the fragment's currentUrl; a null zurl throws.
 */
package com.velmebex.express.web

internal class WebViewUrlSetter(
    private val zurl: String?,
) : (WebViewFragment) -> Unit {
    override fun invoke(fragment: WebViewFragment) {
        fragment.currentUrl = zurl!!
    }
}
