/*
 * Holds six theme attribute resource ids in one public static array, in a fixed order.
 */
package com.velmebex.identity.certification;

public abstract class ThemeAttrs {

    // Attribute resource ids
    public static final int[] themeAttrs = new int[]{
            2130969093,
            2130969348,
            2130969499,
            2130970244,
            2130970245,
            2130970376
    };
}
