/*
 * Drives two kinds of Bluetooth label printer from one singleton: an OrderPrinter for most devices
 * and an OrderSupportBase channel for devices whose name contains "FlashToy". connectDevice picks
 * the printer by name, and checkPrinterVersion then sets printerReady, which every print requires.
 * A print peeks at the oldest label in dataInfo, loads its picture and scales it to the paper
 * width, then sends it, with busy refusing overlapping prints. When a status check runs first,
 * only codes 0 and 1 let the print go on. A failed write or closed port calls disconnect, which
 * clears readiness.
 */
package com.velmebex.express.order

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import bluetooth.BluetoothService
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.printer.receiver.BluetoothPrinter
import flashtoy.PrinterChannel
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import options.ConnectionOptions

object VelmeBexPrinter {

    /**
     * Set by connectDevice even when the connect then throws; it picks the label width in
     * getPrintInfo and limits the firmware check to PeriPage devices.
     */
    var deviceName = ""
    /**
     * While true, both print functions return false at once without touching the queue.
     */
    var busy = false
    /**
     * Set by checkPrinterVersion and cleared by disconnect or a rejected firmware; no print starts
     * while it is false.
     */
    var printerReady = false
    var paused = false
    var connecting = false
    var receiveBuffer: ByteArray? = null
    /**
     * Reset to -1 at the start of every printerStatus call, so a FlashToy query that gets no reply
     * reports -1 and the print is refused.
     */
    var lastStatus = -1
    var statusPending = false
    var statusAborted = false
    var lastVersion = ""
    /**
     * Set when the PeriPage firmware check rejects the printer or fails; nothing in this object
     * clears it.
     */
    var needsUpgrade = false

    // Paper 57/58 mm wide: labels are scaled to the narrow print width
    var print5758 = false

    // Labels waiting to be printed, oldest first
    val dataInfo = ArrayDeque<PrintInfo>()

    val printPP = OrderPrinter(ExpressApplication.instance!!)

    /**
     * disconnect and printerStatus cast this printer's service channel to PrinterChannel.
     */
    val flashToyPrinter = OrderSupportBase().apply {
        service = BluetoothService(this, ExpressApplication.instance!!, ConnectionOptions(12))
    }

    /**
     * Any exception from either connect call is turned into false.
     */
    fun connectDevice(bluetoothDevice: BluetoothPrinter): Boolean {
        return try {
            deviceName = bluetoothDevice.name
            if (bluetoothDevice.name.contains("FlashToy")) {
                flashToyPrinter.connect(bluetoothDevice.name.toString(), bluetoothDevice.address)
            } else {
                printPP.connect(bluetoothDevice.name.toString(), bluetoothDevice.address)
            }
        } catch (e: Exception) {
            false
        }
    }

    fun isBlankName(name: String?): Boolean {
        return (name?.contains("") == true) || deviceName.contains("")
    }

    fun isFlashToyName(name: String?): Boolean {
        val n = name ?: ""
        return (n.contains("FlashToy") && !n.contains("")) ||
               (deviceName.contains("FlashToy") && !deviceName.contains(""))
    }

