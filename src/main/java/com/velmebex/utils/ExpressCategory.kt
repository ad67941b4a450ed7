package com.velmebex.utils

/**
 * Codes are not contiguous (3 and 8 are absent), so map by value, never by ordinal.
 */
enum class ExpressCategory(val value: Int) {
    /**
     * Regular Parcel
     */
    COMMON(1),

    /**
     * Advanced Parcel
     */
    SPEED(2),

    /**
     * Bulky Item
     */
    BULKY(4),

    /**
     * Oversized Fruits
     */
    FRUIT(5),
    /**
     * Return Regular Parcel
     */
    COMMON_HAPPY_RETURN(6),

    /**
     * Return Bulky Item
     */
    BULKY_HAPPY_RETURN(7),

    /**
     * Plant Parcel
     */
    PLANT(9)
}
