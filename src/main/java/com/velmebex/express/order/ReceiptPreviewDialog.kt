/*
 * Shows a receipt preview in a dialog without a title. Construction builds a ReceiptPreviewView,
 * fills it from the MeowResData and sets it as the content. A touch outside the dialog does not
 * close it. The window width is set in show, just before the dialog appears.
 */
package com.velmebex.express.order

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.Window
import android.view.WindowManager

import com.velmebex.enterpriseuser.task.MeowResData
import com.huawei.hms.hmsscankit.WriterException

import kotlin.math.min

class ReceiptPreviewDialog @Throws(WriterException::class) constructor(context: Context,deviceAddress: String,meowResData: MeowResData) : Dialog(context) {
    private  var mDeviceAddress: String
    private var receiptContentView: ReceiptPreviewView
    init {
        mDeviceAddress = deviceAddress
        receiptContentView = ReceiptPreviewView(context)
        receiptContentView.updateViews(meowResData)
        // requestWindowFeature has to be called before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(receiptContentView)
        setCanceledOnTouchOutside(false)

        setOnShowListener {
        }

    }

    override fun show() {
        val layoutParams = window?.attributes
        // The decor width is 0 until the window has been laid out, so the code falls back to the
        // screen width.
        val decorWidth = window!!.getDecorView().width.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
        // The width is capped at 900 px with 30 px taken off; for example, a 1080 px screen gives
        // 870, and a 720 px screen gives 690.
        layoutParams?.width = min(decorWidth, 900) - 30
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        super.show()
    }

    private fun getReceiptBitmap(): Bitmap {
        // Builds the view's drawing cache and returns that cached bitmap.
        receiptContentView.buildDrawingCache()
        return receiptContentView.getDrawingCache()
    }


}
