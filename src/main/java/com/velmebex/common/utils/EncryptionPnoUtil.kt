/*
 * Re-cases a TH-prefixed number as a 3-bit marker. The character codes of its middle are summed,
 * taken modulo 8 and written as three binary digits, which set the case of the first, second and
 * last characters. Strings not starting with TH, in any case, are returned unchanged.
 * getEncryptionPno2 applies this to the whole string, while getEncryptionPno first sets aside a
 * '-' suffix and one trailing digit and reattaches them afterwards.
 */
package com.velmebex.common.utils

object EncryptionPnoUtil {

    fun getEncryptionPno2(recent_pno: String): String {

        // 如果不是以 TH 开头，则直接返回原始字符串
        if (!recent_pno.startsWith("TH", true)) {
            return recent_pno
        }

        // 去掉开头的 TH 和最后一个字符
        val EncryptionStr = recent_pno.substring(2, recent_pno.length - 1)

        var pnoBai = ""

        // 求单字符ASCII码的和
        var pnoAscii = 0
        EncryptionStr?.forEach { c ->
            pnoAscii += c.code
        }

        // 对十进制的求和结果'8'求余数，然后将余数转化为二进制字符串
        pnoAscii = pnoAscii % 8
        pnoBai = pnoAscii.toString(2)

        // Remainders 0 to 7 give one to three binary digits; padding always leaves exactly three,
        // one for each character to re-case.
        when (pnoBai.length) {
            2 -> pnoBai = "0$pnoBai"
            1 -> pnoBai = "00$pnoBai"
        }

        // Example: "TH123X" sums '1', '2' and '3' to 150, and 150 % 8 = 6 gives bits 110. T and H
        // stay upper and X becomes lower, giving "TH123x".
        val pnoCharArray = recent_pno.toCharArray()

        // 根据二进制字符串更新字符大小写
        pnoBai.forEachIndexed { index, c ->
            when (index) {
                0 -> {
                    pnoCharArray[0] = if (c.toString() == "1") pnoCharArray[0].uppercaseChar() else pnoCharArray[0].lowercaseChar()
                }
                1 -> {
                    pnoCharArray[1] = if (c.toString() == "1") pnoCharArray[1].uppercaseChar() else pnoCharArray[1].lowercaseChar()
                }
                2 -> {
                    pnoCharArray[pnoCharArray.size - 1]= if (c.toString() == "1") pnoCharArray[pnoCharArray.size - 1].uppercaseChar() else pnoCharArray[pnoCharArray.size - 1].lowercaseChar()
                }
            }
        }

        val encryptionPno = String(pnoCharArray)

        return encryptionPno
    }


    fun getEncryptionPno(orderNum: String): String {

        if (!orderNum.startsWith("TH", true)) {
            return orderNum
        }

        var pnoSuffix = ""
        var pnoStr = orderNum
        // 剥离“-”及其后面的字符
        if (pnoStr.contains("-")) {
            // limit = 2 splits at the first '-' only, so any later dashes stay in the suffix.
            val ptmStartTemp = pnoStr.split("-", limit = 2)
            pnoSuffix = "-" + ptmStartTemp[1]
            pnoStr = ptmStartTemp[0]
        }

        // 抽离最后的校验数字
        if (pnoStr.last() in '0'..'9') {
            // Only one trailing digit is set aside; it is neither summed nor re-cased.
            pnoSuffix = pnoStr.last().toString() + pnoSuffix
            pnoStr = pnoStr.substring(0, pnoStr.length - 1)
        }
        // 去掉开头的 TH 和最后一个字符
        val EncryptionStr = pnoStr.substring(2, pnoStr.length - 1)

        var pnoBai = ""

        // 求单字符ASCII码的和
        var pnoAscii = 0
        EncryptionStr?.forEach { c ->
            pnoAscii += c.code
        }


        // 求余数
        pnoAscii = pnoAscii % 8
        // 二进制
        pnoBai = pnoAscii.toString(2)

        when (pnoBai.length) {
            2 -> pnoBai = "0$pnoBai"
            1 -> pnoBai = "00$pnoBai"
        }

        // The third bit therefore cases the last character left after stripping, so "TH123X7-2"
        // becomes "TH123x7-2".
        val pnoCharArray = pnoStr.toCharArray()

        // 根据二进制字符串更新字符大小写
        pnoBai.forEachIndexed { index, c ->
            when (index) {
                0 -> {
                    pnoCharArray[0] = if (c.toString() == "1") pnoCharArray[0].uppercaseChar() else pnoCharArray[0].lowercaseChar()
                }
                1 -> {
                    pnoCharArray[1] = if (c.toString() == "1") pnoCharArray[1].uppercaseChar() else pnoCharArray[1].lowercaseChar()
                }
                2 -> {
                    pnoCharArray[pnoCharArray.size - 1]= if (c.toString() == "1") pnoCharArray[pnoCharArray.size - 1].uppercaseChar() else pnoCharArray[pnoCharArray.size - 1].lowercaseChar()
                }
            }
        }

        return String(pnoCharArray) + pnoSuffix
    }



}
