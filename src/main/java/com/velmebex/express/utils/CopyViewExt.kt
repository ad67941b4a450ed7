package com.velmebex.express.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.velmebex.widget.copytext.CopyTextView
import com.velmebex.express.log.HomeLogReporter
import com.velmebex.widget.toast.userToast
import com.velmebex.express.R

// After a copy: put the text on the clipboard, report the click and show a success toast
fun CopyTextView.setDefCopyAfter(copyText: String){
    // The text is captured when this is set, so later changes to the view's text are not copied
    // unless this is called again.
    this.setCopyCallback {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("copy text",copyText))
        HomeLogReporter.report(context, "A0001_copybtn_click")
        userToast(context, context.getString(R.string.res_copy_success))
    }
}
