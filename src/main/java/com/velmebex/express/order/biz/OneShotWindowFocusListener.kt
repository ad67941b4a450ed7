/*
 * Runs a callback when the activity window next changes focus, only if it gained focus, and then
 * unregisters itself from the decor view either way, so it fires at most once.
 */
package com.velmebex.express.order.biz

import android.view.ViewTreeObserver

import androidx.fragment.app.FragmentActivity

class OneShotWindowFocusListener(
    val activity: FragmentActivity,
    val callback: () -> Unit
) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            callback()
        }
        activity.window.decorView.viewTreeObserver
            .removeOnWindowFocusChangeListener(this)
    }
}
