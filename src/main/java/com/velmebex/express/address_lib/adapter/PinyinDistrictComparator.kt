/*
 * Sorts district items by the uppercased first character of district_name only, so the district
 * adapter gets each initial as one contiguous run. '@' ranks ahead of every other initial and '#'
 * behind them.
 */
package com.velmebex.express.address_lib.adapter

import com.velmebex.express.address_lib.AddressTableItem
import java.util.Comparator
import java.util.Locale

class PinyinDistrictComparator : Comparator<AddressTableItem> {
    override fun compare(o1: AddressTableItem, o2: AddressTableItem): Int {
        if (o1.district_name.get(0).toString().uppercase(Locale.ENGLISH) == o2.district_name.get(0).toString().uppercase(Locale.ENGLISH)) return 0
        if (o1.district_name.get(0).toString().uppercase(Locale.ENGLISH) == "@"
            || o2.district_name.get(0).toString().uppercase(Locale.ENGLISH) == "#"
        ) {
            return -1
        } else if (o1.district_name.get(0).toString().uppercase(Locale.ENGLISH) == "#"
            || o2.district_name.get(0).toString().uppercase(Locale.ENGLISH) == "@"
        ) {
            return 1
        } else {
            // Other initials compare as one-character strings, so 'A' vs 'C' returns their char
            // code difference, -2.
            return o1.district_name.get(0).toString().uppercase(Locale.ENGLISH).compareTo(
                o2.district_name.get(0).toString().uppercase(Locale.ENGLISH)
            )
        }
    }
}
