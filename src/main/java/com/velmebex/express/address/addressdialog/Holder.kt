/*
 * Caches a row's name text and check-mark views for ItemListAdapter reuse.
 */
package com.velmebex.express.address.addressdialog

import android.widget.ImageView
import android.widget.TextView

internal class Holder {
    var textView: TextView? = null
    var imageViewCheckMark: ImageView? = null
}
