/*
 * Error callback that hides the deliver tab's notify view for any throwable, including null.
 */
package com.velmebex.express.main.ui

class HideNotifyErrorCallback(private val activity: MainActivity) : (Throwable?) -> Unit {
    override operator fun invoke(error: Throwable?){
        activity.binding.tabBoot.deliverTabButton.hideNotifyView()
    }
}
