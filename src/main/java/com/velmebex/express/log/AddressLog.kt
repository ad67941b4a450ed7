/*
 * Integer address codes; ADDRESS_PARSE_MULTI is 0b11 = 3, which has both other bits (1 | 2) set.
 */
package com.velmebex.express.log

object AddressLog {
    const val ADDRESS_PARSE = 0b1
    const val ADDRESS_SELECT = 0b10
    const val ADDRESS_PARSE_MULTI = 0b11
}
