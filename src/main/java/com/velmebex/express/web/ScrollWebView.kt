/*
 * A WebView that calls its callback on any scroll that leaves the bottom edge within 10 pixels of
 * the content's end.
 */
package com.velmebex.express.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import kotlin.math.abs

class ScrollWebView : WebView {
    private var scrollListener: WebCallback? = null
    val verticalScrollRange: Int
        get() = computeVerticalScrollRange()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // contentHeight times scale gives the content height in view pixels, which is comparable
        // with height plus scrollY.
        val webViewContentHeight = (this.contentHeight * this.scale)
        if(abs(webViewContentHeight-(this.height + scrollY)) < 10) scrollListener?.onDone()
    }

    fun setOnScrollChangeListener(listener: WebCallback) {
        scrollListener = listener
    }
}
