/*
 * Response callback that hides the deliver tab's notify view, whatever code or message arrives.
 */
package com.velmebex.express.main.ui

class HideNotifyCallback(private val activity: MainActivity) : (Int, String) -> Unit {
    override operator fun invoke(code: Int, msg: String) {
        activity.binding.tabBoot.deliverTabButton.hideNotifyView()
    }
}
