package com.velmebex.common.receipt

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.velmebex.express.R
import com.velmebex.express.receipt.data.ReceiptItemData
import java.util.regex.Pattern

/**
 * Opens a receipt's short url (ReceiptClickListener2's mode 0, moved here).
 */
class ReceiptPdfClickListener(val data: ElectronicReceiptFragment, val second: ReceiptItemData) : View.OnClickListener {
    override fun onClick(view: View) {
        val shortUrl = second.short_url
        // matches() must cover the whole string. A null short_url, one containing
        // whitespace, or one not starting with http or https plus a colon gets a toast
        // instead of being opened.
        if (if (shortUrl == null) true else !Pattern.compile("(http|https):+\\S*").matcher(shortUrl).matches()) {
            val message = data.getString(R.string.receipt_url_error)
            Toast.makeText(data.requireActivity(), message, Toast.LENGTH_SHORT).show()
        } else {
            try {
                val uri = Uri.parse(second.short_url)
                data.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
