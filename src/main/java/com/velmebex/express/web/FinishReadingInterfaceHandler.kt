/*
 * Handles a click by performing a click on the fragment's back view.
 */
package com.velmebex.express.web

import android.view.View

/**
 * 完成阅读接口处理器
 */
class FinishReadingInterfaceHandler(private val fragment: WebViewFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.backView.performClick()
    }
}
