/*
 * Checks the helpers that validate and convert typed amounts, and the step that turns an order
 * entry into the parcel item that is sent. The amount checks are plain string extensions. The
 * parcel test fills a PlaceOrder, sets its receiver address afterwards, then converts a one-item
 * list and reads the fields back.
 */
package com.velmebex.express.placeorder

import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.express.address_lib.AddressTableItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaceOrderRulesTest {

    @Test
    fun typedAmountsAreCheckedBeforeTheyAreSent() {
        // A null string counts as invalid, as do "abc" and "0.5", while "1" passes.
        assertTrue(null.isInvalidAmount())
        assertTrue("abc".isInvalidAmount())
        assertTrue("0.5".isInvalidAmount())
        assertFalse("1".isInvalidAmount())
        // "12.345" is in range despite three decimals, but exponent notation and a twenty-digit
        // value are not.
        assertTrue("12.345".isWithinLongRange())
        assertFalse("1e5".isWithinLongRange())
        assertFalse("99999999999999999999".isWithinLongRange())
        assertTrue("1e5".isPlainNumber())
        assertFalse("12".isPlainNumber())
    }

    @Test
    fun amountsBecomeCentsTruncatedAndClamped() {
        // The result is truncated toward zero: -1.239 gives -123 cents, where rounding would give
        // -124.
        assertEquals(-123L, parseCentsClamped("-1.239"))
        // A value too large for a Long is clamped to Long.MAX_VALUE instead of failing.
        assertEquals(Long.MAX_VALUE, parseCentsClamped("99999999999999999999"))
        // "1234" comes back as 12.
        assertEquals(12L, parseCodAmount("1234"))
    }

    @Test
    fun parcelsAreSentWithGramsAndTheReceiverAsDestination() {
        val parcel = PlaceOrder(mTypeData = ConfigItem(3, "Documents"), mWeightValue = 1.5, name = "Somchai",
            phone = "0812345678", detail_address = "12 Road", upcountry = null)
        parcel.mReceiverAddressTableItem = AddressTableItem("Thailand", "TH", "Bangkok", "P1", "Bang Rak", "C1", "Si Lom", "D1", "10500")
        val item = convertToOrderParcelItems(listOf(parcel)).single()
        // A 1.5 weight becomes 1500.0 grams, compared with zero tolerance.
        assertEquals(1500.0, item.weight, 0.0)
        // The article category is the id of the chosen ConfigItem, widened to Long.
        assertEquals(3L, item.article_category)
        assertEquals("Somchai", item.dst_name)
        // The destination district code comes from the receiver's AddressTableItem.
        assertEquals("D1", item.dst_district_code)
        assertEquals("12 Road", item.dst_detail_address)
        // A null upcountry value is sent as false.
        assertFalse(item.upcountry)
    }
}
