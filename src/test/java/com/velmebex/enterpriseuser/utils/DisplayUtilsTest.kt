/*
 * Pins the money, amount-parsing and weight helpers with fixed values.
 */
package com.velmebex.enterpriseuser.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class DisplayUtilsTest {

    @Test
    fun moneyFromNetIsShownInBahtWithGroupingOnlyOnTheMoneyText() {
        // Net amounts are in hundredths: 123456 shows as 1,234.56, while getCodText scales the
        // same way without grouping.
        assertEquals("1,234.56", getMoneyText(123456))
        assertEquals("12,345,678,901.23", getMoneyText(1234567890123L))
        assertEquals("1234.56", getCodText(123456))
        assertEquals("0.05", getCodText(5L))
    }

    @Test
    fun typedAmountIsScaledToNetUnitsDroppingExtraDecimals() {
        // 12.345 scales to 1234: the third decimal is dropped, not rounded.
        assertEquals(1234, multiply("12.345"))
        assertEquals(50, multiply("0.5"))
    }

    @Test(expected = NumberFormatException::class)
    fun malformedAmountThrows() {
        multiply("12,5")
    }

    @Test
    fun weightInGramsIsShownInKilogramsAndZeroStaysBare() {
        assertEquals("0", getWeightText(0))
        assertEquals("1,234.57", getWeightText(1234567))
        assertEquals("0", getWeightTextLong(0L))
        assertEquals("1234.57", getWeightTextLong(1234567L))
    }
}
