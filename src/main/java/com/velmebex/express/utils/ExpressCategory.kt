/*
 * Maps each express category to its integer code.
 */
package com.velmebex.express.utils

enum class ExpressCategory(val value: Int) {
    COMMON(1),
    SPEED(2),
    BULKY(4),
    FRUIT(5),
    COMMON_HAPPY_RETURN(6),
    BULKY_HAPPY_RETURN(7),
    PLANT(9)
}
