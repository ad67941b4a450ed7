/*
 * Formats bytes as uppercase two-digit hex and joins arrays with a space after each byte.
 */
package com.velmebex.express.order

/**
 * byte 转十六进制字符串
 *
 */
object ByteUtils {


    fun byte2Hex(inByte: Byte): String {
        // %02x prints a Byte as unsigned, so -1 gives "FF".
        return String.format("%02x", inByte).uppercase()
    }

    fun byteArrToHex(inBytArr: ByteArray): String {
        val strBuilder = StringBuilder()
        val j = inBytArr.size
        var i = 0
        while (i < j) {
            strBuilder.append(byte2Hex(inBytArr[i]))
            // A space follows every byte, including the last; for example, {0x0A, 0x1F} gives "0A
            // 1F ".
            strBuilder.append(" ")
            i++
        }
        return strBuilder.toString()
    }
}
