/*
 * Each Timer tick posts IdCodeTextUpdater through the title bar, which moves the refresh onto the
 * UI thread.
 */
package com.velmebex.express.main

import com.velmebex.widget.titlebar.TitleBar
import java.util.TimerTask

class IdCodeRefreshTask(val fragment: IDBarcodeFragment) : TimerTask() {

    override fun run() {
        val titleBar = fragment.binding.titleBar
        titleBar.post(IdCodeTextUpdater(fragment))
    }
}
