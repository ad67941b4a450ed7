/*
 * Refreshes the ID code views on the UI thread. It sets the text to getIdCode's result with a
 * two-space gap after each of the first three groups of four characters, or clears it on null. It
 * then encodes the unspaced code as CODE_128 at the image view's current size.
 */
package com.velmebex.express.main

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

class IdCodeTextUpdater(val fragment: IDBarcodeFragment) : Runnable {

    override fun run() {
        val idCode = fragment.getIdCode()
        val codeView = fragment.binding.barcodeNumber
        val builder: StringBuilder?
        if (idCode != null) {
            builder = StringBuilder()
            var index = 0
            var position = 0
            // index and position advance together. For example, "1234567890123456" becomes "1234
            // 5678  9012  3456"; the last group gets no gap because position has passed 11.
            while (index < idCode.length) {
                val charAt = idCode[index]
                val next = position + 1
                // The first twelve characters are shown in groups of four
                builder.append(if (position >= 0 && position < 12 && next % 4 == 0) "$charAt  " else charAt.toString())
                index++
                position = next
            }
        } else {
            builder = null
        }
        codeView.text = builder
        if (idCode == null) {
            return
        }
        fragment.lifecycleScope.launchWhenCreated {
            val barcodeImage = fragment.binding.barcodeImage as ImageView
            barcodeImage.setImageBitmap(
                BarcodeEncoder().encodeBitmap(idCode, BarcodeFormat.CODE_128, barcodeImage.width, barcodeImage.height)
            )
        }
    }
}
