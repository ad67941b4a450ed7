/*
 * Checks identity and passport numbers with regular expressions. Each call compiles its pattern
 * anew and uses matches, so the whole string must fit.
 */
package com.velmebex.identity.util

import java.util.regex.Pattern

object InputCheck {
    /**
     * NID需为13位的纯数字
     */
    fun isNumber(num: String): Boolean {
        val check = "^\\d{13}$"
        val regex = Pattern.compile(check)
        val matcher = regex.matcher(num)
        return matcher.matches()
    }

    fun isNumberPh(num: String): Boolean {
        // Requires exactly 12 digits: 123456789012 passes, while 13 digits fail.
        val check = "^\\d{12}$"
        val regex = Pattern.compile(check)
        val matcher = regex.matcher(num)
        return matcher.matches()
    }


    /**
     * 护照需由以字母或数字开始（可包含多个字母或数字）且长度为8到10位的正则表示 例：
     * 正确示范 例：5rtgfd88 例：n98eu29f5 错误示范 例：88 例：tyu
     */
    fun isPassport(passport: String): Boolean {
        // The first character is a letter or digit, then come 7 to 9 word characters, so
        // underscores are allowed after the first and the length is 8 to 10.
        val check = "^[a-zA-Z0-9]\\w{7,9}$"
        val regex = Pattern.compile(check)
        val matcher = regex.matcher(passport)
        return matcher.matches()
    }

    fun isPassportPh(passport: String): Boolean {
        // The pattern is one letter, seven digits and one letter, exactly 9 characters, for
        // example A1234567B.
        val check = "^[a-zA-Z][0-9]{7}[a-zA-Z]"
        val regex = Pattern.compile(check)
        val matcher = regex.matcher(passport)
        return matcher.matches()
    }
}
