/*
 * Forwards a click on any bound view to the fragment's back view.
 */
package com.velmebex.express.web

import android.view.View

/**
 * 取消消息接口处理器
 */
class CancelMessageInterfaceHandler(private val fragment: WebViewFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.backView.performClick()
    }
}
