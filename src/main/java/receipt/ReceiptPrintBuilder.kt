package receipt

import android.graphics.Bitmap
import android.graphics.Color
import com.velmebex.express.order.VelmeBexPrinter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends one receipt to the connected printer as it is built: each bitmap goes out at once (callers
 * recycle it right after), and a feed is a blank strip of that many dots.
 */
class ReceiptPrintBuilder(private val send: (Bitmap) -> Unit) {

    private var lastWidth = 384

    fun feed(dots: Int) {
        if (dots <= 0) return
        val blank = Bitmap.createBitmap(lastWidth, dots, Bitmap.Config.ARGB_8888)
        blank.eraseColor(Color.WHITE)
        send(blank)
        blank.recycle()
    }

    fun printBitmap(bitmap: Bitmap) {
        lastWidth = bitmap.width
        send(bitmap)
    }
}

/**
 * Prints a receipt on the connected FlashToy printer, else on the PrintPP one; false when neither is
 * connected, the printer is busy, or (checkStatus) its status is neither ready (0) nor 1.
 */
suspend fun VelmeBexPrinter.printReceipt(checkStatus: Boolean, build: (ReceiptPrintBuilder) -> Unit): Boolean {
    val flashToy = flashToyPrinter.isConnected()
    if (!flashToy && !printPP.isConnected()) return false
    if (busy) return false
    if (checkStatus) {
        val status = printerStatus(flashToy)
        if (status.second != 0 && status.second != 1) return false
    }
    return withContext(Dispatchers.IO) {
        busy = true
        try {
            build(ReceiptPrintBuilder { if (flashToy) flashToyPrinter.printBitmap(it, 1) else printPP.printBitmap(it) })
        } finally {
            busy = false
        }
        true
    }
}
