package com.velmebex.creditpay

import com.velmebex.creditpay.utils.MoneyUtil
import org.junit.Assert.assertEquals
import org.junit.Test

// Amounts come from the server in satang (1/100 baht)
class CreditMoneyTest {

    @Test
    fun moneyTextGroupsThousandsWithTwoDecimals() {
        assertEquals("1,234.56", MoneyUtil.getMoneyText(123456))
        assertEquals("0.05", MoneyUtil.getMoneyText(5L))
        assertEquals("-12.30", MoneyUtil.getMoneyText(-1230L))
    }

    @Test
    fun editTextHasNoGroupingAndEnteredTextGoesBackToSatang() {
        assertEquals("1234.56", MoneyUtil.getMoneyTextEdit(123456L))
        assertEquals(12345.0, MoneyUtil.mul("123.45"), 0.0)
    }
}