    /**
     * Both printers are shut, not only the one in use, and busy and printerReady are reset so
     * prints are refused until checkPrinterVersion runs again.
     */
    fun disconnect() {
        printPP.disconnect()
        val channel = flashToyPrinter.service.channel as PrinterChannel
        if (channel.isConnected) {
            try {
                Thread.sleep(100L)
                channel.close()
                Thread.sleep(300L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        busy = false
        printerReady = false
    }

    /**
     * Peeks at the oldest label without removing it, so the same head comes back until something
     * takes it off dataInfo; an empty queue gives null.
     */
    suspend fun getPrintInfo(): PrintInfo? = withContext(Dispatchers.IO) {
        val result = dataInfo.firstOrNull()
        if (result != null) {
            // The picture is loaded only when fileLoadUrl(1) returns non-null, and the bytes are
            // read from filePath rather than that URL; otherwise the label keeps whatever bitmap
            // it had.
            val url = result.picture.fileLoadUrl(1)
            if (url != null) {
                val file = File(result.picture.filePath)
                val bytes = file.readBytes()
                val originalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // Example: print5758 on a TP82 gives 348, print5758 elsewhere or a Q1 gives 464,
                // and any other device gets 576.
                val expectedWidth = when {
                    print5758 -> if (deviceName.contains("TP82")) 348 else 464
                    deviceName.contains("Q1") -> 464
                    else -> 576
                }
                // Only wider bitmaps are scaled, keeping the aspect ratio: 800x1200 at 576 becomes
                // 576x864. A picture that fails to decode takes the else branch and stores null.
                if (originalBitmap != null && originalBitmap.getWidth() > expectedWidth) {
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        originalBitmap,
                        expectedWidth,
                        (expectedWidth * (originalBitmap.getHeight() / originalBitmap.getWidth().toFloat())).toInt(),
                        true
                    )
                    if (scaledBitmap != null) {
                        result.bitmap = scaledBitmap
                    }
                } else {
                    result.bitmap = originalBitmap
                }
            }
        }
        result
    }

    fun checkPrinterVersion(): Boolean {
        printerReady = printPP.isConnected()
        if (!printerReady) {
            printerReady = flashToyPrinter.isConnected()
        }
        // Only a PeriPage device connected through printPP gets the firmware check; a FlashToy or
        // other device returns its readiness as is.
        if (!printerReady || !printPP.isConnected() || !deviceName.contains("PeriPage")) {
            return printerReady
        }
        try {
            val port = printPP.connection.port
            // An error message in place of a reply goes through the same parsing below as text
            // read from the port.
            val version: String? = if (!port.isOpen) {
                "Printer is disconnect"
            } else {
                port.clearBuffer()
                if (port.write(byteArrayOf(), 0, 4)) {
                    val response = port.read(2000)
                    if (response == null) {
                        "Read Error"
                    } else {
                        try {
                            String(response, Charset.forName(""))
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                            null
                        }
                    }
                } else {
                    "Write Error"
                }
            }
            // If decoding yielded null, the !! throws here and the catch rejects the printer.
            val lower = version!!.lowercase(Locale.ROOT)
            var majorVersion = 0f
            if (lower.contains("")) {
                majorVersion = lower.substring(1, 5).toFloat()
            }
            // Firmware from 1.53 on, or an unreadable version, is not supported
            if (majorVersion >= 1.53f || majorVersion == 0f) {
                printPP.disconnect()
                printerReady = false
                needsUpgrade = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            printPP.disconnect()
            printerReady = false
            needsUpgrade = true
        }
        return printerReady
    }

    /**
     * The FlashToy printer wins when both are connected; printed decides whether it checks status
     * first, while the printPP path always checks.
     */
    suspend fun printContent(
        printed: Boolean,
        flashToyPrinter: Function1<Bitmap?, Unit>?,
        printPPPrinter: Function1<Bitmap?, Unit>? = null
    ): Boolean {
        // this. is needed because the parameter flashToyPrinter hides the property.
        return if (this.flashToyPrinter.isConnected()) {
            printByFlashToy(1, printed) { flashToyPrinter?.invoke(it) }
        } else if (printPP.isConnected()) {
            printByPrintPP { printPPPrinter?.invoke(it) }
        } else false
    }

    suspend fun printByFlashToy(
        copies: Int,
        checkStatus: Boolean,
        printer: Function1<Bitmap?, Unit>?
    ): Boolean {
        if (!printerReady) return false
        if (busy) return false
        if (checkStatus) {
            // A status other than 0 or 1, including -1 when no reply arrived, refuses the print
            // before busy is set.
            val status = printerStatus(true)
            if (status.second != 0 && status.second != 1) return false
        }
        // busy is cleared however the print ends, a throw included (a label that can't be read, a
        // failed write), or every later print would be refused.
        return try { withContext(Dispatchers.IO) {
            busy = true
            val infoUnit = getPrintInfo()
            if (infoUnit == null) {
                busy = false
                return@withContext false
            }

            val b = infoUnit.bitmap
            if (b == null) {
                // The callback receives null when the head label has no bitmap, and the print
                // reports false.
                printer?.invoke(null)
                busy = false
                return@withContext false
            }

            flashToyPrinter.printBitmap(b, copies)
            busy = false
            // The callback runs only after a successful send, after busy is cleared, with the
            // bitmap that was printed.
            printer?.invoke(b)
            true
        } } finally { busy = false }
    }

    /**
     * Unlike printByFlashToy, the printer status is always queried before printing.
     */
    suspend fun printByPrintPP(printer: Function1<Bitmap?, Unit>?): Boolean {
        if (!printerReady) return false
        if (busy) return false
        val status = printerStatus(false)
        if (status.second != 0 && status.second != 1) return false
        // As in printByFlashToy, busy is cleared however the print ends.
        return try { withContext(Dispatchers.IO) {
            busy = true
            val infoUnit = getPrintInfo()
            if (infoUnit == null) {
                busy = false
                return@withContext false
            }

            val b = infoUnit.bitmap
            if (b == null) {
                printer?.invoke(null)
                busy = false
                return@withContext false
            }

            printPP.printBitmap(b)
            busy = false
            printer?.invoke(b)
            true
        } } finally { busy = false }
    }

    /**
     * Returns the isFlashToy flag as asked and a status code, -1 when the printer can't be
     * reached.
     */
    suspend fun printerStatus(isFlashToy: Boolean): Pair<Boolean, Int> {
        var status = -1
        lastStatus = -1
        if (!isFlashToy && printPP.isConnected()) {
            val port = printPP.connection.port
            var result: Byte = 0
            if (port.isOpen) {
                port.clearBuffer()
                if (port.write(byteArrayOf(), 0, 3)) {
                    val response = port.read(2000)
                    if (response == null) {
                        // A missing reply gives -2; a reply whose first byte is 0 leaves result at
                        // 0.
                        result = -2
                    } else if (response[0].toInt() != 0) {
                        result = response[0]
                    }
                } else {
                    result = -1
                }
            } else {
                result = -1
            }
            // Only -1, a closed port or failed write, disconnects; -2 returns without
            // disconnecting.
            if (result.toInt() == -1) {
                disconnect()
            }
            status = result.toInt()
            return Pair(isFlashToy, status)
        }

        // The FlashToy path is also taken when isFlashToy is false but printPP is not connected.
        if (!flashToyPrinter.isConnected()) {
            return Pair(isFlashToy, status)
        }

        val channel = flashToyPrinter.service.channel as PrinterChannel
        val success: Boolean
        if (channel.isConnected) {
            channel.clearBuffer()
            success = channel.write(byteArrayOf(), 0, 3)
        } else {
            success = false
        }
        if (!success) {
            disconnect()
            return Pair(isFlashToy, status)
        }

        // The reply arrives asynchronously; wait up to 50 x 400 ms for it to clear statusPending
        statusPending = true
        var i = 0
        // At most 50 delays of 400 ms, about 20 s, before giving up.
        while (i < 50) {
            i++
            delay(400L)
            if (i == 50) break
            if (!statusPending) break
        }
        // If no reply came, lastStatus is still the -1 set at the start.
        status = lastStatus
        statusPending = false
        return Pair(isFlashToy, status)
    }
}
