/*
 * Converts amounts held in hundredths into display text and back: the formatters divide by 100,
 * and mul multiplies a decimal string by 100.
 */
package com.velmebex.creditpay.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object MoneyUtil {

    /**
     * Scale 5 makes dividing a whole number by 100 exact, so the unnecessary rounding mode never
     * throws; 123456 becomes "1,234.56" with the default locale's separators.
     */
    fun getMoneyText(valueFromNet: Int): String {
        val net = BigDecimal(valueFromNet).setScale(5)
        val div = BigDecimal(100).setScale(5)
        val dived = net.divide(div, BigDecimal.ROUND_UNNECESSARY)
        val df = DecimalFormat("#,##0.00")
        return df.format(dived)
    }

    fun getMoneyText(valueFromNet: Long): String {
        val net = BigDecimal(valueFromNet).setScale(5)
        val div = BigDecimal(100).setScale(5)
        val dived = net.divide(div, BigDecimal.ROUND_UNNECESSARY)
        val df = DecimalFormat("#,##0.00")
        return df.format(dived)
    }
    /**
     * Plain digits with no grouping: 1205 gives "12.05".
     */
    fun getMoneyTextEdit(valueFromNet: Long): String {
        val net = BigDecimal(valueFromNet)
        val div = BigDecimal(100)
        val dived = net.divide(div,2, RoundingMode.DOWN)
        return dived.toString()
    }

    /**
     * "12.34" returns 1234.0; a non-numeric string throws NumberFormatException.
     */
    fun mul(value1: String):Double{

        val net = BigDecimal(value1)
        val div = BigDecimal(100)
        return  net.multiply(div).toDouble()
    }

}
