/*
 * Formats bytes as uppercase two-digit hex joined by colons, so [0x0A, 0xFF] becomes "0A:FF"; an
 * empty array gives an empty string.
 */
package com.velmebex.express.printer.util

import android.text.TextUtils

object ByteUtils {

    fun byte2Hex(inByte: Byte): String {
        // A negative byte is formatted as its unsigned value, so -1 prints as FF.
        return String.format("%02x", inByte).uppercase()
    }

    fun byteArrToHex(inBytArr: ByteArray): String {
        val strBuilder = StringBuilder()

        val length = inBytArr.size
        val iLen = length

        if (iLen > 0) {
            for (j in 0 until iLen) {
                strBuilder.append(byte2Hex(inBytArr[j])).append(":")
            }
        }
        return if (!TextUtils.isEmpty(strBuilder)) {
            // Drops the colon that follows the last byte.
            strBuilder.toString().substring(0, strBuilder.length - 1)
        } else ""
    }

}
