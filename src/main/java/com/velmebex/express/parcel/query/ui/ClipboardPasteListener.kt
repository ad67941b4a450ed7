/*
 * Offers the first text item on the clipboard to the query fragment in an alert when the window
 * gains focus, then empties the clipboard. The alert's callback receives the activity, the
 * fragment and the clipped text.
 */
package com.velmebex.express.parcel.query.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.ViewTreeObserver
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import org.jetbrains.anko.alert

class ClipboardPasteListener(private val fragment: BaseInquireRouteFragment) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // This is called before the focus and attachment checks, so it runs on every callback,
        // including loss of focus.
        fragment.removeWindowFocusListener()

        if (hasFocus && fragment.isAdded && fragment.isAdded) {
            val baseActivity = fragment.activity ?: return
            val systemService = (ExpressApplication.appContext!!
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .takeIf { it.hasPrimaryClip() } ?: return

            val text = systemService.primaryClip
                ?.takeIf { it.itemCount > 0 }
                ?.getItemAt(0)?.text
            if (!TextUtils.isEmpty(text)) {
                val clipboardContent = systemService.primaryClip?.getItemAt(0)?.text.toString()
                fragment.requireActivity().alert(
                    clipboardContent,
                    baseActivity.getString(R.string.pasteContent),
                    ClipAlertCallback(baseActivity, fragment, text!!)
                ).show()

                try {
                    // After the empty clip is set, the next check finds empty text and shows no
                    // alert, so the same content is not offered twice. A SecurityException raised
                    // here is only printed.
                    systemService.setPrimaryClip(ClipData.newPlainText("", ""))
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
