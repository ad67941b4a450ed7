/*
 * Pins down how MoneyUtils formats and parses cents and how NaturalOrderComparator orders values,
 * using example inputs and their expected outputs.
 */
package app

import app.credit.util.MoneyUtils
import app.ordering.NaturalOrderComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FoundationRulesTest {

    @Test
    fun centsAreShownGroupedWithTwoDecimalsAndTruncatedForPlainText() {
        // Cents are divided by 100 and shown with comma grouping and two decimals: 123456 gives
        // 1,234.56, and 5 gives 0.05.
        assertEquals("1,234.56", MoneyUtils.formatCents(123456))
        assertEquals("0.05", MoneyUtils.formatCents(5))
        // A negative amount keeps its sign ahead of the grouped digits.
        assertEquals("-1,000.00", MoneyUtils.formatCentsLong(-100000L))
        assertEquals("12.34", MoneyUtils.toYuanString(1234L))
    }

    @Test
    fun typedAmountsParseToCentsOnlyWhenUnsignedWithAtMostTwoDecimals() {
        // Spaces are trimmed, and either the fraction or the integer part may be missing: 12.3
        // gives 1230, 12. gives 1200 and .5 gives 50.
        assertEquals(1230L, MoneyUtils.parseCents(" 12.3 "))
        assertEquals(1200L, MoneyUtils.parseCents("12."))
        assertEquals(50L, MoneyUtils.parseCents(".5"))
        // A sign, a third decimal, non-digits and null each give null instead of throwing.
        assertNull(MoneyUtils.parseCents("-1"))
        assertNull(MoneyUtils.parseCents("1.234"))
        assertNull(MoneyUtils.parseCents("abc"))
        assertNull(MoneyUtils.parseCents(null))
        // Twenty nines exceed the range of a Long, so this input also expects null.
        assertNull(MoneyUtils.parseCents("99999999999999999999"))
    }

    @Test
    fun naturalOrderSortsAscendingAndAnyOtherOrderDescending() {
        @Suppress("UNCHECKED_CAST")
        val values = listOf(3, 1, 2) as List<Comparable<Any>>
        assertEquals(listOf(1, 2, 3), values.sortedWith(NaturalOrderComparator.naturalOrder))
        // Any order value other than natural, here 7, sorts descending, the same as the reversed
        // natural order.
        assertEquals(listOf(3, 2, 1), values.sortedWith(NaturalOrderComparator(7)))
        assertEquals(listOf(3, 2, 1), values.sortedWith(NaturalOrderComparator.naturalOrder.reversed()))
    }
}
